/*
 * Holds the name, address, manufacturer data and RSSI of one scanned device as given to the
 * constructor, and returns them unchanged except for the name.
 */
package com.galvemex.mobilecore;

class BleScanResultImpl implements BleScanResult {
    private String deviceName;
    private DeviceAddress deviceAddress;
    private byte[] manufacturerSpecificData;
    private int rssi;

    BleScanResultImpl(
            String deviceName,
            DeviceAddress deviceAddress,
            byte[] manufacturerSpecificData,
            int rssi
    ) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        // The array reference is stored and returned as is, so the caller and the consumer share
        // one array.
        this.manufacturerSpecificData = manufacturerSpecificData;
        this.rssi = rssi;
    }

    @Override
    public DeviceAddress getDeviceAddress() {
        return deviceAddress;
    }

    @Override
    public String getDeviceName() {
        // A null name is reported as an empty string, so getDeviceName never returns null.
        return deviceName != null ? deviceName : "";
    }

    @Override
    public byte[] getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    @Override
    public int getRssi() {
        return rssi;
    }
}
