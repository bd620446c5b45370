/*
 * Turns device callbacks from the MOMonitoringDelegate base class into calls on a
 * MonitoringDelegate. Each callback gets an ArrayList of per-device results and re-keys it into a
 * map by serial number before forwarding. Some callbacks keep the whole result object, and others
 * keep a single field. The write-last-read-sequence and read-activity-log callbacks first check a
 * one-shot ResultHandler field, which takes the result in place of the delegate. The implant
 * callbacks also send a text line with the map size through onStringReceived before forwarding.
 */
package com.galvemex.monitoring

/**
 * Holds no state besides the wrapped delegate and two one-shot handlers, so each callback's output
 * depends only on its argument and on whether the matching handler is set at that moment.
 */
class MOMonitoringDelegateImpl(private val monitoringDelegate: MonitoringDelegate) : MOMonitoringDelegate() {
    /**
     * One-shot receiver for the next didReadActivityLog result. A caller sets it before the read,
     * and didReadActivityLog clears it after the first delivery, so any later activity-log result
     * goes to monitoringDelegate again.
     */
    var readActivityLogsResultHandler: ResultHandler<Map<String, MOActivityLog>>? = null
    /**
     * One-shot receiver for the next didWriteLastReadSeqNo result, with the same
     * set-then-cleared-on-delivery rule as readActivityLogsResultHandler.
     */
    var writeLastReadSeqNoResultHandler: ResultHandler<Map<String, Boolean>>? = null

    override fun onStringReceived(outputString: String) {
        // Passes the text through unchanged. The implant callbacks further down also call the
        // delegate's onStringReceived to send their own size messages.
        monitoringDelegate.onStringReceived(outputString)
    }

    override fun didAddDevice(deviceAddStates: ArrayList<MODeviceResult>) {
        // associateBy keeps each full MODeviceResult as the value. If two entries share a serial
        // number, the later one replaces the earlier one, so [A→r1, A→r2] becomes {A→r2}. An empty
        // list still reaches the delegate as an empty map.
        val resultMap: Map<String, MODeviceResult> = deviceAddStates.associateBy { it.serialNumber }
        monitoringDelegate.didAddDevice(resultMap)
    }

    override fun didReadAvailableFeatures(deviceFeatures: ArrayList<MODeviceFeature>) {
        val resultMap: Map<String, MODeviceFeature> = deviceFeatures.associateBy { it.serialNumber }
        monitoringDelegate.didReadAvailableFeatures(resultMap)
    }

    override fun didReadWearingtimeJson(deviceJsonStrings: ArrayList<MODeviceJsonString>) {
        // Only jsonString is kept per serial number. The other four JSON callbacks below follow
        // the same pattern, and on a duplicate serial number the last entry wins.
        val resultMap: Map<String,MOJsonString> = deviceJsonStrings.associate { it.serialNumber to it.jsonString }
        monitoringDelegate.didReadWearingtimeJson(resultMap)
    }

    override fun didReadHistateJson(deviceJsonStrings: ArrayList<MODeviceJsonString>) {
        val resultMap: Map<String,MOJsonString> = deviceJsonStrings.associate { it.serialNumber to it.jsonString }
        monitoringDelegate.didReadHistateJson(resultMap)
    }

    override fun didReadSelfTestInfoJson(deviceJsonStrings: ArrayList<MODeviceJsonString>) {
        val resultMap: Map<String,MOJsonString> = deviceJsonStrings.associate { it.serialNumber to it.jsonString }
        monitoringDelegate.didReadSelfTestInfoJson(resultMap)
    }

    override fun didReadErrorReportingJson(deviceJsonStrings: ArrayList<MODeviceJsonString>) {
        val resultMap: Map<String,MOJsonString> = deviceJsonStrings.associate { it.serialNumber to it.jsonString }
        monitoringDelegate.didReadErrorReportingJson(resultMap)
    }

    override fun didReadBatteryStateJson(deviceJsonStrings: ArrayList<MODeviceJsonString>) {
        val resultMap: Map<String,MOJsonString> = deviceJsonStrings.associate { it.serialNumber to it.jsonString }
        monitoringDelegate.didReadBatteryStateJson(resultMap)
    }

