// Stand-in for the native MonitoringJni library (the C++ monitoring engine behind MOBridge).
// A plain in-memory MOBridge: it keeps the added devices and the settings written to them,
// answers reads with what was set, asks the project's MOInfoAccessPoint for a product's features,
// reads the device objects through which a device offers a feature (through the project's
// MOInteractorDelegate, from the device itself), connects devices through that delegate and
// delivers every answer to the
// project's MOMonitoringDelegate from a one-shot timer of the project's MOTimerFactory (so answers
// arrive on the project's queue, as the engine's do). Device data the engine would read from a
// hearing device (logs, battery, implant, iBeacon) is not made up: those reads answer an empty list.
package standin.monitoring;

import com.galvemex.monitoring.MOAutoonstate;
import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.monitoring.MOBridge;
import com.galvemex.monitoring.MODevice;
import com.galvemex.monitoring.MODeviceActivityLogReadParameter;
import com.galvemex.monitoring.MODeviceAutoonstate;
import com.galvemex.monitoring.MODeviceDoubleTapControl;
import com.galvemex.monitoring.MODeviceFeature;
import com.galvemex.monitoring.MODeviceHfpSupportWideBandSpeech;
import com.galvemex.monitoring.MODeviceLastReadChargingPeriodSeqNo;
import com.galvemex.monitoring.MODeviceLastReadIntervalLoggingSeqNo;
import com.galvemex.monitoring.MODeviceLastReadSeqNo;
import com.galvemex.monitoring.MODeviceResult;
import com.galvemex.monitoring.MODeviceState;
import com.galvemex.monitoring.MODeviceTapSensitivityRequest;
import com.galvemex.monitoring.MODeviceTapSensitivityResponse;
import com.galvemex.monitoring.MODoubleTapControl;
import com.galvemex.monitoring.MOFeature;
import com.galvemex.monitoring.MOHfpSupportWideBandSpeech;
import com.galvemex.monitoring.MOInfoAccessPoint;
import com.galvemex.monitoring.MOInteractorDelegate;
import com.galvemex.monitoring.MOLastReadChargingPeriodSeqNo;
import com.galvemex.monitoring.MOLastReadIntervalLoggingSeqNo;
import com.galvemex.monitoring.MOMonitoringDelegate;
import com.galvemex.monitoring.MOObjectAccessPriority;
import com.galvemex.monitoring.MOObjectMessage;
import com.galvemex.monitoring.MOReadObjectRequest;
import com.galvemex.monitoring.MOStringResultOrError;
import com.galvemex.monitoring.MOTapSensitivity;
import com.galvemex.monitoring.MOTimerFactory;
import com.galvemex.monitoring.MOTimerObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Consumer;

public class InMemoryMOBridge extends MOBridge {

    /** The info item that lists a product's monitoring features (MOFeature names, comma separated). */
    public static final String FEATURES_ITEM = "MonitoringFeatures";

    private final MOMonitoringDelegate delegate;
    private final MOInteractorDelegate interactorDelegate;
    private final MOInfoAccessPoint infoAccessPoint;
    private final MOTimerFactory timerFactory;

    private final Map<String, MODevice> devices = new LinkedHashMap<>();
    private final Map<String, MODeviceState> states = new LinkedHashMap<>();
    private final Map<String, Boolean> autoOn = new LinkedHashMap<>();
    private final Map<String, Boolean> wideBandSpeech = new LinkedHashMap<>();
    private final Map<String, MODoubleTapControl> doubleTap = new LinkedHashMap<>();
    private final Map<String, MODoubleTapControl> crosDoubleTap = new LinkedHashMap<>();
    private final Map<String, MOTapSensitivity> tapSensitivity = new LinkedHashMap<>();
    private final Map<String, Integer> chargingPeriodSeqNo = new LinkedHashMap<>();
    private final Map<String, Integer> intervalLoggingSeqNo = new LinkedHashMap<>();

    public InMemoryMOBridge(MOMonitoringDelegate delegate, MOInteractorDelegate interactorDelegate,
            MOInfoAccessPoint infoAccessPoint, MOTimerFactory timerFactory) {
        this.delegate = delegate;
        this.interactorDelegate = interactorDelegate;
        this.infoAccessPoint = infoAccessPoint;
        this.timerFactory = timerFactory;
    }

