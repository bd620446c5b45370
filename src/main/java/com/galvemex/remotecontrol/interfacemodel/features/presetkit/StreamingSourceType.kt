/*
 * Streaming source kinds. Preset.streamingSourceType is null when a preset has no streaming
 * source.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit

enum class StreamingSourceType {
    TV_CONNECTOR,
    A_2_DP,
    MEDIA_STREAMER,
    ROGER_ADULT_03,
    ROGER_SCHOOL_02,
    AIR_STREAM_MIC
}
