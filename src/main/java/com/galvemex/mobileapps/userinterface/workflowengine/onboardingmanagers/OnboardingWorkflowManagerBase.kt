/*
 * Drives onboarding as an ordered chain of subworkflow managers, supplied by subclasses in a
 * LinkedHashMap whose insertion order defines the next and previous steps. The public entry points
 * start the workflow service, optionally reset managers or remove pairings, and then ask whether
 * paired devices exist before starting the initial step. startSubWorkflow starts a registered
 * manager and passes it callbacks that lead back into startSubWorkflow, so finishing, going back
 * or jumping to another step recurses through it. A manager that cannot start is skipped in the
 * current direction. When the chain runs out, finishWorkflow picks between the demo finish, the
 * remote control screen and closing the activity.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager

/**
 * OnboardingWorkflowManagerBase
 *
 *  Handles the navigation between subworkflows in the onboarding workflow and starts the instances of subworkflow managers.
 */

abstract class OnboardingWorkflowManagerBase(
    private val screenControllable: WorkflowScreenControllable,
    private val workflowService: WorkflowService,
    private val demoService: DemoService,
    private val analyticsLogger: AnalyticsLogger,
    private val activityManager: ActivityManager
) {
    /**
     * Step that queryPairedDevicesAndStart starts from each time onboarding starts or restarts.
     */
    private var initialStep: SubWorkflowType = SubWorkflowType.WELCOME_WORKFLOW

    /**
     * Records the step most recently started by startSubWorkflow or by the restart path.
     */
    private var currentActiveWorkflow = initialStep

    /**
     * Iteration order of this map is the step order that getNextSubWorkflowType and
     * getPreviousSubWorkflowType read.
     */
    protected abstract var subworkflowManagers: LinkedHashMap<SubWorkflowType, SubWorkflowManager>

    /**
     * Selects the demo branch in finishWorkflow; useDemoMode sets it and
     * queryPairedDevicesAndStart clears it.
     */
    var demoModeSelected = false

    /////////////////////////////////
    /// Public functions to start subworkflows from outside the manager
    ////////////////////////////////

    fun startOnboarding() {
        workflowService.start(OnboardingConfiguration.WITH_NEW_DEVICES)
        queryPairedDevicesAndStart()
    }

    fun unpairAndRestartOnboarding() {
        analyticsLogger.logEvent(Event.removeDevices, null)
        workflowService.start(OnboardingConfiguration.WITH_NEW_DEVICES)
        resetWorkflow()
        // The safe cast yields null when the pairing entry is absent or of another type; the
        // restart then happens only through the removal callback.
        val pairingWorkflowManager = subworkflowManagers[SubWorkflowType.PAIRING_WORKFLOW] as? PairingWorkflowManager
        pairingWorkflowManager?.removePreviousPairings {
            queryPairedDevicesAndStart()
        }
    }

    private fun resetWorkflow() {
        subworkflowManagers.forEach {
            it.value.resetWorkflow()
        }
    }

    private fun queryPairedDevicesAndStart() {
        // The callback reports paired devices to the service before restarting from the initial
        // step with reset enabled.
        workflowService.queryHasPairedDevices { hasPaired ->
            if (hasPaired) {
                workflowService.onPairedDevicesUseCaseDetected()
            }
            currentActiveWorkflow = initialStep
            startSubWorkflow(currentActiveWorkflow, true)
        }
        // Clearing the flag here means any start or restart leaves demo mode, whatever the query
        // reports.
        demoModeSelected = false
    }

    fun finishWorkflowInDemoMode() {
        subworkflowManagers.forEach { it.value.resetWorkflow() }

        // Moves forward to the remote control screen without calling workflowService.stop, unlike
        // the paired-devices branch of finishWorkflow.
        screenControllable.showScreen(screen = WorkflowScreen.REMOTE_CONTROL_SCREEN, delay = 0, navigationDirection = NavigationDirection.FORWARD)
    }

    fun useDemoMode() {
        resetWorkflow()
        demoService.setIsEnabledAsync(true)
        demoModeSelected = true
        // Reset is false because every manager was already reset above; the chain continues from
        // the app mode step.
        startSubWorkflow(SubWorkflowType.APP_MODE_WORKFLOW, false)
    }

    /////////////////////////////////
    /// Internal functions to control the single subworkflows
    ////////////////////////////////

    internal fun finishWorkflow() {
        // Checked in this order: demo selection wins over paired devices, and with neither, the
        // current activity is closed.
        if (demoModeSelected) {
            finishWorkflowInDemoMode()
        } else if (workflowService.hasPairedDevices) {
            val targetScreen = WorkflowScreen.REMOTE_CONTROL_SCREEN
            workflowService.stop()
            // Navigates backwards with fromScratch set after the workflow service has been
            // stopped.
            screenControllable.showScreen(screen = targetScreen, delay = 0, navigationDirection = NavigationDirection.BACKWARDS, fromScratch = true)
        } else {
            activityManager.currentActivity.finish()
        }
    }

    internal fun startSubWorkflow(subWorkflowType: SubWorkflowType, reset: Boolean, navigationDirection: NavigationDirection = NavigationDirection.FORWARD) {
        // Neighbours are computed once, before starting, and captured by the callbacks below, so
        // they reflect the map order at this moment.
        val nextWorkflowType = getNextSubWorkflowType(subWorkflowType)
        val previousWorkflowType = getPreviousSubWorkflowType(subWorkflowType)

        if (subworkflowManagers.isNotEmpty()) {
            // Check if keyed subworkflow is registered and start with it
            for (key in subworkflowManagers.keys) {
                if (key == subWorkflowType) {
                    // The lookup returns the same entry the loop matched; a null result would end
                    // the workflow.
                    val entry = subworkflowManagers.entries.firstOrNull() { it.key == subWorkflowType }

                    if (entry == null) {
                        finishWorkflow()
                    } else if (entry.value.canStart()) {
                        currentActiveWorkflow = subWorkflowType
                        entry.value.start(
                            reset = reset,
                            onFinish = {
                                if (nextWorkflowType == null) {
                                    finishWorkflow()
                                } else {
                                    startSubWorkflow(nextWorkflowType, reset, NavigationDirection.FORWARD)
                                }
                            },
                            onPreviousWorkflowRequested = {
                                if (previousWorkflowType == null) {
                                    finishWorkflow()
                                } else {
                                    startSubWorkflow(previousWorkflowType, false, NavigationDirection.BACKWARDS)
                                }
                            },
                            onSubWorkflowRequested = {
                                    targetWorkflowType: SubWorkflowType,
                                    resetWorkflow: Boolean,
                                    navDirection: NavigationDirection
                                -> startSubWorkflow(targetWorkflowType, resetWorkflow, navDirection)
                            },
                            initialNavigationDirection = navigationDirection
                        )
                    } else {
                        // A manager that cannot start is skipped. For example, with the order
                        // WELCOME, PAIRING, APP_MODE and PAIRING unable to start, FORWARD moves to
                        // APP_MODE and BACKWARDS moves to WELCOME. With no neighbour in that
                        // direction, the workflow finishes.
                        if (navigationDirection == NavigationDirection.FORWARD && nextWorkflowType != null) {
                            startSubWorkflow(nextWorkflowType, reset, navigationDirection)
                        } else if (navigationDirection == NavigationDirection.BACKWARDS && previousWorkflowType != null) {
                            startSubWorkflow(previousWorkflowType, reset, navigationDirection)
                        } else {
                            finishWorkflow()
                        }
                    }

                    // Returns after handling the first matching key, so the finishWorkflow call
                    // below runs only on a miss.
                    return
                }
            }
        }

        // Reached when the map is empty or the requested type has no registered manager.
        finishWorkflow()
    }

    /////////////////////////////////
    /// Helper functions to switch between subworkflows
    ////////////////////////////////

    private fun getNextSubWorkflowType(subWorkflowType: SubWorkflowType?): SubWorkflowType? {
        subWorkflowType ?: return null
        val list = subworkflowManagers.toList()
        var foundIdx = list.indexOfFirst {
            it.first == subWorkflowType
        }
        // indexOfFirst gives -1 for an unknown type, so the increment yields 0 and the > 0 check
        // returns null. For the last of 3 entries, index 2 becomes 3, which fails the size check.
        foundIdx++
        return if (foundIdx > 0 && foundIdx < subworkflowManagers.size) list[foundIdx].first else null
    }

    private fun getPreviousSubWorkflowType(subWorkflowType: SubWorkflowType?): SubWorkflowType? {
        subWorkflowType ?: return null
        val list = subworkflowManagers.toList()
        var foundIdx = list.indexOfFirst {
            it.first == subWorkflowType
        }
        // The first entry, at index 0, becomes -1 and an unknown type becomes -2; both fail the >=
        // 0 check and return null.
        foundIdx--
        return if (foundIdx >= 0 && foundIdx < subworkflowManagers.size) list[foundIdx].first else null
    }
}
