/*
 * Keeps the home screen's binding variables in step with the current navigation destination, tying
 * the listener's lifetime to a lifecycle owner. All dependencies are passed straight to
 * NavigationViewModelBase, which supplies the navController and updateBindingVariables used here.
 * The destination listener is attached only while the owner is at least STARTED, and the observer
 * hooks are left empty.
 */
package com.galvemex.mobileapps.userinterface.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

internal class NavigationViewModel(
    demoService: DemoService,
    sessionProvider: SessionProvider,
    appModeManager: AppModeManager,
    insightsStatusChecker: InsightsStatusChecker,
    coachMessagesService: CoachMessagesService,
    lifecycleOwner: LifecycleOwner,
    changeStatusBarColor: (isOnboarding: Boolean) -> Unit,
    findNavController: (viewId: Int) -> NavController,
    setNavGraph: (appMode: AppMode) -> Unit,
    showDevicesTabWithNotification: (isHearingAssessmentActive: Boolean) -> Unit
) : NavigationViewModelBase(
    demoService = demoService,
    sessionProvider = sessionProvider,
    appModeManager = appModeManager,
    insightsStatusChecker = insightsStatusChecker,
    coachMessagesService = coachMessagesService,
    lifecycleOwner = lifecycleOwner,
    changeStatusBarColor = changeStatusBarColor,
    findNavController = findNavController,
    setNavGraph = setNavGraph,
    showDevicesTabWithNotification = showDevicesTabWithNotification
) {

    /**
     * One listener instance is kept in a field so that the same reference can be both added and
     * removed. It converts the new destination's id and arguments into a NavigationObject and
     * passes it to updateBindingVariables.
     */
    private val onDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, arguments ->
            updateBindingVariables(NavigationObject.getNavigationObject(destination.id, arguments))
        }

    init {
        // Follow the lifecycle owner's lifecycle to add or remove the destination changed listener
        lifecycleOwner.lifecycleScope.launch {
            // The block runs every time the owner reaches STARTED, so the listener is attached
            // again after each return to the foreground and removed again when the owner stops.
            // This call suspends until the owner's lifecycle ends, so the next step waits until then.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navController.addOnDestinationChangedListener(onDestinationChangedListener)
                try {
                    // Keeps the block suspended while the owner stays STARTED; the block is
                    // cancelled when the owner drops below STARTED.
                    awaitCancellation()
                } finally {
                    // Runs on that cancellation, so each add is paired with a removal and the
                    // listener does not fire while the owner is stopped.
                    navController.removeOnDestinationChangedListener(onDestinationChangedListener)
                }
            }
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                navController.removeOnDestinationChangedListener(onDestinationChangedListener)
            }
        }
    }

    /**
     * No observers are registered here, because destination updates arrive only through the
     * lifecycle-bound listener set up in init.
     */
    override fun registerObservers() = Unit

    override fun unregisterObservers() = Unit
}
