package com.galvemex.monitoring;

/**
 * Holds the implant ICS IDs information of an implant device.
 * <p>
 */
public final class MODeviceImplantIcsId {

    /**
     * Both fields are final and unchecked, so null is stored and returned unchanged.
     */
    final String serialNumber;
    final MOImplantIcsId icsId;

    /**
     * Create a MODeviceImplantIcsId.
     *
     * @param serialNumber Serial number of the corresponding device.
     * @param icsId ICS IDs.
     */
    public MODeviceImplantIcsId(String serialNumber, MOImplantIcsId icsId) {
        this.serialNumber = serialNumber;
        this.icsId = icsId;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceImplantIcsId{" +
                "serialNumber=" + serialNumber + "," +
                "icsId=" + icsId +
                "}";
    }

    /**
     * ICS IDs.
     */
    public MOImplantIcsId getIcsId() {
        return icsId;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}
