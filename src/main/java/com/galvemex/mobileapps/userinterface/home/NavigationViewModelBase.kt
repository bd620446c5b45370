/*
 * Base view model for a host screen that drives its toolbar, bottom menu, back button and action
 * button through data binding. It also shows demo mode as a banner plus a status bar colour, and
 * swaps the navigation graph when the app mode changes. While the lifecycle owner is at least
 * STARTED, it registers a demo-mode observer and collects the app-mode flow. Both are torn down
 * when the owner drops below STARTED. Each screen pushes its chrome state in through
 * updateBindingVariables, and the back button handler later reads the resulting nameResourceId.
 */
package com.galvemex.mobileapps.userinterface.home

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

abstract class NavigationViewModelBase(
    private val demoService: DemoService,
    private val sessionProvider: SessionProvider,
    private val appModeManager: AppModeManager,
    insightsStatusChecker: InsightsStatusChecker,
    coachMessagesService: CoachMessagesService,
    private val lifecycleOwner: LifecycleOwner,
    private val changeStatusBarColor: (isEnabled: Boolean) -> Unit,
    findNavController: (navigationId: Int) -> NavController,
    private val setNavGraph: (appMode: AppMode) -> Unit,
    private val showDevicesTabWithNotification: (hasNotification: Boolean) -> Unit
) : com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase(), BluetoothConnectRequestProvider {

    val showMoreDot = insightsStatusChecker.showInsightsDot
    var showSupportDot = coachMessagesService.anyUnseenMessagesStateFlow

    fun initViews() {
        // Sets the graph once from the current mode, before the app-mode flow has been collected.
        setNavGraph(appModeManager.getAppMode())
    }

    fun onBackButtonClicked(view: View) {
        // When the current title is the program-list title, the flag event is emitted before
        // GoBack, so it is queued ahead of the pop.
        if (nameResourceId == R.string.optional_app_program_list_title) {
            emitEvent(
                NavigationEvent.SaveStateHandle(
                    key = "isManagePrograms",
                    value = "true"
                )
            )
        }

        emitEvent(NavigationEvent.GoBack)
    }

    fun onMenuActionButtonClicked(view: View) {
        // Does nothing while no handler has been assigned.
        menuActionButtonOnClickHandler?.invoke()
    }

    private val demoServiceObserver =
        DemoServiceObserver { isDemoModeEnabled: Boolean, _ -> onDemoModeChanged(isDemoModeEnabled) }

    /**
     * Resolved once, at construction, so nav_host_fragment must already be findable when this view
     * model is created.
     */
    val navController: NavController = findNavController(R.id.nav_host_fragment)

    // Raw numbers passed to notifyPropertyChanged are generated data binding property ids
    @Bindable
    var demoModeBarVisibility: Int = View.GONE
        /**
         * Setters are private, so only this class changes these values. Each assignment notifies
         * binding, even when the value is unchanged.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(40)
        }

    @Bindable
    var toolbarVisibility: Int = View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(151)
        }

    @Bindable
    var bottomMenuVisibility: Int = View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(18)
        }

    @Bindable
    var backButtonVisibility: Int = View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(15)
        }

    @Bindable
    var actionButtonVisibility: Int = View.INVISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(1)
        }

    @get:Bindable
    var nameResourceId: Int = R.string.about_title
        private set(value) {
            field = value
            notifyPropertyChanged(107)
        }

    @get:Bindable
    var menuActionButtonResourceId: Int = R.drawable.all_edit_pressed
        private set(value) {
            field = value
            notifyPropertyChanged(97)
        }

    private var appModeJob: Job? = null

    init {
        lifecycleOwner.lifecycleScope.launch {
            // The block starts each time the owner reaches STARTED and is cancelled when it stops.
            // A later START runs it again.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                try {
                    demoService.registerObserverAsync(demoServiceObserver)
                    collectAppModeState()
                    // Suspends until the block is cancelled, so the finally clause runs only on
                    // leaving STARTED. That clause stops collection and unregisters the observer,
                    // which keeps a restart from registering it twice.
                    awaitCancellation()
                } finally {
                    appModeJob?.cancel()
                    demoService.unregisterObserverAsync(demoServiceObserver)
                }
            }

            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                demoService.unregisterObserverAsync(demoServiceObserver)
            }

        }
    }

    private var menuActionButtonOnClickHandler: (() -> Unit)? = null

    private fun onDemoModeChanged(isDemoModeOn: Boolean) {
        // GONE rather than INVISIBLE, so the bar takes no layout space when demo mode is off.
        demoModeBarVisibility = if (isDemoModeOn) View.VISIBLE else View.GONE

        changeStatusBarColor(isDemoModeOn)
    }

    fun updateHearingAidsIndicator() {
        // A single PENDING session is enough to pass true. An empty session list passes false.
        val hasPendingSessions = sessionProvider.fittingSessions.any {
            it.state == FittingSessionState.PENDING
        }

        showDevicesTabWithNotification(hasPendingSessions)
    }

    private fun collectAppModeState() {
        with(lifecycleOwner) {
            // A new collector starts on every START. The previous one is cancelled in the finally
            // clause, so at most one collector runs at a time.
            appModeJob = lifecycleScope.launch {
                appModeManager.getAppModeStateFlow().collect { appMode ->
                    setNavGraph(appMode)
                }
            }
        }
    }

    fun updateBindingVariables(navigationObject: NavigationObject) {
        // The toolbar and bottom menu collapse with GONE, while the back and action buttons use
        // INVISIBLE and keep their space. For example, a false backButtonVisibility leaves the
        // title in place. The menu action icon is not updated here.
        toolbarVisibility = if (navigationObject.toolbarVisibility) View.VISIBLE else View.GONE
        bottomMenuVisibility = if (navigationObject.bottomMenuVisibility) View.VISIBLE else View.GONE
        backButtonVisibility =
            if (navigationObject.backButtonVisibility) View.VISIBLE else View.INVISIBLE
        actionButtonVisibility =
            if (navigationObject.actionButtonVisibility) View.VISIBLE else View.INVISIBLE
        nameResourceId = navigationObject.nameResourceId
    }
}
