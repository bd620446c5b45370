/*
 * Holds one exception log blob table entry's data as a list of integers under the JSON key
 * "Chunk".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer expects the "Chunk" key to be present, because chunk has no default
 * value.
 */
@Serializable
public data class ComponentsHearingDeviceExceptionLogBlobTable010ExceptionLogBlobTableEntryExceptionLogBlobTableEntryData(
  @SerialName(value = "Chunk")
  public val chunk: List<Int>,
)