    /** Hands an answer to the project's queue through a one-shot timer of its timer factory. */
    private void answer(Runnable callback) {
        timerFactory.createTimer(0.0, false, new MOTimerObserver() {
            @Override
            public void onTick() {
                callback.run();
            }
        });
    }

    /** One entry per added device, built while holding the state; delivered later. */
    private synchronized <T> ArrayList<T> perDevice(Function<MODevice, T> entry) {
        ArrayList<T> list = new ArrayList<>();
        for (MODevice device : devices.values()) {
            list.add(entry.apply(device));
        }
        return list;
    }

    private <T> void report(ArrayList<T> results, Consumer<ArrayList<T>> callback) {
        answer(() -> callback.accept(results));
    }

    private ArrayList<MODeviceResult> succeeded() {
        return perDevice(d -> new MODeviceResult(d.getSerialNr(), false, null));
    }

    private <T> void reportNothing(Consumer<ArrayList<T>> callback) {
        report(new ArrayList<T>(), callback);
    }

    // Devices

    @Override
    public void sendString(String strIn) {
        // The engine's own text commands are not interpreted here.
    }

    @Override
    public void addDevice(MODevice device) {
        synchronized (this) {
            devices.put(device.getSerialNr(), device);
            states.put(device.getSerialNr(), MODeviceState.CONNECTING);
        }
        interactorDelegate.connectMonitoringDevice(device.getSerialNr());
        readFeatureObjects(device.getSerialNr());
        ArrayList<MODeviceResult> result = new ArrayList<>();
        result.add(new MODeviceResult(device.getSerialNr(), false, null));
        report(result, delegate::didAddDevice);
    }

    @Override
    public void removeDevice(String serialNumber) {
        boolean known;
        synchronized (this) {
            known = devices.remove(serialNumber) != null;
            states.remove(serialNumber);
        }
        if (known) {
            interactorDelegate.disconnectMonitoringDevice(serialNumber);
        }
    }

    @Override
    public void removeAllDevices() {
        ArrayList<String> serialNumbers;
        synchronized (this) {
            serialNumbers = new ArrayList<>(devices.keySet());
        }
        for (String serialNumber : serialNumbers) {
            removeDevice(serialNumber);
        }
    }

    @Override
    public synchronized void didChangeMonitoringDevice(String serialNumberActive, MODeviceState state, String serialNumberFollower) {
        if (devices.containsKey(serialNumberActive)) {
            states.put(serialNumberActive, state);
        }
    }

    /** The state the project last reported for a device (null when it is not added). */
    public synchronized MODeviceState stateOf(String serialNumber) {
        return states.get(serialNumber);
    }

    @Override
    public void didWriteSamObjectsOfDevice(String serialNumber, boolean result) {
    }

    @Override
    public void didReadSamObjectsOfDevice(String serialNumber, ArrayList<MOObjectMessage> jsons) {
        featureObjectsRead(serialNumber, jsons);
    }

    @Override
    public void didWriteFileOfDevice(String serialNumber, boolean result) {
    }

    @Override
    public void didReadFileOfDevice(String serialNumber, byte[] file) {
    }

    @Override
    public void didElapseTimer(int timerId) {
    }

    // Features: those the info database the project hands in lists for the device's product, and
    // those whose device objects the device holds (read from the device through the interactor).

    /** The device object (DeviceObjectId) through which a device offers each monitoring feature. */
    private static final Map<MOFeature, Integer> FEATURE_OBJECTS = new LinkedHashMap<>();

