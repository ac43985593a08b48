/*
 * Runs a two-page carousel of feature images that the user either closes or completes, and returns
 * the outcome as the activity result. The ViewPager2 holds the images, and TabLayoutMediator links
 * it to the TabLayout so there is one tab per page and the tabs follow swipes. A tab listener
 * rewrites the title, description and button label whenever the selected page changes. The Next
 * button advances one page, or on the last page reports start and finishes with RESULT_OK, while
 * the close icon finishes with RESULT_CANCELED. Each action goes to NewFeatureViewModel before the
 * view changes.
 */
package com.britenix.b4work.newcode.presentation.appHome.new_feature

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.britenix.b4work.R
import org.koin.android.viewmodel.ext.android.viewModel

class NewFeatureActivity : AppCompatActivity() {

    /**
     * Resolved through Koin, where newFeatureModule builds it with a Metric tagged "new_feature".
     */
    private val viewModel by viewModel<NewFeatureViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_new_feature)
        viewModel.onCreate()

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            viewModel.onCloseClicked()
            setResult(RESULT_CANCELED)
            finish()
        }
        findViewById<Button>(R.id.btnNext).setOnClickListener {
            val currentIndex = findViewById<ViewPager2>(R.id.vpImages).currentItem
            // The last index is itemCount minus 1, and it falls back to 0 when there is no
            // adapter; with the two images set below it is 1.
            val lastIndex = (findViewById<ViewPager2>(R.id.vpImages).adapter?.itemCount ?: 1) - 1
            // On page 0 the button moves to page 1; on page 1 it finishes the activity.
            if (currentIndex == lastIndex) {
                viewModel.onStartClicked()
                setResult(RESULT_OK)
                finish()
            } else {
                viewModel.onNextClicked()
                // The smooth scroll changes the page, and the mediator then selects the matching
                // tab, which fires the listener below to swap the texts.
                findViewById<ViewPager2>(R.id.vpImages).setCurrentItem(findViewById<ViewPager2>(R.id.vpImages).currentItem + 1, true)
            }
        }
        findViewById<ViewPager2>(R.id.vpImages).adapter = NewFeatureAdapter(listOf(R.drawable.features_imagen_cv_online, R.drawable.features_imagen_cv_pdf))
        // This is registered before attach, so the tab selection made during attach fires it and
        // the first page's texts are set at start.
        findViewById<TabLayout>(R.id.tabVp).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val currentIndex = findViewById<ViewPager2>(R.id.vpImages).currentItem
                val lastIndex = (findViewById<ViewPager2>(R.id.vpImages).adapter?.itemCount ?: 1) - 1
                // The texts are chosen from the pager's current item, not from the tab argument.
                if (currentIndex == lastIndex) {
                    findViewById<TextView>(R.id.tvTitle).setText(R.string.new_feature_cv_download_title)
                    findViewById<TextView>(R.id.tvDescription).setText(R.string.new_feature_cv_download_desc)
                    findViewById<Button>(R.id.btnNext).setText(R.string.common_start)
                } else {
                    findViewById<TextView>(R.id.tvTitle).setText(R.string.new_feature_cv_complete_title)
                    findViewById<TextView>(R.id.tvDescription).setText(R.string.new_feature_cv_complete_desc)
                    findViewById<Button>(R.id.btnNext).setText(R.string.common_next)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The tab configuration lambda is empty, so tabs carry no text or icon and serve only as
        // page indicators.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabVp), findViewById<ViewPager2>(R.id.vpImages)) { _, _ ->
        }.attach()
    }
}
