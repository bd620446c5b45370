/*
 * Receives results of monitoring requests. Each callback except onStringReceived hands over a Map
 * from a String key to that request's result type, so one call can carry several entries. Most
 * names mirror MonitoringBridge methods, but casing and wording do not always match.
 */
package com.galvemex.monitoring

interface MonitoringDelegate {
    /**
     * Unlike every other callback here, it receives a single String rather than a Map.
     */
    fun onStringReceived(outputString: String)
    fun didAddDevice(results: Map<String, MODeviceResult>)
    fun didReadAvailableFeatures(results: Map<String, MODeviceFeature>)
    fun didReadErrorReportingJson(results: Map<String, MOJsonString>)
    fun didReadBatteryStateJson(results: Map<String, MOJsonString>)
    /**
     * Capitalised differently from MonitoringBridge.readBatterystate, so searches for the pair
     * need both spellings.
     */
    fun didReadBatteryState(results: Map<String, MOBatterystate>)
    fun didReadHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>)
    /**
     * Most write callbacks carry the same value type as the matching read. The exceptions are
     * didWriteLastReadSeqNo, which carries a Boolean per key, and the consent callbacks, which
     * carry a write-result type.
     */
    fun didWriteHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>)
    fun didReadWearingtime(results: Map<String, MOWearingtime>)
    fun didReadWearingtimeJson(results: Map<String, MOJsonString>)
    fun didReadSelfTestInfoJson(results: Map<String, MOJsonString>)
    fun didReadHistateJson(results: Map<String, MOJsonString>)
    /**
     * Autoon casing also differs from the bridge's readAutoonstate and writeAutoonstate.
     */
    fun didReadAutoonState(results: Map<String, MOAutoonstate>)
    fun didWriteAutoonState(results: Map<String, MOAutoonstate>)
    fun didReadCountryCode(results: Map<String, MOCountryCode>)
    fun didReadIntervalLoggingActivityLog(results: Map<String, MOActivityLog>)
    fun didReadChargingPeriodActivityLog(results: Map<String, MOActivityLog>)
    fun didReadLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>)
    fun didReadLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>)
    fun didWriteLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>)
    fun didWriteLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>)
    /**
     * Has the same Map of Boolean shape that writeLastSeqNoFromCache hands to its ResultHandler.
     */
    fun didWriteLastReadSeqNo(results: Map<String, Boolean>)
    fun didWriteBootTimestamp(results: Map<String, MODeviceResult>)
    fun didReadBatteryRemainingUsageTime(results: Map<String, MODeviceBatteryRemainingUsageTime>)
    fun didReadTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>)
    fun didWriteTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>)
    fun didReadAttachedPowerSource(results: Map<String, MOAttachedPowerSource>)
    /**
     * The bridge request is named giveActivityDataConsent. The result here is a write result, not
     * the record type delivered to didReadActivityDataConsentRecord.
     */
    fun didGiveActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>)
    fun didReadActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentRecord>)
    fun didWithdrawActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>)
    /**
     * Carries the same MOActivityLog type as the interval-logging and charging-period callbacks
     * and as readNextActivityLog's ResultHandler.
     */
    fun didReadActivityLog(results: Map<String, MOActivityLog>)
    fun didMarkLastActivityLogAsRead(results: Map<String, MODeviceResult>)
    fun didReadRendezvousId(results: Map<String, MORendezvousId>)
    fun didReadRogerLicenseInfo(results: Map<String, MODeviceRogerLicenseInfo>)

    // DEVICE COMMANDS
    fun didReadCrosDoubleTapControl(results: Map<String, MODoubleTapControl>)
    fun didReadDoubleTapControl(results: Map<String, MODoubleTapControl>)
    fun didReadImplantIcsId(results: Map<String, MOImplantIcsId>)
    fun didReadImplantConfiguration(results: Map<String, MOImplantConfiguration>)
    fun didReadImplantLockInfo(results: Map<String, MOImplantLockInfo>)
    fun didWriteCrosDoubleTapControl(results: Map<String, MODoubleTapControl>)
    fun didWriteDoubleTapControl(results: Map<String, MODoubleTapControl>)
    /**
     * Implant conditioning and impedance measurement have dedicated result types, while cancelling
     * and several plain commands report MODeviceResult.
     */
    fun didRunImplantConditioning(results: Map<String, MODeviceImplantConditioningResults>)
    fun didMeasureImplantImpedances(results: Map<String, MODeviceImplantImpedancesMeasurementResults>)
    fun didCancelImplantOperation(results: Map<String, MODeviceResult>)
    fun didDisableIBeaconUntilNextReboot(results: Map<String, MODeviceResult>)
}
