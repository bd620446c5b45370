/*
 * Receives per-device results from the monitoring library through MonitoringDelegate and routes
 * them, via a Handler, to SDK-side result callbacks and change listeners. Each forwarding did*
 * method wraps its String-keyed result map and this instance in an action object and passes it to
 * handler.asyncCond. Callers register a callback in the matching list before a request, and the
 * is* queries report a request as pending while that list is non-empty. sendResultsToCallback
 * turns a success value or a list of SMError values into one AsyncResult. clearAll empties the
 * callback lists it names, both device maps, the feature cache and the three listeners.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import android.os.Handler

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AutoOnState
import com.galvemex.mobilesdk.services.configuration.HfpWideBandState
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.internal.AutoOnStateChangeListener
import com.galvemex.mobilesdk.services.configuration.internal.DoubleTapControlModel
import com.galvemex.mobilesdk.services.configuration.internal.HfpWideBandStateChangeListener
import com.galvemex.mobilesdk.services.configuration.internal.TapSensitivityChangeListener
import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTime
import com.galvemex.mobilesdk.services.monitoring.ImplantConfiguration
import com.galvemex.mobilesdk.services.monitoring.ImplantIcsId
import com.galvemex.mobilesdk.services.monitoring.ImplantLockInfo
import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfo
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import com.galvemex.monitoring.MOActivityLog
import com.galvemex.monitoring.MOAttachedPowerSource
import com.galvemex.monitoring.MOAutoonstate
import com.galvemex.monitoring.MOBatterystate
import com.galvemex.monitoring.MOCountryCode
import com.galvemex.monitoring.MODeviceActivityDataConsentRecord
import com.galvemex.monitoring.MODeviceActivityDataConsentWriteResult
import com.galvemex.monitoring.MODeviceBatteryRemainingUsageTime
import com.galvemex.monitoring.MODeviceFeature
import com.galvemex.monitoring.MODeviceImplantConditioningResults
import com.galvemex.monitoring.MODeviceImplantImpedancesMeasurementResults
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MODeviceRogerLicenseInfo
import com.galvemex.monitoring.MODeviceTapSensitivityResponse
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOHfpSupportWideBandSpeech
import com.galvemex.monitoring.MOImplantConfiguration
import com.galvemex.monitoring.MOImplantIcsId
import com.galvemex.monitoring.MOImplantLockInfo
import com.galvemex.monitoring.MOJsonString
import com.galvemex.monitoring.MOLastReadChargingPeriodSeqNo
import com.galvemex.monitoring.MOLastReadIntervalLoggingSeqNo
import com.galvemex.monitoring.MORendezvousId
import com.galvemex.monitoring.MOWearingtime
import com.galvemex.monitoring.MonitoringDelegate

/**
 * The handler is the only constructor dependency: every forwarding did* method passes its action
 * to it through asyncCond instead of processing the results itself.
 */
internal class MonitoringDelegateImpl(private val handler: Handler) : MonitoringDelegate {

    /**
     * Pairs the String identifiers that key the delegate's result maps with the SDK's PairedDevice
     * objects, which key the map-valued callbacks below. setMonitoredDevices replaces it wholesale
     * and clearAll empties it.
     */
    internal var monitoredDevices: MutableMap<String, PairedDevice> = mutableMapOf()
    /**
     * isAddingDevice compares this list's size with monitoredDevices, and reports adding as in
     * progress while the two differ. No method in this class appends to it; clearAll empties it.
     */
    internal var actualMonitoredDevices = arrayListOf<String>()