    override fun didReadWearingtime(deviceWearingtimes: ArrayList<MODeviceWearingtime>) {
        // Keeps only the wearingtime field. The delegate never sees the rest of the
        // MODeviceWearingtime object.
        val result = deviceWearingtimes.associate { it.serialNumber to it.wearingtime }
        monitoringDelegate.didReadWearingtime(result)
    }

    override fun didReadBatterystate(deviceBatterystates: ArrayList<MODeviceBatterystate>) {
        val result = deviceBatterystates.associate { it.serialNumber to it.batterystate }
        // The base callback is spelled didReadBatterystate but forwards to the delegate's
        // didReadBatteryState. This wrapper is the only link between the two spellings.
        monitoringDelegate.didReadBatteryState(result)
    }

    override fun didReadBatteryRemainingUsageTime(remainingUsageTimes: ArrayList<MODeviceBatteryRemainingUsageTime>) {
        // Unlike the battery state callback above, this one forwards the whole
        // MODeviceBatteryRemainingUsageTime object rather than one field.
        val result = remainingUsageTimes.associateBy { it.serialNumber }
        monitoringDelegate.didReadBatteryRemainingUsageTime(result)
    }

    override fun didReadAutoonstate(deviceAutoonstates: ArrayList<MODeviceAutoonstate>) {
        val result = deviceAutoonstates.associate { it.serialNumber to it.autoonstate }
        // Forwards to didReadAutoonState, whose spelling differs from the base callback name, and
        // passes only the autoonstate value.
        monitoringDelegate.didReadAutoonState(result)
    }

    override fun didWriteAutoonstate(deviceAutoonstates: ArrayList<MODeviceAutoonstate>) {
        val result = deviceAutoonstates.associate { it.serialNumber to it.autoonstate }
        // The write confirmation carries the same field as the read, so the delegate gets the
        // value reported back after the write.
        monitoringDelegate.didWriteAutoonState(result)
    }

    override fun didReadHfpSupportWideBandSpeech(deviceHfpSupportWideBandSpeeches: ArrayList<MODeviceHfpSupportWideBandSpeech>) {
        val result = deviceHfpSupportWideBandSpeeches.associate { it.serialNumber to it.hfpSupportWideBandSpeech }
        monitoringDelegate.didReadHfpSupportWideBandSpeech(result)
    }

    override fun didWriteHfpSupportWideBandSpeech(deviceHfpSupportWideBandSpeeches: ArrayList<MODeviceHfpSupportWideBandSpeech>) {
        val result = deviceHfpSupportWideBandSpeeches.associate { it.serialNumber to it.hfpSupportWideBandSpeech }
        monitoringDelegate.didWriteHfpSupportWideBandSpeech(result)
    }

    override fun didReadDoubleTapControl(deviceDoubleTapControls: ArrayList<MODeviceDoubleTapControl>) {
        val result = deviceDoubleTapControls.associate { it.serialNumber to it.doubleTapControl }
        monitoringDelegate.didReadDoubleTapControl(result)
    }

    override fun didWriteDoubleTapControl(deviceDoubleTapControls: ArrayList<MODeviceDoubleTapControl>) {
        val result = deviceDoubleTapControls.associate { it.serialNumber to it.doubleTapControl }
        monitoringDelegate.didWriteDoubleTapControl(result)
    }

    override fun didReadTapSensitivity(deviceTapSensitivities: ArrayList<MODeviceTapSensitivityResponse>) {
        // associateBy keeps the whole MODeviceTapSensitivityResponse per serial number, so the
        // delegate can read every field of the response.
        val result = deviceTapSensitivities.associateBy { it.serialNumber }
        monitoringDelegate.didReadTapSensitivity(result)
    }

    override fun didWriteTapSensitivity(deviceTapSensitivities: ArrayList<MODeviceTapSensitivityResponse>) {
        val result = deviceTapSensitivities.associateBy { it.serialNumber }
        monitoringDelegate.didWriteTapSensitivity(result)
    }

