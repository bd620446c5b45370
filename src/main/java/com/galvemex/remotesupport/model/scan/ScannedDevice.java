/*
 * Immutable record of one scanned device: every field is final and is set once in the constructor,
 * and the position, fitting type, distributor and hearing system type are already mapped to Device
 * enums by Scan before a record is built.
 */
package com.galvemex.remotesupport.model.scan;

import com.galvemex.remotesupport.model.device.Device;

/**
 * equals is not overridden, so two records with the same serial number are still different
 * objects; Scan's table keys them by serial number alone.
 */
public class ScannedDevice {
    // ===== Properties
    private final String serialNumber;
    private final long binauralGroupId;
    private final String bluetoothName;
    private final String type;
    private final String version;
    private final Device.Position position;
    private final Device.FittingType fittingType;
    /**
     * Brand and label codes are stored exactly as the manager reported them, without mapping.
     */
    private final int mainBrand;
    private final int privateLabel;
    private final Device.Distributor distributor;
    private final Device.HearingSystemType hearingSystemType;

    // ===== Setup
    public ScannedDevice(String serialNumber, long binauralGroupId, String bluetoothName, String type, String version, Device.Position position, Device.FittingType fittingType, int mainBrand, int privateLabel, Device.Distributor distributor, Device.HearingSystemType hearingSystemType) {
        this.serialNumber = serialNumber;
        this.binauralGroupId = binauralGroupId;
        this.bluetoothName = bluetoothName;
        this.type = type;
        this.version = version;
        this.position = position;
        this.fittingType = fittingType;
        this.mainBrand = mainBrand;
        this.privateLabel = privateLabel;
        this.distributor = distributor;
        this.hearingSystemType = hearingSystemType;
    }

    // ===== Access

    public long getBinauralGroupId() {
        return binauralGroupId;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public Device.Distributor getDistributor() {
        return distributor;
    }

    public Device.FittingType getFittingType() {
        return fittingType;
    }

    public Device.HearingSystemType getHearingSystemType() {
        return hearingSystemType;
    }

    public int getMainBrand() {
        return mainBrand;
    }

    public Device.Position getPosition() {
        return position;
    }

    public int getPrivateLabel() {
        return privateLabel;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // Every value, numbers included, is written inside single quotes, for example
        // binauralGroupId='7'.
        return "ScannedDevice" +
                "{serialNumber='" + serialNumber + "'" +
                ", binauralGroupId='" + binauralGroupId + "'" +
                ", bluetoothName='" + bluetoothName + "'" +
                ", type='" + type + "'" +
                ", version='" + version + "'" +
                ", position='" + position + "'" +
                ", fittingType='" + fittingType + "'" +
                ", mainBrand='" + mainBrand + "'" +
                ", privateLabel='" + privateLabel + "'" +
                ", distributor='" + distributor + "'" +
                ", hearingSystemType='" + hearingSystemType + "'}";
    }
}
