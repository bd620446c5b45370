/*
 * Stores one interval-logging streaming time sample in the cache_streaming_time Room table, one
 * Int per streaming source plus a sequence number, linked to its device data set by id. The create
 * factory is the intended way in: it copies every source field from the device model one to one
 * and leaves the key at zero so Room assigns it when the row is inserted.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime

/**
 * Columns line up one to one with the fields of HCIntervalLoggingStreamingTime, so adding a source
 * on the model side needs a new field here, a column constant below and a line in create.
 */
@Entity(tableName = CacheStreamingTimeEntity.TABLE_NAME)
data class CacheStreamingTimeEntity(

    @PrimaryKey(autoGenerate = true)

    @ColumnInfo(name = COLUMN_ID)

    val id: Long,

    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)

    val deviceDataSetId: Long,

    @ColumnInfo(name = COLUMN_MEDIA_STREAMER)

    val mediaStreamer: Int,

    @ColumnInfo(name = COLUMN_BT_A2DP)

    val btA2dp: Int,

    @ColumnInfo(name = COLUMN_BT_HFP_PHONE)

    val btHfpPhone: Int,

    @ColumnInfo(name = COLUMN_BT_HFP_VOICE_ASSISTANCE)

    val btHfpVoiceAssistance: Int,

    @ColumnInfo(name = COLUMN_ROGER_SCHOOL)

    val rogerSchool: Int,

    @ColumnInfo(name = COLUMN_ROGER_ADULT)

    val rogerAdult: Int,

    @ColumnInfo(name = COLUMN_AIRSTREAM_MIC)

    val airstreamMic: Int,

    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)

    val seqNumber: Int
) {
    companion object {
        /**
         * With autoGenerate, Room treats an id of 0 as unset and assigns a fresh row id on insert.
         * Inserting the same sample twice therefore yields two rows, not one.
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

        /**
         * The annotation arguments above require compile-time constants, which is why these are
         * const val. The device_data_set_id and sequence_number names match those used by the
         * other cache tables.
         */
        const val TABLE_NAME = "cache_streaming_time"
        const val COLUMN_ID = "cache_streaming_time_id"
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