    override fun didReadRogerLicenseInfo(deviceRogerLicenseInfos: ArrayList<MODeviceRogerLicenseInfo>) {
        val result = deviceRogerLicenseInfos.associateBy { it.serialNumber }
        monitoringDelegate.didReadRogerLicenseInfo(result)
    }

    override fun didReadRendezvousId(deviceRendezvousIds: ArrayList<MODeviceRendezvousId>) {
        val result = deviceRendezvousIds.associate { it.serialNumber to it.rendezvousId }
        monitoringDelegate.didReadRendezvousId(result)
    }

    override fun didReadLastReadChargingPeriodSeqNo(deviceLastReadChargingPeriodSeqNos: ArrayList<MODeviceLastReadChargingPeriodSeqNo>) {
        // Maps each serial number to its lastReadChargingPeriodSeqNo. For [(A, 5), (B, 9)] the
        // delegate gets {A→5, B→9}.
        val result = deviceLastReadChargingPeriodSeqNos.associate { it.serialNumber to it.lastReadChargingPeriodSeqNo }
        monitoringDelegate.didReadLastReadChargingPeriodSeqNo(result)
    }

    override fun didReadLastReadIntervalLoggingSeqNo(deviceLastReadIntervalLoggingSeqNos: ArrayList<MODeviceLastReadIntervalLoggingSeqNo>) {
        val result = deviceLastReadIntervalLoggingSeqNos.associate { it.serialNumber to it.lastReadIntervalLoggingSeqNo }
        monitoringDelegate.didReadLastReadIntervalLoggingSeqNo(result)
    }

    override fun didWriteLastReadChargingPeriodSeqNo(deviceLastReadChargingPeriodSeqNos: ArrayList<MODeviceLastReadChargingPeriodSeqNo>) {
        val result = deviceLastReadChargingPeriodSeqNos.associate { it.serialNumber to it.lastReadChargingPeriodSeqNo }
        monitoringDelegate.didWriteLastReadChargingPeriodSeqNo(result)
    }

    override fun didWriteLastReadIntervalLoggingSeqNo(deviceLastReadIntervalLoggingSeqNos: ArrayList<MODeviceLastReadIntervalLoggingSeqNo>) {
        val result = deviceLastReadIntervalLoggingSeqNos.associate { it.serialNumber to it.lastReadIntervalLoggingSeqNo }
        monitoringDelegate.didWriteLastReadIntervalLoggingSeqNo(result)
    }

    override fun didWriteLastReadSeqNo(deviceResults: ArrayList<MODeviceResult>) {
        // The value is each result's error field, not the whole MODeviceResult, because
        // writeLastReadSeqNoResultHandler expects a Map<String, Boolean>.
        val result = deviceResults.associate { it.serialNumber to it.error }

        // A pending one-shot handler takes the result instead of the delegate
        writeLastReadSeqNoResultHandler?.apply {
            // apply returns the non-null handler, so the run branch below executes only when no
            // handler was set. One result never goes to both the handler and the delegate.
            this.onSuccess(result)
            // Clearing happens after onSuccess returns. If onSuccess assigns a new handler to this
            // field, this line replaces it with null.
            writeLastReadSeqNoResultHandler = null
        } ?: run {
            monitoringDelegate.didWriteLastReadSeqNo(result)
        }
    }

    override fun didReadActivityLog(deviceActivityLogs: ArrayList<MODeviceActivityLog>) {
        // Keeps only the activityLog of each MODeviceActivityLog, which matches the Map<String,
        // MOActivityLog> type of readActivityLogsResultHandler.
        val result = deviceActivityLogs.associate { it.serialNumber to it.activityLog }

        // Same one-shot routing as didWriteLastReadSeqNo. A pending handler takes this result and
        // monitoringDelegate.didReadActivityLog is skipped.
        readActivityLogsResultHandler?.apply {
            this.onSuccess(result)
            // Reset after delivery, so a second activity-log result with no new handler goes to
            // the delegate. If onSuccess installs a new handler, that handler is erased here.
            readActivityLogsResultHandler = null
        } ?: run {
            monitoringDelegate.didReadActivityLog(result)
        }
    }

