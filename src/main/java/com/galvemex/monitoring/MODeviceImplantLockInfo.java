package com.galvemex.monitoring;

/**
 * Provides implant device expected time until lock.
 * <p>
 */
public final class MODeviceImplantLockInfo {

    /**
     * Both fields are final and unchecked, so null is stored and returned unchanged.
     */
    final String serialNumber;
    final MOImplantLockInfo implantLockInfo;

    /**
     * Create a MODeviceImplantLockInfo.
     *
     * @param serialNumber Serial number of the corresponding device.
     * @param implantLockInfo the implant device expected time until lock
     */
    public MODeviceImplantLockInfo(String serialNumber, MOImplantLockInfo implantLockInfo) {
        this.serialNumber = serialNumber;
        this.implantLockInfo = implantLockInfo;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceImplantLockInfo{" +
                "serialNumber=" + serialNumber + "," +
                "implantLockInfo=" + implantLockInfo +
                "}";
    }

    /**
     * Requested implant's lock info.
     */
    public MOImplantLockInfo getImplantLockInfo() {
        return implantLockInfo;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}
