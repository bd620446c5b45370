package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * MobileSdkHealthUsagePeriodUnixTimeOfBoot_Table010 item
 *
 */
@Serializable
public data class SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010UsagePeriodUnixTimeOfBootItem(
    @SerialName("UsagePeriodSequenceNumber")
    public val usagePeriodSequenceNumber: Int,

    @SerialName("UsagePeriodUnixTimeOfBoot")
    public val usagePeriodUnixTimeOfBoot: SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010UsagePeriodUnixTimeOfBootItemUsagePeriodUnixTimeOfBoot,
)