    override fun didMarkLastActivityLogAsRead(deviceResults: ArrayList<MODeviceResult>) {
        // Forwards whole MODeviceResult objects, whereas didWriteLastReadSeqNo forwards only the
        // error field.
        val result = deviceResults.associateBy { it.serialNumber }
        monitoringDelegate.didMarkLastActivityLogAsRead(result)
    }

    override fun didReadChargingPeriodActivityLog(deviceActivityLogs: ArrayList<MODeviceActivityLog>) {
        // The charging-period and interval-logging log callbacks never consult
        // readActivityLogsResultHandler and always go straight to the delegate.
        val result = deviceActivityLogs.associate { it.serialNumber to it.activityLog }
        monitoringDelegate.didReadChargingPeriodActivityLog(result)
    }

    override fun didReadIntervalLoggingActivityLog(deviceActivityLogs: ArrayList<MODeviceActivityLog>) {
        val result = deviceActivityLogs.associate { it.serialNumber to it.activityLog }
        monitoringDelegate.didReadIntervalLoggingActivityLog(result)
    }

    override fun didGiveActivityDataConsent(deviceResults: ArrayList<MODeviceActivityDataConsentWriteResult>) {
        val result = deviceResults.associateBy { it.serialNumber }
        // Forwards to didGiveActivityDataConsentRecord, a delegate name that adds Record to the
        // base callback name.
        monitoringDelegate.didGiveActivityDataConsentRecord(result)
    }

    override fun didWithdrawActivityDataConsent(deviceResults: ArrayList<MODeviceActivityDataConsentWriteResult>) {
        val result = deviceResults.associateBy { it.serialNumber }
        // Forwards to didWithdrawActivityDataConsentRecord, another delegate name with Record
        // added.
        monitoringDelegate.didWithdrawActivityDataConsentRecord(result)
    }

    override fun didReadActivityDataConsentRecord(deviceActivityDataConsentRecords: ArrayList<MODeviceActivityDataConsentRecord>) {
        val result = deviceActivityDataConsentRecords.associateBy { it.serialNumber }
        monitoringDelegate.didReadActivityDataConsentRecord(result)
    }

    override fun didDisableIBeaconUntilNextReboot(deviceResults: ArrayList<MODeviceResult>) {
        val result = deviceResults.associateBy { it.serialNumber }
        monitoringDelegate.didDisableIBeaconUntilNextReboot(result)
    }

    override fun didWriteBootTimestamp(deviceResults: ArrayList<MODeviceResult>) {
        val result = deviceResults.associateBy { it.serialNumber }
        monitoringDelegate.didWriteBootTimestamp(result)
    }

    override fun didReadCountryCode(countryCodes: ArrayList<MODeviceCountryCode>) {
        // Only countryCode is kept per serial number.
        val result = countryCodes.associate { it.serialNumber to it.countryCode }
        monitoringDelegate.didReadCountryCode(result)
    }

    override fun didReadIBeaconContent(deviceIBeaconContent: ArrayList<MODeviceIBeaconContent>) {
    }

    override fun didReadUpdateIBeaconTime(deviceIBeaconUpdateTime: ArrayList<MODeviceUpdateIBeaconTime>) {
    }

    override fun didUpdateIBeaconContent(deviceUpdateIBeaconResult: ArrayList<MODeviceUpdateIBeaconResult>) {
    }

    override fun didReadCrosDoubleTapControl(deviceDoubleTapControls: ArrayList<MODeviceDoubleTapControl>) {
        // Built the same way as didReadDoubleTapControl, but sent to the separate Cros delegate
        // method.
        val resultMap = deviceDoubleTapControls.associate { it.serialNumber to it.doubleTapControl }
        monitoringDelegate.didReadCrosDoubleTapControl(resultMap)
    }

