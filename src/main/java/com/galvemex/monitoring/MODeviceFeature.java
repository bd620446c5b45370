package com.galvemex.monitoring;

import java.util.ArrayList;

/**
 * Available features of a device.
 * <p>
 */
public final class MODeviceFeature {

    /**
     * The list is stored by reference, so changes the caller makes to it later show through this
     * object.
     */
    final String serialNumber;
    final ArrayList<MOFeature> availableFeatures;

    /**
     * Create a MODeviceFeature.
     *
     * @param serialNumber device serial number.
     * @param availableFeatures available feature enumeration.
     */
    public MODeviceFeature(String serialNumber, ArrayList<MOFeature> availableFeatures) {
        this.serialNumber = serialNumber;
        // No defensive copy is made, so the object is final but the feature list inside it is
        // still mutable.
        this.availableFeatures = availableFeatures;
    }

    @Override
    public String toString() {
        return "MODeviceFeature{" +
                "serialNumber=" + serialNumber + "," +
                "availableFeatures=" + availableFeatures +
                "}";
    }

    /**
     * Available feature enumeration.
     */
    public ArrayList<MOFeature> getAvailableFeatures() {
        // This returns the same list instance, so callers that modify it change this object's
        // state.
        return availableFeatures;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}
