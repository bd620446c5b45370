/*
 * Describes one hearing device entry of a fitting log as a kotlinx.serialization data class,
 * mapping each property to a capitalized JSON key. The UUID and side fields are contextual, so the
 * serializers module in use must supply serializers for both types.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only dispatcher has a default, so it may be absent from input; missing any other key fails
 * decoding.
 */
@Serializable
public data class SchemasFswFittingLogHearingDevice010(
  @Contextual
  @SerialName(value = "FittingLogId")
  public val fittingLogId: UUID,
  @Contextual
  @SerialName(value = "Side")
  public val side: ComponentsHearingDeviceSide010,
  @SerialName(value = "SerialNumber")
  public val serialNumber: String,
  @SerialName(value = "ProductName")
  public val productName: String,
  @SerialName(value = "HiType")
  public val hiType: String,
  @SerialName(value = "HiVersion")
  public val hiVersion: String,
  @SerialName(value = "PrivateLabel")
  public val privateLabel: String,
  @SerialName(value = "FlexMode")
  public val flexMode: String,
  @SerialName(value = "BatteryType")
  public val batteryType: SchemasFswFittingLogHearingDevice010.BatteryType,
  @SerialName(value = "SchemaId")
  public val schemaId: SchemasFswFittingLogHearingDevice010.SchemaId,
  @SerialName(value = "Dispatcher")
  public val dispatcher: ComponentsDispatcher010? = null,
) {
  /**
   * Each constant is encoded as its SerialName, which matches its value string.
   */
  @Serializable
  public enum class BatteryType(
    public val `value`: String,
  ) {
    @SerialName(value = "Undefined")
    Undefined("Undefined"),
    @SerialName(value = "NonRechargeable")
    NonRechargeable("NonRechargeable"),
    @SerialName(value = "Rechargeable")
    Rechargeable("Rechargeable");
  }

  /**
   * With a single constant, decoding any other SchemaId string fails.
   */
  @Serializable
  public enum class SchemaId(
    public val `value`: String,
  ) {
    @SerialName(value = "Fsw/FittingLog/HearingDevice/0.1.0")
    FswSlashFittingLogSlashHearingDeviceSlash0Period1Period0("Fsw/FittingLog/HearingDevice/0.1.0");
  }
}