    static {
        FEATURE_OBJECTS.put(MOFeature.AUTO_ON, DeviceObjectId.AUTO_ON_OUT_OF_CHARGER.getValue());
        FEATURE_OBJECTS.put(MOFeature.BATTERY_STATE, DeviceObjectId.BATTERY_STATE.getValue());
        FEATURE_OBJECTS.put(MOFeature.DOUBLE_TAP_CONTROL, DeviceObjectId.DOUBLE_TAP_CONFIGURATION.getValue());
        FEATURE_OBJECTS.put(MOFeature.CROS_DOUBLE_TAP_CONTROL, DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION.getValue());
        FEATURE_OBJECTS.put(MOFeature.TAP_SENSITIVITY, DeviceObjectId.TAP_SENSITIVITY.getValue());
        FEATURE_OBJECTS.put(MOFeature.HFP_WIDE_BAND, DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH.getValue());
        FEATURE_OBJECTS.put(MOFeature.BOOT_TIMESTAMP, DeviceObjectId.UNIX_TIME_OF_BOOT.getValue());
        FEATURE_OBJECTS.put(MOFeature.BATTERY_REMAINING_USAGE_TIME, DeviceObjectId.BATTERY_REMAINING_USAGE_TIME.getValue());
    }

    /** Per device, the features its device objects show (once they were read). */
    private final Map<String, ArrayList<MOFeature>> objectFeatures = new LinkedHashMap<>();
    /** Devices whose feature objects are being read. */
    private final java.util.Set<String> featureReads = new java.util.HashSet<>();
    private boolean featuresRequested;

    /** Reads the device objects that show a device's features (from the device, through the interactor). */
    private void readFeatureObjects(String serialNumber) {
        synchronized (this) {
            if (!featureReads.add(serialNumber)) return;
        }
        ArrayList<MOReadObjectRequest> requests = new ArrayList<>();
        for (int objectId : FEATURE_OBJECTS.values()) requests.add(new MOReadObjectRequest(objectId, null));
        interactorDelegate.readSamObjectsOfDevice(serialNumber, requests, MOObjectAccessPriority.BACKGROUND);
    }

    /**
     * Answers with each added device's features once its feature objects were read (they are read
     * when the device is added, and again on each request).
     */
    @Override
    public void readAvailableFeatures() {
        ArrayList<String> added;
        synchronized (this) {
            featuresRequested = true;
            added = new ArrayList<>(devices.keySet());
        }
        reportFeaturesWhenKnown();
        for (String serialNumber : added) readFeatureObjects(serialNumber);
    }

    private void reportFeaturesWhenKnown() {
        ArrayList<MODeviceFeature> results = new ArrayList<>();
        synchronized (this) {
            if (!featuresRequested) return;
            for (MODevice d : devices.values()) {
                ArrayList<MOFeature> fromObjects = objectFeatures.get(d.getSerialNr());
                if (fromObjects == null) return;
                ArrayList<MOFeature> features = productFeatures(d);
                for (MOFeature feature : fromObjects) {
                    if (!features.contains(feature)) features.add(feature);
                }
                results.add(new MODeviceFeature(d.getSerialNr(), features));
            }
            featuresRequested = false;
        }
        report(results, delegate::didReadAvailableFeatures);
    }

    /** The features the info database lists for the device's product. */
    private ArrayList<MOFeature> productFeatures(MODevice d) {
        MOStringResultOrError item = infoAccessPoint.getInfoItemString(
                d.getHiType(), d.getHiVersion(), d.getHiBaseVersion(), FEATURES_ITEM);
        ArrayList<MOFeature> features = new ArrayList<>();
        if (item.getError() == null && item.getResult() != null) {
            for (String name : item.getResult().split(",")) {
                String trimmed = name.trim();
                for (MOFeature feature : MOFeature.values()) {
                    if (feature.name().equals(trimmed)) {
                        features.add(feature);
                    }
                }
            }
        } else {
            answer(() -> delegate.onStringReceived("readAvailableFeatures " + item.getError()));
        }
        return features;
    }

    /** A device's answer to the feature read: each object it holds (non-empty content) adds its feature. */
    private void featureObjectsRead(String serialNumber, ArrayList<MOObjectMessage> objects) {
        synchronized (this) {
            if (!featureReads.remove(serialNumber)) return;
            ArrayList<MOFeature> features = new ArrayList<>();
            for (MOObjectMessage object : objects) {
                byte[] payload = object.getSerializedObjectPayload();
                if (payload == null || payload.length == 0) continue;
                for (Map.Entry<MOFeature, Integer> entry : FEATURE_OBJECTS.entrySet()) {
                    if (entry.getValue() == object.getObjectId() && !features.contains(entry.getKey())) features.add(entry.getKey());
                }
            }
            objectFeatures.put(serialNumber, features);
        }
        reportFeaturesWhenKnown();
    }

