package com.galvemex.monitoring;

/**
 * Contains information about device support for HFP WBS.
 * <p>
 */
public final class MODeviceHfpSupportWideBandSpeech {

    /**
     * Both fields are final and unchecked. Whether wide band speech is supported is carried by the
     * nested value, not by a boolean here.
     */
    final String serialNumber;
    final MOHfpSupportWideBandSpeech hfpSupportWideBandSpeech;

    /**
     * Create a MODeviceHfpSupportWideBandSpeech.
     *
     * @param serialNumber Serial number of the device.
     * @param hfpSupportWideBandSpeech Value indicates is Wide Band Speech for HFP is supported or not.
     */
    public MODeviceHfpSupportWideBandSpeech(String serialNumber, MOHfpSupportWideBandSpeech hfpSupportWideBandSpeech) {
        this.serialNumber = serialNumber;
        this.hfpSupportWideBandSpeech = hfpSupportWideBandSpeech;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceHfpSupportWideBandSpeech{" +
                "serialNumber=" + serialNumber + "," +
                "hfpSupportWideBandSpeech=" + hfpSupportWideBandSpeech +
                "}";
    }

    /**
     * Value indicates is Wide Band Speech for HFP is supported or not.
     */
    public MOHfpSupportWideBandSpeech getHfpSupportWideBandSpeech() {
        return hfpSupportWideBandSpeech;
    }

    /**
     * Serial number of the device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}
