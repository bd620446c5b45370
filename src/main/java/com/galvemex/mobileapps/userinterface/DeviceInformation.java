/*
 * Immutable value that holds the five descriptive fields of one device and travels in the lists
 * passed to DeviceDescriptorServiceObserver. Equality and hashing both use all five fields and
 * treat nulls safely, so two instances built from the same values act as the same key in maps and
 * sets. toString prints every field.
 */
package com.galvemex.mobileapps.userinterface;

import com.galvemex.mobileapps.audiologicalcore.Side;

/**
 * Descriptive information of one paired hearing device.
 */
public final class DeviceInformation {

    /*package*/ final String bluetoothDeviceName;

    /*package*/ final Side fittingSide;

    /*package*/ final String hiType;

    /*package*/ final String imageVersion;

    /*package*/ final String privateLabelName;

    public DeviceInformation(
            String bluetoothDeviceName,
            Side fittingSide,
            String hiType,
            String imageVersion,
            String privateLabelName) {
        this.bluetoothDeviceName = bluetoothDeviceName;
        this.fittingSide = fittingSide;
        this.hiType = hiType;
        this.imageVersion = imageVersion;
        this.privateLabelName = privateLabelName;
    }

    public String getBluetoothDeviceName() {
        return bluetoothDeviceName;
    }

    public Side getFittingSide() {
        return fittingSide;
    }

    public String getHiType() {
        return hiType;
    }

    public String getImageVersion() {
        return imageVersion;
    }

    public String getPrivateLabelName() {
        return privateLabelName;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false with no separate check; the
        // class is final, so no subclass can break symmetry.
        if (!(obj instanceof DeviceInformation)) {
            return false;
        }
        DeviceInformation other = (DeviceInformation) obj;
        // Objects.equals counts two nulls as equal, which matches hashCode using 0 for a null
        // field.
        return java.util.Objects.equals(this.bluetoothDeviceName, other.bluetoothDeviceName)
                && java.util.Objects.equals(this.fittingSide, other.fittingSide)
                && java.util.Objects.equals(this.hiType, other.hiType)
                && java.util.Objects.equals(this.imageVersion, other.imageVersion)
                && java.util.Objects.equals(this.privateLabelName, other.privateLabelName);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals. With every field null the result is 17·31⁵
        // = 486695567; non-null field hashes make the int multiply overflow and wrap, which does
        // not harm hashing.
        int _hash = 17;
        _hash = 31 * _hash + (bluetoothDeviceName == null ? 0 : bluetoothDeviceName.hashCode());
        _hash = 31 * _hash + (fittingSide == null ? 0 : fittingSide.hashCode());
        _hash = 31 * _hash + (hiType == null ? 0 : hiType.hashCode());
        _hash = 31 * _hash + (imageVersion == null ? 0 : imageVersion.hashCode());
        _hash = 31 * _hash + (privateLabelName == null ? 0 : privateLabelName.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        return "DeviceInformation{" +
                "bluetoothDeviceName=" + bluetoothDeviceName +
                ",fittingSide=" + fittingSide +
                ",hiType=" + hiType +
                ",imageVersion=" + imageVersion +
                ",privateLabelName=" + privateLabelName +
                "}";
    }
}
