package com.galvemex.monitoring;

/**
 * Rendezvous identifier of a device.
 * <p>
 */
public final class MODeviceRendezvousId {

    /**
     * Both fields are final and unchecked, so null is stored and returned unchanged.
     */
    final String serialNumber;
    final MORendezvousId rendezvousId;

    /**
     * Create a MODeviceRendezvousId.
     *
     * @param serialNumber serial number of the corresponding device.
     * @param rendezvousId rendezvousId value.
     */
    public MODeviceRendezvousId(String serialNumber, MORendezvousId rendezvousId) {
        this.serialNumber = serialNumber;
        this.rendezvousId = rendezvousId;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceRendezvousId{" +
                "serialNumber=" + serialNumber + "," +
                "rendezvousId=" + rendezvousId +
                "}";
    }

    /**
     * Requested rendezvousId.
     */
    public MORendezvousId getRendezvousId() {
        return rendezvousId;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}
