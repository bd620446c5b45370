package com.galvemex.monitoring;

import java.util.ArrayList;

/**
 * Each callback gets one entry per device result in a list, so a single call can report several
 * devices.
 */
public abstract class MOMonitoringDelegate
{
    // Some string received.
    public abstract void onStringReceived(String message);

    // Signals that a device has been added.
    public abstract void didAddDevice(ArrayList<MODeviceResult> deviceResults);

    // Callback for cancelImplantOperation.
    public abstract void didCancelImplantOperation(ArrayList<MODeviceResult> cancelImplantOperation);

    // Callback for disableIBeaconUntilNextReboot.
    public abstract void didDisableIBeaconUntilNextReboot(ArrayList<MODeviceResult> disableIBeacon);

    // Callback for giveActivityDataConsent.
    public abstract void didGiveActivityDataConsent(ArrayList<MODeviceActivityDataConsentWriteResult> giveActivityDataConsentResult);

    // Callback for markLastActivityLogAsRead.
    public abstract void didMarkLastActivityLogAsRead(ArrayList<MODeviceResult> markLastActivityLogAsRead);

    // Callback for measureImplantImpedances.
    public abstract void didMeasureImplantImpedances(ArrayList<MODeviceImplantImpedancesMeasurementResults> implantImpedanceResult);

    // Callback for readActivityDataConsentRecord.
    public abstract void didReadActivityDataConsentRecord(ArrayList<MODeviceActivityDataConsentRecord> readActivityDataConsentRecordResult);

    // Callback for readActivityLog.
    public abstract void didReadActivityLog(ArrayList<MODeviceActivityLog> activityLogResult);

    // Callback for readAttachedPowerSource.
    public abstract void didReadAttachedPowerSource(ArrayList<MODeviceAttachedPowerSource> attachedPowerSourceResult);

    // Callback for readAutoonstate.
    public abstract void didReadAutoonstate(ArrayList<MODeviceAutoonstate> readAutoonstateResult);

    // Callback for readAvailableFeatures.
    public abstract void didReadAvailableFeatures(ArrayList<MODeviceFeature> availableFeatures);

    // Callback for readBatteryState.
    public abstract void didReadBatterystate(ArrayList<MODeviceBatterystate> readBatterystateResult);

    // Callback for readBatteryRemainingUsageTime.
    public abstract void didReadBatteryRemainingUsageTime(ArrayList<MODeviceBatteryRemainingUsageTime> readBatteryRemainingUsageTimeResult);

    // Callback for readBatteryStateJson.
    public abstract void didReadBatteryStateJson(ArrayList<MODeviceJsonString> readBatteryStateJsonResult);

    // Callback for readCountryCode.
    public abstract void didReadCountryCode(ArrayList<MODeviceCountryCode> readCountryCodeResult);

    // Callback for readCrosDoubleTapControl.
    public abstract void didReadCrosDoubleTapControl(ArrayList<MODeviceDoubleTapControl> readCrosDoubleTapControlResult);

    // Callback for readChargingPeriodActivityLog.
    public abstract void didReadChargingPeriodActivityLog(ArrayList<MODeviceActivityLog> readChargingPeriodActivityLogResult);

    // Callback for readDoubleTapControl.
    public abstract void didReadDoubleTapControl(ArrayList<MODeviceDoubleTapControl> readDoubleTapControlResult);

    // Callback for readErrorReportingJson.
    public abstract void didReadErrorReportingJson(ArrayList<MODeviceJsonString> readErrorReportingJsonResult);

    // Callback for readHfpSupportWideBandSpeech.
    public abstract void didReadHfpSupportWideBandSpeech(ArrayList<MODeviceHfpSupportWideBandSpeech> readHfpSupportWideBandSpeechResult);

    // Callback for readHistateJson.
    public abstract void didReadHistateJson(ArrayList<MODeviceJsonString> readHistateJsonResult);

    // Callback for readIBeaconContent.
    public abstract void didReadIBeaconContent(ArrayList<MODeviceIBeaconContent> readIBeaconContentResult);

    // Callback for readImplantConfiguration.
    public abstract void didReadImplantConfiguration(ArrayList<MODeviceImplantConfiguration> readImplantConfigurationResult);

    // Callback for readImplantIcsId.
    public abstract void didReadImplantIcsId(ArrayList<MODeviceImplantIcsId> readImplantIcsIdResult);

