package com.galvemex.mobileapps.patientinsights;

/**
 * Device type
 */
public enum DmDeviceTypeDto {
    /**
     * Media streamer
     */
    MEDIA_STREAMER,
    /**
     * Roger adult
     */
    ROGER_ADULT,
    /**
     * Roger school
     */
    ROGER_SCHOOL,
    /**
     * AirStream microphone
     */
    AIR_STREAM_MIC;
}
