/*
 * Models one hearing device exception log table readout as a kotlinx serialization record, tagged
 * with a fixed schema identifier and carrying optional dispatcher and fitting log context.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswExceptionLogTable010(
  @SerialName(value = "HearingDevice") @Required val hearingDevice: ComponentsFswHearingDevice010,
  @SerialName(value = "ExceptionLogTable") @Required val exceptionLogTable: ComponentsHearingDeviceExceptionLogTable010,
  @SerialName(value = "ReadOutDateTime") @Required @Contextual val readOutDateTime: OffsetDateTime,
  @SerialName(value = "SchemaId") @Required val schemaId: SchemaId,
  @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
  @SerialName(value = "FittingLogContext") val fittingLogContext: ComponentsFswFittingLogContext010? = null,
) {

  /**
   * Values: FswSlashExceptionLogTableSlash0Period1Period0
   */
  @Serializable
  enum class SchemaId(val value: kotlin.String) {

    /**
     * The enum is encoded and decoded as this literal string, which matches its value property.
     */
    @SerialName(value = "Fsw/ExceptionLogTable/0.1.0")
    FswSlashExceptionLogTableSlash0Period1Period0("Fsw/ExceptionLogTable/0.1.0"),
  }
}