    // Settings kept in memory

    @Override
    public void readAutoonstate() {
        report(perDevice(d -> new MODeviceAutoonstate(d.getSerialNr(),
                new MOAutoonstate(autoOn.getOrDefault(d.getSerialNr(), false), false))), delegate::didReadAutoonstate);
    }

    @Override
    public void writeAutoonstate(boolean enabled) {
        report(perDevice(d -> {
            autoOn.put(d.getSerialNr(), enabled);
            return new MODeviceAutoonstate(d.getSerialNr(), new MOAutoonstate(enabled, false));
        }), delegate::didWriteAutoonstate);
    }

    @Override
    public void readHfpSupportWideBandSpeech() {
        report(perDevice(d -> new MODeviceHfpSupportWideBandSpeech(d.getSerialNr(),
                new MOHfpSupportWideBandSpeech(wideBandSpeech.getOrDefault(d.getSerialNr(), false), false))),
                delegate::didReadHfpSupportWideBandSpeech);
    }

    @Override
    public void writeHfpSupportWideBandSpeech(boolean enabled) {
        report(perDevice(d -> {
            wideBandSpeech.put(d.getSerialNr(), enabled);
            return new MODeviceHfpSupportWideBandSpeech(d.getSerialNr(), new MOHfpSupportWideBandSpeech(enabled, false));
        }), delegate::didWriteHfpSupportWideBandSpeech);
    }

    /** Writes each setting to its device and, as the engine does, to that device's contra side. */
    private synchronized ArrayList<MODeviceDoubleTapControl> writeBothSides(
            Map<String, MODoubleTapControl> store, ArrayList<MODeviceDoubleTapControl> settings) {
        for (MODeviceDoubleTapControl setting : settings) {
            MODevice device = devices.get(setting.getSerialNumber());
            if (device == null) {
                continue;
            }
            store.put(device.getSerialNr(), setting.getDoubleTapControl());
            if (device.getContraSerialNr() != null && devices.containsKey(device.getContraSerialNr())) {
                store.put(device.getContraSerialNr(), setting.getDoubleTapControl());
            }
        }
        return readBothSides(store);
    }

    private synchronized ArrayList<MODeviceDoubleTapControl> readBothSides(Map<String, MODoubleTapControl> store) {
        ArrayList<MODeviceDoubleTapControl> results = new ArrayList<>();
        for (String serialNumber : devices.keySet()) {
            if (store.containsKey(serialNumber)) {
                results.add(new MODeviceDoubleTapControl(serialNumber, store.get(serialNumber)));
            }
        }
        return results;
    }

    @Override
    public void readDoubleTapControl() {
        report(readBothSides(doubleTap), delegate::didReadDoubleTapControl);
    }

    @Override
    public void writeDoubleTapControl(ArrayList<MODeviceDoubleTapControl> settings) {
        report(writeBothSides(doubleTap, settings), delegate::didWriteDoubleTapControl);
    }

    @Override
    public void readCrosDoubleTapControl() {
        report(readBothSides(crosDoubleTap), delegate::didReadCrosDoubleTapControl);
    }

    @Override
    public void writeCrosDoubleTapControl(ArrayList<MODeviceDoubleTapControl> settings) {
        report(writeBothSides(crosDoubleTap, settings), delegate::didWriteCrosDoubleTapControl);
    }

    @Override
    public void readTapSensitivity() {
        report(perDevice(d -> new MODeviceTapSensitivityResponse(d.getSerialNr(),
                tapSensitivity.getOrDefault(d.getSerialNr(), MOTapSensitivity.MEDIUM), false)), delegate::didReadTapSensitivity);
    }

