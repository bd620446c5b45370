/*
 * Stand-in for a hearing device as the native library MobileCoreJni (not in the tree, not
 * rebuilt) reports it: one simulated device for the in-memory MCBridge of ShadowMCBridge. It
 * answers the getters of MCDiscoveredDevice and keeps in memory the device objects, files and
 * memory that were written to it. What a device offers is the device objects it holds (ids of
 * DeviceObjectId): a feature whose objects it lacks is one it does not have.
 */
package com.galvemex.mobilecore;

import com.galvemex.communicationtypes.controller.ByteOrder;
import com.galvemex.communicationtypes.controller.StructureType;
import com.galvemex.communicationtypes.generated.BatteryState;
import com.galvemex.communicationtypes.generated.BatteryStateBox;
import com.galvemex.communicationtypes.generated.BootCycleId;
import com.galvemex.communicationtypes.generated.ChargingPeriods;
import com.galvemex.communicationtypes.generated.ChargingState;
import com.galvemex.communicationtypes.generated.ChargingStateBox;
import com.galvemex.communicationtypes.generated.ClassifierClass;
import com.galvemex.communicationtypes.generated.ClassifierClassToProgramTypeMapping;
import com.galvemex.communicationtypes.generated.DataLoggingGhostAutomatUsage;
import com.galvemex.communicationtypes.generated.DataLoggingUser;
import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.communicationtypes.generated.IntervalLogging;
import com.galvemex.communicationtypes.generated.OptionalScenarioContexts;
import com.galvemex.communicationtypes.generated.PhoneEarSide;
import com.galvemex.communicationtypes.generated.TimeInSeconds;
import com.galvemex.communicationtypes.semantictypes.TimeStampGuid;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class SimulatedHearingDevice implements MCDiscoveredDevice {
    final String bluetoothName;
    final String serialNumber;
    final int fittingSide; // 0 left, 1 right
    final String contraSerialNumber;
    /** Set when the device refuses pairing, e.g. while it is in a test state. */
    MCPairingFailedReason pairingRefusal;
    boolean advertising = true;
    String productId = "4711;1.0.0";
    String baseProductId = "4700;1.0";

    final Map<Short, byte[]> objects = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<MCMemoryType, TreeMap<Integer, Byte>> memory = new HashMap<>();
    /** The fitting the devices carry (object FittingId, 100): its time stamp GUID, seconds since 2000 (4 bytes, little endian; 2024-01-15 09:30 UTC) and id 1. */
    static final byte[] FITTING_ID = {(byte) 0x98, (byte) 0xb7, 0x37, 0x2d, 1};

    public SimulatedHearingDevice(String bluetoothName, String serialNumber, int fittingSide, String contraSerialNumber) {
        this.bluetoothName = bluetoothName;
        this.serialNumber = serialNumber;
        this.fittingSide = fittingSide;
        this.contraSerialNumber = contraSerialNumber;
        for (MCMemoryType type : MCMemoryType.values()) {
            memory.put(type, new TreeMap<>());
        }
        objects.put((short) 100, FITTING_ID.clone());
    }

    /** Makes the device refuse pairing requests as being in a test state. */
    public SimulatedHearingDevice refusingPairing() {
        pairingRefusal = MCPairingFailedReason.DEVICE_STATE_TEST_IN_PROGRESS;
        return this;
    }

    /** Switched off or out of reach (true), it neither advertises nor takes a connection; back (false), it does again. */
    public SimulatedHearingDevice outOfReach(boolean outOfReach) {
        advertising = !outOfReach;
        return this;
    }

    /** Reports these product ids (the core's form is "type;version"). */
    public SimulatedHearingDevice withProductIds(String productId, String baseProductId) {
        this.productId = productId;
        this.baseProductId = baseProductId;
        return this;
    }

    /** Holds these device objects (id, content as the device serializes it). */
    public SimulatedHearingDevice holding(int objectId, byte... content) {
        objects.put((short) objectId, content.clone());
        return this;
    }

    /** Lacks these device objects, so the features that need them are not offered. */
    public SimulatedHearingDevice lacking(int... objectIds) {
        for (int id : objectIds) objects.remove((short) id);
        return this;
    }

    /**
     * The content of a device object it holds, or null. Its time since reboot counts on from its
     * time of boot, when it holds both.
     */
    public byte[] objectContent(int objectId) {
        if (objectId == TIME_SINCE_REBOOT && objects.containsKey((short) TIME_SINCE_REBOOT) && objects.containsKey((short) UNIX_TIME_OF_BOOT)) {
            int boot = java.nio.ByteBuffer.wrap(objects.get((short) UNIX_TIME_OF_BOOT)).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
            return serialized(new TimeInSeconds(System.currentTimeMillis() / 1000L - boot));
        }
        byte[] content = objects.get((short) objectId);
        return content == null ? null : content.clone();
    }

    // The device objects (DeviceObjectId) through which a current device offers the app its features.
    public static final int MIC_ATTENUATION = DeviceObjectId.MIC_ATTENUATION.getValue();
    public static final int PROGRAM_INSTANCE_KEY_TABLE = DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE.getValue();
    public static final int AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS = DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS.getValue();
    public static final int ADDED_OPTIONAL_SCENARIO_CONTEXTS = DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS.getValue();
    public static final int HFP_SUPPORT_WIDE_BAND_SPEECH = DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH.getValue();
    public static final int UNIX_TIME_OF_BOOT = DeviceObjectId.UNIX_TIME_OF_BOOT.getValue();
    public static final int AUTO_ON_OUT_OF_CHARGER = DeviceObjectId.AUTO_ON_OUT_OF_CHARGER.getValue();
    public static final int DOUBLE_TAP_CONFIGURATION = DeviceObjectId.DOUBLE_TAP_CONFIGURATION.getValue();
    public static final int TAP_SENSITIVITY = DeviceObjectId.TAP_SENSITIVITY.getValue();
    public static final int COMFORT_CONTROL = DeviceObjectId.COMFORT_CONTROL.getValue();
    public static final int CLARITY_CONTROL = DeviceObjectId.CLARITY_CONTROL.getValue();
    public static final int DIRECTIONALITY_CONTROL = DeviceObjectId.DIRECTIONALITY_CONTROL.getValue();
    public static final int TIME_SINCE_REBOOT = DeviceObjectId.TIME_SINCE_REBOOT.getValue();
    public static final int DATA_LOGGING_USER = DeviceObjectId.DATA_LOGGING_USER.getValue();
    public static final int DATA_LOGGING_GHOST_AUTOMAT_USAGE = DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE.getValue();
    public static final int GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING = DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING.getValue();
    public static final int BATTERY_STATE = DeviceObjectId.BATTERY_STATE.getValue();
    public static final int BATTERY_STATE_OF_CHARGE = DeviceObjectId.BATTERY_STATE_OF_CHARGE.getValue();
    /** The state of charge (percent) below which a device's battery state is WARNING. */
    public static final int BATTERY_WARNING_LEVEL = 10;
    /** An empty entry of a scenario context key list (UInt8 foreign keys): ForeignKey.undefined. */
    public static final byte NO_KEY = (byte) 0xFF;

    /**
     * The objects of a current device: microphone attenuation (off), programs (see withPrograms),
     * optional programs (scenario context keys into the program table, 16 a list: the last two
     * programs are optional and not added), wide band speech (on),
     * the time of boot, auto on, double tap and tap sensitivity, and the comfort, clarity and
     * directionality controls (Q0.7 strengths, half way), what it logged since its logging was
     * reset 14 days ago (105 hours of operation; the seconds its automatic program spent in each
     * environment, see ENVIRONMENT_SECONDS), its health logging (boot cycle 1 since its time of
     * boot, discharging, no charging period or interval logged yet; a left device is the phone ear
     * side, whose logs the app shows for the pair) and its battery (80 percent charged, see charged).
     */
    public SimulatedHearingDevice asCurrentDevice() {
        holding(MIC_ATTENUATION, (byte) 0);
        withPrograms("AUTO", "SPEECH_IN_NOISE", "IN_CAR", "QUIET_RESTAURANT");
        holding(AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS, keys(2, 3));
        holding(ADDED_OPTIONAL_SCENARIO_CONTEXTS, keys());
        holding(HFP_SUPPORT_WIDE_BAND_SPEECH, (byte) 1);
        int boot = (int) (System.currentTimeMillis() / 1000L);
        holding(UNIX_TIME_OF_BOOT, (byte) boot, (byte) (boot >> 8), (byte) (boot >> 16), (byte) (boot >> 24));
        holding(AUTO_ON_OUT_OF_CHARGER, (byte) 0);
        holding(DOUBLE_TAP_CONFIGURATION, (byte) 0, (byte) 0);
        holding(TAP_SENSITIVITY, (byte) 1);
        holding(COMFORT_CONTROL, (byte) 64);
        holding(CLARITY_CONTROL, (byte) 64);
        holding(DIRECTIONALITY_CONTROL, (byte) 64);
        long deviceNow = System.currentTimeMillis() / 1000L - 946684800L; // a device counts from 2000
        holding(DATA_LOGGING_USER, serialized(new DataLoggingUser(new TimeStampGuid(deviceNow - 14 * 86400L, (short) 1), 105 * 3600L, 14)));
        holding(GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING, serialized(new ClassifierClassToProgramTypeMapping(ENVIRONMENTS, ENVIRONMENT_PROGRAMS)));
        holding(DATA_LOGGING_GHOST_AUTOMAT_USAGE, serialized(new DataLoggingGhostAutomatUsage(ENVIRONMENTS, ENVIRONMENT_SECONDS)));
        holding(DeviceObjectId.BOOT_CYCLE_ID.getValue(), serialized(new BootCycleId(1)));
        holding(TIME_SINCE_REBOOT, serialized(new TimeInSeconds(0))); // counts on from the time of boot
        holding(DeviceObjectId.BATTERY_CHARGING_STATE.getValue(), serialized(new ChargingStateBox(ChargingState.DISCHARGING)));
        holding(DeviceObjectId.PHONE_EAR_SIDE.getValue(), serialized(new PhoneEarSide(fittingSide == 0)));
        holding(DeviceObjectId.CHARGING_PERIODS.getValue(), serialized(new ChargingPeriods(-1, -1, 100)));
        holding(DeviceObjectId.INTERVAL_LOGGING.getValue(), serialized(new IntervalLogging(-1, -1, 100)));
        return charged(80);
    }

    /**
     * Holds its battery's state of charge (BATTERY_STATE_OF_CHARGE, percent) and the battery state
     * the device gives it (BATTERY_STATE: WARNING below BATTERY_WARNING_LEVEL, else NORMAL). A
     * connected device tells of the change through its bridge (InMemoryBridge.changedByDevice).
     */
    public SimulatedHearingDevice charged(int percent) {
        holding(BATTERY_STATE_OF_CHARGE, (byte) percent);
        return holding(BATTERY_STATE, serialized(new BatteryStateBox(percent < BATTERY_WARNING_LEVEL ? BatteryState.WARNING : BatteryState.NORMAL)));
    }

    /** The environment classes the automatic program logs, and the program types (codes as in withPrograms) they map to. */
    static final ClassifierClass[] ENVIRONMENTS = {
            ClassifierClass.CONVERSATION_ONE_ON_ONE, ClassifierClass.CONVERSATION_SMALL_GROUP, ClassifierClass.CONVERSATION_LARGE_GROUP,
            ClassifierClass.CONVERSATION_NOISE, ClassifierClass.AUTO_STEREO_ZOOM, ClassifierClass.QUIET, ClassifierClass.NOISE_NO_SPEECH,
            ClassifierClass.MUSIC};
    static final Short[] ENVIRONMENT_PROGRAMS = programCodes("CONV1_ON1", "CONV_IN_SMALL_GROUP", "CONV_IN_LARGE_GROUP",
            "CONV_IN_NOISE", "AUTO_STEREO_ZOOM", "QUIET", "NOISE_NO_SPEECH", "MUSIC");
    /** The seconds of operation in each of ENVIRONMENTS since the logging reset (a current device: 30, 10, 5, 10, 5, 20, 10, 10 percent of 100 hours). */
    static final Long[] ENVIRONMENT_SECONDS = {108000L, 36000L, 18000L, 36000L, 18000L, 72000L, 36000L, 36000L};

    private static Short[] programCodes(String... programTypes) {
        Short[] codes = new Short[programTypes.length];
        for (int i = 0; i < programTypes.length; i++) {
            codes[i] = (short) com.galvemex.mobileapps.application.ProgramType.valueOf(programTypes[i]).ordinal();
        }
        return codes;
    }

    /** A device object's content as the device serializes it (little endian). */
    public static byte[] serialized(StructureType content) {
        Byte[] bytes = content.serialize(ByteOrder.LITTLE_ENDIAN);
        byte[] raw = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) raw[i] = bytes[i];
        return raw;
    }

    /**
     * Holds these programs (names of the app's ProgramType) as its PROGRAM_INSTANCE_KEY_TABLE:
     * pairs of program type code and instance number; the type codes are the stand-in's own (the
     * ordinal of the app's ProgramType).
     */
    public SimulatedHearingDevice withPrograms(String... programTypes) {
        byte[] table = new byte[programTypes.length * 2];
        for (int i = 0; i < programTypes.length; i++) {
            table[2 * i] = (byte) com.galvemex.mobileapps.application.ProgramType.valueOf(programTypes[i]).ordinal();
            table[2 * i + 1] = 1;
        }
        return holding(PROGRAM_INSTANCE_KEY_TABLE, table);
    }

    /** A scenario context key list: the given keys, the rest of the 16 entries empty. */
    public static byte[] keys(int... keys) {
        byte[] list = new byte[OptionalScenarioContexts.SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT];
        java.util.Arrays.fill(list, NO_KEY);
        for (int i = 0; i < keys.length; i++) list[i] = (byte) keys[i];
        return list;
    }

    /** A binaural pair of current devices: a left and a right device that name each other as contra side. */
    public static SimulatedHearingDevice[] binauralPair() {
        return new SimulatedHearingDevice[] {
                new SimulatedHearingDevice("HD-Left", "1900100001", 0, "1900100002").asCurrentDevice(),
                new SimulatedHearingDevice("HD-Right", "1900100002", 1, "1900100001").asCurrentDevice(),
        };
    }

    @Override public String getBluetoothName() { return bluetoothName; }
    @Override public String getSerialNumber() { return serialNumber; }
    @Override public int getMainBrand() { return 1; }
    @Override public int getPrivateLabel() { return 0; }
    @Override public String getDeviceLabel() { return bluetoothName; }
    @Override public int getDeviceOptions() { return 0; }
    @Override public String getProductId() { return productId; }
    @Override public String getBaseProductId() { return baseProductId; }
    @Override public int getUpdateState() { return 1; }
    @Override public int getFittingSide() { return fittingSide; }
    @Override public int getSamMajorVersion() { return 1; }
    @Override public int getSamMinorVersion() { return 0; }
    @Override public int getFittingType() { return 1; }
    @Override public String getContraSerialNumber() { return contraSerialNumber; }
    @Override public Integer getBinauralGroupId() { return null; }
    @Override public int getDistributor() { return 1; }
    @Override public int getHearingSystemType() { return 0; }
    @Override public int getCrosIdentification() { return 0; }
}
