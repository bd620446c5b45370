/*
 * Lists the streaming source kinds and maps the generated DmDeviceType onto them one to one by
 * matching names.
 */
package com.galvemex.logandevicesupport.features.model.programService

import com.galvemex.communicationtypes.generated.DmDeviceType

enum class StreamingSourceType {
	MEDIA_STREAMER,

	ROGER_ADULT,

	ROGER_SCHOOL,

	AIR_STREAM_MIC
}

/**
 * With no else branch, a new DmDeviceType case stops this from compiling until it is mapped here.
 */
fun DmDeviceType.toLds(): StreamingSourceType
    = when(this) {
        DmDeviceType.MEDIA_STREAMER-> StreamingSourceType.MEDIA_STREAMER
        DmDeviceType.ROGER_ADULT -> StreamingSourceType.ROGER_ADULT
        DmDeviceType.ROGER_SCHOOL -> StreamingSourceType.ROGER_SCHOOL
        DmDeviceType.AIR_STREAM_MIC -> StreamingSourceType.AIR_STREAM_MIC
    }
