/*
 * Hosts the main screen: a bottom bar of five tabs, each with its own NavController, plus a
 * toolbar, an in-app notification queue and showcase tooltips. The presenter gets this activity
 * and its lifecycle scope through Koin, and calls back through the Contract and view interfaces.
 * The activity turns those calls into tab switches and navigation. Deep links select a tab, pop
 * that tab's stack to its start on a later main-loop turn, then navigate. Pending resets are held
 * as one flag per controller and applied when that tab becomes current.
 */
package com.britenix.b4work.newcode.presentation.appHome

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.zallalor.library.analytics.ITracker
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.britenix.b4work.BuildConfig
import com.britenix.b4work.R
import com.britenix.b4work.data.db.Flag
import com.britenix.b4work.databinding.ActHomeBinding
import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.dto.InscriptionType
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.home.Tooltip
import com.britenix.b4work.domain.model.company.CompanyBrandingModel
import com.britenix.b4work.domain.profile.model.ProfileStatusModel
import com.britenix.b4work.newcode.canNavigateTo
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.setupWithNavController
import com.britenix.b4work.newcode.dev.presentation.DevActivity
import com.britenix.b4work.newcode.presentation.ViewFactory
import com.britenix.b4work.newcode.presentation.appHome.channels.ChannelSelectorFragment
import com.britenix.b4work.newcode.presentation.appHome.new_feature.NewFeatureActivity
import com.britenix.b4work.newcode.presentation.appHome.showcase.ShowcaseManager
import com.britenix.b4work.newcode.presentation.appHome.tooltip.TooltipDialog
import com.britenix.b4work.newcode.presentation.base.platform.BasePresenterActivity
import com.britenix.b4work.newcode.presentation.dialogs.OnBoardingDialog
import com.britenix.b4work.newcode.presentation.eventBus.Action
import com.britenix.b4work.newcode.presentation.eventBus.InscriptionDetailEvent
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.sendChannel
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import com.britenix.b4work.newcode.presentation.home.WelcomeTooltip
import com.britenix.b4work.newcode.presentation.inscription.InscriptionContainerFragment
import com.britenix.b4work.newcode.presentation.inscription.detail.InscriptionDetailFragment
import com.britenix.b4work.newcode.presentation.jobs.offerDetail.OfferDetailFragment
import com.britenix.b4work.newcode.presentation.inscriptiondetail.NewInscriptionDetailFragment
import com.britenix.b4work.newcode.presentation.notifications.InAppNotification
import com.britenix.b4work.newcode.presentation.notifications.NotificationAction
import com.britenix.b4work.newcode.presentation.notifications.NotificationManager
import com.britenix.b4work.newcode.presentation.notifications.NotificationType
import com.britenix.b4work.newcode.presentation.notifications.NotificationView
import com.britenix.b4work.newcode.presentation.onboarding.OnboardingActivity
import com.britenix.b4work.newcode.presentation.presenters.INotificationView
import com.britenix.b4work.newcode.presentation.splash.SplashActivity
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HomeActivity : BasePresenterActivity<HomeActivityPresenter>(), BottomNavigator,
    NotificationManager.InAppNotificationInterface,
    INotificationView, HomeActivityPresenter.Contract,
    ChannelSelectorFragment.ChannelSelectorFragmentInteractionListener {

    override fun iniPresenter() {
        // Hands this activity as the view and lifecycleScope as the scope to the Koin factory, so
        // the presenter gets a coroutine scope tied to this activity's lifecycle.
        presenter = get<HomeActivityPresenter> {
            parametersOf(this, lifecycleScope)
        }
    }

    companion object {

        @JvmStatic
        fun startActivity(context: Context, bundle: Bundle?) {
            // CLEAR_TASK with NEW_TASK makes this screen the root of a fresh task, and NEW_TASK
            // also allows a non-activity context. With a null bundle there are no extras, so
            // getNotificationIntent hands nothing on.
            val starter = Intent(context, HomeActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            bundle?.let { starter.putExtras(bundle) }
            context.startActivity(starter)
        }

        /**
         * The profile request code is given to ShowcaseManager.show and matched again in
         * onActivityResult; the new-feature code comes back from NewFeatureActivity.
         */
        private const val NEW_FEATURE_REQUEST_CODE = 213
        const val TOOLTIP_PUBLIC_REQUEST_CODE = 107
        private const val TOOLTIP_PROFILE_REQUEST_CODE = 105
        const val TOOLTIP_COLOR_REQUEST_CODE = 106
        const val TOOLTIP_HEADER_PROFILE_TARGET = "header_profile"
        const val TOOLTIP_PREVIEW_PROFILE_TARGET = "preview_profile"
        private const val TOOLTIP_NEW_PROFILE_TARGET = "new_profile"
        /**
         * onActivityResult stores true under these keys when the color or public showcase returns.
         */
        const val PREF_KEY_TOOLTIP_COLOR = "prefKey:showcaseColor"
        const val PREF_KEY_TOOLTIP_PUBLIC = "prefKey:showcasePublic"
    }

    /**
     * The lazy value is not locked, which holds only while every access comes from the main
     * thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActHomeBinding.inflate(layoutInflater) }

    /**
     * Holds the last count from updateChannelsSize and is passed to the channel selector when it
     * opens; it is zero until the presenter reports.
     */
    private var channelsSize = 0
    /**
     * Set by the LiveData observer in setupBottomNavigationBar. It stays null until the first
     * emission, so up and back fall through to their defaults until then.
     */
    private var currentNavController: NavController? = null

    private val navController: NavController? get() = currentNavController

    /**
     * Because this list is empty, hasSelector is false for every destination.
     */
    private val screensWithSelector = emptyList<Int>()
    /**
     * Holds one controller per graph, in the order of navGraphIds. It is assigned in
     * setupBottomNavigationBar and must be set before resetFlags is first read.
     */
    private lateinit var controllers: List<NavController>

    private var notificationBadge: View? = null
    /**
     * Emitting on this subject in onDestroy ends every RxBus stream chained with
     * takeUntil(disposeBag).
     */
    private val disposeBag = PublishSubject.create<Any>()
    /**
     * Non-null while a welcome-tooltip countdown is pending; startCountDownTooltip checks it so
     * that two timers never run at once.
     */
    private var mCuntDownTimerMethod: CountDownTimer? = null
    private val analytics: ITracker by inject()
    /**
     * One flag per tab index; true means that tab's stack is popped to its start the next time it
     * becomes current. Its size comes from controllers on first read, so reading it before
     * controllers is assigned throws.
     */
    private val resetFlags by lazy { MutableList(controllers.size) { false } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any saved state sends the user to the splash screen through logout, and none of the
        // setup below runs. onRestoreInstanceState still rebuilds the tab bar afterwards.
        savedInstanceState?.let {
            logout()
        } ?: run {
            // Registering the notification presenter as an observer makes it follow this
            // activity's lifecycle; removeObserver detaches it again.
            lifecycle.addObserver(ViewFactory.buildNotificationPresenter(this))
            // Assigned before the listener is registered, so notifications routed here find
            // notificationView already set.
            notificationView = NotificationView(this)

            // onResume and onSelectorDetached register again, so this activity becomes the
            // listener after returning to it or after the channel selector closes.
            NotificationManager.setListener(this)

            eventsSubscriptions()

            with(binding) {
                homeToolbar.initialize({ openChannelSelector() }, { onBackPressed() })
                homeToolbar.showCompanySelector()
            }

            // Assigns controllers, which resetFlags and every resetBottomTabAndThen call read, so
            // it must run before anything navigates.
            setupBottomNavigationBar()
            addBadgeToNotifications()
            getNotificationIntent()

            debug()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each code is checked on its own and the result code is ignored, so a showcase counts as
        // done whether it was accepted or dismissed.
        if (requestCode == NEW_FEATURE_REQUEST_CODE) {
            presenter.onDismissNewFeature()
        }

        if (requestCode == TOOLTIP_PROFILE_REQUEST_CODE) {
            presenter.onDismissTooltip(Tooltip.PROFILE)
        }

        if (requestCode == TOOLTIP_COLOR_REQUEST_CODE) {
            Flag.put(this, PREF_KEY_TOOLTIP_COLOR, true)
        }

        if (requestCode == TOOLTIP_PUBLIC_REQUEST_CODE) {
            Flag.put(this, PREF_KEY_TOOLTIP_PUBLIC, true)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only replaces the stored intent; getNotificationIntent runs from onCreate alone, so
        // notification extras in a new intent are not handled here.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The token is refreshed on every return to the foreground.
        presenter.refreshToken()
        NotificationManager.setListener(this)
    }

    override fun openNewFeatureDialog() {
        val newFeatureIntent = Intent(this, NewFeatureActivity::class.java)
        this.startActivityForResult(newFeatureIntent, NEW_FEATURE_REQUEST_CODE)
    }

    override fun openTooltip() {
        // Waits 1.5 s in lifecycleScope before anchoring the profile showcase on ghostView; if the
        // activity is destroyed first, the coroutine is cancelled and nothing is shown.
        lifecycleScope.launch {
            delay(1500L)
            showShowcase(
                findViewById<View>(R.id.ghostView),
                R.string.profile_showcase_profile_title,
                R.string.profile_showcase_profile_desc,
                TOOLTIP_PROFILE_REQUEST_CODE,
                TOOLTIP_NEW_PROFILE_TARGET
            )
        }
    }

    private fun showShowcase(target: View, title: Int, description: Int, requestCode: Int, metricTarget: String) {
        // Builds a showcase with a single step around target. show(requestCode) routes its outcome
        // to onActivityResult, and metricTarget is passed to the builder as given.
        ShowcaseManager.Builder()
            .context(this)
            .view(target)
            .title(getString(title))
            .description(getString(description))
            .ctaText(getString(R.string.profile_common_like))
            .craText(getString(R.string.common_not_now))
            .metricTarget(metricTarget)
            .add()
            .build().show(requestCode)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Rebuilds the bar and its controllers from the restored state; this also runs after
        // onCreate has taken the logout path.
        setupBottomNavigationBar()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false while no tab is current, or when the current tab cannot go further up.
        return currentNavController?.navigateUp() ?: false
    }

    override fun onBackPressed() {
        // First pops inside the current tab. At the root of any tab but explorer, it switches to
        // explorer, and only at explorer's root does it leave. Example: at the profile root, one
        // back opens explorer and a second back exits. A null controller gives a null id, which
        // also opens the dashboard.
        when {
            onSupportNavigateUp() -> Unit
            currentNavController?.graph?.id != R.id.explorer -> openDashboard()
            else -> super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels a pending welcome tooltip so it cannot fire while the screen is hidden.
        stopCountDownTooltip()
    }

    override fun onDestroy() {
        // Unsubscribes from the bus and ends the RxBus streams before the superclass tears down.
        Action.KBus.unsubscribe(this)
        disposeBag.onNext(Any())
        super.onDestroy()
    }

    private fun setupBottomNavigationBar() {
        // controllers keeps this order, and the reset flags are indexed by it.
        val navGraphIds = listOf(
            R.navigation.dashboard,
            R.navigation.company,
            R.navigation.inscriptions,
            R.navigation.notifications,
            R.navigation.profile
        )

        // Returns the selected tab's controller as LiveData and all controllers as a list; the
        // lambda forwards each tab click to onNavigationItemSelected.
        val navBottomNavigation = binding.bottomNavigation.setupWithNavController(
            navGraphIds,
            supportFragmentManager,
            R.id.fgmContainer,
            intent
        ) { item: MenuItem ->
            onNavigationItemSelected(item)
        }

        controllers = navBottomNavigation.second
        val liveData = navBottomNavigation.first
        // Adds destination listeners to every controller before observing, so toolbar visibility
        // follows moves inside a tab as well as tab switches.
        setHomeToolbarVisibility()
        liveData.observe(
            this,
            androidx.lifecycle.Observer { navController ->
                resetControllerIfFlagged(navController)
                // On each tab switch, any pending reset for the new tab is applied first. The
                // toolbar then follows its destination, and only after that does the tab become
                // currentNavController.
                setToolbarVisibilityForDestination(navController, navController.currentDestination)
                currentNavController = navController
            }
        )
    }

    private fun addBadgeToNotifications() {
        // Reaches the notifications tab through the menu view, which is the bar's first child, and
        // adds the badge there hidden; toggleNotificationsBadge shows it later.
        val tab = binding.bottomNavigation.findViewById<BottomNavigationItemView>(R.id.notifications)
        val menu = binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val badge = LayoutInflater.from(this)
            .inflate(R.layout.navigation_badge, menu, false)
        notificationBadge = badge
        tab.addView(badge)
        toggleNotificationsBadge(showBadge = false)
    }

    private fun setHomeToolbarVisibility() {
        controllers.forEach {
            it.addOnDestinationChangedListener { controller, destination, _ ->
                setToolbarVisibilityForDestination(controller, destination)
            }
        }
    }

    private fun setToolbarVisibilityForDestination(controller: NavController, destination: NavDestination?) {
        // The toolbar is shown only on each tab's start destination, since no destination has a
        // selector.
        if (!isStart(controller, destination) && !hasSelector(destination)) binding.homeToolbar.hide()
        else binding.homeToolbar.show()
    }

    private fun hasSelector(destination: NavDestination?): Boolean {
        return destination?.id?.let {
            screensWithSelector.contains(it)
        } ?: false
    }

    private fun isStart(controller: NavController, destination: NavDestination?) =
        controller.graph.startDestination == destination?.id

    private fun isNotProfile(controller: NavController, destination: NavDestination?) =
        controllers.last().graph.startDestination != destination?.id

    /**
     * Gives false for a controller that is not in controllers (index -1), so resetFlags is never
     * indexed out of range.
     */
    private fun shouldResetStack(controller: NavController) =
        controllers.indexOf(controller).let { it >= 0 && resetFlags[it] }

    private fun resetControllerStack(controller: NavController, callback: (NavController) -> Unit = {}): Boolean {
        // Runs on the current thread's looper after work already queued there, such as the tab
        // switch from openMenuItem. It pops to the start destination and keeps it, clears that
        // tab's flag, then posts callback one more turn later so navigation starts from the
        // emptied stack. Returns whether the first post was queued.
        return Handler().post {
            controller.popBackStack(controller.graph.startDestination,  false)
            resetFlags[controllers.indexOf(controller)] = false
            Handler().post { callback(controller) }
        }
    }

    private fun resetControllerIfFlagged(controller: NavController) {
        if (shouldResetStack(controller)) {
            resetControllerStack(controller)
        }
    }

    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Every tab click is accepted. The explorer tab also reloads the profile status and the
        // home data.
        when (item.itemId) {
            R.id.company -> {
                presenter.onCompanyTabClicked()
            }
            R.id.explorer -> {
                presenter.onExplorerTabClicked()
                presenter.getProfileStatus()
                presenter.getHomeData()
            }
            R.id.inscriptions -> {
                presenter.onInscriptionsTabClicked()
            }
            R.id.notifications -> {
                presenter.onNotificationsTabClicked()
            }
            R.id.profile -> {
                presenter.onProfileTabClicked()
            }
        }
        return true
    }

    override fun goToExplorer() {
        openMenuItem(R.id.explorer)
    }

    override fun openChannelSelector() {
        presenter.onCompanySelectorClicked()
        // Does nothing while no tab is current.
        navController?.navigateSafe(
            R.id.open_company_selector,
            ChannelSelectorFragment.buildArgs(channelsSize)
        )
    }

    override fun openExplorer() = openMenuItem(R.id.explorer)

    override fun openInviteOfferDetail(offer: Offer, invitationId: String) {
        resetBottomTabAndThen(R.id.explorer) {
            it.navigate(
                R.id.offer_detail_graph,
                OfferDetailFragment.buildArgs(offer, invitationId)
            )
        }
    }

    override fun openInscriptionDetails(inscription: InscriptionViewDto, ratingPopup: Boolean, changeToCompany: Boolean) {
        // Runs after the inscriptions tab has been reset.
        resetBottomTabAndThen(R.id.inscriptions) { navController ->

            val newInscriptionTabEnabled = inscription.type != InscriptionType.INACTIVE

            // Takes the first InscriptionContainerFragment among the children of the activity's
            // fragments and resets its tabs, with the new-inscription tab on unless the type is
            // INACTIVE. If there is no container, this step is skipped.
            supportFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<InscriptionContainerFragment>()
                .firstOrNull()
                ?.resetTabs(newInscriptionTabEnabled)

            navController.navigate(
                R.id.inscriptionDetailFragment,
                InscriptionDetailFragment.buildArgs(inscription, ratingPopup, changeToCompany)
            )
        }
    }

    override fun openNewInscriptionDetails(inscriptionId: String, ratingPopup: Boolean) {
        resetBottomTabAndThen(R.id.inscriptions) {
            it.navigate(
                R.id.newInscriptionDetailFragment,
                NewInscriptionDetailFragment.buildArgs(inscriptionId, ratingPopup, true)
            )
        }
    }

    override fun openOnBoardingDialog(inscription: InscriptionViewDto, branding: CompanyBrandingModel) {
        navController?.navigateSafe(
            R.id.open_onboarding_action,
            OnBoardingDialog.buildArgs(inscription, branding)
        )
    }

    override fun logout() {
        // Starts the splash screen as a new task through ActivityNavigator, with empty extras and
        // no options, which clears this task.
        val newIntent = Intent(this, SplashActivity::class.java)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val extras = Bundle()

        val activityNavigator = ActivityNavigator(this)

        val dest = activityNavigator.createDestination().setIntent(newIntent)
        // Supply the NavDestination as the target of the navigate() call
        activityNavigator.navigate(dest, extras, null, null)
    }

    override fun deleteAccount() {
        // Same path as logout, but the new task starts at OnboardingActivity.
        val newIntent = Intent(this, OnboardingActivity::class.java)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val extras = Bundle()

        val activityNavigator = ActivityNavigator(this)
        val dest = activityNavigator.createDestination().setIntent(newIntent)
        activityNavigator.navigate(dest, extras, null, null)
    }

    override fun changeNotViewedChannels(number: Int) {
        binding.homeToolbar.setBulletNumber(number)
    }

    override fun updateChannelsSize(size: Int) {
        channelsSize = size
    }

    override fun changeBrandColor(color: String) {
        // The color string is converted once for the bar tint and once for the toolbar.
        changeColor(color.getColor())
        binding.homeToolbar.setCompanyColor(color.getColor())
    }

    override fun changeTitle(it: String?) {
        binding.homeToolbar.setTitle(it)
    }

    override fun changeAllCompaniesTitle() {
        binding.homeToolbar.setTitle(getString(R.string.home_all_companies_header_title))
    }

    override fun showTooltip(welcomeTooltip: WelcomeTooltip?) {
        val dialogSecondLine =
            String.format(getString(R.string.all_tooltip_desc_1), welcomeTooltip?.companyName)

        // Uses the first action the current controller can take, so the tooltip opens from home or
        // over the onboarding dialog. If neither applies, nothing is shown. A null welcomeTooltip
        // passes null as the company-name argument.
        listOf(
            R.id.open_tooltip_dialog_action,
            R.id.action_onBoardingDialog_to_tooltipDialog
        ).firstOrNull { action ->
            navController.canNavigateTo(action)
        }?.let { action ->
            navController?.navigate(
                action,
                TooltipDialog.buildArgs(
                    toolbarTitle = binding.homeToolbar.binding.homeToolbarCompanySelector.title.toString(),
                    color = binding.homeToolbar.binding.homeToolbarCompanySelector.color,
                    titleRes = R.string.tooltip_title,
                    description = dialogSecondLine
                )
            )
        }
    }

    override fun openAlerts() {
        resetBottomTabAndThen(R.id.profile) { it.navigate(R.id.open_alerts_action) }
    }

    override fun openCV(profileStatusModel: ProfileStatusModel) {
        presenter.trackJobDataIncomplete(profileStatusModel)
        resetBottomTabAndThen(R.id.profile) {
            it.navigateSafe(R.id.open_profile_cv_action)
        }
    }

    override fun openEditProfile(profileStatusModel: ProfileStatusModel) {
        presenter.trackJobDataIncomplete(profileStatusModel)
        // Navigates twice on the reset profile stack: first edit_cv_action, then the personal-data
        // action from there.
        resetBottomTabAndThen(R.id.profile) {
            it.navigate(R.id.edit_cv_action)
            it.navigateSafe(R.id.open_personal_data_action)
        }
    }

    override fun resetNavigationStacks() {
        // Marks every tab for reset. Before the bar is set up it does nothing, which also keeps
        // resetFlags from being sized too early.
        if (::controllers.isInitialized) {
            for (i in resetFlags.indices) {
                resetFlags[i] = true
            }
        }
    }

    override fun toggleNotificationsBadge(showBadge: Boolean) {
        notificationBadge?.toggleVisibility(showBadge)
    }

    override fun startCountDownTooltip(welcomeTooltip: WelcomeTooltip?, timeInMillis: Long) {
        // Ignored while a countdown is pending. Ticks every second do nothing, and showTooltip
        // runs on finish. The field stays set after finishing, so a new countdown can start only
        // after stopCountDownTooltip.
        if (mCuntDownTimerMethod != null) return
        mCuntDownTimerMethod = object : CountDownTimer(timeInMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                showTooltip(welcomeTooltip)
            }
        }
        mCuntDownTimerMethod?.start()
    }

    override fun stopCountDownTooltip() {
        mCuntDownTimerMethod?.cancel()
        mCuntDownTimerMethod = null
    }

    override fun removeObserver(presenter: LifecycleObserver) = lifecycle.removeObserver(presenter)

    override fun registerFirebaseToken(func: () -> Unit) {
        // Runs func at once, on the calling thread.
        func()
    }

    override fun showNotification(notification: InAppNotification) {
        // Asks the presenter to refresh the badge count, then queues the notification for the
        // consumer below.
        presenter.requestNotificationsBadge()
        lifecycleScope.launch { notifications.send(notification) }
    }

    // Shows queued in-app notifications one at a time
    private val notifications = lifecycleScope.sendChannel<InAppNotification> { info ->
        if (info.type == NotificationType.NONE) return@sendChannel else notificationView.showNotification(
            anchor = binding.vAnchor,
            title = info.title,
            message = info.message,
            action = info.action
        )
        // Each notification stays 3.5 s and is dismissed, then 1 s passes before the next one is
        // taken. NONE notifications are dropped with no wait.
        delay(3500L)
        notificationView.dismiss()
        delay(1000L)
    }

    private lateinit var notificationView: NotificationView

    override fun handleNotificationAction(action: NotificationAction) {
        presenter.handleNotificationAction(action)
    }

    override fun openInscriptions() {
        openMenuItem(R.id.inscriptions)
    }

    override fun openDashboard() {
        openMenuItem(R.id.explorer)
    }

    override fun openCompany() {
        openMenuItem(R.id.company)
    }

    override fun openNotifications() {
        openMenuItem(R.id.notifications)
    }

    override fun openProfile() {
        openMenuItem(R.id.profile)
    }

    private fun eventsSubscriptions() {
        // Each event opens the inscriptions tab for its job, with a minimal NORMAL, APPLIED
        // inscription and changeToCompany set.
        RxBus.listen(InscriptionDetailEvent::class.java)
            .takeUntil(disposeBag)
            .subscribe { event ->
                val inscription = InscriptionViewDto(
                    jobId = event.jobId,
                    type = InscriptionType.NORMAL,
                    status = InscriptionStatus.APPLIED
                )
                openInscriptionDetails(inscription, false, true)
            }
    }

    private fun getNotificationIntent() {
        val extras = intent.extras
        // Home data is always requested. Extras go to NotificationManager only when the intent has
        // a non-empty bundle holding a "type" key.
        presenter.getHomeData()
        if (extras != null && !extras.isEmpty && intent.hasExtra("type")) {
            NotificationManager.onNotificationIntent(extras)
        }
    }

    private fun openMenuItem(item: Int) {
        // Setting selectedItemId fires the bar's selection handling, so it is skipped when the tab
        // is already selected.
        if (binding.bottomNavigation.selectedItemId != item) {
            binding.bottomNavigation.selectedItemId = item
        }
    }

    /**
     * A tab's item id must equal its graph's id for the controller to be found. If none matches,
     * callback never runs, and runCatching swallows errors from the reset.
     */
    private fun resetBottomTabAndThen(itemId: Int, callback: (NavController) -> Unit) {
        openMenuItem(itemId)

        controllers
            .firstOrNull { it.graph.id == itemId }
            ?.also { runCatching { resetControllerStack(it, callback) } }
    }

    private fun changeColor(color: Int) {
        val blackColor = ContextCompat.getColor(this, R.color.ds_very_light_pink_three)

        // Checked tabs use the brand color and all others the light pink resource. The empty state
        // set is the fallback and must come last, because a ColorStateList uses the first state
        // that matches.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = intArrayOf(color, blackColor)
        val myList = ColorStateList(states, colors)
        binding.bottomNavigation.itemIconTintList = myList
        binding.bottomNavigation.setItemTextColor(myList)
    }

    override fun onSelectorDetached() {
        // Takes back the notification listener once the channel selector is detached.
        NotificationManager.setListener(this)
    }

    private fun debug() {
        // In debug builds only, tapping ghostDebugView opens DevActivity.
        if (BuildConfig.DEBUG) {
            findViewById<View>(R.id.ghostDebugView).setOnClickListener {
                startActivity(Intent(this, DevActivity::class.java))
            }
        }
    }
}
