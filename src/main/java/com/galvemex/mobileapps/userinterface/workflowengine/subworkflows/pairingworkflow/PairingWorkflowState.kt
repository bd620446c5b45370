/*
 * Drives the device pairing screens as a state machine. handleEvent routes each incoming event to
 * the handler for the current state, and that handler may move `state` on and returns the ordered
 * commands the caller should run, such as screen changes, discovery start and stop, pairing
 * actions and handing off to other workflows. `state` is the only mutable field, and only the
 * handlers change it. Pairing results arrive as PairingStateReceived and are sorted by
 * getPairingCommands, which decides between a status refresh, completion and failure. FINALIZED is
 * terminal and ignores every event.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow

import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.userinterface.workflowengine.StateType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.DevicePairingState
import kotlin.time.Duration

/**
 * pairingCompleteScreenDelay is used only for the delay before the screen that follows successful
 * pairing.
 */
internal class PairingWorkflowState(
    private val pairingCompleteScreenDelay: Duration
) : StateType<PairingWorkflowState.Event, PairingWorkflowState.Command> {

    /**
     * Starts in INITIALIZATION and changes only inside the event handlers; callers can read it but
     * not set it.
     */
    var state: State = State.INITIALIZATION
        private set

    /**
     * An event that the current state does not handle returns an empty list and leaves the state
     * unchanged.
     */
    override fun handleEvent(event: Event): Collection<Command> {
        return when (state) {
            State.INITIALIZATION -> {
                handleEventInInitialization(event)
            }
            State.PAIRING_INSTRUCTIONS -> {
                handleEventInPairingInstructionState(event)
            }
            State.SEARCHING -> {
                handleEventInSearchingState(event)
            }
            State.DISPLAY_DISCOVERED_DEVICES -> {
                handleEventInDiscoveredDevicesState(event)
            }
            State.PAIRING -> {
                handleEventInPairingState(event)
            }
            State.CONNECTION_LOST -> {
                handleEventInConnectionLostState(event)
            }
            // Nothing leaves FINALIZED, so once there the machine produces no more commands.
            State.FINALIZED -> emptyList()
        }
    }

    /**
     * INITIALIZATION is also reached after Previous on the instructions screen or when Bluetooth
     * is turned off, so a new WorkflowStarted is needed to show the instructions again.
     */
    private fun handleEventInInitialization(event: Event): Collection<Command> {
        return when (event) {
            is Event.WorkflowStarted -> {
                state = State.PAIRING_INSTRUCTIONS
                listOf(Command.UpdateScreen(0, NavigationDirection.FORWARD))
            }
            else -> emptyList()
        }
    }

    private fun handleEventInPairingInstructionState(event: Event): Collection<Command> {
        return when (event) {
            is Event.NextButtonClicked -> {
                // Existing pairings are cleared before discovery starts, so the search begins with
                // none in place.
                state = State.SEARCHING
                listOf(
                    Command.UpdateScreen(0, NavigationDirection.FORWARD),
                    Command.ClearExistingPairings,
                    Command.StartDiscovery
                )
            }
            is Event.PreviousButtonClicked -> {
                // Going back from the instructions returns control to the previous workflow and
                // resets to INITIALIZATION.
                state = State.INITIALIZATION
                listOf(Command.ShowPreviousWorkflow, Command.StopDiscovery)
            }
            is Event.BluetoothStateChanged -> {
                // Only a switch to disabled matters here; enabled=true yields nothing.
                if (!event.enabled) {
                    state = State.INITIALIZATION
                    listOf(Command.StartEnableBluetoothWorkflow)
                } else {
                    emptyList()
                }
            }
            else -> {
                emptyList()
            }
        }
    }

    private fun handleEventInSearchingState(event: Event): Collection<Command> {
        return when (event) {
            is Event.DiscoveredDevicesListChanged -> {
                // A positive count shows the device list; a count of 0 or less keeps the search
                // screen up.
                if (event.count > 0) {
                    state = State.DISPLAY_DISCOVERED_DEVICES
                    listOf(
                        Command.UpdateScreen(0, NavigationDirection.FORWARD),
                        Command.ReloadDiscoveredDevices
                    )
                } else emptyList()
            }
            is Event.PreviousButtonClicked -> {
                state = State.PAIRING_INSTRUCTIONS
                listOf(
                    Command.UpdateScreen(0, NavigationDirection.BACKWARDS),
                    Command.StopDiscovery
                )
            }
            is Event.AppInBackground -> {
                // Discovery is paused while the app is in the background; the state stays SEARCHING.
                listOf(Command.StopDiscovery)
            }
            is Event.AppInForeground -> {
                listOf(
                    Command.StartDiscovery,
                    Command.ReloadDiscoveredDevices
                )
            }
            is Event.DevicesSetSelected -> {
                // A device set can also be chosen straight from the search screen without passing
                // through DISPLAY_DISCOVERED_DEVICES.
                state = State.PAIRING
                listOf(
                    Command.UpdateScreen(0, NavigationDirection.FORWARD),
                    Command.StopDiscovery,
                    Command.PairDevicesSet(event.devicesInfo)
                )
            }
            is Event.BluetoothStateChanged -> {
                if (!event.enabled) {
                    state = State.INITIALIZATION
                    // Discovery is stopped before the Bluetooth enabling workflow starts.
                    listOf(Command.StopDiscovery, Command.StartEnableBluetoothWorkflow)
                } else emptyList()
            }
            is Event.PairingWindowExceeded -> {
                // Running out of the pairing window stops the search and shows the screen for
                // CONNECTION_LOST, where Retry or Next is offered.
                state = State.CONNECTION_LOST
                listOf(
                    Command.StopDiscovery,
                    Command.UpdateScreen(0, NavigationDirection.BACKWARDS)
                )
            }
            is Event.PairingStateReceived -> {
                // While searching, a pairing report only clears existing pairings; no status is
                // shown and the state does not change.
                listOf(Command.ClearExistingPairings)
            }
            else -> emptyList()
        }

    }

    private fun handleEventInDiscoveredDevicesState(event: Event): Collection<Command> {
        return when (event) {
            is Event.AppInBackground -> {
                // Going to the background leaves the device list and falls back to SEARCHING,
                // where a later AppInForeground restarts discovery and reloads devices.
                state = State.SEARCHING
                listOf(
                    Command.StopDiscovery,
                    Command.UpdateScreen(0, NavigationDirection.BACKWARDS)
                )
            }
            is Event.AppInForeground -> {
                listOf(
                    Command.StartDiscovery,
                    Command.ReloadDiscoveredDevices
                )
            }
            is Event.DiscoveredDevicesListChanged -> {
                // With count 3 the list is reloaded in place; with 0 it returns to SEARCHING,
                // moving FORWARD, unlike AllDiscoveredDevicesDisappeared which moves BACKWARDS; a
                // negative count is ignored.
                if (event.count > 0) {
                    listOf(Command.ReloadDiscoveredDevices)
                } else if (event.count == 0) {
                    state = State.SEARCHING
                    listOf(Command.UpdateScreen(0, NavigationDirection.FORWARD))
                } else emptyList()
            }
            is Event.PreviousButtonClicked -> {
                state = State.PAIRING_INSTRUCTIONS
                listOf(
                    Command.StopDiscovery,
                    Command.UpdateScreen(0, NavigationDirection.BACKWARDS)
                )
            }
            is Event.AllDiscoveredDevicesDisappeared -> {
                state = State.SEARCHING
                listOf(Command.UpdateScreen(0, NavigationDirection.BACKWARDS))
            }
            is Event.DeviceButtonPushed -> {
                // Highlights the set that holds the pushed device and does not change the state.
                listOf(Command.HighlightDevicesSet(event.deviceHandleId))
            }
            is Event.DevicesSetSelected -> {
                state = State.PAIRING
                listOf(
                    Command.UpdateScreen(0, NavigationDirection.FORWARD),
                    Command.StopDiscovery,
                    Command.PairDevicesSet(event.devicesInfo)
                )
            }
            is Event.BluetoothStateChanged -> {
                if (!event.enabled) {
                    state = State.INITIALIZATION
                    listOf(Command.StopDiscovery, Command.StartEnableBluetoothWorkflow)
                } else emptyList()
            }
            is Event.PairingStateReceived -> {
                // A pairing report here can finalize the workflow or move it to CONNECTION_LOST,
                // the same as in PAIRING.
                return getPairingCommands(event)
            }
            else -> emptyList()
        }
    }

    /**
     * During pairing only pairing reports and Bluetooth loss are handled; Previous, background and
     * foreground events are ignored.
     */
    private fun handleEventInPairingState(event: Event): Collection<Command> {
        return when (event) {
            is Event.PairingStateReceived -> {
                return getPairingCommands(event)
            }
            is Event.BluetoothStateChanged -> {
                if (!event.enabled) {
                    state = State.INITIALIZATION
                    listOf(Command.StopDiscovery, Command.StartEnableBluetoothWorkflow)
                } else emptyList()
            }
            else -> emptyList()
        }
    }

    /**
     * Checks run in a fixed order on the non-null states. For example, [Pairing, Pairing] gives a
     * status refresh, [PairedSuccessfully, PairedSuccessfully] finalizes, [Pairing,
     * PairedSuccessfully] refreshes status and keeps waiting, and [PairedSuccessfully,
     * PairingFailed] moves to CONNECTION_LOST.
     */
    private fun getPairingCommands(event: Event.PairingStateReceived): Collection<Command> {
        // Null entries are dropped, so only sides that report a state take part in the checks
        // below.
        val pairingStates = event.pairingState.filterNotNull()
        if (pairingStates.isNotEmpty()) {
            if (pairingStates.all { it is DevicePairingState.Pairing })
                return listOf(Command.UpdatePairingStatus(event.pairingState))
            if (pairingStates.all { it is DevicePairingState.PairedSuccessfully }) {
                // The delay is cut to whole seconds, so 2500 ms becomes 2 and anything under one
                // second becomes 0.
                state = State.FINALIZED
                return listOf(
                    Command.UpdatePairingStatus(event.pairingState),
                    Command.UpdateScreen(
                        pairingCompleteScreenDelay.inWholeSeconds.toInt(),
                        NavigationDirection.FORWARD
                    ),
                    Command.FinishWorkflow,
                    Command.FinalizePairing
                )
            }
            // At least one side is still pairing and the sides are not all alike, so the workflow
            // waits for a final result and may refresh the displayed status.
            if (pairingStates.any { it is DevicePairingState.Pairing }) {
                if (pairingStates.any { it is DevicePairingState.PairingFailed })
                    return listOf(Command.UpdatePairingStatus(event.pairingState))
                else if (pairingStates.any { it is DevicePairingState.PairedSuccessfully })
                    return listOf(Command.UpdatePairingStatus(event.pairingState))

                // Reached only when Pairing is mixed with states that are neither PairingFailed
                // nor PairedSuccessfully.
                return emptyList()
            }
            // A failure counts only once no side is still pairing; FinalizePairing is sent along
            // with the move to CONNECTION_LOST.
            if (pairingStates.any { it is DevicePairingState.PairingFailed }) {
                state = State.CONNECTION_LOST
                return listOf(
                    Command.UpdatePairingStatus(event.pairingState),
                    Command.FinalizePairing
                )
            }
        } else
            return listOf(Command.UpdatePairingStatus(event.pairingState))

        // Reached when the states include no Pairing and no PairingFailed but are not all
        // PairedSuccessfully.
        return emptyList()
    }

    private fun handleEventInConnectionLostState(event: Event): Collection<Command> {
        return when (event) {
            is Event.RetryButtonClicked -> {
                state = State.SEARCHING
                listOf(
                    Command.UpdateScreen(0, NavigationDirection.FORWARD),
                    Command.ClearExistingPairings,
                    Command.StartDiscovery
                )
            }
            is Event.NextButtonClicked -> {
                // Next here ends the workflow and sends only FinishWorkflow.
                state = State.FINALIZED
                listOf(Command.FinishWorkflow)
            }
            else -> emptyList()
        }
    }

    enum class State {
        INITIALIZATION,
        PAIRING_INSTRUCTIONS,
        SEARCHING,
        DISPLAY_DISCOVERED_DEVICES,
        PAIRING,
        CONNECTION_LOST,
        FINALIZED
    }

    sealed class Event {
        object WorkflowStarted : Event()
        object NextButtonClicked : Event()
        object PreviousButtonClicked : Event()
        class BluetoothStateChanged(val enabled: Boolean) : Event()

        object AppInForeground : Event()
        object AppInBackground : Event()

        class DiscoveredDevicesListChanged(val count: Int) : Event()
        object AllDiscoveredDevicesDisappeared : Event()

        /**
         * The collection can hold null for a side, and getPairingCommands skips those entries.
         */
        class PairingStateReceived(val pairingState: SideCollection<DevicePairingState>) : Event()
        object PairingWindowExceeded : Event()
        class DeviceButtonPushed(val deviceHandleId: Int) : Event()
        class DevicesSetSelected(val devicesInfo: FittingDevicesInfo) : Event()
        object RetryButtonClicked : Event()
    }

    sealed class Command {
        /**
         * delaySeconds is 0 for every transition except the one after successful pairing, which
         * uses pairingCompleteScreenDelay.
         */
        class UpdateScreen(val delaySeconds: Int, val navigationDirection: NavigationDirection) :
            Command()

        object ShowPreviousWorkflow : Command()
        object FinishWorkflow : Command()
        object StartEnableBluetoothWorkflow : Command()

        object StartDiscovery : Command()
        object StopDiscovery : Command()

        object ReloadDiscoveredDevices : Command()

        class HighlightDevicesSet(val deviceHandleId: Int) : Command()
        class PairDevicesSet(val devicesInfo: FittingDevicesInfo) : Command()
        object ClearExistingPairings : Command()
        class UpdatePairingStatus(val pairingState: SideCollection<DevicePairingState>) : Command()
        object FinalizePairing : Command()
    }
}
