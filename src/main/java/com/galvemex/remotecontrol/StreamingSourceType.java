/*
 * Lists the kinds of streaming source a StreamingSourceInfo can name.
 */
package com.galvemex.remotecontrol;

public enum StreamingSourceType {
    TV_CONNECTOR, A2DP, MEDIA_STREAMER, ROGER_ADULT_03, ROGER_SCHOOL_02, AIR_STREAM_MIC
}
