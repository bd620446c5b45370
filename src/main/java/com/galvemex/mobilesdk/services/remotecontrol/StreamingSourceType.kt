/*
 * Lists the streaming source kinds that StreamingSourceInfo pairs with an instance number.
 */
package com.galvemex.mobilesdk.services.remotecontrol

/**
 * The streaming source type.
 */
enum class StreamingSourceType {
    TV_CONNECTOR,
    BLUETOOTH_A2DP,
    MEDIA_STREAMER,
    ROGER_ADULT_03,
    ROGER_SCHOOL_02,
    AIR_STREAM_MIC
}
