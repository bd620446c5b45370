/*
 * Serializable model of one health record: a hearing device context UUID, a capture component, a
 * list of streaming time items, a schema identifier and an optional dispatcher, each under the
 * JSON key in its SerialName.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.SerialName

/**
 * The UUID is Contextual, so the serializers module in use must supply a UUID serializer;
 * dispatcher defaults to null, so input may omit it.
 */
@kotlinx.serialization.Serializable
data class SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010(
  @SerialName(value = "HearingDeviceContextId") @kotlinx.serialization.Contextual val hearingDeviceContextId: UUID,

  @SerialName(value = "Capture") val capture: ComponentsMobileSdkHealthCapture010,

  @SerialName(value = "IntervalLoggingStreamingTimeTable") val intervalLoggingStreamingTimeTable: kotlin.collections.List<SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010IntervalLoggingStreamingTimeItem>,

  @SerialName(value = "SchemaId") val schemaId: SchemaId,

  @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,

) {

  @kotlinx.serialization.Serializable
  enum class SchemaId(val value: kotlin.String) {
    /**
     * This is the only constant; its SerialName and value carry the same string.
     */
    @SerialName(value = "MobileSdk/Health/IntervalLoggingStreamingTimeTable/0.1.0") MobileSdkSlashHealthSlashIntervalLoggingStreamingTimeTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingStreamingTimeTable/0.1.0");
  }

}
