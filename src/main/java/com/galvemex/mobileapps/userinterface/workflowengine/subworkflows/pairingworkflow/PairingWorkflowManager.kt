/*
 * Runs the pairing sub-workflow by turning every input into a PairingWorkflowState event and
 * carrying out the commands the state machine returns. Button clicks, discovery and pairing
 * service callbacks, Bluetooth adapter changes and app foreground or background changes all go
 * through executeEvent. executeEvent runs each returned command in order, which updates screens,
 * drives the discovery and pairing services, notifies UI observers or navigates to other
 * workflows. start must run first because it creates the state machine, and events that arrive
 * before that are logged and dropped. Connection-state callbacks are posted to the main thread,
 * where they are reduced to connectedSides.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow

import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.containsAnySide
import com.galvemex.audiologicalcore.isNotSet
import com.galvemex.audiologicalcore.or
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.BluetoothAdapterService
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.discovery.DiscoveryEventObserver
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.discovery.DiscoveryService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.DevicePairingState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingEventObserver
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PairingWorkflowManager(
    private val screenController: WorkflowScreenControllable,
    discoveryWorkflowServiceAsync: DiscoveryWorkflowServiceAsync,
    pairingWorkflowServiceAsync: PairingWorkflowServiceAsync,
    private val applicationStateProvider: ApplicationStateProvider,
    private val workflowService: WorkflowService,
    bluetoothAdapterServiceAsync: BluetoothAdapterWorkflowServiceAsync,
    private val platformLogger: PlatformLogger,
    private val connectionService: ConnectionService,
    private val activityManager: ActivityManager
) : SubWorkflowManagerBase(screenController) {

    /**
     * null means no definite result yet. It is reset on each registration and stays null while
     * toConnectedSides reports that no side is connected and a side is still connecting or
     * unknown.
     */
    var connectedSides: Sides? = null
        private set
    /**
     * Keeps registration idempotent, so repeated start calls don't add the same observers twice
     * and unregistering happens only after registering.
     */
    private var observersRegistered: Boolean = false
    /**
     * Created in start. executeEvent and isFinished check isInitialized, but updateScreen reads it
     * without a check, so it may only be called after start.
     */
    private lateinit var workflowState: PairingWorkflowState

    private val discoveryService = DiscoveryService(discoveryWorkflowServiceAsync)
    private val discoveryEventObservers = ArrayList<DiscoveryEventObserver>()

    private val pairingService = PairingService(pairingWorkflowServiceAsync)
    private val pairingEventObservers = ArrayList<PairingEventObserver>()

    private val bluetoothAdapterService = BluetoothAdapterService(bluetoothAdapterServiceAsync)

    /**
     * Held as a field so that unregisterObserver gets the same lambda instance that
     * registerObserver got. A new lambda would not match the registered one.
     */
    private val applicationStateObserver = ApplicationStateObserverImpl(this)
    private val onStateChanged: (isEnabled: Boolean) -> Unit = { isEnabled ->
        executeEvent(PairingWorkflowState.Event.BluetoothStateChanged(isEnabled))
    }

    /**
     * One-shot receivers: each is invoked once with whether any side is connected, then the list
     * is emptied.
     */
    private var anyFinalConnectionReceivers: MutableList<(Boolean) -> Unit> = ArrayList()

    private val anyConnectionServiceObserver = object : HiConnectionObserver() {
        override fun onConnectionStateChanged(
            leftConnectionState: ConnectionState?,
            rightConnectionState: ConnectionState?,
            connectCanExecute: Boolean
        ) = ThreadHelper.postOnMainThread {
            platformLogger.log(
                LogLevel.DEBUGGING,
                "PairingWorkflowManager: received connection state: Left = $leftConnectionState, right = $rightConnectionState"
            )
            // Runs inside the posted block, so connectedSides and the receiver list are only
            // written here on the main thread, apart from the reset in registerObservers.
            connectedSides = toConnectedSides(leftConnectionState, rightConnectionState)
            platformLogger.log(
                LogLevel.DEBUGGING,
                "PairingWorkflowManager: connected sides  = $connectedSides"
            )

            // An undecided (null) result keeps the receivers queued until a definite answer
            // arrives. For example, left CONNECTING with right DISCONNECTED yields null and
            // nothing is invoked. Both DISCONNECTED yields NOT_SET, and the receivers are invoked
            // with containsAnySide() of that value.
            if (connectedSides == null) return@postOnMainThread
            anyFinalConnectionReceivers.forEach { it.invoke((connectedSides?.containsAnySide()) ?: false) }
            anyFinalConnectionReceivers.clear()
        }
    }

    override fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (type: SubWorkflowType, reset: Boolean, initialNavigationDirection: NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection
    ) {
        // Observers are registered before the state machine exists. On a first start, events that
        // arrive in between are dropped by executeEvent. On a later start, they reach the previous
        // state machine until it is replaced below.
        registerObservers()
        setOnFinish(onFinish)
        setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)
        setOnSubWorkflowRequested(onSubWorkflowRequested)
        // Needs a current activity to read the resource. For example, a resource value of 3
        // becomes a 3-second Duration for the state machine.
        val numberOfSeconds =
            activityManager
                .getCurrentActivity()
                .resources.getInteger(R.integer.pairing_complete_screen_delay_seconds)

        val delay = numberOfSeconds.toDuration(DurationUnit.SECONDS)
        workflowState = PairingWorkflowState(delay)
        // The first event; the commands it returns put up the initial screen and actions.
        executeEvent(PairingWorkflowState.Event.WorkflowStarted)
    }

    /**
     * An unknown adapter state (null) counts as enabled. With no paired devices, null or true
     * gives true, and false gives false.
     */
    override fun canStart(): Boolean =
        !workflowService.hasPairedDevices && (bluetoothAdapterService.enabledState ?: true)

    /**
     * Only detaches observers. The state machine and service callbacks are kept, and the next
     * start replaces the state machine.
     */
    override fun resetWorkflow() {
        unregisterObservers()
    }

    /**
     * Maps the state machine's state to a screen. Any state not listed here shows nothing, so the
     * current screen stays.
     */
    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        val state = workflowState.state

        when (state) {
            PairingWorkflowState.State.PAIRING_INSTRUCTIONS ->
                screenController.showScreen(
                    WorkflowScreen.PAIRING_INTRODUCTION,
                    delayInSeconds,
                    navigationDirection
                )

            PairingWorkflowState.State.DISPLAY_DISCOVERED_DEVICES ->
                screenController.showScreen(
                    WorkflowScreen.DISCOVERED_DEVICES,
                    delayInSeconds,
                    navigationDirection
                )

            PairingWorkflowState.State.PAIRING ->
                screenController.showScreen(
                    WorkflowScreen.PAIRING,
                    delayInSeconds,
                    navigationDirection
                )

            PairingWorkflowState.State.SEARCHING ->
                screenController.showScreen(
                    WorkflowScreen.SEARCHING,
                    delayInSeconds,
                    navigationDirection
                )

            PairingWorkflowState.State.CONNECTION_LOST ->
                screenController.showScreen(
                    WorkflowScreen.CONNECTION_LOST,
                    delayInSeconds,
                    navigationDirection
                )

            PairingWorkflowState.State.FINALIZED ->
                screenController.showScreen(
                    WorkflowScreen.PAIRING_SUCCESSFUL,
                    delayInSeconds,
                    navigationDirection
                )

            else -> return
        }
    }

    private fun registerObservers() {
        if (observersRegistered) return

        applicationStateProvider.registerObserver(applicationStateObserver)
        bluetoothAdapterService.registerObserver(onStateChanged)
        connectionService.registerHiConnectionObserverAsync(anyConnectionServiceObserver)
        // Cleared so that a result from an earlier run is not treated as current.
        connectedSides = null

        observersRegistered = true
    }

    private fun unregisterObservers() {
        if (!observersRegistered) return

        applicationStateProvider.unregisterObserver(applicationStateObserver)
        bluetoothAdapterService.unregisterObserver(onStateChanged)
        connectionService.unregisterHiConnectionObserverAsync(anyConnectionServiceObserver)
        observersRegistered = false
    }

    private fun finishWorkflow() {
        // Unregistering first stops app-state, Bluetooth and connection callbacks from feeding
        // events to the finished workflow.
        unregisterObservers()
        finish()
    }

    private fun executeEvent(event: PairingWorkflowState.Event) {
        // Guards against events, such as Bluetooth or app-state callbacks, that arrive before
        // start has created the state machine.
        if (!::workflowState.isInitialized) {
            platformLogger.log(
                LogLevel.DEBUGGING,
                "PairingWorkflowManager: PairingWorkflowStateis not initialized!!! Call of \"executeEvent\" function was interrupted!!!"
            )
            return
        }

        platformLogger.log(
            LogLevel.DEBUGGING,
            "PairingWorkflowManager: executeEvent($event) at state: ${workflowState.state}"
        )
        // handleEvent returns an ordered list of commands, and they run in that order, so a later
        // command sees the effects of earlier ones.
        val commands = workflowState.handleEvent(event)
        platformLogger.log(
            LogLevel.DEBUGGING,
            "PairingWorkflowManager: received commands: $commands"
        )

        // A FinishWorkflow command partway through the list unregisters the observers, but the
        // commands after it in the same list still run. ClearExistingPairings passes an empty
        // callback, so its result is ignored here.
        commands.forEach { command ->
            when (command) {
                is PairingWorkflowState.Command.UpdateScreen ->
                    updateScreen(command.delaySeconds, command.navigationDirection)

                is PairingWorkflowState.Command.StartDiscovery ->
                    startDiscovery()

                is PairingWorkflowState.Command.StopDiscovery ->
                    stopDiscovery()

                is PairingWorkflowState.Command.HighlightDevicesSet ->
                    notifyHighlightDevicesObservers(command.deviceHandleId)

                is PairingWorkflowState.Command.ReloadDiscoveredDevices ->
                    notifyReloadDevicesObservers(discoveryService.discoveredDevices)

                is PairingWorkflowState.Command.PairDevicesSet ->
                    pairingService.pair(command.devicesInfo)

                is PairingWorkflowState.Command.UpdatePairingStatus ->
                    notifyPairingObservers(command.pairingState)

                is PairingWorkflowState.Command.FinalizePairing ->
                    pairingService.finalizePairing()

                is PairingWorkflowState.Command.ClearExistingPairings ->
                    pairingService.removePreviousPairings { }

                is PairingWorkflowState.Command.StartEnableBluetoothWorkflow ->
                    requestSubWorkflow(
                        SubWorkflowType.ENABLE_BLUETOOTH_WORKFLOW,
                        true,
                        NavigationDirection.BACKWARDS
                    )

                is PairingWorkflowState.Command.FinishWorkflow -> {
                    platformLogger.log(
                        LogLevel.DEBUGGING,
                        "PairingWorkflowManager: executeEvent at FinishWorkflow command "
                    )
                    finishWorkflow()
                }

                is PairingWorkflowState.Command.ShowPreviousWorkflow ->
                    showPreviousWorkflow()
            }
        }
    }

    /**
     * False before start, and false in every state other than FINALIZED.
     */
    fun isFinished(): Boolean =
        ::workflowState.isInitialized && workflowState.state == PairingWorkflowState.State.FINALIZED

    /**
     * Button handlers only raise events; the state machine decides whether a click means anything
     * in the current state.
     */
    fun onNextButtonClick() {
        executeEvent(PairingWorkflowState.Event.NextButtonClicked)
    }

    fun onPreviousButtonClick() {
        executeEvent(PairingWorkflowState.Event.PreviousButtonClicked)
    }

    fun onRetryButtonClick() {
        executeEvent(PairingWorkflowState.Event.RetryButtonClicked)
    }

    // Returns null while no side is connected yet and a side is still connecting or unknown.
    private fun toConnectedSides(
        leftConnectionState: ConnectionState?,
        rightConnectionState: ConnectionState?
    ): Sides? {
        // Builds a union of the sides whose state is CONNECTED. For example, left CONNECTED with
        // right CONNECTING gives the left side, not null, because a connected side settles the
        // result.
        var connectedSides = Sides.NOT_SET

        val connectionStates = SideCollection(leftConnectionState, rightConnectionState)
        Side
            .values()
            .forEach { side ->
                if (connectionStates.getSideItem(side) == ConnectionState.CONNECTED) {
                    connectedSides = connectedSides.or(side)
                }
            }

        // Only when nothing is connected does a CONNECTING or missing state make the result
        // undecided. Both sides DISCONNECTED returns NOT_SET.
        if (
            connectedSides.isNotSet() &&
            (leftConnectionState == ConnectionState.CONNECTING ||
                    rightConnectionState == ConnectionState.CONNECTING ||
                    null == leftConnectionState ||
                    null == rightConnectionState)
        ) return null

        return connectedSides
    }

    /**
     * The observer is added once, but it always gets the current discovered list right away, even
     * if it was already registered, so a new screen doesn't wait for the next change.
     */
    fun addDiscoveryObserver(observer: DiscoveryEventObserver) {
        if (!discoveryEventObservers.contains(observer))
            discoveryEventObservers += observer
        notifyReloadDevicesObserver(observer, discoveryService.discoveredDevices)
    }

    /**
     * Removes every equal entry and returns true if any was removed.
     */
    fun removeDiscoveryObserver(observer: DiscoveryEventObserver): Boolean =
        discoveryEventObservers.removeIf { it == observer }

    fun getAllDiscoveredDevices(): Collection<FittingDevicesInfo> =
        discoveryService.discoveredDevices


    /**
     * Called on every startDiscovery. Each assignment replaces the previous callback, so callbacks
     * never pile up.
     */
    private fun initializeDiscoveryServiceCallbacks() {

        discoveryService.onDeviceButtonPushedCallback = { deviceHandleId: Int ->
            executeEvent(PairingWorkflowState.Event.DeviceButtonPushed(deviceHandleId))
        }

        // Passes only the current device count; observers get the full list through the
        // ReloadDiscoveredDevices command.
        discoveryService.onDevicesChanged = {
            executeEvent(
                PairingWorkflowState.Event.DiscoveredDevicesListChanged(
                    discoveryService.discoveredDevices.size
                )
            )
        }

        discoveryService.onEmptyDevicesList =
            { executeEvent(PairingWorkflowState.Event.AllDiscoveredDevicesDisappeared) }

        // The error may be null, in which case a null message is logged.
        discoveryService.onErrorReceived = { error ->
            platformLogger.log(LogLevel.ERROR, error?.name)
        }
    }

    private fun startDiscovery() {
        // Callbacks are installed before discovery starts, so events raised right after starting
        // are not missed.
        initializeDiscoveryServiceCallbacks()
        discoveryService.startDiscovery()
    }

    private fun stopDiscovery() {
        discoveryService.stopDiscovery()
    }

    private fun notifyHighlightDevicesObservers(deviceHandleId: Int) {
        discoveryEventObservers.forEach { observer ->
            observer.onHighlightDevicesSet(deviceHandleId)
        }
    }

    private fun notifyReloadDevicesObservers(
        devices: Collection<FittingDevicesInfo>
    ) {
        discoveryEventObservers.forEach { observer ->
            notifyReloadDevicesObserver(observer, devices)
        }
    }

    private fun notifyReloadDevicesObserver(
        observer: DiscoveryEventObserver,
        devices: Collection<FittingDevicesInfo>
    ) {
        observer.onReloadDiscoveredDevices(devices)
    }

    fun pair(deviceInfo: FittingDevicesInfo) {
        // Must come before the event, because DevicesSetSelected can return PairDevicesSet, which
        // calls pairingService.pair, and the result of that call arrives through onPairingResult.
        initializePairingServiceCallbacks()
        executeEvent(PairingWorkflowState.Event.DevicesSetSelected(deviceInfo))
    }

    fun addPairingObserver(observer: PairingEventObserver) {
        if (!pairingEventObservers.contains(observer)) pairingEventObservers += observer
        // With no pairing state yet, the observer is only registered and is notified on the next
        // UpdatePairingStatus command.
        val pairingState = pairingService.currentPairingState ?: return
        notifyPairingObserver(observer, pairingState)
    }

    fun removePairingObserver(observer: PairingEventObserver) {
        pairingEventObservers.removeIf { it == observer }
    }

    /**
     * Passes straight through to the service and does not go through the state machine, unlike the
     * ClearExistingPairings command.
     */
    fun removePreviousPairings(onPairedDevicesRemoved: (isSuccess: Boolean) -> Unit) {
        pairingService.removePreviousPairings(onPairedDevicesRemoved)
    }

    fun getPairingDevices(): FittingDevicesInfo? = pairingService.currentPairingDevices

    private fun initializePairingServiceCallbacks() {
        pairingService.onPairingResult =
            { executeEvent(PairingWorkflowState.Event.PairingStateReceived(it)) }
    }

    private fun notifyPairingObservers(pairingState: SideCollection<DevicePairingState>) {
        pairingEventObservers.forEach { observer -> notifyPairingObserver(observer, pairingState) }
    }

    private fun notifyPairingObserver(
        observer: PairingEventObserver,
        pairingState: SideCollection<DevicePairingState>
    ) {
        observer.onPairingResult(pairingState)
    }

    /**
     * Forwards app lifecycle changes to the parent's private executeEvent. Being nested lets it
     * reach that private member.
     */
    private class ApplicationStateObserverImpl(
        private val parent: PairingWorkflowManager
    ) : ApplicationStateObserver() {

        override fun onApplicationStateChanged(applicationState: ApplicationState?) =
            ThreadHelper.postOnMainThread {
                // The lazy-message lambda returns from the posted block before requireNotNull
                // could throw, so a null state is ignored instead of raising an exception.
                requireNotNull(applicationState) { return@postOnMainThread }

                when (applicationState) {
                    // BACKGROUND and INACTIVE both count as being in the background; states other
                    // than these and FOREGROUND are ignored.
                    ApplicationState.BACKGROUND,
                    ApplicationState.INACTIVE ->
                        parent.executeEvent(PairingWorkflowState.Event.AppInBackground)

                    ApplicationState.FOREGROUND ->
                        parent.executeEvent(PairingWorkflowState.Event.AppInForeground)

                    else -> {}
                }
            }
    }
}
