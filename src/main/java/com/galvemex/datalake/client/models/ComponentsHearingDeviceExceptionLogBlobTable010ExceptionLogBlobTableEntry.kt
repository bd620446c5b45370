/*
 * Describes one exception log blob table entry: a sequence number held as a Long, and a nested
 * data object.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when the input lacks either key.
 */
@Serializable
data class ComponentsHearingDeviceExceptionLogBlobTable010ExceptionLogBlobTableEntry(
    @SerialName("ExceptionLogBlobSequenceNumber")
    val exceptionLogBlobSequenceNumber: Long,
    @SerialName("ExceptionLogBlobTableEntryData")
    val exceptionLogBlobTableEntryData: ComponentsHearingDeviceExceptionLogBlobTable010ExceptionLogBlobTableEntryExceptionLogBlobTableEntryData
)
