/*
 * Immutable record of identification data for one hearing instrument, stored as passed in the
 * constructor and read back through getters, with toString printing every field for logging.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Side;

public final class HiIdentification {
    final Side assignedSide;

    final String hiLabel;

    final String hiType;

    final String imageVersion;

    /**
     * Held as a Java byte, which is signed, so a raw value above 127 reads back negative: 200 is
     * stored and printed as -56.
     */
    final byte privateLabel;

    final String name;

    final String serialNumber;

    /**
     * Nothing is checked here; a null side or string is kept and printed as null.
     */
    public HiIdentification(Side assignedSide, String hiLabel, String hiType, String imageVersion, byte privateLabel, String name, String serialNumber) {
        this.assignedSide = assignedSide;
        this.hiLabel = hiLabel;
        this.hiType = hiType;
        this.imageVersion = imageVersion;
        this.privateLabel = privateLabel;
        this.name = name;
        this.serialNumber = serialNumber;
    }

    public Side getAssignedSide() {
        return assignedSide;
    }

    public String getHiLabel() {
        return hiLabel;
    }

    public String getHiType() {
        return hiType;
    }

    public String getImageVersion() {
        return imageVersion;
    }

    public byte getPrivateLabel() {
        return privateLabel;
    }

    public String getName() {
        return name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public String toString() {
        // String fields are joined unquoted, so a value containing a comma cannot be told apart
        // from the field separator.
        return "HiIdentification{" +
                "assignedSide=" + assignedSide +
                "," + "hiLabel=" + hiLabel +
                "," + "hiType=" + hiType +
                "," + "imageVersion=" + imageVersion +
                "," + "privateLabel=" + privateLabel +
                "," + "name=" + name +
                "," + "serialNumber=" + serialNumber +
                "}";
    }
}
