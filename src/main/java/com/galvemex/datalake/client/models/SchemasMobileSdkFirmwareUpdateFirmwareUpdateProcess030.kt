/*
 * Describes one firmware update record for a hearing device as a kotlinx.serialization payload,
 * covering its start and end times, nested process and phone context components, and a schema tag.
 * The UUID and OffsetDateTime fields are marked @Contextual, so the serializers module used must
 * supply serializers for those types. The dispatcher and both battery info fields default to null,
 * so decoding accepts input without those keys.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName maps a property to the PascalCase key used on the wire.
 */
@Serializable
public data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030(
  @SerialName(value = "HearingDeviceContextId")
  @Contextual
  public val hearingDeviceContextId: UUID,
  @SerialName(value = "StartTime")
  @Contextual
  public val startTime: OffsetDateTime,
  @SerialName(value = "EndTime")
  @Contextual
  public val endTime: OffsetDateTime,
  @SerialName(value = "FirmwareUpdateProcess")
  public val firmwareUpdateProcess: ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021,
  @SerialName(value = "PhoneContext")
  public val phoneContext: ComponentsMobileSdkPhoneContext021,
  @SerialName(value = "SchemaId")
  public val schemaId: SchemaId,
  @SerialName(value = "Dispatcher")
  public val dispatcher: ComponentsDispatcher010? = null,
  @SerialName(value = "NonRechargeableBatteryInfo")
  public val nonRechargeableBatteryInfo: SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030NonRechargeableBatteryInfo?
      = null,
  @SerialName(value = "RechargeableBatteryInfo")
  public val rechargeableBatteryInfo: SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030RechargeableBatteryInfo?
      = null,
) {
  /**
   * The value property repeats the SerialName text, so code can read the schema string without
   * serializing.
   */
  @Serializable
  public enum class SchemaId(
    public val `value`: kotlin.String,
  ) {
    /**
     * With only this one constant, decoding any other SchemaId string fails with a
     * SerializationException.
     */
    @SerialName(value =
        "MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.3.0") MobileSdkSlashFirmwareUpdateSlashFirmwareUpdateProcessSlash0Period3Period0("MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.3.0"),
  }
}
