package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow

import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection.FORWARD

/**
 * State machine for the insights activation sub-workflow. Callers feed events through handleEvent
 * and carry out the returned commands; an event that does not fit the current state is ignored and
 * yields an empty list.
 */
internal class InsightsActivationWorkflowState {
    sealed class State {
        /**
         * Starting state
         */
        object Init : State()

        /**
         * Automatic activation of InsightsActivationWorkflowState requested
         */
        object Activating : State()

        /**
         * Activation request was submitted and the workflow waits for its result.
         */
        object WaitingForActivation : State()

        /**
         * InsightsActivationWorkflowState was activated successfully.
         */
        object Activated : State()

        /**
         * We are awaiting response from the user on the permission request.
         */
        object PermissionRequest : State()

        /**
         * Workflow is finished and will not receive any more events.
         */
        object Finalized : State()
    }

    sealed class Event {
        /**
         * Starts the activation workflow.
         */
        object StartRequested : Event()

        /**
         * The activation request was submitted and the workflow needs to wait for its result.
         */
        object WaitingForActivation : Event()

        /**
         * The next button was clicked.
         */
        object NextButtonClick : Event()

        /**
         * Notifies that the activation request is completed.
         *
         * @param activationResult The result of a patient rating activation event.
         */
        class InsightsActivationResult(val activationResult: PatientRatingActivationResult) : Event()

        /**
         * The previous button was clicked.
         */
        object PreviousButtonClick : Event()

    }

    sealed class Command {
        /**
         * Command to update screen.
         *
         * @param delaySeconds the delay in seconds after which the screen should be updated.
         * @param navigationDirection direction of the next screen.
         */
        class UpdateScreen(val delaySeconds: Int, val navigationDirection: NavigationDirection) : Command()

        /**
         * Activate InsightsActivationWorkflowState request.
         */
        object Activate : Command()

        /**
         * Command that triggers self-destruction / finish of the workflow.
         */
        object FinishWorkflow : Command()

    }

    /**
     * Holds the last activation result, or null until one arrives. It is never cleared, so it
     * still reflects the outcome after the workflow is Finalized.
     */
    var activationResult: PatientRatingActivationResult? = null
        private set

    var state: State = State.Init
        private set

    /**
     * Stores the result whatever its status. Only SUCCESS moves on to the Activated screen; any
     * other status ends the workflow at once with no error screen.
     */
    private fun onActivationResult(event: Event.InsightsActivationResult): List<Command> {
        activationResult = event.activationResult
        // This call is reached from both Activating and WaitingForActivation, so a result that
        // arrives before the wait event skips the waiting screen entirely.
        when (event.activationResult.status) {
            PatientRatingActivationStatus.SUCCESS -> {
                state = State.Activated
                return listOf(Command.UpdateScreen(0, FORWARD))
            }
            else -> {
                state = State.Finalized
                return listOf(Command.FinishWorkflow)
            }
        }
    }

    /**
     * Previous button clicks are accepted in no state, so they always return an empty list.
     */
    fun handleEvent(event: Event): Collection<Command> {
        return when (state) {
            State.Init -> {
                when (event) {
                    Event.StartRequested -> {
                        state = State.Activating
                        listOf(Command.Activate)
                    }
                    else -> {
                        listOf()
                    }
                }
            }
            // Only a wait notice or a result is acted on here. A second StartRequested is dropped,
            // so Activate is issued at most once per instance.
            State.Activating -> {
                when (event) {
                    Event.WaitingForActivation -> {
                        state = State.WaitingForActivation
                        listOf(Command.UpdateScreen(0, FORWARD))
                    }
                    is Event.InsightsActivationResult -> {
                        onActivationResult(event)
                    }
                    else -> {
                        listOf()
                    }
                }
            }
            State.WaitingForActivation -> {
                when (event) {
                    is Event.InsightsActivationResult -> {
                        onActivationResult(event)
                    }

                    else -> listOf()
                }
            }
            // The first Next click opens the permission screen; the second, in PermissionRequest,
            // finishes the workflow.
            State.Activated -> {
                when (event) {
                    Event.NextButtonClick -> {
                        state = State.PermissionRequest
                        listOf(Command.UpdateScreen(0, FORWARD)
                        )
                    }
                    else -> {
                        listOf()
                    }
                }
            }
            State.PermissionRequest -> {
                when (event) {
                    Event.NextButtonClick -> {
                        state = State.Finalized
                        listOf(Command.FinishWorkflow)
                    }
                    else -> {
                        listOf()
                    }
                }
            }
            // Terminal state: every event is ignored, so repeated results or clicks after
            // finishing issue no commands.
            State.Finalized -> listOf()
        }
    }
}
