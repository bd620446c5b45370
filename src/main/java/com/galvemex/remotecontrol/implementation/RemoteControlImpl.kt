/*
 * Adapts a left/right device-pair remote-control service to the RemoteControl interface, exposing
 * side-related, observable properties. The flow starts with initialize. It drops devices that are
 * not connected, checks the set of sides, configures the data store from device serials, registers
 * this object as error, warning, model-state and battery observer, and asks the service to
 * initialize asynchronously. Every service callback is launched on a coroutine scope bound to the
 * provided handler, so property writes happen on that handler's thread. Model-state callbacks then
 * create features, clear them, or reset internal state. Changes to device info, device
 * configuration and charging state feed into whether preset adjustment is enabled.
 */
package com.galvemex.remotecontrol.implementation

import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.BatteryStateObserver
import com.galvemex.remotecontrol.BinauralDeviceModelState
import com.galvemex.remotecontrol.BinauralError
import com.galvemex.remotecontrol.BinauralOptionalBatteryState
import com.galvemex.remotecontrol.BinauralOptionalDeviceInfo
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.BinauralOptionalPairedDevice
import com.galvemex.remotecontrol.BinauralWarning
import com.galvemex.remotecontrol.CrosSide
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.DeviceModelState
import com.galvemex.remotecontrol.DeviceModelStateObserver
import com.galvemex.remotecontrol.ErrorObserver
import com.galvemex.remotecontrol.MessageSeverity
import com.galvemex.remotecontrol.PairedDevice
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.RemoteControlService
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.SupportedFeatures
import com.galvemex.remotecontrol.WarningObserver
import com.galvemex.remotecontrol.glue.helper.deglued
import com.galvemex.remotecontrol.glue.remotecontrol.DeviceGlue
import com.galvemex.remotecontrol.glue.remotecontrol.callbacks.PresetPurposeLocalizationCallbackGlue
import com.galvemex.remotecontrol.implementation.common.doOnNotEqual
import com.galvemex.remotecontrol.implementation.common.notifyOnNotEqual
import com.galvemex.remotecontrol.implementation.features.accumulatedwirelessstatistics.AccumulatedWirelessStatisticsFeatureImpl
import com.galvemex.remotecontrol.implementation.features.batterystate.BatteryStateFeatureImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetFactory
import com.galvemex.remotecontrol.implementation.features.remotecontrol.PresetKitFeatureImpl
import com.galvemex.remotecontrol.implementation.migration.MigrationHandler
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlModelState
import com.galvemex.remotecontrol.interfacemodel.RemoteControlTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.common.HearingDeviceInfo
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlError
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarning
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.Handleable
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.wearingtime.WearingTimeFeature
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.HandlerProvider
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.PresetPurposeLocalizationCallback
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.RCDevice
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Implementation of [RemoteControl].
 */
