package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Interval Logging Activity Time per measurement interval.
 *
 * @property lowActivity Low level activity time.
 * @property mediumActivity Moderate activity time.
 * @property highActivity High activity time.
 * @property noActivity Time with no activity detected.
 * @property uprightPosition Time in upright position.
 * @property recumbentPosition Time in recumbent position.
 * @property offBodyDetection Time with off-body detection.
 */
@Serializable
public data class SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010IntervalLoggingActivityTimeItemIntervalLoggingActivityTime(
    @SerialName("LowActivity")
    public val lowActivity: Int,
    @SerialName("MediumActivity")
    public val mediumActivity: Int,
    @SerialName("HighActivity")
    public val highActivity: Int,
    @SerialName("NoActivity")
    public val noActivity: Int,
    @SerialName("UprightPosition")
    public val uprightPosition: Int,
    @SerialName("RecumbentPosition")
    public val recumbentPosition: Int,
    @SerialName("OffBodyDetection")
    public val offBodyDetection: Int,
)