    override fun didWriteCrosDoubleTapControl(deviceDoubleTapControls: ArrayList<MODeviceDoubleTapControl>) {
        val resultMap = deviceDoubleTapControls.associate { it.serialNumber to it.doubleTapControl }
        monitoringDelegate.didWriteCrosDoubleTapControl(resultMap)
    }

    override fun didMeasureImplantImpedances(deviceImplantImpedancesMeasurementResults: ArrayList<MODeviceImplantImpedancesMeasurementResults>) {
        val resultMap = deviceImplantImpedancesMeasurementResults.associateBy { it.serialNumber }
        // The size counts distinct serial numbers after de-duplication, not list entries. Three
        // results for serials A, A and B log size 2. The message goes out before the results are
        // forwarded.
        monitoringDelegate.onStringReceived("calling monitoringDelegate.didMeasureImplantImpedances() passing results with size ${resultMap.size}")
        monitoringDelegate.didMeasureImplantImpedances(resultMap)
    }

    override fun didRunImplantConditioning(deviceImplantConditioningResults: ArrayList<MODeviceImplantConditioningResults>) {
        val resultMap = deviceImplantConditioningResults.associateBy { it.serialNumber }
        // Same log-then-forward order as didMeasureImplantImpedances, with whole result objects as
        // values.
        monitoringDelegate.onStringReceived("calling monitoringDelegate.didRunImplantConditioning() passing results with size ${resultMap.size}")
        monitoringDelegate.didRunImplantConditioning(resultMap)
    }

    override fun didCancelImplantOperation(deviceResults: ArrayList<MODeviceResult>) {
        val resultMap = deviceResults.associateBy { it.serialNumber }
        // Each cancel result is kept whole, so the delegate receives every field of the
        // MODeviceResult.
        monitoringDelegate.onStringReceived("calling monitoringDelegate.didCancelImplantOperation() passing results with size ${resultMap.size}")
        monitoringDelegate.didCancelImplantOperation(resultMap)
    }

    override fun didReadImplantLockInfo(deviceImplantLockInfos: ArrayList<MODeviceImplantLockInfo>) {
        // Only implantLockInfo is forwarded, and the logged size is that of the reduced map.
        val resultMap = deviceImplantLockInfos.associate { it.serialNumber to it.implantLockInfo }
        monitoringDelegate.onStringReceived("calling monitoringDelegate.didReadImplantLockInfo() passing results with size ${resultMap.size}")
        monitoringDelegate.didReadImplantLockInfo(resultMap)
    }

    override fun didReadImplantIcsId(deviceImplantIcsIds: ArrayList<MODeviceImplantIcsId>) {
        // Maps each serial number to its icsId. The logged count is the number of distinct serial
        // numbers.
        val resultMap = deviceImplantIcsIds.associate { it.serialNumber to it.icsId }
        monitoringDelegate.onStringReceived("calling monitoringDelegate.didReadImplantIcsId() passing results with size ${resultMap.size}")
        monitoringDelegate.didReadImplantIcsId(resultMap)
    }

    override fun didReadImplantConfiguration(deviceImplantConfigurations: ArrayList<MODeviceImplantConfiguration>) {
        // Only implantConfiguration is kept per device, and the size line is sent first.
        val resultMap = deviceImplantConfigurations.associate { it.serialNumber to it.implantConfiguration }
        monitoringDelegate.onStringReceived("calling monitoringDelegate.didReadImplantConfiguration() passing results with size ${resultMap.size}")
        monitoringDelegate.didReadImplantConfiguration(resultMap)
    }

    override fun didReadAttachedPowerSource(deviceAttachedPowerSources: ArrayList<MODeviceAttachedPowerSource>) {
        // Only attachedPowerSource is kept. As with the other implant-style callbacks, the
        // delegate gets a size line through onStringReceived before the map itself.
        val resultMap = deviceAttachedPowerSources.associate { it.serialNumber to it.attachedPowerSource }
        monitoringDelegate.onStringReceived("calling monitoringDelegate.didReadAttachedPowerSource() passing results with size ${resultMap.size}")
        monitoringDelegate.didReadAttachedPowerSource(resultMap)
    }
}
