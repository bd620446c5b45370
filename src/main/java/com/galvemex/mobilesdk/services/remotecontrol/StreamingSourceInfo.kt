package com.galvemex.mobilesdk.services.remotecontrol

/**
 * Contains a streaming source type and instance number.
 *
 * @param sourceType: The streaming source type.
 * @param sourceInstanceNumber: Instance number of the streaming source inside a streaming source type.
 */
data class StreamingSourceInfo(val sourceType: StreamingSourceType, val sourceInstanceNumber: Int)
