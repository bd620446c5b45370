package com.galvemex.logandevicesupport.features.model.programService

/**
 * These entries match the four DmDeviceType cases handled by toLds one to one.
 */
enum class StreamingSourceType {
	MEDIA_STREAMER,

	ROGER_ADULT,

	ROGER_SCHOOL,

	AIR_STREAM_MIC
}