    @Override
    public void writeTapSensitivity(ArrayList<MODeviceTapSensitivityRequest> settings) {
        ArrayList<MODeviceTapSensitivityResponse> results = new ArrayList<>();
        synchronized (this) {
            for (MODeviceTapSensitivityRequest request : settings) {
                boolean known = devices.containsKey(request.getSerialNumber());
                if (known) {
                    tapSensitivity.put(request.getSerialNumber(), request.getSensitivity());
                }
                results.add(new MODeviceTapSensitivityResponse(request.getSerialNumber(), request.getSensitivity(), !known));
            }
        }
        report(results, delegate::didWriteTapSensitivity);
    }

    // Last read sequence numbers kept in memory

    @Override
    public void readLastReadChargingPeriodSeqNo() {
        report(perDevice(d -> new MODeviceLastReadChargingPeriodSeqNo(d.getSerialNr(),
                new MOLastReadChargingPeriodSeqNo(chargingPeriodSeqNo.get(d.getSerialNr()), false))),
                delegate::didReadLastReadChargingPeriodSeqNo);
    }

    @Override
    public void readLastReadIntervalLoggingSeqNo() {
        report(perDevice(d -> new MODeviceLastReadIntervalLoggingSeqNo(d.getSerialNr(),
                new MOLastReadIntervalLoggingSeqNo(intervalLoggingSeqNo.get(d.getSerialNr()), false))),
                delegate::didReadLastReadIntervalLoggingSeqNo);
    }

    private synchronized <T> ArrayList<T> store(ArrayList<T> entries, Map<String, Integer> store,
            Function<T, String> serialNumber, Function<T, Integer> value) {
        ArrayList<T> written = new ArrayList<>();
        for (T entry : entries) {
            String serial = serialNumber.apply(entry);
            if (devices.containsKey(serial) && value.apply(entry) != null) {
                store.put(serial, value.apply(entry));
                written.add(entry);
            }
        }
        return written;
    }

    @Override
    public void writeLastReadChargingPeriodSeqNo(ArrayList<MODeviceLastReadChargingPeriodSeqNo> lastReadPattern) {
        report(store(lastReadPattern, chargingPeriodSeqNo, e -> e.getSerialNumber(),
                e -> e.getLastReadChargingPeriodSeqNo().getLastReadChargingPeriodSeqNo()),
                delegate::didWriteLastReadChargingPeriodSeqNo);
    }

    @Override
    public void writeLastReadIntervalLoggingSeqNo(ArrayList<MODeviceLastReadIntervalLoggingSeqNo> lastReadPattern) {
        report(store(lastReadPattern, intervalLoggingSeqNo, e -> e.getSerialNumber(),
                e -> e.getLastReadIntervalLoggingSeqNo().getLastReadIntervalLoggingSeqNo()),
                delegate::didWriteLastReadIntervalLoggingSeqNo);
    }

    @Override
    public void writeLastReadSeqNo(ArrayList<MODeviceLastReadSeqNo> lastReadPattern) {
        ArrayList<MODeviceResult> results = new ArrayList<>();
        synchronized (this) {
            for (MODeviceLastReadSeqNo entry : lastReadPattern) {
                boolean known = devices.containsKey(entry.getSerialNumber());
                if (known) {
                    chargingPeriodSeqNo.put(entry.getSerialNumber(), entry.getLastReadChargingPeriodSeqNo());
                    intervalLoggingSeqNo.put(entry.getSerialNumber(), entry.getLastReadIntervalLoggingSeqNo());
                }
                results.add(new MODeviceResult(entry.getSerialNumber(), !known, known ? null : "unknown device"));
            }
        }
        report(results, delegate::didWriteLastReadSeqNo);
    }

    @Override
    public void writeLastReadSeqNoFromCache() {
        // The numbers are already kept in memory: every device reports them as written.
        report(succeeded(), delegate::didWriteLastReadSeqNo);
    }

    // Commands: acknowledged for every added device

    @Override
    public void markLastActivityLogAsRead() {
        report(succeeded(), delegate::didMarkLastActivityLogAsRead);
    }

    @Override
    public void cancelImplantOperation() {
        report(succeeded(), delegate::didCancelImplantOperation);
    }

    @Override
    public void disableIBeaconUntilNextReboot() {
        report(succeeded(), delegate::didDisableIBeaconUntilNextReboot);
    }

