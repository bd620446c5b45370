/*
 * Maps a StreamingTime record onto a row of the streaming_time table. Each row carries the
 * caller's intervalId and an id that Room generates. The companion's column constants are the
 * names used in the @ColumnInfo annotations, so queries that refer to them stay in step with the
 * schema. create is the intended way to build a new row before it is inserted.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.StreamingTime

@Entity(tableName = StreamingTimeEntity.TABLE_NAME)
data class StreamingTimeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    @ColumnInfo(name = COLUMN_INTERVAL_ID)
    val intervalId: Long,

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
) {

    companion object {

        const val TABLE_NAME = "streaming_time"

        /**
         * Room treats 0 on a Long primary key as unset only when autoGenerate is on; it is
         * enabled here, so every row built by create receives its own id on insert.
         */
        private const val DEFAULT_ID = 0L

        const val COLUMN_ID = "id"
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_MEDIA_STREAMER = "media_streamer"
        const val COLUMN_BT_A2DP = "bt_a2dp"
        const val COLUMN_BT_HFP_PHONE = "bt_hfp_phone"
        const val COLUMN_BT_HFP_VOICE_ASSISTANCE = "bt_hfp_voice_assistance"
        const val COLUMN_ROGER_SCHOOL = "roger_school"
        const val COLUMN_ROGER_ADULT = "roger_adult"
        const val COLUMN_AIRSTREAM_MIC = "airstream_mic"

        /**
         * Passes the seven counters of streamingTime by position, in constructor order. All of
         * them are Int, so swapping two here would still compile while writing values into the
         * wrong columns; keep this order matched to the constructor.
         */
        fun create(streamingTime: StreamingTime, intervalId: Long): StreamingTimeEntity {
            return StreamingTimeEntity(
                DEFAULT_ID,
                intervalId,
                streamingTime.mediaStreamer,
                streamingTime.btA2dp,
                streamingTime.btHfpPhone,
                streamingTime.btHfpVoiceAssistance,
                streamingTime.rogerSchool,
                streamingTime.rogerAdult,
                streamingTime.airstreamMic
            )
        }
    }
}
