/*
 * Exercises the login flow under Robolectric, starting SplashActivity against the backend held by
 * AppHost: email check, sign-in, sign-up, validation, password recovery and deep links. start()
 * builds the splash, optionally with a VIEW intent carrying a link. The helpers treat the last
 * fragment of the splash's nested navigation host as the screen on top, and type into or tap its
 * views. checkEmail() and login() chain these steps so each test begins at the screen it checks.
 * Results are read from the backend's sessions, accounts and mails, from toasts, and from the
 * account stored in preferences.
 */
package com.britenix.b4work.newcode.presentation.login

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.fragment.app.Fragment
import com.britenix.b4work.B4workApp
import com.britenix.b4work.R
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.login.checkEmail.CheckEmailFragment
import com.britenix.b4work.newcode.presentation.login.login.LoginFragment
import com.britenix.b4work.newcode.presentation.login.recovery.RecoveryPasswordFragment
import com.britenix.b4work.newcode.presentation.login.signup.SignupFragment
import com.britenix.b4work.newcode.presentation.login.terms.TermsDialog
import com.britenix.b4work.newcode.presentation.login.validation.ValidationFragment
import com.britenix.b4work.newcode.presentation.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.britenix.b4work.newcode.presentation.deeplink.DeepLinkActivity
import com.google.android.material.textfield.TextInputLayout

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private lateinit var activity: SplashActivity
    /**
     * Kept so a test can pause the running splash, hand it a new intent and resume it.
     */
    private lateinit var controller: ActivityController<SplashActivity>

    @After
    fun stop() = AppHost.stop()

    /**
     * Starts the backend only if the test has not already done so. A test can therefore seed it,
     * for example by sending a validation mail, before the splash opens.
     */
    private fun start(uri: String? = null) {
        if (AppHost.backend == null) AppHost.start()
        val intent = Intent(B4workApp.instance, SplashActivity::class.java)
        if (uri != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(uri)
        controller = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        activity = controller.get()
    }

    /**
     * Children of the navigation host in the splash layout. The last one is the screen currently
     * on top.
     */
    private fun fragments(): List<Fragment> = activity.supportFragmentManager.findFragmentById(R.id.navSplashFragment)!!.childFragmentManager.fragments

    /**
     * Waits until the top screen is a T, then asserts it, so a timeout fails at this step rather
     * than at a later view lookup.
     */
    private inline fun <reified T : Fragment> reach() = AppHost.idleUntil { fragments().lastOrNull() is T }.let { assertTrue(fragments().last() is T) }

    /**
     * Looks up the view in whichever screen is on top at the time of the call.
     */
    private fun <T : View> view(id: Int): T = fragments().last().requireView().findViewById(id)

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /**
     * Each click is followed by five idles that never end early, so the screen's reaction lands
     * before the next step.
     */
    private fun click(id: Int) = AppHost.tap(view<TextView>(id)).also { AppHost.idleUntil(5) { false } }

    private val backend get() = AppHost.backend!!

    /**
     * Home counts as reached once the splash has started HomeActivity, compared by class name.
     */
    private fun reachHome() = AppHost.idleUntil { AppHost.startedActivity() != null }.also { assertEquals(HomeActivity::class.java.name, AppHost.startedActivity()) }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Reads the account saved in preferences. The given default is returned when none has been
     * stored yet.
     */
    private fun account() = PreferenceHelper.getGson("PREF_KEY_ACCOUNT", AccountDto("", 0))

    private fun checkEmail(email: String, tick: Boolean = true) {
        start()
        reach<CheckEmailFragment>()
        // Waits until the token in the stored account names a backend session, so the email check
        // runs with that session in place.
        AppHost.idleUntil { backend.sessions.containsKey(account().token) }
        type(R.id.tietEmail, email)
        // Only the test of the disabled button leaves the data box unticked.
        if (tick) view<CheckBox>(R.id.cbData).isChecked = true
        click(R.id.btnNext)
    }

    private fun login(email: String, password: String) {
        checkEmail(email)
        reach<LoginFragment>()
        // An empty password stops at the login screen, for tests that go on from there.
        if (password.isEmpty()) return
        type(R.id.tietPwd, password)
        click(R.id.btnAction)
    }

    @Test
    fun checkEmailWantsTheBoxAndAValidAddress() {
        checkEmail("nadie", tick = false)
        // Without the box ticked, the next button is dimmed to 0.4 alpha.
        assertEquals(0.4f, view<TextView>(R.id.btnNext).alpha)
        view<CheckBox>(R.id.cbData).isChecked = true
        // With the box ticked, the address without a domain gets the general email error and the
        // screen stays the same.
        click(R.id.btnNext)
        assertEquals(activity.getString(R.string.general_email_error), view<TextInputLayout>(R.id.tilEmail).error)
        assertTrue(fragments().last() is CheckEmailFragment)
    }

    @Test
    fun logInReachesHomeWithTheToken() {
        // The leading space and capital letters must not matter: the session found by the stored
        // token belongs to the lower-case account.
        login(" Ana@Example.com", "Secret123")
        reachHome()
        assertEquals(Status.LOGGED, account().status)
        assertEquals("ana@example.com", backend.sessions[account().token]!!.account!!.email)
    }

    @Test
    fun wrongPasswordIsShown() {
        login("ana@example.com", "Wrong1234")
        AppHost.idleUntil { toast() != null }
        // The wrong-credentials text arrives as a toast, and the login screen stays on top.
        assertEquals(activity.getString(R.string.auth_login_wrong_credentials_desc), toast())
        assertTrue(fragments().last() is LoginFragment)
    }

    @Test
    fun unvalidatedAccountGetsAMailAndVerifiesLater() {
        // This account is held as not yet validated, so logging in leads to the validation screen
        // and a mail.
        login("luis@example.com", "Secret123")
        reach<ValidationFragment>()
        AppHost.idleUntil { backend.mails.isNotEmpty() }
        assertEquals("luis@example.com", view<TextView>(R.id.tvEmail).text.toString())
        click(R.id.btnVerified)
        AppHost.idleUntil { toast() != null }
        assertEquals(activity.getString(R.string.verify_not_validated_desc), toast())
        // Marking the account validated on the backend makes the next check pass and reach home.
        backend.accounts.getValue("luis@example.com").validated = true
        click(R.id.btnVerified)
        reachHome()
    }

    @Test
    fun signUpChecksThePasswordAndAsksForValidation() {
        checkEmail("eva@example.com")
        reach<SignupFragment>()
        val legal = view<TextView>(R.id.tvTermsPrivacy)
        // The legal text gets its clickable span only once it has loaded. The span at its start
        // opens the terms dialog.
        AppHost.idleUntil { (legal.text as? Spanned)?.getSpans(0, 1, ClickableSpan::class.java)?.isNotEmpty() == true }
        (legal.text as Spanned).getSpans(0, 1, ClickableSpan::class.java).first().onClick(legal)
        reach<TermsDialog>()
        AppHost.tap(view<View>(R.id.iv_back))
        reach<SignupFragment>()
        view<CheckBox>(R.id.cbB4work).isChecked = true
        // A password with no capital letter is refused, so no account is created for the address.
        // The second attempt, with another address and an accepted password, gets a validation
        // mail while the first address stays absent.
        type(R.id.tietPwd, "secret123")
        click(R.id.btnAction)
        assertFalse("eva@example.com" in backend.accounts)
        type(R.id.tietEmail, "eve@example.com")
        type(R.id.tietPwd, "Secret123")
        click(R.id.btnAction)
        reach<ValidationFragment>()
        assertTrue(backend.mails.any { it.to == "eve@example.com" && it.subject == "validation" })
        assertFalse("eva@example.com" in backend.accounts)
    }

    @Test
    fun recoveryRequestReachesTheBackend() {
        login("ana@example.com", "")
        click(R.id.tvRecoveryPwd)
        reach<RecoveryPasswordFragment>()
        click(R.id.btnRecovery)
        AppHost.idleUntil { backend.mails.isNotEmpty() }
        // single() asserts exactly one mail was sent, and its subject starts with the reset
        // prefix.
        assertTrue(backend.mails.single().subject.startsWith("password reset"))
        assertTrue(view<TextView>(R.id.btnOpenEmail).isShown)
    }

    @Test
    fun validationLinkLogsIn() {
        AppHost.start()
        // send() returns the key that is placed in the validation link. The link reaches the
        // splash as the data of a VIEW intent.
        val key = backend.send("luis@example.com", "validation")
        start("https://localhost/validate/$key")
        reachHome()
        assertTrue(backend.accounts.getValue("luis@example.com").validated)
    }

    @Test
    fun validationLinkReachesTheRunningSplash() {
        login("luis@example.com", "Secret123")
        reach<ValidationFragment>()
        val key = backend.send("luis@example.com", "validation")
        // Pausing, delivering the link through newIntent, then resuming is how an activity that is
        // already running receives a link.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/validate/$key"))).resume()
        reachHome()
        assertTrue(backend.accounts.getValue("luis@example.com").validated)
    }

    @Test
    fun blankValidationLinkGoesToCheckEmail() {
        // A validation link with no key falls back to the email screen.
        start("https://localhost/validate/")
        reach<CheckEmailFragment>()
    }

    @Test
    fun profileLinkOpensTheProfileTab() {
        AppHost.start(logged = "ana@example.com")
        // The profile link goes to DeepLinkActivity, which must start HomeActivity. That intent is
        // then built into a home screen to check which tab is selected.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/profile")).setClass(B4workApp.instance, DeepLinkActivity::class.java)
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        val home = shadowOf(B4workApp.instance).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        val tabs = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        AppHost.idleUntil { tabs.selectedItemId == R.id.profile }
        assertEquals(R.id.profile, tabs.selectedItemId)
    }
}
