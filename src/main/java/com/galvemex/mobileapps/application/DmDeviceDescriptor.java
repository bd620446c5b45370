/*
 * Holds an immutable descriptor that pairs a device type, a numeric network identifier and a
 * validity value, readable through getters and printed by toString. equals is not overridden, so
 * instances compare by identity.
 */
package com.galvemex.mobileapps.application;

public final class DmDeviceDescriptor {
    final DmDeviceType deviceType;
    /**
     * Stored as a 64-bit long and printed in decimal.
     */
    final long networkId;
    final Validity validity;

    public DmDeviceDescriptor(
            DmDeviceType deviceType,
            long networkId,
            Validity validity) {
        this.deviceType = deviceType;
        this.networkId = networkId;
        this.validity = validity;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DmDeviceDescriptor");
        sb.append("{deviceType=").append(this.deviceType);
        sb.append(",networkId=").append(this.networkId);
        sb.append(",validity=").append(this.validity);
        sb.append("}");
        return sb.toString();
    }

    public DmDeviceType getDeviceType() {
        return deviceType;
    }

    public long getNetworkId() {
        return networkId;
    }

    public Validity getValidity() {
        return validity;
    }
}
