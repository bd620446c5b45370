/*
 * Holds one walking-distance interval record that kotlinx.serialization maps to JSON with
 * capitalized keys; a single-value enum pins the record's schema tag.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010(
  @SerialName(value = "HearingDeviceContextId")
  @Contextual
  public val hearingDeviceContextId: UUID,
  @SerialName(value = "Capture")
  public val capture: ComponentsMobileSdkHealthCapture010,
  @SerialName(value = "IntervalLoggingWalkingDistanceTable")
  public val intervalLoggingWalkingDistanceTable:
      List<SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010IntervalLoggingWalkingDistanceItem>,
  @SerialName(value = "SchemaId")
  public val schemaId: SchemaId,
  @SerialName(value = "Dispatcher")
  public val dispatcher: ComponentsDispatcher010? = null,
) {
  @Serializable
  public enum class SchemaId(
    public val `value`: String,
  ) {
    /**
     * JSON carries this serial name rather than the constant name, and decoding any other SchemaId
     * string throws.
     */
    @SerialName(value = "MobileSdk/Health/IntervalLoggingWalkingDistanceTable/0.1.0")
    MobileSdkSlashHealthSlashIntervalLoggingWalkingDistanceTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingWalkingDistanceTable/0.1.0"),
  }
}
