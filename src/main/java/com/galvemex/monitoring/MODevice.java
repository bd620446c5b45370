package com.galvemex.monitoring;

/**
 * Represents a hearing system.
 * A hearing system is basically nothing more the number of hearing instruments at the moment.
 */

public final class MODevice {
    
    /**
     * Main brand id The enum symbolizes a hearing system part or everything that belongs together in terms of wireless,
     * security or hearing quality.
     */
    final int mainBrand;
    /**
     * Serialized hiType information. Its derived information: product line, device type, right or left and valid etc.
     */
    final String hiType;
    /** Major and minor version of the device hiType information. */
    final String hiVersion;
    /**
     * Base version of the device base version is exposed by device id see hiVersion hiType info is mainly derived from
     * base version.
     */
    final String hiBaseVersion;
    /**
     * Serial number of the hearing system The serial number must be a unique identifier for a given hearing instrument.
     */
    final String serialNr;
    /** hiLabel unique identifier which is exchanged on IR connection initial */
    final String hiLabel;
    /**
     * Private label id The enum symbolizes a hearing system part or everything that belongs together in terms of
     * wireless, security or hearing quality.
     */
    final int privateLabel;
    /** contraSerialNr may be null; null means a single-sided device */
    final String contraSerialNr;
    /** Id of the binaural group Null if not part of binaural group. */
    final Integer binauralGroupId;
    /** Device's SAM Major version. */
    final int samMajorVersion;
    /** Device's SAM Minor version. */
    final int samMinorVersion;
    /**
     * Define the side of the device within the binaural group. For single sided devices the side must be "right". For
     * eSBEs, the optimal is to use default "side". If it is not configured, the systems tries to configure the eSBEs as
     * follows: a) the one with lower nr is R b) the one with higher nr is L If one of them is not present/unknown, for
     * the one which is present/known, the same rule as for single-sided device applies.
     */
    final int side;

    /**
     * Immutable description of one hearing instrument, passed to MOBridge.addDevice.
     * contraSerialNr and binauralGroupId may be null, for a single-sided device and for one
     * outside any binaural group.
     */
    public MODevice(
            int mainBrand,
            String hiType,
            String hiVersion,
            String hiBaseVersion,
            String serialNr,
            String hiLabel,
            int privateLabel,
            String contraSerialNr,
            Integer binauralGroupId,
            int samMajorVersion,
            int samMinorVersion,
            int side) {
        this.mainBrand = mainBrand;
        this.hiType = hiType;
        this.hiVersion = hiVersion;
        this.hiBaseVersion = hiBaseVersion;
        this.serialNr = serialNr;
        this.hiLabel = hiLabel;
        this.privateLabel = privateLabel;
        // Null here marks the device as single-sided; otherwise it names the partner instrument.
        this.contraSerialNr = contraSerialNr;
        // A boxed Integer, so null can mean no binaural group, which a primitive int could not
        // express.
        this.binauralGroupId = binauralGroupId;
        this.samMajorVersion = samMajorVersion;
        this.samMinorVersion = samMinorVersion;
        // For a single-sided device this value must mean right, according to the field's contract.
        this.side = side;
    }

    /**
     * Prints every field, serial numbers and labels included.
     */
    @Override
    public String toString() {
        return "MODevice{" +
                "mainBrand=" + mainBrand + "," +
                "hiType=" + hiType + "," +
                "hiVersion=" + hiVersion + "," +
                "hiBaseVersion=" + hiBaseVersion + "," +
                "serialNr=" + serialNr + "," +
                "hiLabel=" + hiLabel + "," +
                "privateLabel=" + privateLabel + "," +
                "contraSerialNr=" + contraSerialNr + "," +
                "binauralGroupId=" + binauralGroupId + "," +
                "samMajorVersion=" + samMajorVersion + "," +
                "samMinorVersion=" + samMinorVersion + "," +
                "side=" + side +
                "}";
    }

    /**
     * Returns null when the device belongs to no binaural group.
     */
    public Integer getBinauralGroupId() {
        return binauralGroupId;
    }


    /**
     * Returns null for a single-sided device.
     */
    public String getContraSerialNr() {
        return contraSerialNr;
    }


    public String getHiBaseVersion() {
        return hiBaseVersion;
    }


    public String getHiLabel() {
        return hiLabel;
    }


    public String getHiType() {
        return hiType;
    }


    public String getHiVersion() {
        return hiVersion;
    }


    public int getMainBrand() {
        return mainBrand;
    }


    public int getPrivateLabel() {
        return privateLabel;
    }


    public int getSamMajorVersion() {
        return samMajorVersion;
    }


    public int getSamMinorVersion() {
        return samMinorVersion;
    }


    public String getSerialNr() {
        return serialNr;
    }


    public int getSide() {
        return side;
    }


}
