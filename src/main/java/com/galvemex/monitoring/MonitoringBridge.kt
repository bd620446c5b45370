/*
 * Declares the request side of the monitoring API. The factory builds the implementation from a
 * MonitoringDelegate, a MonitoringDevice, an info access point and an Android Handler. Every
 * method returns Unit, so results come back through the did... callbacks on MonitoringDelegate,
 * whose names mostly mirror these requests, or through a supplied ResultHandler.
 */
package com.galvemex.monitoring

import android.os.Handler

import com.galvemex.monitoring.monitoringDevice.MonitoringDevice

import java.util.Date

interface MonitoringBridge {
    companion object {
        fun getMonitoringComponent(
            monitoringDelegate: MonitoringDelegate,
            monitoringDevice: MonitoringDevice,
            infoAccessPoint: MOInfoAccessPoint,
            handler: Handler
        ): MonitoringBridge {
            // Callers depend only on this interface, never on MonitoringBridgeImpl directly.
            return MonitoringBridgeImpl(monitoringDelegate, monitoringDevice, infoAccessPoint, handler)
        }
    }

    //ADDING A NEW DEVICE
    fun storeDevices(deviceLeft: MODevice?, deviceRight: MODevice?)

    //DEVICE INFOS
    fun readAvailableFeatures()
    fun readErrorReportingJson()
    fun readSelfTestInfoJson()
    fun readBatteryStateJson()
    fun readBatterystate()
    fun readHfpSupportWideBandSpeech()
    /**
     * Takes one Boolean for all devices, unlike the tap-sensitivity and double-tap writes, which
     * take a Map of values per String key.
     */
    fun writeHfpSupportWideBandSpeech(enableAdaptiveBandwidth: Boolean)
    fun readWearingtime()
    fun readWearingtimeJson()
    fun readHistateJson()
    fun readAutoonstate()
    fun writeAutoonstate(autoOnState: Boolean)
    fun readCountryCode()
    fun readIntervalLoggingActivityLog(activityLogReadParams: ArrayList<MODeviceActivityLogReadParameter>)
    fun readChargingPeriodActivityLog(activityLogReadParams: ArrayList<MODeviceActivityLogReadParameter>)
    fun readLastReadIntervalLoggingSeqNo()
    fun readLastReadChargingPeriodSeqNo()
    fun writeLastReadIntervalLoggingSeqNo(newLastReadIntervalLoggingSeqNos: ArrayList<MODeviceLastReadIntervalLoggingSeqNo>)
    fun writeLastReadChargingPeriodSeqNo(newLastReadChargingPeriodSeqNos: ArrayList<MODeviceLastReadChargingPeriodSeqNo>)
    /**
     * Reports through the given ResultHandler as a Map of Boolean per String key.
     */
    fun writeLastSeqNoFromCache(completionHandler: ResultHandler<Map<String, Boolean>>)
    fun writeLastSeqNo(newLastReadSeqNos: ArrayList<MODeviceLastReadSeqNo>)
    fun readBatteryRemainingUsageTime()
    fun readTapSensitivity()
    fun writeTapSensitivity(sensitivities: Map<String, MOTapSensitivity>)
    fun readAttachedPowerSource(serialNumbers: ArrayList<String>)
    fun giveActivityDataConsent(dataStatementKey: Int, timestamp: Date)
    fun readActivityDataConsentRecord()
    fun withdrawActivityDataConsent(dataStatementKey: Int, timestamp: Date)
    fun readActivityLog(maxSize: Int)
    /**
     * Delivers its Map of MOActivityLog through the supplied ResultHandler rather than requiring a
     * delegate method.
     */
    fun readNextActivityLog(maxSize: Int, completionHandler: ResultHandler<Map<String, MOActivityLog>>)
    fun markLastActivityLogAsRead()
    /**
     * Overload of readActivityLog(maxSize) that takes per-device read parameters instead of one
     * size limit.
     */
    fun readActivityLog(activityLogReadParams: ArrayList<MODeviceActivityLogReadParameter>)

    // DEVICE COMMANDS
    fun writeBootTimestamp()
    fun sendString(inputString: String)
    fun readCrosDoubleTapControl()
    fun readDoubleTapControl()
    fun readImplantIcsId(serialNumbers: ArrayList<String>)
    fun readImplantConfiguration(serialNumbers: ArrayList<String>)
    fun readImplantLockInfo(serialNumbers: ArrayList<String>)
    fun writeCrosDoubleTapControl(doubleTapControls: Map<String, MODoubleTapControl>)
    fun writeDoubleTapControl(doubleTapControls: Map<String, MODoubleTapControl>)
    /**
     * durationMs is a Short, so the largest duration it can express is 32767 ms.
     */
    fun runImplantConditioning(serialNumbers: ArrayList<String>, durationMs: Short)
    fun measureImplantImpedances(serialNumbers: ArrayList<String>)
    fun cancelImplantOperation()
    fun readRogerLicenseInfo()
    fun readRendezvousId()
    fun disableIBeaconUntilNextReboot()
}
