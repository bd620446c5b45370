package com.galvemex.health.db.cache.entity.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime

/**
 * One cached streaming-time record per interval-logging sample, holding one value per streaming
 * source, tied to a data set by deviceDataSetId.
 */
data class CacheStreamingTimeEntity(

    val id: Long,

    val deviceDataSetId: Long,

    val mediaStreamer: Int,

    val btA2dp: Int,

    val btHfpPhone: Int,

    val btHfpVoiceAssistance: Int,

    val rogerSchool: Int,

    val rogerAdult: Int,

    val airstreamMic: Int,

    val seqNumber: Int
) {
    companion object {
        /**
         * Copies every source field one to one from the device sample, with id 0 so that no row id
         * is assigned yet; a new source field needs a property here, a mapping line and a column
         * constant.
         */
        fun create(
            dataSetId: Long,
            streamingTime: HCIntervalLoggingStreamingTime
        ) = CacheStreamingTimeEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            mediaStreamer = streamingTime.mediaStreamer,
            btA2dp = streamingTime.btA2dp,
            btHfpPhone = streamingTime.btHfpPhone,
            btHfpVoiceAssistance = streamingTime.btHfpVoiceAssistance,
            rogerSchool = streamingTime.rogerSchool,
            rogerAdult = streamingTime.rogerAdult,
            airstreamMic = streamingTime.airstreamMic,
            seqNumber = streamingTime.seqNo
        )

        const val TABLE_NAME = "cache_streaming_time"
        const val COLUMN_ID = "cache_streaming_time_id"
        /**
         * Shared column name with the other cache tables for the same data set link.
         */
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_MEDIA_STREAMER = "media_streamer"
        const val COLUMN_BT_A2DP = "bt_a2dp"
        const val COLUMN_BT_HFP_PHONE = "bt_hfp_phone"
        const val COLUMN_BT_HFP_VOICE_ASSISTANCE = "bt_hfp_voice_assistance"
        const val COLUMN_ROGER_SCHOOL = "roger_school"
        const val COLUMN_ROGER_ADULT = "roger_adult"
        const val COLUMN_AIRSTREAM_MIC = "airstream_mic"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

    }
}
