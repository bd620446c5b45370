/*
 * Holds an immutable description of one device: Bluetooth name, label, product id, private label,
 * serial number and side. It has value-based equality. equals and hashCode use all six fields in
 * the same order, so descriptors built from equal values match as map keys or set members.
 * toString prints each field by name.
 */
package com.galvemex.mobileapps.applicationstaterepository;

import com.galvemex.mobileapps.audiologicalcore.Side;

public final class DeviceDescriptor {
    /**
     * const
     */
    final String bluetoothDeviceName;

    /**
     * const
     */
    final String deviceLabel;

    /**
     * const
     */
    final String productId;

    /**
     * const
     */
    final String privateLabel;

    /**
     * const
     */
    final String serialNumber;

    /**
     * const
     */
    final Side side;

    /**
     * Stores the arguments without checks. All six must be non-null, because equals and hashCode
     * dereference every field and would throw NullPointerException on a null one.
     */
    public DeviceDescriptor(String bluetoothDeviceName,
                            String deviceLabel,
                            String productId,
                            String privateLabel,
                            String serialNumber,
                            Side side) {
        this.bluetoothDeviceName = bluetoothDeviceName;
        this.deviceLabel = deviceLabel;
        this.productId = productId;
        this.privateLabel = privateLabel;
        this.serialNumber = serialNumber;
        this.side = side;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof DeviceDescriptor)) return false;
        DeviceDescriptor other = (DeviceDescriptor) obj;
        // The Strings are compared with equals. side is an enum, so comparing it by identity is
        // enough.
        return this.bluetoothDeviceName.equals(other.bluetoothDeviceName) &&
                this.deviceLabel.equals(other.deviceLabel) &&
                this.productId.equals(other.productId) &&
                this.privateLabel.equals(other.privateLabel) &&
                this.serialNumber.equals(other.serialNumber) &&
                this.side == other.side;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as result = 31 * result + hash. After the first
        // field, for example, the result is 527 plus the Bluetooth name's hash. int overflow
        // simply wraps around without error.
        int result = 17;
        result = 31 * result + this.bluetoothDeviceName.hashCode();
        result = 31 * result + this.deviceLabel.hashCode();
        result = 31 * result + this.productId.hashCode();
        result = 31 * result + this.privateLabel.hashCode();
        result = 31 * result + this.serialNumber.hashCode();
        result = 31 * result + this.side.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append writes a null field as the text null, so toString still works where
        // equals would throw.
        sb.append("DeviceDescriptor");
        sb.append("{bluetoothDeviceName=");
        sb.append(this.bluetoothDeviceName);
        sb.append(",deviceLabel=");
        sb.append(this.deviceLabel);
        sb.append(",productId=");
        sb.append(this.productId);
        sb.append(",privateLabel=");
        sb.append(this.privateLabel);
        sb.append(",serialNumber=");
        sb.append(this.serialNumber);
        sb.append(",side=");
        sb.append(this.side);
        sb.append("}");
        return sb.toString();
    }

    public String getBluetoothDeviceName() {
        return bluetoothDeviceName;
    }

    public String getDeviceLabel() {
        return deviceLabel;
    }

    public String getPrivateLabel() {
        return privateLabel;
    }

    public String getProductId() {
        return productId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Side getSide() {
        return side;
    }
}
