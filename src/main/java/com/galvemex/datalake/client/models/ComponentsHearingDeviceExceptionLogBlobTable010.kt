/*
 * Wraps the entry list of an exception log blob table for kotlinx.serialization, read and written
 * under the key ExceptionLogBlobTableEntries.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHearingDeviceExceptionLogBlobTable010(
    @SerialName("ExceptionLogBlobTableEntries")
    val exceptionLogBlobTableEntries: List<ComponentsHearingDeviceExceptionLogBlobTable010ExceptionLogBlobTableEntry>
)
