/*
 * Lists the four device kinds that fill the type field of DmDeviceDescriptor.
 */
package com.galvemex.mobileapps.application;

public enum DmDeviceType {
    MEDIA_STREAMER,
    ROGER_ADULT,
    ROGER_SCHOOL,
    AIR_STREAM_MIC
}
