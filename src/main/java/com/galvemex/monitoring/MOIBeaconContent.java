package com.galvemex.monitoring;

/**
 * iBeacon content received from a device.
 */
public final class MOIBeaconContent
{
    // UUID as raw bytes.
    final byte[] beaconUuid;

    // Defines cohort or group for iBeacon.
    final short beaconMajorValue;

    // Defines sub-cohort or sub-group for iBeacon.
    final short beaconMinorValue;

    // byte (int8_t) received power + 6 in dB.
    final byte beaconTxPower;

    /**
     * Initialization for MOIBeaconContent.
     *
     * @param beaconUuid - UUID as raw bytes.
     * @param beaconMajorValue - Defines cohort or group for iBeacon.
     * @param beaconMinorValue - Defines sub-cohort or sub-group for iBeacon.
     * @param beaconTxPower - byte (int8_t) received power + 6 in dB.
     */
    public MOIBeaconContent(byte[] beaconUuid, short beaconMajorValue, short beaconMinorValue, byte beaconTxPower)
    {
        // The array reference is stored as given, not copied, so changes the caller makes later
        // show through this object.
        this.beaconUuid = beaconUuid;
        this.beaconMajorValue = beaconMajorValue;
        this.beaconMinorValue = beaconMinorValue;
        this.beaconTxPower = beaconTxPower;
    }

    /**
     * toString for MOIBeaconContent.
     */
    @Override
    public String toString()
    {
        // Concatenating a byte array prints its identity hash rather than its contents, so this
        // text cannot be used to compare UUIDs.
        return "MOIBeaconContent{beaconUuid=" + this.beaconUuid + ",beaconMajorValue=" + this.beaconMajorValue + ",beaconMinorValue=" + this.beaconMinorValue + ",beaconTxPower=" + this.beaconTxPower + "}";
    }

    /**
     * Returns the current value of beaconMajorValue.
     *
     * @return Defines cohort or group for iBeacon.
     */
    public short getBeaconMajorValue()
    {
        return this.beaconMajorValue;
    }

    /**
     * Returns the current value of beaconMinorValue.
     *
     * @return Defines sub-cohort or sub-group for iBeacon.
     */
    public short getBeaconMinorValue()
    {
        return this.beaconMinorValue;
    }

    /**
     * Returns the current value of beaconTxPower.
     *
     * @return byte (int8_t) received power + 6 in dB.
     */
    public byte getBeaconTxPower()
    {
        // Java bytes are signed, so the value covers -128 to 127, matching the int8_t in the field
        // comment.
        return this.beaconTxPower;
    }

    /**
     * Returns the current value of beaconUuid.
     *
     * @return UUID as raw bytes.
     */
    public byte[] getBeaconUuid()
    {
        // The stored array itself is returned, so a caller that writes into it changes this
        // object.
        return this.beaconUuid;
    }
}