    @Override
    public void writeBootTimestamp() {
        report(succeeded(), delegate::didWriteBootTimestamp);
    }

    // Data only a hearing device holds: answered with an empty list

    @Override
    public void readWearingtimeJson() {
        reportNothing(delegate::didReadWearingtimeJson);
    }

    @Override
    public void readSelfTestInfoJson() {
        reportNothing(delegate::didReadSelfTestInfoJson);
    }

    @Override
    public void readErrorReportingJson() {
        reportNothing(delegate::didReadErrorReportingJson);
    }

    @Override
    public void readBatteryStateJson() {
        reportNothing(delegate::didReadBatteryStateJson);
    }

    @Override
    public void readHistateJson() {
        reportNothing(delegate::didReadHistateJson);
    }

    @Override
    public void readWearingtime() {
        reportNothing(delegate::didReadWearingtime);
    }

    @Override
    public void readBatterystate() {
        reportNothing(delegate::didReadBatterystate);
    }

    @Override
    public void readBatteryRemainingUsageTime() {
        reportNothing(delegate::didReadBatteryRemainingUsageTime);
    }

    @Override
    public void readRogerLicenseInfo() {
        reportNothing(delegate::didReadRogerLicenseInfo);
    }

    @Override
    public void readRendezvousId() {
        reportNothing(delegate::didReadRendezvousId);
    }

    @Override
    public void readCountryCode() {
        reportNothing(delegate::didReadCountryCode);
    }

    @Override
    public void readActivityLog(ArrayList<MODeviceActivityLogReadParameter> parameter) {
        reportNothing(delegate::didReadActivityLog);
    }

    @Override
    public void readFirstActivityLog(int pageId) {
        reportNothing(delegate::didReadActivityLog);
    }

    @Override
    public void readNextActivityLog(int pageId) {
        reportNothing(delegate::didReadActivityLog);
    }

    @Override
    public void readChargingPeriodActivityLog(ArrayList<MODeviceActivityLogReadParameter> parameter) {
        reportNothing(delegate::didReadChargingPeriodActivityLog);
    }

    @Override
    public void readIntervalLoggingActivityLog(ArrayList<MODeviceActivityLogReadParameter> parameter) {
        reportNothing(delegate::didReadIntervalLoggingActivityLog);
    }

    @Override
    public void measureImplantImpedances(ArrayList<String> serialNumbers) {
        reportNothing(delegate::didMeasureImplantImpedances);
    }

    @Override
    public void runImplantConditioning(ArrayList<String> serialNumbers, short duration) {
        reportNothing(delegate::didRunImplantConditioning);
    }

    @Override
    public void readImplantLockInfo(ArrayList<String> serialNumbers) {
        reportNothing(delegate::didReadImplantLockInfo);
    }

    @Override
    public void readImplantIcsId(ArrayList<String> serialNumbers) {
        reportNothing(delegate::didReadImplantIcsId);
    }

    @Override
    public void readImplantConfiguration(ArrayList<String> serialNumbers) {
        reportNothing(delegate::didReadImplantConfiguration);
    }

    @Override
    public void readAttachedPowerSource(ArrayList<String> serialNumbers) {
        reportNothing(delegate::didReadAttachedPowerSource);
    }

    @Override
    public void giveActivityDataConsent(int hiType, Date birthDate) {
        reportNothing(delegate::didGiveActivityDataConsent);
    }

    @Override
    public void withdrawActivityDataConsent(int hiType, Date birthDate) {
        reportNothing(delegate::didWithdrawActivityDataConsent);
    }

    @Override
    public void readActivityDataConsentRecord() {
        reportNothing(delegate::didReadActivityDataConsentRecord);
    }

    @Override
    public void readIBeaconContent() {
        reportNothing(delegate::didReadIBeaconContent);
    }

    @Override
    public void updateIBeaconContent() {
        reportNothing(delegate::didUpdateIBeaconContent);
    }

    @Override
    public void readUpdateIBeaconTime() {
        reportNothing(delegate::didReadUpdateIBeaconTime);
    }
}
