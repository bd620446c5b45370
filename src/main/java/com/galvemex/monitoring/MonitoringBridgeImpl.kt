/*
 * Adapts the app-facing MonitoringBridge interface onto an MOBridge created through
 * MOBridge.create, with the native library loaded first. Device events flow in from
 * MonitoringDevice through MOInteractorDelegateImpl, whose callbacks are this class's handle*
 * methods; each one logs a line through monitoringDelegate.onStringReceived and then forwards the
 * event to moBridge. Requests from the app flow the other way: most are passed straight to
 * moBridge, some are logged first, and a few reshape a map into a list. moMonitoringDelegate is
 * the shared state, holding the pending completion handlers that stop overlapping cache writes and
 * activity-log reads.
 */
package com.galvemex.monitoring

import android.content.Context
import android.os.Handler
import com.galvemex.monitoring.common.redactForPrivacy
import com.galvemex.monitoring.monitoringDevice.MonitoringDevice
import com.galvemex.monitoring.timer.impl.TimerFactory
import java.util.Date

/**
 * The handle* callbacks read moBridge, which is assigned only after both delegates are built, so
 * those callbacks depend on moBridge already being set when they are first invoked.
 */
class MonitoringBridgeImpl(
    private val monitoringDelegate: MonitoringDelegate,
    monitoringDevice: MonitoringDevice,
    infoAccessPoint: MOInfoAccessPoint,
    handler: Handler
) : MonitoringBridge {

    /**
     * Holds writeLastReadSeqNoResultHandler and readActivityLogsResultHandler, which
     * writeLastSeqNoFromCache and readNextActivityLog use as single-slot busy flags.
     */
    private val moMonitoringDelegate = MOMonitoringDelegateImpl(monitoringDelegate)

    /**
     * The method references are bound to this instance, so every event the device side reports
     * comes back through one of the handle* methods below, and from there to moBridge.
     */
    private val moInteractorDelegate = MOInteractorDelegateImpl(
        monitoringDevice,
        this::handleConnectedDevice,
        this::handleDisconnectedDevice,
        this::handleReadSamObjectResult,
        this::handleWriteSamObjectResult,
        this::handleReadSharedClientDataResult,
        this::handleWriteSharedDataResult,
        this::handleTimeElapsed
    )

    /**
     * Resolves to the private overload, because the arguments are an MOInfoAccessPoint and a
     * Handler rather than a Handler and a Context.
     */
    private val moBridge = createMOBridge(moMonitoringDelegate, moInteractorDelegate, infoAccessPoint, handler)

    companion object {
        init {
            // Kotlin places a companion init block in the outer class's static initializer, so the
            // library is loaded before any MonitoringBridgeImpl is constructed and before either
            // createMOBridge runs.
            System.loadLibrary("MonitoringJni")
        }

        // This public overload builds its own InfoDbGlueTest from the Context instead of taking an
        // access point. Its Handler comes before the Context, which is the reverse of the private
        // overload's order.
        fun createMOBridge(
            monitoringDelegate: MOMonitoringDelegate,
            interactorDelegate: MOInteractorDelegate,
            handler: Handler,
            context: Context
        ): MOBridge{
            val infoAccessPoint = InfoDbGlueTest(context)
            val timerFactory = TimerFactory(handler)
            val moBridge = MOBridge.create(
                monitoringDelegate,
                interactorDelegate,
                infoAccessPoint,
                timerFactory)
            return moBridge
        }

        // Wraps the handler in a TimerFactory and passes it to MOBridge.create together with the
        // caller's access point.
        private fun createMOBridge(
            monitoringDelegate: MOMonitoringDelegate,
            interactorDelegate: MOInteractorDelegate,
            infoAccessPoint: MOInfoAccessPoint,
            handler: Handler
        ): MOBridge{
            val timerFactory = TimerFactory(handler)
            val moBridge = MOBridge.create(
                monitoringDelegate,
                interactorDelegate,
                infoAccessPoint,
                timerFactory)
            return moBridge
        }
    }

    /**
     * A connect always reports a null error, while a disconnect passes on whatever error string it
     * received, null included.
     */
    internal fun handleConnectedDevice(serialNumber: String) {
        monitoringDelegate.onStringReceived("handleConnectedDevice ${serialNumber.redactForPrivacy()}")
        moBridge.didChangeMonitoringDevice(serialNumber, MODeviceState.CONNECTED, null)
    }

    internal fun handleDisconnectedDevice(serialNumber: String, error: String?) {
        monitoringDelegate.onStringReceived("handleDisconnectedDevice ${serialNumber.redactForPrivacy()} $error")
        moBridge.didChangeMonitoringDevice(serialNumber, MODeviceState.DISCONNECTED, error)
    }

    /**
     * The log line includes the list's toString, and the same list instance is then passed to
     * moBridge.
     */
    internal fun handleReadSamObjectResult(serialNumber: String, result: ArrayList<MOObjectMessage>) {
        monitoringDelegate.onStringReceived("handleReadSamObjectResult ${serialNumber.redactForPrivacy()} $result")
        moBridge.didReadSamObjectsOfDevice(serialNumber, result)
    }

    internal fun handleWriteSamObjectResult(serialNumber: String, error: Boolean) {
        monitoringDelegate.onStringReceived("handleWriteSamObjectResult ${serialNumber.redactForPrivacy()} $error")
        moBridge.didWriteSamObjectsOfDevice(serialNumber, error)
    }

    internal fun handleReadSharedClientDataResult(serialNumber: String, fileData: ByteArray) {
        // The template contains the literal word "fileData" and not the bytes, so file contents
        // are never written to the log.
        monitoringDelegate.onStringReceived("handleReadSharedClientDataResult ${serialNumber.redactForPrivacy()} fileData")
        moBridge.didReadFileOfDevice(serialNumber, fileData)
    }

    internal fun handleWriteSharedDataResult(serialNumber: String, error: Boolean) {
        monitoringDelegate.onStringReceived("handleWriteSharedDataResult ${serialNumber.redactForPrivacy()} $error")
        moBridge.didWriteFileOfDevice(serialNumber, error)
    }

    /**
     * The sequence number is logged as is, since only serial numbers go through redactForPrivacy.
     */
    internal fun handleTimeElapsed(sequenceNumber: Int) {
        monitoringDelegate.onStringReceived("handleTimeElapsed $sequenceNumber")
        moBridge.didElapseTimer(sequenceNumber)
    }

    /**
     * A missing device is logged as an empty string. For example, (null, right) logs "storeDevices
     * " plus the redacted right serial.
     */
    override fun storeDevices(deviceLeft: MODevice?, deviceRight: MODevice?) {
        val leftRedacted = deviceLeft?.serialNr?.redactForPrivacy() ?: ""
        val rightRedacted = deviceRight?.serialNr?.redactForPrivacy() ?: ""
        monitoringDelegate.onStringReceived("storeDevices $leftRedacted $rightRedacted")
        // Clearing first makes the call a full replacement. Passing two nulls leaves moBridge with
        // no devices, and a null side is simply not added back.
        moBridge.removeAllDevices()
        deviceLeft?.let { moBridge.addDevice(it) }
        deviceRight?.let { moBridge.addDevice(it) }
    }

    /**
     * All the pass-through methods return Unit; results come back asynchronously through the
     * delegates and are not returned here.
     */
    override fun sendString(inputString: String) {
        return moBridge.sendString(inputString)
    }

    override fun readAvailableFeatures() {
        return moBridge.readAvailableFeatures()
    }

    override fun readWearingtimeJson() {
        return moBridge.readWearingtimeJson()
    }

    override fun readHistateJson() {
        return moBridge.readHistateJson()
    }

    override fun readSelfTestInfoJson() {
        return moBridge.readSelfTestInfoJson()
    }

    override fun readErrorReportingJson() {
        return moBridge.readErrorReportingJson()
    }

    override fun readBatteryStateJson() {
        return moBridge.readBatteryStateJson()
    }

    /**
     * From here on, some calls are logged by name before they are forwarded, while the JSON reads
     * above are forwarded without a log line.
     */
    override fun readWearingtime() {
        monitoringDelegate.onStringReceived("readWearingtime")
        return moBridge.readWearingtime()
    }

    override fun readBatterystate() {
        monitoringDelegate.onStringReceived("readBatterystate")
        return moBridge.readBatterystate()
    }

    override fun readBatteryRemainingUsageTime() {
        monitoringDelegate.onStringReceived("readBatteryRemainingUsageTime")
        return moBridge.readBatteryRemainingUsageTime()
    }

    override fun readAutoonstate() {
        monitoringDelegate.onStringReceived("readAutoonstate")
        return moBridge.readAutoonstate()
    }

    override fun writeAutoonstate(autoOnState: Boolean) {
        monitoringDelegate.onStringReceived("writeAutoonstate $autoOnState")
        return moBridge.writeAutoonstate(autoOnState)
    }

    override fun readHfpSupportWideBandSpeech() {
        monitoringDelegate.onStringReceived("readHfpSupportWideBandSpeech")
        return moBridge.readHfpSupportWideBandSpeech()
    }

    override fun writeHfpSupportWideBandSpeech(enableAdaptiveBandwidth: Boolean) {
        // Unlike writeAutoonstate, this log line leaves out the boolean being written.
        monitoringDelegate.onStringReceived("writeHfpSupportWideBandSpeech")
        return moBridge.writeHfpSupportWideBandSpeech(enableAdaptiveBandwidth)
    }

    override fun readDoubleTapControl() {
        monitoringDelegate.onStringReceived("readDoubleTapControl")
        return moBridge.readDoubleTapControl()
    }

    /**
     * Turns the per-serial map into the list form that moBridge expects. For example, {"A" to x,
     * "B" to y} becomes [("A", x), ("B", y)] in the map's iteration order.
     */
    override fun writeDoubleTapControl(doubleTapControls: Map<String, MODoubleTapControl>) {
        monitoringDelegate.onStringReceived("writeDoubleTapControl")
        val newDoubleTapControls = ArrayList<MODeviceDoubleTapControl>()
        doubleTapControls.keys.forEach { serialNumber ->
            val doubleTapControl = doubleTapControls[serialNumber]
            newDoubleTapControls.add(MODeviceDoubleTapControl(serialNumber, doubleTapControl))
        }
        return moBridge.writeDoubleTapControl(newDoubleTapControls)
    }

    override fun readTapSensitivity() {
        monitoringDelegate.onStringReceived("readTapSensitivity")
        return moBridge.readTapSensitivity()
    }

    override fun writeTapSensitivity(sensitivities: Map<String, MOTapSensitivity>) {
        monitoringDelegate.onStringReceived("writeTapSensitivity")
        val tapSensitivityRequests = ArrayList<MODeviceTapSensitivityRequest>()
        // Each map entry becomes one request holding the serial number and its sensitivity, so an
        // empty map sends an empty list.
        sensitivities.forEach { sensitivity ->
            tapSensitivityRequests.add(MODeviceTapSensitivityRequest(sensitivity.key, sensitivity.value))
        }
        return moBridge.writeTapSensitivity(tapSensitivityRequests)
    }

    override fun readRogerLicenseInfo() {
        monitoringDelegate.onStringReceived("readRogerLicenseInfo")
        return moBridge.readRogerLicenseInfo()
    }

    override fun readRendezvousId() {
        monitoringDelegate.onStringReceived("readRendezvousId")
        return moBridge.readRendezvousId()
    }

    override fun readLastReadChargingPeriodSeqNo() {
        return moBridge.readLastReadChargingPeriodSeqNo()
    }

    override fun readLastReadIntervalLoggingSeqNo() {
        return moBridge.readLastReadIntervalLoggingSeqNo()
    }

    override fun writeLastReadChargingPeriodSeqNo(newLastReadChargingPeriodSeqNos: ArrayList<MODeviceLastReadChargingPeriodSeqNo>) {
        return moBridge.writeLastReadChargingPeriodSeqNo(newLastReadChargingPeriodSeqNos)
    }

    override fun writeLastReadIntervalLoggingSeqNo(newLastReadIntervalLoggingSeqNos: ArrayList<MODeviceLastReadIntervalLoggingSeqNo>) {
        return moBridge.writeLastReadIntervalLoggingSeqNo(newLastReadIntervalLoggingSeqNos)
    }

    override fun writeLastSeqNo(newLastReadSeqNos: ArrayList<MODeviceLastReadSeqNo>) {
        return moBridge.writeLastReadSeqNo(newLastReadSeqNos)
    }

    /**
     * Only one cache write may be pending at a time. If a handler is already stored, the new
     * handler fails at once and the stored one is left in place, and until that slot is emptied
     * every later call fails the same way.
     */
    override fun writeLastSeqNoFromCache(completionHandler: ResultHandler<Map<String, Boolean>>) {
        val readDeviceActivityLogResultHandler = moMonitoringDelegate.writeLastReadSeqNoResultHandler
        if (readDeviceActivityLogResultHandler != null) {
            completionHandler.onFailure(Exception("Failed to writeLastSeqNoFromCache(), reason: an ongoing write is already in progress"))
            return
        }
        // The handler is stored before the write starts, so it is already in place by the time the
        // result is delivered to moMonitoringDelegate.
        moMonitoringDelegate.writeLastReadSeqNoResultHandler = completionHandler
        return moBridge.writeLastReadSeqNoFromCache()
    }

    override fun readActivityLog(activityLogReadParams: ArrayList<MODeviceActivityLogReadParameter>) {
        return moBridge.readActivityLog(activityLogReadParams)
    }

    /**
     * Despite the shared name, this overload reads the first log through readFirstActivityLog.
     * readNextActivityLog continues from there, and markLastActivityLogAsRead is a separate call.
     */
    override fun readActivityLog(maxSize: Int) {
        return moBridge.readFirstActivityLog(maxSize)
    }

    override fun markLastActivityLogAsRead() {
        return moBridge.markLastActivityLogAsRead()
    }

    /**
     * Applies the same single-pending guard as writeLastSeqNoFromCache, but using the
     * readActivityLogsResultHandler slot, so a read and a cache write can be pending together.
     */
    override fun readNextActivityLog(maxSize: Int, completionHandler: ResultHandler<Map<String, MOActivityLog>>) {
        val readDeviceActivityLogResultHandler = moMonitoringDelegate.readActivityLogsResultHandler
        if (readDeviceActivityLogResultHandler != null) {
            completionHandler.onFailure(Exception("Failed to readNextActivityLog(), reason: an ongoing read is already in progress"))
            return
        }
        moMonitoringDelegate.readActivityLogsResultHandler = completionHandler
        return moBridge.readNextActivityLog(maxSize)
    }

    override fun readChargingPeriodActivityLog(activityLogReadParams: ArrayList<MODeviceActivityLogReadParameter>) {
        return moBridge.readChargingPeriodActivityLog(activityLogReadParams)
    }

    override fun readIntervalLoggingActivityLog(activityLogReadParams: ArrayList<MODeviceActivityLogReadParameter>) {
        return moBridge.readIntervalLoggingActivityLog(activityLogReadParams)
    }

    override fun readActivityDataConsentRecord() {
        return moBridge.readActivityDataConsentRecord()
    }

    override fun giveActivityDataConsent(dataStatementKey: Int, timestamp: Date) {
        return moBridge.giveActivityDataConsent(dataStatementKey, timestamp)
    }

    override fun withdrawActivityDataConsent(dataStatementKey: Int, timestamp: Date) {
        return moBridge.withdrawActivityDataConsent(dataStatementKey, timestamp)
    }

    override fun disableIBeaconUntilNextReboot() {
        monitoringDelegate.onStringReceived("disableIBeaconUntilNextReboot")
        return moBridge.disableIBeaconUntilNextReboot()
    }

    override fun writeBootTimestamp() {
        monitoringDelegate.onStringReceived("writeBootTimestamp")
        return moBridge.writeBootTimestamp()
    }

    override fun readCountryCode() {
        monitoringDelegate.onStringReceived("readCountryCode")
        return moBridge.readCountryCode()
    }

    /**
     * The implant calls pass the serial number list through as given, with no redaction or
     * logging.
     */
    override fun measureImplantImpedances(serialNumbers: ArrayList<String>) {
        return moBridge.measureImplantImpedances(serialNumbers)
    }

    /**
     * Because durationMs is a Short, the longest duration that can be expressed is 32767 ms.
     */
    override fun runImplantConditioning(serialNumbers: ArrayList<String>, durationMs: Short) {
        return moBridge.runImplantConditioning(serialNumbers, durationMs)
    }

    override fun cancelImplantOperation() {
        return moBridge.cancelImplantOperation()
    }

    override fun readImplantLockInfo(serialNumbers: ArrayList<String>) {
        return moBridge.readImplantLockInfo(serialNumbers)
    }

    override fun readImplantIcsId(serialNumbers: ArrayList<String>) {
        return moBridge.readImplantIcsId(serialNumbers)
    }

    override fun readImplantConfiguration(serialNumbers: ArrayList<String>) {
        return moBridge.readImplantConfiguration(serialNumbers)
    }

    override fun readAttachedPowerSource(serialNumbers: ArrayList<String>) {
        return moBridge.readAttachedPowerSource(serialNumbers)
    }

    override fun readCrosDoubleTapControl() {
        monitoringDelegate.onStringReceived("readCrosDoubleTapControl")
        return moBridge.readCrosDoubleTapControl()
    }

    override fun writeCrosDoubleTapControl(doubleTapControls: Map<String, MODoubleTapControl>) {
        monitoringDelegate.onStringReceived("writeCrosDoubleTapControl")
        // Builds the same serial-to-control list as writeDoubleTapControl, mapping each entry and
        // then collecting the results into an ArrayList, which is the type the moBridge call
        // takes.
        val newDoubleTapControls = doubleTapControls.entries.map {
            MODeviceDoubleTapControl(it.key, it.value)
        }.toCollection(ArrayList<MODeviceDoubleTapControl>())
        return moBridge.writeCrosDoubleTapControl(newDoubleTapControls)
    }

}