internal class RemoteControlImpl internal constructor(
    private val remoteControlService: RemoteControlService,
    private val presetKitService: PresetKitService,
    private val presetFactory: PresetFactory,
    handlerProvider: HandlerProvider,
    internal val appLogger: AppLogger,
    private val dataStore: DataStore,
    private val migrationHandler: MigrationHandler
) : RemoteControl, ErrorObserver, WarningObserver, DeviceModelStateObserver, BatteryStateObserver {

    /**
     * The same handler backs the coroutine dispatcher below and is passed into each new
     * PresetKitFeatureImpl.
     */
    private val handler = handlerProvider.handler
    /**
     * SupervisorJob keeps one failed launch, such as a require in an error or warning conversion
     * throwing, from cancelling the scope and its other children.
     */
    private val scope = CoroutineScope(handler.asCoroutineDispatcher() + SupervisorJob())

    /**
     * Not delegated, so writes here fire no propertyChanged event. The value is derived from
     * lastError in that property's change block.
     */
    override var handleableError: SideRelated<Handleable<RemoteControlError>>? = null
    override var handleableWarning: SideRelated<Handleable<RemoteControlWarning>>? = null

    /**
     * A single Combined instance serves both sides. It is created in updateFeatures and torn down
     * and cleared in clearFeatures.
     */
    override var presetKit: SideRelated.Combined<PresetKitFeatureImpl>? by notifyOnNotEqual(
        null,
        RemoteControlTrackableProperty.PRESET_KIT
    )
    /**
     * Set per side in updateFeatures, so a side is non-null only when its supportedFeatures flags
     * accumulated wireless statistics.
     */
    override var accumulatedWirelessStatistics:
            SideRelated.Individual<AccumulatedWirelessStatisticsFeatureImpl>? by notifyOnNotEqual(
        null,
        RemoteControlTrackableProperty.WIRELESS_STATISTICS
    )
    /**
     * Written by updateIndividualFeature, which replaces the instance only when the set of present
     * sides changes and otherwise updates it in place without a set.
     */
    override var batteryState: SideRelated.Individual<BatteryStateFeatureImpl>? by notifyOnNotEqual(
        null,
        RemoteControlTrackableProperty.BATTERY_STATE
    )

    @Deprecated(
        message = "Use handleableError",
        replaceWith = ReplaceWith("handleableError"),
    )
    /**
     * When the value changes, the block wraps each side's error in Handleable and stores it in
     * handleableError. A null value clears handleableError too.
     */
    override var lastError: SideRelated<RemoteControlError>? by notifyOnNotEqual(
        null,
        RemoteControlTrackableProperty.LAST_ERROR
    ) { handleableError = it?.map { error -> Handleable(error) } }

    @Deprecated(
        message = "Use handleableWarning",
        replaceWith = ReplaceWith("handleableWarning"),
    )
    /**
     * Mirrors lastError: a change re-wraps each side's warning in Handleable, and null clears
     * handleableWarning.
     */
    override var lastWarning: SideRelated<RemoteControlWarning>? by notifyOnNotEqual(
        null,
        RemoteControlTrackableProperty.LAST_WARNING
    ) { handleableWarning = it?.map { warning -> Handleable(warning) } }

    /**
     * Both sides start NOT_READY, so isInNotReady is already true before any callback, and
     * clearData is allowed on a fresh instance.
     */
    override var modelState: SideRelated.Individual<RemoteControlModelState> by notifyOnNotEqual(
        SideRelated.Individual(
            lvalue = RemoteControlModelState.NOT_READY,
            rvalue = RemoteControlModelState.NOT_READY,
        ),
        RemoteControlTrackableProperty.MODEL_STATE
    )

    override var wearingTime: SideRelated<WearingTimeFeature>? by notifyOnNotEqual(
        null,
        RemoteControlTrackableProperty.WEARING_TIME
    )

    /**
     * On change, the block logs the old and new values, fires DEVICE_INFO, and recomputes
     * deviceConfigSupportsAdjustment, which may in turn update adjustment enablement.
     */
    override var deviceInfo: SideRelated.Individual<HearingDeviceInfo>? by doOnNotEqual(null) {
        appLogger.logMessage(
            MessageSeverity.DEBUG, TAG,
            "deviceInfo: deviceInfo changed from ${it.first} to ${it.second}"
        )
        propertyChanged.notify(RemoteControlTrackableProperty.DEVICE_INFO)
        updateDeviceConfig()
    }

    /**
     * Null means no device info has been evaluated yet. enableAdjustment treats null as not
     * supported.
     */
    private var deviceConfigSupportsAdjustment: Boolean? by doOnNotEqual(null) {
        appLogger.logMessage(
            MessageSeverity.DEBUG, TAG,
            "deviceConfigSupportsAdjustment: deviceConfigSupportsAdjustment changed from ${it.first} to ${it.second}"
        )
        updateAdjustmentEnablement()
    }

    /**
     * Null until the first battery report. enableAdjustment requires an explicit false, so
     * adjustment stays off until a report arrives.
     */
    private var isAnyHICharging: Boolean? by doOnNotEqual(null) {
        appLogger.logMessage(
            MessageSeverity.DEBUG, TAG,
            "isAnyHICharging: isAnyHICharging changed from ${it.first} to ${it.second}"
        )
        updateAdjustmentEnablement()
    }

    /**
     * Filled in initialize from the connected devices only and read by updateDeviceConfig; a
     * dropped device leaves its side null.
     */
    private var crosStates: SideRelated.Individual<CrosSide> =
        SideRelated.Individual(lvalue = null, rvalue = null)
    /**
     * An empty set means not initialized. initialize compares against it to reject a repeat call
     * with the same sides, and resetInternalStates empties it.
     */
    private var applicableSides: Set<Side> = emptySet()

    /**
     * Keeps registerObservers and unregisterObservers paired, so the service never gets a
     * duplicate register or an unmatched unregister.
     */
    private var observersRegistered: Boolean = false

    /**
     * Adjustments are disabled in some scenarios (see [isAnyHICharging]).
     */
    private val enableAdjustment
        get() = deviceConfigSupportsAdjustment == true &&
                isAnyHICharging == false

    override var propertyChanged = RecurringEvent<RemoteControlTrackableProperty>()

    /**
     * Called by the service. The two parameters are copied into the launched coroutine and handled
     * on the handler's thread.
     */
    override fun onDeviceModelStateChanged(
        binauralResult: BinauralDeviceModelState,
        deviceInfos: BinauralOptionalDeviceInfo
    ) {
        scope.launch {
            // This is written before the branch below, because all four state checks read
            // modelState.
            modelState = binauralResult.deglued()
            appLogger.logMessage(
                MessageSeverity.DEBUG, TAG, """onDeviceModelStateChanged: ModelState Left: ${modelState.defactoLValue?.name} Right: ${modelState.defactoRValue?.name}
                   |DeviceInfo Left: ${deviceInfos.leftValue} Right: ${deviceInfos.rightValue}
                """.trimMargin()
            )
            // Order matters. isInNotReady counts null sides as not ready, so an all-null state
            // clears features. The other two checks need at least one non-null side. A mix such as
            // left READY and right INITIALIZING matches none of them and falls to else.
            when {
                isInNotReady() -> {
                    clearFeatures()
                }

                isInitializing() -> {
                    // Clearing deviceInfo triggers updateDeviceConfig, which with no paired info
                    // sets deviceConfigSupportsAdjustment to false.
                    deviceInfo = null
                }

                isTearDown() -> {
                    // Feature objects are not cleared here; that happens only once the state
                    // reaches NOT_READY.
                    resetInternalStates()
                }

                else -> {
                    // deviceInfo is set before updateFeatures, so a PresetKit created there reads
                    // an enableAdjustment based on the current configuration.
                    deviceInfo = deviceInfos.deglued()
                    updateFeatures(
                        SideRelated.Individual(
                            deviceInfos.leftValue?.supportedFeatures,
                            deviceInfos.rightValue?.supportedFeatures
                        )
                    )
                }
            }
        }
    }

    /**
     * A side whose state is absent stays null in the resulting Individual.
     */
    private fun BinauralDeviceModelState.deglued(): SideRelated.Individual<RemoteControlModelState> =
        SideRelated.Individual(
            leftState?.unboxed?.deglued(),
            rightState?.unboxed?.deglued()
        )

    private fun BinauralOptionalDeviceInfo.deglued(): SideRelated.Individual<HearingDeviceInfo> =
        SideRelated.Individual(
            leftValue?.deglued,
            rightValue?.deglued
        )

    /**
     * Each pair holds a device and the cros value used for its connection check. Disconnected
     * devices are dropped before anything else runs.
     */
    override fun initialize(
        pairedDevices: SideRelated.Individual<out Pair<RCDevice, Int>>,
        presetLocalizationCallback: PresetPurposeLocalizationCallback?
    ) {
        // A device that is not connected for its cros value becomes null for its side, so later
        // steps treat that side as absent.
        val pairedDevicesAfterCheck = pairedDevices.map { (device, cros) ->
            val deviceGlue = DeviceGlue(device)
            if (deviceGlue.isConnected(cros)) {
                PairedDevice(deviceGlue, cros, deviceGlue.deviceDescriptor.crosSide)
            } else {
                null
            }
        }

        // Takes each connected device's cros side from its descriptor. A dropped side stays null
        // and later fails the RX/TX test in updateDeviceConfig.
        crosStates = pairedDevicesAfterCheck.mapNullable { it?.crosSide?.unboxed }
        val sides = pairedDevicesAfterCheck.map { it?.device?.deviceDescriptor?.side }
        // side handling
        val newSides = setOfNotNull(sides.lvalue, sides.rvalue)
        if (newSides.isEmpty()) {
            appLogger.logMessage(
                MessageSeverity.ERROR,
                TAG,
                "initialize: RemoteControl requires at least one device to be initialized."
            )
            // With no connected side, initialize stops after logging: no data store setup, no
            // observers, and no service call.
            return
        } else if (applicableSides.isNotEmpty()
            && applicableSides.containsAll(newSides)
            && newSides.containsAll(applicableSides)
        ) {
            // Only a set equal to the current non-empty set is rejected. A different set of sides
            // goes ahead without a teardown.
            appLogger.logMessage(
                MessageSeverity.WARNING,
                TAG,
                "initialize: RemoteControl is still running, call tearDown() first."
            )
            return
        }
        // data store setup
        if (!setupDataStore(pairedDevices.map { it.first }, "initialize")) {
            return
        }
        // applicableSides is assigned only after the data store is set up, so a failed setup keeps
        // the previous sides. setupDataStore receives all given devices, connected or not.
        applicableSides = newSides
        // Observers are registered before the initialize request, so the model-state callbacks it
        // causes can reach this object.
        registerObservers()

        val adaptedToBinaural = BinauralOptionalPairedDevice(
            pairedDevicesAfterCheck.lvalue,
            pairedDevicesAfterCheck.rvalue
        )
        val presetLocalizationCallbackGlue = presetLocalizationCallback?.let {
            PresetPurposeLocalizationCallbackGlue(it)
        }

        appLogger.logMessage(
            MessageSeverity.DEBUG,
            TAG,
            "initialize: Initializing RemoteControl for devices: $adaptedToBinaural"
        )
        // The result arrives later through onDeviceModelStateChanged, not as a return value.
        remoteControlService.initializeRemoteControlComponentAsync(
            adaptedToBinaural,
            // The callback stays null when no localisation is given; Optional hands it past @Nonnull.
            java.util.Optional.ofNullable<PresetPurposeLocalizationCallbackGlue>(presetLocalizationCallbackGlue).orElse(null)
        )
    }

    /**
     * Returns false, after logging with the caller's name, when no device is given or no serial
     * can be read. True means the data store was configured and migration has run.
     */
    private fun setupDataStore(
        pairedDevices: SideRelated.Individual<out RCDevice>,
        callingFunctionName: String
    ): Boolean {
        if (pairedDevices.all { it == null }) {
            appLogger.logMessage(
                MessageSeverity.ERROR,
                TAG,
                "$callingFunctionName: No devices provided to RemoteControl."
            )
            return false
        }
        // pairedDeviceSerials already returns null when no side has a serial, so in practice the
        // second condition rejects nothing more.
        val storageInfo = pairedDeviceSerials(pairedDevices)
        if (storageInfo == null || !with(StorageHandler) { storageInfo.atLeastOneSideSet() }) {
            appLogger.logMessage(
                MessageSeverity.ERROR,
                TAG,
                "$callingFunctionName: Failed to find all required device serials."
            )
            return false
        }
        // The store is configured for these serials before the migration handler receives it, so
        // migration runs against the paired devices' storage.
        dataStore.configureFor(storageInfo)
        migrationHandler.handle(dataStore, pairedDevices)
        return true
    }

    /**
     * Null sides stay null through map. The takeIf turns a result with no serial on either side
     * into null.
     */
    private fun pairedDeviceSerials(pairedDevices: SideRelated.Individual<out RCDevice>): BinauralOptionalDeviceSerial? {
        val serials = pairedDevices.map { it.deviceDescriptor.serialNr }
        return BinauralOptionalDeviceSerial(serials.lvalue, serials.rvalue)
            .takeIf { with(StorageHandler) { it.atLeastOneSideSet() } }
    }

    /**
     * Null sides count as not ready, so a state with both sides null also returns true.
     */
    private fun isInNotReady() =
        modelState.all { it == null || it == RemoteControlModelState.NOT_READY }

    /**
     * True when at least one side reports TEARING_DOWN and the other side is either TEARING_DOWN
     * or null.
     */
    private fun isTearDown() = !modelState.all { it == null } &&
            modelState.all { it == null || it == RemoteControlModelState.TEARING_DOWN }

    /**
     * Same shape as isTearDown. For example, left INITIALIZING and right null returns true.
     */
    private fun isInitializing(): Boolean = !modelState.all { it == null } &&
            modelState.all { it == null || it == RemoteControlModelState.INITIALIZING }

    /**
     * Only asks the service to tear down. Internal state is reset once a TEARING_DOWN model state
     * arrives, and features are cleared at NOT_READY.
     */
    override fun tearDown() {
        appLogger.logMessage(
            MessageSeverity.DEBUG,
            TAG,
            "teardown: posting teardownRemoteControlComponentAsync with applicableSides: " +
                    "${applicableSides.map { it.name }} and modelStates: " +
                    "[${modelState.lvalue?.name}, ${modelState.rvalue?.name}]."
        )
        remoteControlService.teardownRemoteControlComponentAsync()
    }

    /**
     * Features and observer registration are left alone here; clearFeatures handles them once
     * NOT_READY is reported.
     */
    private fun resetInternalStates() {
        appLogger.logMessage(
            MessageSeverity.DEBUG,
            TAG,
            "resetInternalStates: Entering with modelStates: " +
                    "[${modelState.lvalue?.name}, ${modelState.rvalue?.name}]."
        )
        applicableSides = emptySet()
        // Setting this to null runs updateDeviceConfig first, which computes false. The explicit
        // null on the next line then overrides it.
        deviceInfo = null
        deviceConfigSupportsAdjustment = null
        batteryState = null
        // Back to null, so enableAdjustment stays false until a new battery report arrives.
        isAnyHICharging = null
        crosStates = SideRelated.Individual(null, null)
        // Points the data store at no serials until the next initialize or clearData sets it up
        // again.
        dataStore.configureFor(BinauralOptionalDeviceSerial(null, null))
    }

    /**
     * Configures the data store for the given devices and clears it. It is only allowed while
     * every side is NOT_READY or null.
     */
    override fun clearData(pairedDevices: SideRelated.Individual<out RCDevice>) {
        if (!isInNotReady()) {
            appLogger.logMessage(
                MessageSeverity.ERROR, "RemoteControl",
                "clearData: RemoteControl must not be initalized for this operation."
            )
            return
        }
        if (!setupDataStore(pairedDevices, "clearData")) {
            return
        }
        dataStore.clearAll()
    }

    override fun deviceErrorChanged(error: BinauralError) {
        scope.launch {
            // The conversion throws if the error does not hold exactly one of side-specific or
            // side-independent content. That fails only this launched coroutine.
            lastError = error?.deglued()
            appLogger.logMessage(
                MessageSeverity.DEBUG,
                TAG,
                "deviceErrorChange: lastError has changed to $lastError"
            )
        }
    }

    override fun deviceWarningChanged(warning: BinauralWarning) {
        scope.launch {
            // The same exactly-one rule as for errors applies to warnings during conversion.
            lastWarning = warning?.deglued()
            appLogger.logMessage(
                MessageSeverity.DEBUG,
                TAG,
                "deviceWarningChange: lastWarning has changed to $lastWarning"
            )
        }
    }

    override fun batteryStateChanged(state: BinauralOptionalBatteryState) {
        scope.launch {
            // Both sides null clears batteryState. The same sides as before update the existing
            // instances. Any other change replaces the whole pair.
            updateIndividualFeature(
                ::batteryState,
                state.leftState,
                state.rightState,
                ::BatteryStateFeatureImpl
            )
            // True if any present side is charging. A cleared batteryState gives false, not null.
            // That can re-enable adjustment.
            isAnyHICharging = batteryState?.any { it?.isCharging == true } == true
            appLogger.logMessage(
                MessageSeverity.DEBUG,
                TAG,
                "batteryStateChanged: batteryState has changed to ${batteryState?.toString()}"
            )
        }
    }

    /**
     * Updates [feature] if already non-null with same sides as new source. Otherwise creates a new
     * instance of it using [mapper]. Clears [feature] if both sources are null.
     */
    private fun <V, U> updateIndividualFeature(
        feature: KMutableProperty0<SideRelated.Individual<V>?>,
        leftSource: U?,
        rightSource: U?,
        mapper: (U) -> V
    )
            where V : Cascadeable<*, out RecurringEvent<*>>,
                  V : Updatable<in U>
    {
        // Example: current holds only a left instance and both sources are non-null. The sides
        // differ, so a new pair is built and set. If both sides matched, the existing objects
        // would be updated and set would not be called.
        val current = feature.get()
        if (leftSource == null && rightSource == null) {
            // there are no parameters -> clear
            feature.set(null)
        } else if (
            current != null &&
            (current.lvalue != null) == (leftSource != null) &&
            (current.rvalue != null) == (rightSource != null)
        ) {
            // The side check above ensures a source is non-null wherever the current side is
            // non-null, so these assertions hold.
            current.lvalue?.update(leftSource!!)
            current.rvalue?.update(rightSource!!)
        } else {
            feature.set(
                SideRelated.Individual(
                    lvalue = leftSource?.let { mapper(it) },
                    rvalue = rightSource?.let { mapper(it) }
                )
            )
        }
    }

    /**
     * Registers this object for its four observer roles. The flag is set before the asynchronous
     * registration completes, so a second call during that time also returns early.
     */
    private fun registerObservers() {
        if (observersRegistered) {
            appLogger.logMessage(
                MessageSeverity.DEBUG, TAG,
                "registerObservers: RC observers already registered."
            )
            return
        }
        observersRegistered = true

        appLogger.logMessage(
            MessageSeverity.DEBUG, TAG,
            "registerObservers: Registering RC observers."
        )
        return remoteControlService.registerMainObserversAsync(
            this,
            this,
            this,
            this,
            {
                appLogger.logMessage(
                    MessageSeverity.DEBUG, TAG,
                    "registerObservers: Registered RC observers."
                )
            }
        )
    }

    /**
     * Called from clearFeatures, so a later initialize registers again. The flag is cleared before
     * the asynchronous unregistration finishes.
     */
    private fun unregisterObservers() {
        if (!observersRegistered) {
            appLogger.logMessage(
                MessageSeverity.DEBUG, TAG,
                "unregisterObservers: RC observers not yet registered."
            )
            return
        }
        observersRegistered = false

        appLogger.logMessage(
            MessageSeverity.DEBUG, TAG,
            "unregisterObservers: Unregistering RC observers."
        )
        return remoteControlService.unregisterMainObserversAsync(
            this,
            this,
            this,
            this,
            {
                appLogger.logMessage(
                    MessageSeverity.DEBUG, TAG,
                    "unregisterObservers: Unregistered RC observers."
                )
            }
        )
    }

    /**
     * Called when charging or config support changes, and when an existing PresetKit is reused.
     * When charging, it stops any active adjustment with the charging reason before disabling.
     */
    internal fun updateAdjustmentEnablement() {
        appLogger.logMessage(
            MessageSeverity.DEBUG,
            TAG,
            "updateAdjustmentEnablement: " +
                    "enableAdjustment: $enableAdjustment; " +
                    "isAnyHICharging: $isAnyHICharging; " +
                    "deviceConfigSupportsAdjustment: $deviceConfigSupportsAdjustment"
        )
        if (isAnyHICharging == true) {
            presetKit?.value?.active?.stopAdjustment(AdjustmentState.STOPPED_HI_IS_CHARGING, null)
        }
        presetKit?.value?.enablePresetAdjustment = enableAdjustment
    }

    /**
     * Examples: both sides paired and binaurally fitted gives true. Left paired and not fitted,
     * with right unpaired, gives true. Left paired and fitted, with right unpaired, gives false
     * unless the cros condition holds.
     */
    internal fun updateDeviceConfig() {
        val areBothSides =
            (deviceInfo?.lvalue?.isPaired == true) && (deviceInfo?.rvalue?.isPaired == true)
        val areBothSidesBinauralFitted =
            (deviceInfo?.lvalue?.isBinaurallyFitted == true) &&
                    (deviceInfo?.rvalue?.isBinaurallyFitted == true)
        val isBinaural = areBothSides && areBothSidesBinauralFitted
        val leftOnly = deviceInfo?.lvalue?.isPaired == true && deviceInfo?.rvalue?.isPaired != true &&
                deviceInfo?.lvalue?.isBinaurallyFitted != true
        val rightOnly = deviceInfo?.lvalue?.isPaired != true && deviceInfo?.rvalue?.isPaired == true &&
                deviceInfo?.rvalue?.isBinaurallyFitted != true
        // all cros states are Rx or Tx and at least one side is paired
        val unilateralCros = crosStates.all { it == CrosSide.RX || it == CrosSide.TX } &&
                (areBothSides || deviceInfo?.lvalue?.isPaired == true
                        || deviceInfo?.rvalue?.isPaired == true)

        deviceConfigSupportsAdjustment = isBinaural || leftOnly || rightOnly || unilateralCros
    }

    /**
     * Only runs in the else branch of the model-state handler, after deviceInfo has been updated.
     */
    private fun updateFeatures(
        supportedFeatures: SideRelated.Individual<SupportedFeatures?>
    ) {
        if (presetKit == null) {
            appLogger.logMessage(
                MessageSeverity.DEBUG, TAG,
                "updateFeatures: New PresetKit. EnableAdjustment: $enableAdjustment;" +
                        " Charging: $isAnyHICharging;" +
                        " DeviceConfigSupportsAdjustment: $deviceConfigSupportsAdjustment"
            )
            // The new PresetKit takes the current enableAdjustment and applicableSides at
            // construction time, so it does not go through updateAdjustmentEnablement.
            presetKit = SideRelated.Combined(
                PresetKitFeatureImpl(
                    appLogger,
                    presetKitService,
                    presetFactory,
                    enableAdjustment,
                    handler,
                    applicableSides
                )
            )
        } else {
            // A copy is handed over, so later changes to applicableSides here do not reach the
            // PresetKit until the next update.
            presetKit?.value?.applicableSides = applicableSides.toSet()
            updateAdjustmentEnablement()
        }

        // True if any side's supportedFeatures flags the statistics. An absent side counts as
        // false.
        val accumulatedWirelessStatisticsSupport = supportedFeatures
            .any { it?.accumulatedWirelessStatistics ?: false }

        accumulatedWirelessStatistics =
            if (accumulatedWirelessStatisticsSupport) {
                // Only sides that support the feature get a fresh instance. Any existing instances
                // are replaced on every READY-type state change.
                supportedFeatures.mapNullable {
                    if (it?.accumulatedWirelessStatistics == true) AccumulatedWirelessStatisticsFeatureImpl() else null
                }
            } else null
    }

    /**
     * Tears down the PresetKit before dropping it and unregisters observers. It leaves
     * batteryState and deviceInfo to resetInternalStates.
     */
    private fun clearFeatures() {
        appLogger.logMessage(
            MessageSeverity.DEBUG, TAG,
            "clearFeatures: starting (presetKit=$presetKit)."
        )
        presetKit?.value?.tearDown()
        unregisterObservers()
        presetKit = null
        accumulatedWirelessStatistics = null
        wearingTime = null
        // A null lastError also clears handleableError through its change block, and lastWarning
        // does the same for handleableWarning.
        lastError = null
        lastWarning = null
        appLogger.logMessage(
            MessageSeverity.DEBUG, TAG,
            "clearFeatures: done (presetKit=$presetKit)."
        )
    }

    override fun toString(): String {
        return "RemoteControlImpl(presetKit=$presetKit)"
    }

    companion object {
        /**
         * require throws IllegalArgumentException unless exactly one of two things is present: a
         * side-specific error or a side-independent one. With a side-independent error, the result
         * is Combined.
         */
        private fun BinauralError.deglued(): SideRelated<RemoteControlError> {
            val sideIndependent = this.sideIndependentError
            require(
                (this.leftError != null || this.rightError != null) !=
                        (sideIndependent != null)
            )
            return if (sideIndependent != null) {
                SideRelated.Combined(sideIndependent.deglued())
            } else {
                SideRelated.Individual(
                    lvalue = leftError?.deglued(),
                    rvalue = rightError?.deglued()
                )
            }
        }

        /**
         * Same rule as errors: exactly one of side-specific or side-independent warnings must be
         * present.
         */
        private fun BinauralWarning.deglued(): SideRelated<RemoteControlWarning> {
            val sideIndependent = this.sideIndependentWarning
            require(
                (this.leftWarning != null || this.rightWarning != null) !=
                        (sideIndependent != null)
            )
            return if (sideIndependent != null) {
                SideRelated.Combined(sideIndependent.deglued())
            } else {
                SideRelated.Individual(
                    lvalue = leftWarning?.deglued(),
                    rvalue = rightWarning?.deglued()
                )
            }
        }

        private fun com.galvemex.remotecontrol.RemoteControlError.deglued() = RemoteControlError(
            errorCode.deglued,
            message
        )

        private fun com.galvemex.remotecontrol.RemoteControlWarning.deglued() = RemoteControlWarning(
            this.warningCode.deglued,
            this.message,
            this.info
        )

        /**
         * As a when expression this must cover every constant, so a new constant has to be mapped
         * here before the code compiles.
         */
        private fun DeviceModelState.deglued(): RemoteControlModelState = when (this) {
            DeviceModelState.NOT_READY -> RemoteControlModelState.NOT_READY
            DeviceModelState.INITIALIZING -> RemoteControlModelState.INITIALIZING
            DeviceModelState.TEARING_DOWN -> RemoteControlModelState.TEARING_DOWN
            DeviceModelState.READY -> RemoteControlModelState.READY
            DeviceModelState.READY_AND_IN_SYNC_WITH_HD ->
                RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD
        }
    }
}

/**
 * Shared by all log calls in this class except one in clearData, which uses its own literal tag.
 */
private const val TAG = "RemoteControlImpl"
