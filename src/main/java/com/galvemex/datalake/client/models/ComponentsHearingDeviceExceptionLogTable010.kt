package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The hearing device exception log table.
 */
@Serializable
public data class ComponentsHearingDeviceExceptionLogTable010(
  @SerialName(value = "ExceptionLogTableEntries")
  public val exceptionLogTableEntries: List<ComponentsHearingDeviceExceptionLogTable010ExceptionLogTableEntry>,
)
