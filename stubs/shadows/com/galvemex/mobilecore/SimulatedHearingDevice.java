/*
 * Stand-in for a hearing device as the native library MobileCoreJni (not in the tree, not
 * rebuilt) reports it: one simulated device for the in-memory MCBridge of ShadowMCBridge. It
 * answers the getters of MCDiscoveredDevice and keeps in memory the device objects, files and
 * memory that were written to it.
 */
package com.galvemex.mobilecore;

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
    String productId = "4711;1.0";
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

    /** Reports these product ids (the core's form is "type;version"). */
    public SimulatedHearingDevice withProductIds(String productId, String baseProductId) {
        this.productId = productId;
        this.baseProductId = baseProductId;
        return this;
    }

    /** A binaural pair: a left and a right device that name each other as contra side. */
    public static SimulatedHearingDevice[] binauralPair() {
        return new SimulatedHearingDevice[] {
                new SimulatedHearingDevice("HD-Left", "1900100001", 0, "1900100002"),
                new SimulatedHearingDevice("HD-Right", "1900100002", 1, "1900100001"),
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
