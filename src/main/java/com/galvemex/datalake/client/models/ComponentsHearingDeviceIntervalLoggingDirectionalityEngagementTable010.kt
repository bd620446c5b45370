/*
 * Models one interval logging directionality engagement record as a serializable pair of a
 * sequence number and its engagement data.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ComponentsHearingDeviceIntervalLoggingDirectionalityEngagementTable010(
    @SerialName("IntervalLoggingDirectionalityEngagementSequenceNumber")
    val intervalLoggingDirectionalityEngagementSequenceNumber: Int,
    @SerialName("IntervalLoggingDirectionalityEngagementData")
    val intervalLoggingDirectionalityEngagementData: ComponentsHearingDeviceIntervalLoggingDirectionalityEngagementTable010IntervalLoggingDirectionalityEngagementData,
)
