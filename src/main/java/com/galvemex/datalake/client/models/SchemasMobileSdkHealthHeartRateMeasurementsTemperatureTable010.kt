/*
 * Kotlinx.serialization model for one heart-rate temperature table record, mapping JSON keys to a
 * context UUID, a capture component, a list of measurement items, a fixed schema id and an
 * optional dispatcher. The UUID is marked contextual, so decoding needs a serializer for it
 * registered in the serializers module.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the dispatcher has a default, so it is the only property that may be missing from the
 * input.
 */
@Serializable
public data class SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010(
    @SerialName("HearingDeviceContextId")
    @Contextual
    public val hearingDeviceContextId: UUID,
    @SerialName("Capture")
    public val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("HeartRateMeasurementsTemperatureTable")
    public val heartRateMeasurementsTemperatureTable: List<SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010HeartRateMeasurementsTemperatureItem>,
    @SerialName("SchemaId")
    public val schemaId: SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010.SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
) {
  /**
   * Has exactly one constant, so every record carries the same schema id.
   */
  @Serializable
  public enum class SchemaId(
    public val `value`: String,
  ) {
    /**
     * The JSON text is this SerialName string, which the constant's value repeats.
     */
    @SerialName("MobileSdk/Health/HeartRateMeasurementsTemperatureTable/0.1.0")
    MobileSdkSlashHealthSlashHeartRateMeasurementsTemperatureTableSlash0Period1Period0("MobileSdk/Health/HeartRateMeasurementsTemperatureTable/0.1.0"),
  }
}
