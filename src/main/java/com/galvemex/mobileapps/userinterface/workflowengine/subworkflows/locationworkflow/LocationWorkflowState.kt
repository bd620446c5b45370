/*
 * Drives the location step of a workflow as a state machine. handleEvent switches on the current
 * state and the incoming event, updates state, and returns the commands the caller should run,
 * such as a screen update or a request to turn on location services. The flow starts in INIT,
 * checks location services, then asks for permission, and ends in FINALIZED. Both error states
 * lead back to their prompt. An event the current state does not handle returns an empty list and
 * leaves state unchanged.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow

import com.galvemex.mobileapps.userinterface.workflowengine.StateType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection

class LocationWorkflowState: StateType<LocationWorkflowState.Event, LocationWorkflowState.Command> {
    private val initialState = State.INIT

    enum class State {
        INIT,
        TURN_LOCATION_SERVICES_ON_PROMPT,
        TURNING_ON_LOCATION_SERVICES,
        LOCATION_PERMISSION_PROMPT,
        LOCATION_TURNED_OFF_ERROR,
        PERMISSION_DENIED_ERROR,
        FINALIZED
    }

    sealed class Event {
        object TryAgainButtonClick: Event()
        object TurnOnLocationServicesButtonClick: Event()
        object DemoModeButtonClicked: Event()
        class PermissionRequestResult(val isGranted: Boolean): Event()
        class LocationServicesTurnedOnResult(val isTurnedOn: Boolean): Event()
        object PreviousButtonClicked: Event()
    }

    sealed class Command {
        object FinishWorkflow: Command()
        object ShowPreviousWorkflow: Command()
        class UpdateScreen(val navigationDirection: NavigationDirection): Command()
        object TurnOnLocationServices: Command()
    }


    /**
     * The caller can read this to pick what to show, but only handleEvent changes it.
     */
    var state: State = initialState
        private set

    /**
     * Both branches of every when arm return a list, so the result is never null. It holds at most
     * one command.
     */
    override fun handleEvent(event: Event): Collection<Command> {
        return when (state) {
            // INIT reacts only to the location-services result. Either outcome moves forward: to
            // the permission prompt when services are on, or to the turn-on prompt when they are
            // off.
            State.INIT -> {
                if (event is Event.LocationServicesTurnedOnResult) {
                    if (event.isTurnedOn) {
                        state = State.LOCATION_PERMISSION_PROMPT
                        listOf(Command.UpdateScreen(NavigationDirection.FORWARD))
                    } else {
                        state = State.TURN_LOCATION_SERVICES_ON_PROMPT
                        listOf(Command.UpdateScreen(NavigationDirection.FORWARD))
                    }
                } else {
                    emptyList()
                }
            }

            State.TURN_LOCATION_SERVICES_ON_PROMPT -> {
                if (event is Event.TurnOnLocationServicesButtonClick) {
                    state = State.TURNING_ON_LOCATION_SERVICES
                    listOf(Command.TurnOnLocationServices)
                } else if (event is Event.PreviousButtonClicked) {
                    listOf(Command.ShowPreviousWorkflow)
                } else if (event is Event.DemoModeButtonClicked) {
                    listOf(Command.FinishWorkflow)
                } else {
                    emptyList()
                }
            }

            State.TURNING_ON_LOCATION_SERVICES -> {
                // A repeated click while waiting sends the turn-on request again without changing
                // state.
                if(event is Event.TurnOnLocationServicesButtonClick){
                    listOf(Command.TurnOnLocationServices)
                } else if (event is Event.PreviousButtonClicked) {
                    listOf(Command.ShowPreviousWorkflow)
                } else if (event is Event.LocationServicesTurnedOnResult) {
                    if (event.isTurnedOn) {
                        state = State.LOCATION_PERMISSION_PROMPT
                        listOf(Command.UpdateScreen(NavigationDirection.FORWARD))
                    } else {
                        state = State.LOCATION_TURNED_OFF_ERROR
                        listOf(Command.UpdateScreen(NavigationDirection.FORWARD))
                    }
                } else {
                    emptyList()
                }
            }

            State.LOCATION_PERMISSION_PROMPT -> {
                // A grant ends the workflow with FinishWorkflow and no screen update. A denial
                // shows the error screen with BACKWARDS navigation.
                if (event is Event.PermissionRequestResult) {
                    if (event.isGranted) {
                        state = State.FINALIZED
                        listOf(Command.FinishWorkflow)
                    } else {
                        state = State.PERMISSION_DENIED_ERROR
                        listOf(Command.UpdateScreen(NavigationDirection.BACKWARDS))
                    }
                } else if (event is Event.PreviousButtonClicked) {
                    listOf(Command.ShowPreviousWorkflow)
                } else {
                    emptyList()
                }
            }

            State.PERMISSION_DENIED_ERROR -> {
                // Try-again and Previous behave the same way, returning to the permission prompt.
                if (event is Event.TryAgainButtonClick || event is Event.PreviousButtonClicked) {
                    state = State.LOCATION_PERMISSION_PROMPT
                    listOf(Command.UpdateScreen(NavigationDirection.BACKWARDS))
                } else {
                    emptyList()
                }
            }

            State.LOCATION_TURNED_OFF_ERROR -> {
                // Goes back to the turn-on prompt rather than to TURNING_ON_LOCATION_SERVICES, so
                // the user must press the turn-on button again.
                if (event is Event.TryAgainButtonClick || event is Event.PreviousButtonClicked) {
                    state = State.TURN_LOCATION_SERVICES_ON_PROMPT
                    listOf(Command.UpdateScreen(NavigationDirection.BACKWARDS))
                } else {
                    emptyList()
                }
            }

            // Terminal state in which every event is ignored.
            State.FINALIZED -> emptyList()
        }
    }
}
