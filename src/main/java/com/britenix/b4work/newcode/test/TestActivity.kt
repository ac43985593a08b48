/*
 * A screen for trying out locale switching and the NPS dialog by hand. Tapping the language item
 * opens a single-choice list of locales. The choice comes back through
 * onTraditionalSingleOptionSelected, which stores the new locale and restarts this activity in a
 * fresh task. attachBaseContext then wraps the new instance's context with the stored locale, so
 * the restarted screen shows that language.
 */
package com.britenix.b4work.newcode.test

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.Fade
import android.view.Window
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.britenix.b4work.R
import com.britenix.b4work.common.extension.loge
import com.britenix.b4work.newcode.common.AlertDialogManager
import com.britenix.b4work.newcode.common.LocaleEnum
import com.britenix.b4work.newcode.common.LocaleManager
import com.britenix.b4work.newcode.presentation.components.LanguageItemView
import com.britenix.b4work.newcode.presentation.extensions.isUpdateRequired
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.nps.NpsFragmentDialog

class TestActivity : AppCompatActivity(), AlertDialogManager.AlertDialogListener {


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

    override fun onTraditionalSingleOptionSelected(listId: Int, position: Int) {
        val newLocale = LocaleEnum.values().getOrNull(position)

        // Picking the locale already in use does nothing. A position outside LocaleEnum.values()
        // gives null, and the let block below is then skipped.
        if (newLocale == LocaleEnum.getByLocale(LocaleManager.getLanguage())) return

        newLocale?.let {
            LocaleManager.setNewLocale(this@TestActivity, newLocale.locale)
            val intent = Intent(this@TestActivity, this@TestActivity.javaClass)
            // CLEAR_TASK together with NEW_TASK drops the old stack, so the relaunched instance is
            // the only one and has its context built with the new locale.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent,ActivityOptions
                .makeSceneTransitionAnimation(this@TestActivity).toBundle())
        }
    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setCurrentLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.let {
            // Content transitions must be requested before super.onCreate and setContentView, or
            // requestFeature throws.
            it.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            it.enterTransition = Fade()
            it.exitTransition = Fade()
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        findViewById<LanguageItemView>(R.id.test_language_item)
            .setLocale(LocaleEnum.getByLocale(LocaleManager.getLanguage()))

        findViewById<LanguageItemView>(R.id.test_language_item).onClick {
            // The list id 123 is passed back as listId in the listener callbacks. The checked row
            // is the current locale's ordinal, which matches how the callback indexes
            // LocaleEnum.values() by position.
            AlertDialogManager.showSingleOptionList(this@TestActivity,
                123,
                getString(R.string.settings_language_selector_button),
                LocaleEnum.getNameArray(this@TestActivity),
                LocaleEnum.getByLocale(LocaleManager.getLanguage()).ordinal,
                this@TestActivity)
        }

        appversiontest()
        findViewById<Button>(R.id.test_button_show_nps).onClick {
            showNpsDialog()
        }

    }


    private fun showNpsDialog() {
        val fragment = NpsFragmentDialog.newInstance()
        fragment.show(supportFragmentManager, "fragment_edit_name")
    }

    private fun appversiontest() {
        val currentAppVersionName = "2.3.4"
        // Checks a fixed version name against "23". The result is only logged.
        val isUpdateRequired = currentAppVersionName.isUpdateRequired("23")
        if (isUpdateRequired)
            this@TestActivity.loge("Neeed TO update")
        else
            this@TestActivity.loge("OOOK")

    }





    private fun getDrawable(context: Context, color: Int, iconId: Int): Drawable {
        val drawable = context.getResources().getDrawable(iconId)
        // SRC_ATOP paints the color over the icon's opaque pixels and keeps its transparency.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        return drawable
    }

    /**
     * Closing the list without a choice leaves the locale as it is.
     */
    override fun alertDialogCanceled(listId: Int) {}
}