    /**
     * Each list below holds the callers waiting for one kind of result, and the matching add*
     * method appends to it. These first two take non-null callbacks. The remaining lists accept
     * null entries, and a null entry still makes its list non-empty, so the matching is* query
     * returns true.
     */
    internal var addDeviceResultCallbacks = arrayListOf<(AsyncResult<Map<PairedDevice, MODeviceResult>, SMError>) -> Unit>()
    internal var readFeatureStatesResultCallbacks = arrayListOf<(AsyncResult<Map<PairedDevice, MODeviceFeature>, SMError>) -> Unit>()
    /**
     * The per-device value is Int?, so a device can appear in a successful result with no battery
     * level.
     */
    internal var readBatteryResultCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, Int?>, SMError>) -> Unit)?>()
    internal var readBatteryRemainingUsageTimeResultCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, BatteryRemainingUsageTime?>, SMError>) -> Unit)?>()
    internal var readWearingTimeResultCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit)?>()
    internal var readRendezvousIdResultCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?>()
    internal var readAutoOnEnableStateCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, AutoOnState>, SMError>) -> Unit)?>()
    internal var readCountryCodeCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?>()
    /**
     * Write-style operations report AsyncResult<Unit, SMError>, so success carries no per-device
     * data. Through sendResultsToCallback the caller gets either Success(Unit) or a Failure.
     */
    internal var toggleAutoOnStateCallbacks = arrayListOf<((AsyncResult<Unit, SMError>) -> Unit)?>()
    internal var readHfpWideBandEnableStateCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, HfpWideBandState>, SMError>) -> Unit)?>()
    internal var toggleHfpWideBandStateCallbacks = arrayListOf<((AsyncResult<Unit, SMError>) -> Unit)?>()
    internal var readDoubleTapControlCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) -> Unit)?>()
    /**
     * The Cros double-tap read and update lists are kept apart from the plain double-tap lists.
     * isUpdatingCrosDoubleTapControl checks only updateCrosDoubleTapControlCallbacks, so a pending
     * plain update does not show up there.
     */
    internal var readCrosDoubleTapControlCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) -> Unit)?>()
    internal var updateDoubleTapControlCallbacks = arrayListOf<((AsyncResult<Unit, SMError>) -> Unit)?>()
    internal var updateCrosDoubleTapControlCallbacks = arrayListOf<((AsyncResult<Unit, SMError>) -> Unit)?>()
    internal var readTapSensitivityCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, TapSensitivity>, SMError>) -> Unit)?>()
    internal var readRogerLicenseInfoCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit)?>()
    internal var updateTapSensitivityCallbacks = arrayListOf<((AsyncResult<Unit, SMError>) -> Unit)?>()
    internal var writeBootTimestampCallbacks = arrayListOf<((AsyncResult<Unit, SMError>) -> Unit)?>()
    internal var disableIBeaconUntilNextRebootCallbacks = arrayListOf<((AsyncResult<Unit, SMError>) -> Unit)?>()
    internal var readImplantConfigurationCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, ImplantConfiguration>, SMError>) -> Unit)?>()
    internal var readImplantLockInfoCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, ImplantLockInfo>, SMError>) -> Unit)?>()
    internal var readImplantIcsIdCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, ImplantIcsId>, SMError>) -> Unit)?>()
    internal var measureImplantImpedancesCallbacks = arrayListOf<((AsyncResult<Map<PairedDevice, Array<IntArray>>, SMError>) -> Unit)?>()
    internal var cancelImplantOperationCallbacks = arrayListOf<((AsyncResult<Unit, SMError>) -> Unit)?>()

    /**
     * Holds a per-device feature map, null until assigned and set back to null by clearAll. If
     * this null map is passed to isMissingFeatureForDevice, it returns false for every device and
     * feature.
     */
    internal var devicesFeatures: Map<PairedDevice, MODeviceFeature>? = null

    /**
     * Each listener is a single slot: its setter replaces the previous listener instead of adding
     * one. clearAll sets all three to null, so a listener must be set again after a reset.
     */
    internal var autoOnChangedListener: AutoOnStateChangeListener? = null
    internal var hfpWideBandChangedListener: HfpWideBandStateChangeListener? = null
    internal var tapSensitivityChangeListener: TapSensitivityChangeListener? = null

    // region delegate implementations
    override fun didAddDevice(results: Map<String, MODeviceResult>) {
        // The action receives the raw String-keyed results together with this delegate, which
        // exposes monitoredDevices and the internal callback lists to it. This method does no key
        // mapping and calls no callback itself.
        handler.asyncCond(DidAddDeviceAction(results, this))
    }

    override fun didReadAvailableFeatures(results: Map<String, MODeviceFeature>) {
        handler.asyncCond(DidReadAvailableFeaturesAction(results, this))
    }

    override fun didReadWearingtime(results: Map<String, MOWearingtime>) {
        handler.asyncCond(DidReadWearingtimeAction(results, this))
    }

    override fun didReadRendezvousId(results: Map<String, MORendezvousId>) {
        handler.asyncCond(DidReadRendezvousIdAction(results, this))
    }

    override fun didReadBatteryState(results: Map<String, MOBatterystate>) {
        handler.asyncCond(DidReadBatteryStateAction(results, this))
    }

    override fun didReadBatteryRemainingUsageTime(results: Map<String, MODeviceBatteryRemainingUsageTime>) {
        handler.asyncCond(DidReadBatteryRemainingUsageTimeAction(results, this))
    }

    override fun didReadAutoonState(results: Map<String, MOAutoonstate>) {
        handler.asyncCond(DidReadAutoonStateAction(results, this))
    }

    /**
     * Write results arrive as the same MOAutoonstate map type as reads, but they are wrapped in a
     * different action type from didReadAutoonState.
     */
    override fun didWriteAutoonState(results: Map<String, MOAutoonstate>) {
        handler.asyncCond(DidWriteAutoonStateAction(results, this))
    }

    override fun didReadHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>) {
        handler.asyncCond(DidReadHfpSupportWideBandSpeechAction(results, this))
    }

    override fun didWriteHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>) {
        // This method and didWriteTapSensitivity build types whose names end in Callback instead
        // of Action. They are passed to asyncCond in the same way as the others.
        handler.asyncCond(DidWriteHfpSupportWideBandSpeechCallback(results, this))
    }

    override fun didReadDoubleTapControl(results: Map<String, MODoubleTapControl>) {
        handler.asyncCond(DidReadDoubleTapControlAction(results, this))
    }

    override fun didWriteDoubleTapControl(results: Map<String, MODoubleTapControl>) {
        handler.asyncCond(DidWriteDoubleTapControlAction(results, this))
    }

    /**
     * Reads and writes of tap sensitivity both arrive as MODeviceTapSensitivityResponse maps; only
     * the wrapping action type differs.
     */
    override fun didReadTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>) {
        handler.asyncCond(DidReadTapSensitivityAction(results, this))
    }

    override fun didWriteTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>) {
        handler.asyncCond(DidWriteTapSensitivityCallback(results, this))
    }

    override fun didReadRogerLicenseInfo(results: Map<String, MODeviceRogerLicenseInfo>) {
        handler.asyncCond(DidReadRogerLicenseInfoAction(results, this))
    }

    /**
     * iBeacon disabling, boot timestamp writes, implant cancellation and didAddDevice all deliver
     * MODeviceResult maps, and only the wrapping action type tells them apart.
     */
    override fun didDisableIBeaconUntilNextReboot(results: Map<String, MODeviceResult>) {
        handler.asyncCond(DidDisableIBeaconUntilNextRebootAction(results, this))
    }

    override fun didWriteBootTimestamp(results: Map<String, MODeviceResult>) {
        handler.asyncCond(DidWriteBootTimestampAction(results, this))
    }

    override fun didReadCountryCode(results: Map<String, MOCountryCode>) {
        handler.asyncCond(DidReadCountryCodeAction(results, this))
    }

    // Implant
    override fun didReadImplantConfiguration(results: Map<String, MOImplantConfiguration>) {
        handler.asyncCond(DidReadImplantConfigurationAction(results, this))
    }

    override fun didReadImplantLockInfo(results: Map<String, MOImplantLockInfo>) {
        handler.asyncCond(DidReadImplantLockInfoAction(results, this))
    }

    override fun didReadImplantIcsId(results: Map<String, MOImplantIcsId>) {
        handler.asyncCond(DidReadImplantIcsIdAction(results, this))
    }

    /**
     * The device results arrive as MODeviceImplantImpedancesMeasurementResults, while the waiting
     * callbacks expect an Array<IntArray> for each PairedDevice. No conversion happens in this
     * method.
     */
    override fun didMeasureImplantImpedances(results: Map<String, MODeviceImplantImpedancesMeasurementResults>) {
        handler.asyncCond(DidMeasureImplantImpedancesAction(results, this))
    }

    override fun didCancelImplantOperation(results: Map<String, MODeviceResult>) {
        handler.asyncCond(DidCancelImplantOperationAction(results, this))
    }

    /**
     * The Cros variants receive the same MODoubleTapControl type as the plain double-tap methods,
     * but go to their own action types and callback lists.
     */
    override fun didReadCrosDoubleTapControl(results: Map<String, MODoubleTapControl>) {
        handler.asyncCond(DidReadCrosDoubleTapControlAction(results, this))
    }

    override fun didWriteCrosDoubleTapControl(results: Map<String, MODoubleTapControl>) {
        handler.asyncCond(DidWriteCrosDoubleTapControlAction(results, this))
    }

    // unimplemented methods, do nothing
    override fun didReadBatteryStateJson(results: Map<String, MOJsonString>) { }

    /**
     * This body is empty, like the one above it. Its results are dropped, and no callback list or
     * is* query in this class covers them.
     */
    override fun didReadErrorReportingJson(results: Map<String, MOJsonString>) { }

    override fun didReadHistateJson(results: Map<String, MOJsonString>) { }

    override fun didReadSelfTestInfoJson(results: Map<String, MOJsonString>) { }

    override fun didReadWearingtimeJson(results: Map<String, MOJsonString>) { }

    override fun didReadAttachedPowerSource(results: Map<String, MOAttachedPowerSource>) { }

    override fun didReadActivityLog(results: Map<String, MOActivityLog>) { }

    override fun didReadChargingPeriodActivityLog(results: Map<String, MOActivityLog>) { }

    override fun didReadIntervalLoggingActivityLog(results: Map<String, MOActivityLog>) { }

    override fun didMarkLastActivityLogAsRead(results: Map<String, MODeviceResult>) { }

    override fun didRunImplantConditioning(results: Map<String, MODeviceImplantConditioningResults>) { }

    override fun didReadLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>) { }

    override fun didWriteLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>) { }

    override fun didReadLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>) { }

    override fun didWriteLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>) { }

    override fun didWriteLastReadSeqNo(results: Map<String, Boolean>) { }

    override fun didGiveActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>) { }

    override fun didReadActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentRecord>) { }

    override fun didWithdrawActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>) { }

    /**
     * Strings delivered here are ignored as well.
     */
    override fun onStringReceived(outputString: String) { }

    // endregion

    // region callback functions

    fun setMonitoredDevices(devices: Map<String, PairedDevice>) {
        // Copies into a new mutable map, so later changes to the caller's map do not reach
        // monitoredDevices, and the reverse holds too. Earlier entries are replaced, not merged.
        // actualMonitoredDevices is left as it is, so isAddingDevice compares the new size with
        // the old acknowledged list.
        this.monitoredDevices = devices.toMutableMap()
    }

    fun setAutoOnStateChangeListener(autoOnStateChangeListener: AutoOnStateChangeListener) {
        this.autoOnChangedListener = autoOnStateChangeListener
    }

    fun setHfpWideBandStateChangeListener(hfpWideBandStateChangeListener: HfpWideBandStateChangeListener) {
        this.hfpWideBandChangedListener = hfpWideBandStateChangeListener
    }

    fun setTapSensitivityChangeListener(tapSensitivityChangeListener: TapSensitivityChangeListener) {
        this.tapSensitivityChangeListener = tapSensitivityChangeListener
    }

    fun addAddDeviceResultCallback(resultsCallback: (AsyncResult<Map<PairedDevice, MODeviceResult>, SMError>) -> Unit) {
        // Registering twice before a result arrives leaves two entries in the list. Nothing here
        // removes them; only clearAll or the code consuming the list does.
        this.addDeviceResultCallbacks.add(resultsCallback)
    }

    fun addReadFeatureStatesResultCallback(resultsCallback: (AsyncResult<Map<PairedDevice, MODeviceFeature>, SMError>) -> Unit) {
        this.readFeatureStatesResultCallbacks.add(resultsCallback)
    }

    /**
     * A null argument is stored as an entry, so isReadingBatteryState reports true.
     * sendResultsToCallback does nothing for a null callback, so no caller hears back for that
     * entry.
     */
    fun addReadBatteryResultCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, Int?>, SMError>) -> Unit)?) {
        this.readBatteryResultCallbacks.add(resultsCallback)
    }

    fun addReadBatteryRemainingUsageTimeResultCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, BatteryRemainingUsageTime?>, SMError>) -> Unit)?) {
        this.readBatteryRemainingUsageTimeResultCallbacks.add(resultsCallback)
    }

    fun addReadWearingTimeResultCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit)?) {
        this.readWearingTimeResultCallbacks.add(resultsCallback)
    }

    fun addReadRendezvousIdResultCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?) {
        this.readRendezvousIdResultCallbacks.add(resultsCallback)
    }

    fun addReadAutoOnEnableStateCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, AutoOnState>, SMError>) -> Unit)?) {
        this.readAutoOnEnableStateCallbacks.add(resultsCallback)
    }

    fun addReadCountryCodeCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?) {
        this.readCountryCodeCallbacks.add(resultsCallback)
    }

    fun addToggleAutoOnEnableStateCallback(resultsCallback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        this.toggleAutoOnStateCallbacks.add(resultsCallback)
    }

    fun addReadHfpWideBandEnableStateCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, HfpWideBandState>, SMError>) -> Unit)?) {
        this.readHfpWideBandEnableStateCallbacks.add(resultsCallback)
    }

    fun addToggleHfpWideBandEnableStateCallback(resultsCallback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        this.toggleHfpWideBandStateCallbacks.add(resultsCallback)
    }

    fun addReadDoubleTapControlCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) -> Unit)?) {
        this.readDoubleTapControlCallbacks.add(resultsCallback)
    }

    fun addReadCrosDoubleTapControlCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) -> Unit)?) {
        this.readCrosDoubleTapControlCallbacks.add(resultsCallback)
    }

    fun addUpdateDoubleTapControlCallback(resultsCallback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        this.updateDoubleTapControlCallbacks.add(resultsCallback)
    }

    fun addUpdateCrosDoubleTapControlCallback(resultsCallback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        this.updateCrosDoubleTapControlCallbacks.add(resultsCallback)
    }

    fun addReadTapSensitivityCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, TapSensitivity>, SMError>) -> Unit)?) {
        this.readTapSensitivityCallbacks.add(resultsCallback)
    }

    fun addUpdateTapSensitivityCallback(resultsCallback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        this.updateTapSensitivityCallbacks.add(resultsCallback)
    }

    fun addReadRogerLicenseInfoCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit)?) {
        this.readRogerLicenseInfoCallbacks.add(resultsCallback)
    }

    fun addWriteBootTimestampCallback(resultsCallback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        this.writeBootTimestampCallbacks.add(resultsCallback)
    }

    fun addDisableIBeaconUntilNextRebootCallback(resultsCallback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        this.disableIBeaconUntilNextRebootCallbacks.add(resultsCallback)
    }

    fun addReadImplantConfigurationCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, ImplantConfiguration>, SMError>) -> Unit)?) {
        this.readImplantConfigurationCallbacks.add(resultsCallback)
    }

    fun addReadImplantLockInfoCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, ImplantLockInfo>, SMError>) -> Unit)?) {
        this.readImplantLockInfoCallbacks.add(resultsCallback)
    }

    fun addReadImplantIcsIdCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, ImplantIcsId>, SMError>) -> Unit)?) {
        this.readImplantIcsIdCallbacks.add(resultsCallback)
    }

    fun addMeasureImplantImpedancesCallback(resultsCallback: ((AsyncResult<Map<PairedDevice, Array<IntArray>>, SMError>) -> Unit)?) {
        this.measureImplantImpedancesCallbacks.add(resultsCallback)
    }

    fun addCancelImplantOperationCallback(resultsCallback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        this.cancelImplantOperationCallbacks.add(resultsCallback)
    }

    /**
     * Example: with two monitoredDevices and one identifier in actualMonitoredDevices, 2 != 1
     * gives true. Once both are listed, it gives false. A longer actual list, for example one
     * holding a duplicate, also makes the sizes differ and returns true.
     */
    fun isAddingDevice() = monitoredDevices.size != actualMonitoredDevices.size

    /**
     * Pending state comes only from list contents. A read counts as finished only once its list
     * has been emptied, either by the code consuming it or by clearAll.
     */
    fun isReadingBatteryState() = readBatteryResultCallbacks.isNotEmpty()

    fun isReadingBatteryRemainingUsageTime() = readBatteryRemainingUsageTimeResultCallbacks.isNotEmpty()

    fun isReadingAutoOn() = readAutoOnEnableStateCallbacks.isNotEmpty()

    fun isWritingAutoOn() = toggleAutoOnStateCallbacks.isNotEmpty()

    fun isReadingCountryCode() = readCountryCodeCallbacks.isNotEmpty()

    fun isReadingHfpWideBand() = readHfpWideBandEnableStateCallbacks.isNotEmpty()

    fun isWritingHfpWideBand() = toggleHfpWideBandStateCallbacks.isNotEmpty()

    fun isUpdatingDoubleTapControl() = updateDoubleTapControlCallbacks.isNotEmpty()

    fun isUpdatingCrosDoubleTapControl() = updateCrosDoubleTapControlCallbacks.isNotEmpty()

    fun isReadingTapSensitivity() = readTapSensitivityCallbacks.isNotEmpty()

    fun isUpdatingTapSensitivity() = updateTapSensitivityCallbacks.isNotEmpty()

    fun isWritingBootTimestamp() = writeBootTimestampCallbacks.isNotEmpty()

    fun isDisablingIBeaconUntilNextReboot() = disableIBeaconUntilNextRebootCallbacks.isNotEmpty()

    fun isReadingImplantConfiguration() = readImplantConfigurationCallbacks.isNotEmpty()

    fun isReadingImplantLockInfo() = readImplantLockInfoCallbacks.isNotEmpty()

    fun isReadingImplantIcsId() = readImplantIcsIdCallbacks.isNotEmpty()

    fun isMeasuringImplantImpedances() = measureImplantImpedancesCallbacks.isNotEmpty()

    fun isCancellingImplantOperation() = cancelImplantOperationCallbacks.isNotEmpty()

    /**
     * Callbacks still in the cleared lists are discarded without being invoked, so their callers
     * receive no result at all.
     */
    fun clearAll() {
        this.addDeviceResultCallbacks.clear()
        this.readFeatureStatesResultCallbacks.clear()
        this.readBatteryResultCallbacks.clear()
        this.readBatteryRemainingUsageTimeResultCallbacks.clear()
        this.readRendezvousIdResultCallbacks.clear()
        this.readAutoOnEnableStateCallbacks.clear()
        this.readCountryCodeCallbacks.clear()
        this.toggleAutoOnStateCallbacks.clear()
        this.readHfpWideBandEnableStateCallbacks.clear()
        this.toggleHfpWideBandStateCallbacks.clear()
        this.readDoubleTapControlCallbacks.clear()
        this.updateDoubleTapControlCallbacks.clear()
        this.readTapSensitivityCallbacks.clear()
        this.updateTapSensitivityCallbacks.clear()
        this.readRogerLicenseInfoCallbacks.clear()
        this.readImplantConfigurationCallbacks.clear()
        this.readImplantLockInfoCallbacks.clear()
        this.readImplantIcsIdCallbacks.clear()
        this.measureImplantImpedancesCallbacks.clear()
        this.cancelImplantOperationCallbacks.clear()

        // Clears in place the map that setMonitoredDevices created by copying, so the caller's
        // original map is untouched.
        this.monitoredDevices.clear()
        this.actualMonitoredDevices.clear()
        this.devicesFeatures = null

        this.autoOnChangedListener = null
        this.hfpWideBandChangedListener = null
        this.tapSensitivityChangeListener = null
    }

    // endregion

    // region result dispatch

    internal fun <T> sendResultsToCallback(
        successResults: T?,
        errorResults: List<SMError>?,
        callback: ((AsyncResult<T, SMError>) -> Unit)?) {
        // Errors take precedence: if the list has any entry, the success value is ignored.
        // Example: a success map for two devices plus errorResults [e1] reaches the caller as
        // Failure(e1).
        if (!errorResults.isNullOrEmpty()) {
            sendErrorResultsToCallback(errorResults, callback)
        } else if (successResults != null && callback != null) {
            callback(AsyncResult.Success(successResults))
        }
    }

    /**
     * Precondition: errors is non-empty, which sendResultsToCallback guarantees before calling. An
     * empty list passed directly would take the else branch and produce MultipleErrors with no
     * entries.
     */
    private fun <T> sendErrorResultsToCallback(
        errors: List<SMError>,
        callback: ((AsyncResult<T, SMError>) -> Unit)?) {
        // Example: [e1] becomes Failure(e1), while [e1, e2] becomes Failure(MultipleErrors([e1,
        // e2])), so callers see the wrapper only for two or more errors. A null callback makes
        // both branches do nothing.
        if (errors.size == 1) {
            callback?.let { it(AsyncResult.Failure(errors.first())) }
        } else {
            callback?.let { it(AsyncResult.Failure(SMError.MultipleErrors(errors))) }
        }
    }

    // endregion

    // True only when the device's feature list is known and lacks the given feature
    internal fun isMissingFeatureForDevice(availableDevicesFeatures: Map<PairedDevice, MODeviceFeature>?, pairedDevice: PairedDevice, requiredFeature: MOFeature): Boolean {
        // Each null level (no feature map, no entry for this device, no availableFeatures list)
        // falls through to false, so missing information counts as the feature being present.
        // Example: if device A lists [X], asking A for Y gives true and asking A for X gives
        // false. Asking about an unlisted device B for Y gives false.
        availableDevicesFeatures?.let {
            it[pairedDevice]?.let {
                it.availableFeatures?.let {
                    return !(it.contains(requiredFeature))
                }
            }
        }
        // Reached only when some level above was null.
        return false
    }
}
