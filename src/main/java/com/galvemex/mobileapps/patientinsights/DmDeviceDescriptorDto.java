/*
 * Immutable description of an external device, made of its DmDeviceTypeDto kind, a numeric network
 * id held as a long, and a ValidityDto. All three are set in the constructor and read back through
 * getters, and toString prints them in that order.
 */
package com.galvemex.mobileapps.patientinsights;

/**
 * Descriptor of an external device
 */
public final class DmDeviceDescriptorDto {

    @Override
    public String toString() {
        return "DmDeviceDescriptorDto{" +
                "deviceType=" + deviceType +
                ",networkId=" + networkId +
                ",validity=" + validity +
                "}";
    }

    final DmDeviceTypeDto deviceType;

    final long networkId;

    final ValidityDto validity;

    public DmDeviceDescriptorDto(
            DmDeviceTypeDto deviceType,
            long networkId,
            ValidityDto validity) {
        this.deviceType = deviceType;
        // networkId is a primitive long, so, unlike the other two fields, it can never be null.
        this.networkId = networkId;
        this.validity = validity;
    }

    /**
     * Device type
     */
    public DmDeviceTypeDto getDeviceType() {
        return deviceType;
    }

    /**
     * Network id
     */
    public long getNetworkId() {
        return networkId;
    }

    /**
     * Validity
     */
    public ValidityDto getValidity() {
        return validity;
    }
}
