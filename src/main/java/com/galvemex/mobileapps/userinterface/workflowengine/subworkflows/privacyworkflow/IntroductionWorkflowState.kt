package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow

/**
 * Designed to be an explicit representation of the introduction workflow state machine.
 *
 * A sequence of work steps can be tracked with this state machine. It determines which steps need to be passed through
 * to complete the welcome screen sequence. User input, e.g. about being located in the US, can be fed into the state
 * machine via an [Event]. Triggered [Command]s can be mapped onto corresponding actions respectively.
 */
class IntroductionWorkflowState(
    privacyPolicyAccepted: Boolean,
    isRegionLocationProvided: Boolean,
    isLocationUs: Boolean,
    isFdaAccepted: Boolean
) {
    /**
     * Representation of the possible states the state machine can have
     */
    enum class State {
        SHOW_PRIVACY_POLICY,
        SHOW_LOCATION_FDA_WARNING,
        SHOW_FDA_WARNING,
        SHOW_DATA_SHARING,
        FINALIZED
    }

    /**
     * Representation of the possible events supported by the state machine
     */
    sealed class Event {
        object PreviousButtonClick : Event()
        class AcceptedPrivacyPolicy(
            val isRegionLocationProvided: Boolean,
            val isLocationUs: Boolean,
            val isFdaAccepted: Boolean
        ) : Event()

        object AcceptedDataSharing : Event()
        object RejectedDataSharing : Event()
        class IsUsFdaWarningLocation(val isFdaAccepted: Boolean) : Event()
        object IsNotUsFdaWarningLocation : Event()
        object AcceptFdaWarning : Event()
    }

    /**
     * Representation of the possible commands triggered by the state machine
     */
    enum class Command {
        SAVE_PRIVACY_ACCEPTED,
        SAVE_LOCATION_FDA_WARNING_US,
        SAVE_LOCATION_FDA_WARNING_NOT_US,
        SAVE_FDA_WARNING_ACCEPTED,
        SAVE_DATA_SHARING_ACCEPTED,
        SAVE_DATA_SHARING_REJECTED,
        FINISH_WORKFLOW,
        SHOW_PREVIOUS_WORKFLOW,
        NAVIGATE_FORWARD,
        NAVIGATE_BACKWARDS
    }

    /**
     * State handled by the state machine
     */
    var state: State = when {
        // Order matters: the first unmet requirement wins, e.g. no region stored shows
        // SHOW_LOCATION_FDA_WARNING even when the FDA flag is set.
        !privacyPolicyAccepted -> State.SHOW_PRIVACY_POLICY
        !isRegionLocationProvided -> State.SHOW_LOCATION_FDA_WARNING
        isLocationUs && !isFdaAccepted -> State.SHOW_FDA_WARNING
        else -> State.SHOW_DATA_SHARING
    }
        /**
         * State changes only through handleEvent, which keeps it consistent with the commands it
         * returns.
         */
        private set

    /**
     * If a certain [Event] is triggered by the user, this module evaluates what [Command]s are needed to follow.
     * After that, the according [State] is updated.
     *
     * [Event]s occurring out of sequence yield no [Command]s and leave the [State] unchanged.
     */
    fun handleEvent(event: Event): Array<Command> {
        when (state) {
            State.SHOW_PRIVACY_POLICY -> when (event) {
                is Event.AcceptedPrivacyPolicy -> {
                    when {
                        !event.isRegionLocationProvided -> {
                            state = State.SHOW_LOCATION_FDA_WARNING
                        }
                        // An accepted FDA warning skips ahead before the US check, so a stored
                        // acceptance goes straight to data sharing whatever the location.
                        event.isFdaAccepted -> {
                            state = State.SHOW_DATA_SHARING
                        }
                        event.isLocationUs -> {
                            state = State.SHOW_FDA_WARNING
                        }
                        // Always true when reached; it covers the non-US case after the US branch.
                        !event.isLocationUs -> {
                            state = State.SHOW_DATA_SHARING
                        }
                    }
                    // SAVE_PRIVACY_ACCEPTED comes first so the flag is stored before the next
                    // screen appears.
                    return arrayOf(Command.SAVE_PRIVACY_ACCEPTED, Command.NAVIGATE_FORWARD)
                }
                is Event.PreviousButtonClick -> return arrayOf(
                    Command.SHOW_PREVIOUS_WORKFLOW
                )

                else -> {
                }
            }
            State.SHOW_LOCATION_FDA_WARNING -> when (event) {
                is Event.IsUsFdaWarningLocation -> {
                    // As in the privacy step, an earlier FDA acceptance skips the warning screen.
                    if (event.isFdaAccepted) {
                        state = State.SHOW_DATA_SHARING
                    } else if (!event.isFdaAccepted) {
                        state = State.SHOW_FDA_WARNING
                    }
                    return arrayOf(
                        Command.SAVE_LOCATION_FDA_WARNING_US,
                        Command.NAVIGATE_FORWARD
                    )
                }

                Event.IsNotUsFdaWarningLocation -> {
                    state = State.SHOW_DATA_SHARING

                    return arrayOf(
                        Command.SAVE_LOCATION_FDA_WARNING_NOT_US,
                        Command.NAVIGATE_FORWARD
                    )
                }

                else -> {
                }
            }

            State.SHOW_FDA_WARNING -> when (event) {
                is Event.AcceptFdaWarning -> {
                    state = State.SHOW_DATA_SHARING
                    return arrayOf(
                        Command.SAVE_FDA_WARNING_ACCEPTED,
                        Command.NAVIGATE_FORWARD
                    )
                }

                else -> {
                }
            }

            // Back from data sharing always returns to the privacy policy screen, even if the
            // region or FDA screens were passed on the way.
            State.SHOW_DATA_SHARING -> {
                when (event) {
                    is Event.PreviousButtonClick -> {
                        state = State.SHOW_PRIVACY_POLICY

                        return arrayOf(
                            Command.NAVIGATE_BACKWARDS
                        )
                    }
                    is Event.AcceptedDataSharing -> {
                        // FINALIZED accepts no further events; every later event returns an empty
                        // array.
                        state = State.FINALIZED
                        return arrayOf(
                            Command.SAVE_DATA_SHARING_ACCEPTED,
                            Command.FINISH_WORKFLOW
                        )
                    }
                    is Event.RejectedDataSharing -> {
                        state = State.FINALIZED
                        return arrayOf(
                            Command.SAVE_DATA_SHARING_REJECTED,
                            Command.FINISH_WORKFLOW
                        )
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }

        // Reached for any event the current state does not handle; the state is left unchanged.
        return arrayOf()
    }
}
