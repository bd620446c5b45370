/*
 * Runs the insights-activation sub-workflow by feeding events into an
 * InsightsActivationWorkflowState and carrying out the commands it returns. Each command either
 * launches activation, shows a screen or finishes the workflow. start registers the callbacks,
 * calls connectAsync, builds a fresh state and sends StartRequested. UI button clicks and
 * activation progress enter through the same executeEvent path. workflowState is lateinit, so
 * start or resetWorkflow must run before any event, screen update or button handler.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ReusableCoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.insightsactivation.ActivateInsightsUseCase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InsightsActivationWorkflowManager(
    private val screenController: WorkflowScreenControllable,
    private val platformLogger: PlatformLogger,
    private val connectionService: ConnectionService,
    private val pairingWorkflowManager: PairingWorkflowManager,
    val activateInsightsUseCase: ActivateInsightsUseCase,
    private val activityManager: ActivityManager,
    val patientInsightsService: PatientInsightsService,
) : SubWorkflowManagerBase(screenController) {

    /**
     * Replaced by both start and resetWorkflow; any read before either runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var workflowState: InsightsActivationWorkflowState
    private val tag = "InsightsActivationWorkflowManager"

    private val coroutineScopeProvider = ReusableCoroutineScopeProvider()

    /**
     * Zero in standalone mode. Otherwise it is the sum of two resource values, so a 2-second delay
     * plus a 500 ms animation gives 2.5 seconds.
     */
    private fun getMinimumActivationDuration(): Duration {
        return if (isStandalone) {
            Duration.ZERO
        } else {
            val resources = activityManager.currentActivity.resources
            resources.getInteger(R.integer.pairing_complete_screen_delay_seconds).toDuration(DurationUnit.SECONDS) +
                resources.getInteger(R.integer.pairing_complete_animation_duration_ms).toDuration(DurationUnit.MILLISECONDS)
        }
    }

    /**
     * isStandalone is set before start so the minimum activation duration is zero. On finish the
     * result is forwarded only if the state holds a non-null activationResult. Previous-workflow
     * and sub-workflow requests are ignored.
     */
    fun startStandalone(
        onActivationResult: (insightsActivationResult: PatientRatingActivationResult) -> Unit,
    ) {
        isStandalone = true
        start(
            reset = true,
            onFinish = {
                workflowState.activationResult?.let(onActivationResult)
            },
            onPreviousWorkflowRequested = {},
            onSubWorkflowRequested = { _, _, _ -> },
            initialNavigationDirection = NavigationDirection.FORWARD,
        )
    }

    override fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection,
    ) {
        setOnFinish(onFinish)
        setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)
        setOnSubWorkflowRequested(onSubWorkflowRequested)

        // Called without waiting for it to complete, so activation is not held back by the
        // connection here.
        connectionService.connectAsync()

        // A new state object on every start keeps no earlier result or state.
        workflowState = InsightsActivationWorkflowState()
        executeEvent(InsightsActivationWorkflowState.Event.StartRequested)
    }

    override fun canStart(): Boolean {
        return pairingWorkflowManager.isFinished()
    }

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        // Only three states map to a screen. Any other state returns without showing anything.
        val screen = when (workflowState.state) {
            InsightsActivationWorkflowState.State.WaitingForActivation -> WorkflowScreen.INSIGHTS_WAITING_FOR_ACTIVATION
            is InsightsActivationWorkflowState.State.Activated -> WorkflowScreen.INSIGHTS_ACTIVATION_INTRO
            InsightsActivationWorkflowState.State.PermissionRequest -> WorkflowScreen.NOTIFICATION_PERMISSION_REQUEST
            else -> return
        }

        screenController.showScreen(screen, delayInSeconds, navigationDirection)
    }

    override fun resetWorkflow() {
        coroutineScopeProvider.reset()

        workflowState = InsightsActivationWorkflowState()
        // Clearing the flag means a later plain start uses the non-zero minimum duration again.
        isStandalone = false
    }

    private fun executeEvent(event: InsightsActivationWorkflowState.Event) {
        platformLogger.log(
            LogLevel.DEBUGGING,
            "$tag: executeEvent($event) at state: ${workflowState.state}",
        )
        // handleEvent advances the state and returns the commands, which run in list order.
        // Commands not matched below are ignored.
        val commands = workflowState.handleEvent(event)
        platformLogger.log(LogLevel.DEBUGGING, "$tag: received commands: $commands")

        for (command in commands) {
            when (command) {
                is InsightsActivationWorkflowState.Command.Activate -> activateInsights()
                is InsightsActivationWorkflowState.Command.UpdateScreen -> updateScreen(
                    command.delaySeconds,
                    command.navigationDirection,
                )
                InsightsActivationWorkflowState.Command.FinishWorkflow -> finish()
                else -> {}
            }
        }
    }

    /**
     * Activation runs in the reusable scope, and the launched Job is returned.
     */
    private fun activateInsights() = coroutineScopeProvider.coroutineScope.launch {
        val activationJob = async {
            val result = activateInsightsUseCase.activateInsights()
            if (result.status == PatientRatingActivationStatus.SUCCESS) {
                // The features fetch runs before the result is returned, so the result event is
                // sent after it, although its return value is not used here.
                patientInsightsService.getEnabledInsightsFeatures()
            }
            result
        }

        // The waiting screen is only shown if activation takes longer than the minimum duration
        delay(getMinimumActivationDuration())
        // Example with a 2.5 s minimum: if activation finishes at 1 s, no waiting event is sent
        // and the result event follows the delay at 2.5 s. If activation finishes at 4 s, the
        // waiting event goes at 2.5 s and the result event at 4 s.
        if (!activationJob.isCompleted) {
            executeEvent(InsightsActivationWorkflowState.Event.WaitingForActivation)
        }

        val insightsActivationResult = activationJob.await()
        executeEvent(InsightsActivationWorkflowState.Event.InsightsActivationResult(insightsActivationResult))
    }

    /**
     * Both click handlers only turn the click into an event, and the state decides what it means
     * in the current state.
     */
    fun onNextButtonClick() {
        executeEvent(InsightsActivationWorkflowState.Event.NextButtonClick)
    }

    fun onPreviousButtonClick() {
        executeEvent(InsightsActivationWorkflowState.Event.PreviousButtonClick)
    }
}
