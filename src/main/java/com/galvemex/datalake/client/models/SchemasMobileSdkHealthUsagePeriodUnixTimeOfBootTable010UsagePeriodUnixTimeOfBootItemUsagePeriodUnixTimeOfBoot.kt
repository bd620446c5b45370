package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Mobile SDK Health UsagePeriodUnixTimeOfBoot table
 *
 * This property describes the host’s UNIX time of boot.
 */
@Serializable
public data class SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010UsagePeriodUnixTimeOfBootItemUsagePeriodUnixTimeOfBoot(
    @SerialName("UnixTimeOfBoot")
    public val unixTimeOfBoot: Long,
)
