/*
 * Splash screen that decides where the app starts. On every resume it hands the launch deep link
 * to SplashPresenter. The presenter answers through the Contract callbacks by opening the email
 * check screen in the nav graph, launching HomeActivity in a fresh task, or showing an app status
 * or server error dialog. onNewIntent merges new extras into the current intent so that the next
 * onResume and goToHome see them. The flag set in onCreate decides whether opening home also
 * requests a taxonomy refresh.
 */
package com.britenix.b4work.newcode.presentation.splash

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zallalor.library.analytics.ITrackService
import com.britenix.b4work.R
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.data.redux.analytics.FirebaseTracker
import com.britenix.b4work.databinding.ActSplashBinding
import com.britenix.b4work.domain.deeplink.DeepLink
import com.britenix.b4work.domain.dto.AppStatus
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.openPlayStore
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.base.platform.BasePresenterActivity
import kotlin.LazyThreadSafetyMode
import kotlin.system.exitProcess
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class SplashActivity : BasePresenterActivity<SplashPresenter>(), SplashPresenter.Contract {

    override val binding: ActSplashBinding by lazy(LazyThreadSafetyMode.NONE) { ActSplashBinding.inflate(layoutInflater) }

    /**
     * Koin builds the presenter and passes this activity as its Contract parameter.
     */
    override fun iniPresenter() {
        presenter = getKoin().get<SplashPresenter>(
            parameters = { parametersOf(this) }
        )
    }

    /**
     * Null when no navSplashFragment host is found, and then goToAuthView does nothing.
     */
    private val navController: NavController? by lazy {
        supportFragmentManager.findFragmentById(R.id.navSplashFragment)?.findNavController()
    }

    /**
     * Set in onCreate and read only by goToHome.
     */
    private var updateTaxonomies = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStetho()
        initTracker()
        setUpToolbar()
        updateTaxonomies = true
    }

    /**
     * The existing extras are kept and the new ones are added on top, so new values win on
     * duplicate keys. The merged intent replaces the activity's intent, so the next onResume reads
     * its data URI as the deep link. When the old intent has no extras, the new intent is used as
     * it is.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val bundle = this.intent.extras
            if (bundle != null) {
                intent.extras?.let { newExtras -> bundle.putAll(newExtras) }
                intent.replaceExtras(bundle)
            }
            setIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start and on every return, so the app status check repeats each time the
        // screen resumes.
        presenter.validate(DeepLink.buildFromUri(this.intent?.data))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onFragmentResult(requestCode, resultCode, data)
    }

    /**
     * Results go only to the primary navigation fragment, and only while it is visible; otherwise
     * they are dropped.
     */
    private fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        supportFragmentManager.primaryNavigationFragment?.let { fragment ->
            if (fragment.isVisible) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Handles four cases. A forced update opens the store and exits the process. An optional
     * update keeps checking the account and opens the store. A block without an update exits.
     * Neither flag simply continues with the account check. The dialog can be cancelled only when
     * login is not blocked, and cancelling continues with the account check.
     */
    override fun blockLogin(appStatus: AppStatus) {
        val buttonText = if (appStatus.linkMarket) R.string.general_update else R.string.general_ok
        val builder = AlertDialog.Builder(this).apply {
            setMessage(appStatus.message)
                .setCancelable(!appStatus.blockLogin)
                .setPositiveButton(buttonText) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    if (appStatus.linkMarket && appStatus.blockLogin) {
                        this@SplashActivity.openPlayStore()
                        this@SplashActivity.finishAffinity()
                        exitProcess(0)
                    } else if (appStatus.linkMarket) {
                        presenter.getAccountStatus()
                        this@SplashActivity.openPlayStore()
                    } else if (appStatus.blockLogin) {
                        this@SplashActivity.finishAffinity()
                        exitProcess(0)
                    } else {
                        presenter.getAccountStatus()
                    }
                }
                .setOnCancelListener {
                    if (!appStatus.blockLogin) presenter.getAccountStatus()
                }
        }
        // The second button exists only for an optional update, letting the user skip it and carry
        // on.
        if (appStatus.linkMarket && !appStatus.blockLogin) {
            builder.setNegativeButton(R.string.rating_modal_popup_first_button) { dialog, _ ->
                dialog.dismiss()
                presenter.getAccountStatus()
            }
        }
        builder.show()
    }

    override fun goToAuthView() {
        navController?.navigateSafe(R.id.open_checkemail_from_splash_action)
    }

    /**
     * The taxonomy refresh is requested first. The current extras travel as navigation arguments,
     * and NEW_TASK|CLEAR_TASK removes the splash from the back stack.
     */
    override fun goToHome() {
        presenter.updateTaxonomies(this.updateTaxonomies)
        val bundle = this.intent.extras
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ActivityNavigator(this).createDestination().setIntent(intent)
            .also { destination ->
                ActivityNavigator(this).navigate(destination, bundle, null, null)
            }
    }

    /**
     * The dialog cannot be dismissed without OK, and OK finishes every activity in this task
     * affinity.
     */
    override fun showStatusError() {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(R.string.splash_server_error)
            .setPositiveButton(R.string.general_ok) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                finishAffinity()
            }
            .show()
    }

    private fun initStetho() {}

    /**
     * Starts the Firebase tracker with the stored TOAST_EVENTS preference and registers it as the
     * single tracker in ITrackService.
     */
    private fun initTracker() {
        getKoin().get<FirebaseTracker>().apply {
            initTracker(
                this@SplashActivity,
                PreferenceHelper.getGson("TOAST_EVENTS", false)
            )
            ITrackService.initialize(listOf(this))
        }
    }

    /**
     * The toolbar's navigation click goes to onBackPressed, and its own back image is hidden.
     */
    private fun setUpToolbar() {
        val toolbar = binding.toolbar.root
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.genericToolbarImageBack.visibility = View.GONE
    }

}
