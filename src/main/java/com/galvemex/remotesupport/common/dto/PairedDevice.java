/*
 * Immutable description of one paired device. Its identifying strings, group id, fitting side and
 * label are set once by the constructor and exposed only through getters.
 */
package com.galvemex.remotesupport.common.dto;

public class PairedDevice {

    private final long binauralGroupId;
    private final int privateLabel;
    private final String bluetoothName;
    private final String productId;
    private final String serializedPairedDeviceHandle;
    private final String serialNumber;
    private final DeviceFittingSide deviceFittingSide;

    /**
     * Parameter order differs from field order, with serialNumber first and privateLabel last, so
     * callers must follow this signature; nothing is validated, so any object argument may be
     * null.
     */
    public PairedDevice(String serialNumber, long binauralGroupId, String bluetoothName, String productId, String serializedPairedDeviceHandle, DeviceFittingSide side, int privateLabel) {
        this.serialNumber = serialNumber;
        this.binauralGroupId = binauralGroupId;
        this.bluetoothName = bluetoothName;
        this.productId = productId;
        this.serializedPairedDeviceHandle = serializedPairedDeviceHandle;
        this.deviceFittingSide = side;
        this.privateLabel = privateLabel;
    }

    public long getBinauralGroupId() {
        return binauralGroupId;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public int getPrivateLabel() {
        return privateLabel;
    }

    public String getProductId() {
        return productId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSerializedPairedDeviceHandle() {
        return serializedPairedDeviceHandle;
    }

    /**
     * Named getSide, it returns the side argument given to the constructor, held in
     * deviceFittingSide.
     */
    public DeviceFittingSide getSide() {
        return deviceFittingSide;
    }

}