    // Callback for readImplantLockInfo.
    public abstract void didReadImplantLockInfo(ArrayList<MODeviceImplantLockInfo> readImplantLockStatusResult);

    // Callback for readIntervalLoggingActivityLog.
    public abstract void didReadIntervalLoggingActivityLog(ArrayList<MODeviceActivityLog> readIntervalLoggingActivityLogResult);

    // Callback for readLastReadChargingPeriodSeqNo.
    public abstract void didReadLastReadChargingPeriodSeqNo(ArrayList<MODeviceLastReadChargingPeriodSeqNo> readLastReadChargingPeriodSeqNoResult);

    // Callback for readLastReadIntervalLoggingSeqNo.
    public abstract void didReadLastReadIntervalLoggingSeqNo(ArrayList<MODeviceLastReadIntervalLoggingSeqNo> readLastReadIntervalLoggingSeqNoResult);

    // Callback for readRendezvousId.
    public abstract void didReadRendezvousId(ArrayList<MODeviceRendezvousId> readRendezvousIdResult);

    // Callback for readRogerLicenseInfo.
    public abstract void didReadRogerLicenseInfo(ArrayList<MODeviceRogerLicenseInfo> readRogerLicenseInfoResult);

    // Callback for readSelfTestInfoJson.
    public abstract void didReadSelfTestInfoJson(ArrayList<MODeviceJsonString> readSelfTestInfoJsonResult);

    // Callback for readTapSensitivity.
    public abstract void didReadTapSensitivity(ArrayList<MODeviceTapSensitivityResponse> readTapSensitivityResult);

    // Callback for readUpdateIBeaconTime.
    public abstract void didReadUpdateIBeaconTime(ArrayList<MODeviceUpdateIBeaconTime> updateIBeaconTime);

    // Callback for readWearingtime.
    public abstract void didReadWearingtime(ArrayList<MODeviceWearingtime> readWearingtimeResult);

    // Callback for readWearingtimeJson.
    public abstract void didReadWearingtimeJson(ArrayList<MODeviceJsonString> readWearingtimeJsonResult);

    // Callback for runImplantConditioning.
    public abstract void didRunImplantConditioning(ArrayList<MODeviceImplantConditioningResults> implantConditioningResult);

    // Callback for updateIBeaconContent.
    public abstract void didUpdateIBeaconContent(ArrayList<MODeviceUpdateIBeaconResult> updateIBeaconResult);

    // Callback for withdrawActivityDataConsent.
    public abstract void didWithdrawActivityDataConsent(ArrayList<MODeviceActivityDataConsentWriteResult> withdrawActivityDataConsentResult);

    // Callback for writeAutoonstate.
    public abstract void didWriteAutoonstate(ArrayList<MODeviceAutoonstate> writeAutoonstateResult);

    // Callback for writeBootTimestamp.
    public abstract void didWriteBootTimestamp(ArrayList<MODeviceResult> writeBootTimestampResult);

    // Callback for writeCrosDoubleTapControl.
    public abstract void didWriteCrosDoubleTapControl(ArrayList<MODeviceDoubleTapControl> writeCrosDoubleTapControlResult);

    // Callback for writeDoubleTapControl.
    public abstract void didWriteDoubleTapControl(ArrayList<MODeviceDoubleTapControl> writeDoubleTapControlResult);

    // Callback for writeHfpSupportWideBandSpeech.
    public abstract void didWriteHfpSupportWideBandSpeech(ArrayList<MODeviceHfpSupportWideBandSpeech> writeHfpSupportWideBandSpeechResult);

    // Callback for writeLastReadChargingPeriodSeqNo.
    public abstract void didWriteLastReadChargingPeriodSeqNo(ArrayList<MODeviceLastReadChargingPeriodSeqNo> writeLastReadChargingPeriodSeqNoResult);

    // Callback for writeLastReadIntervalLoggingSeqNo.
    public abstract void didWriteLastReadIntervalLoggingSeqNo(ArrayList<MODeviceLastReadIntervalLoggingSeqNo> writeLastReadIntervalLoggingSeqNoResult);

    // Callback for writeLastReadSeqNo.
    public abstract void didWriteLastReadSeqNo(ArrayList<MODeviceResult> writeLastReadSeqNoResult);

    // Callback for writeTapSensitivity.
    public abstract void didWriteTapSensitivity(ArrayList<MODeviceTapSensitivityResponse> tapSensitivityResult);
}
