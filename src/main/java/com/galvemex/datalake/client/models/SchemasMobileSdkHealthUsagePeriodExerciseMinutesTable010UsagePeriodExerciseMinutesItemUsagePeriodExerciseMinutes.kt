/*
 * Holds four integer minute counts, one for each moderate or vigorous and automatic or manual
 * pairing, which kotlinx.serialization maps to and from the PascalCase keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a non-null Int with no default, so decoding fails if any of the four keys is
 * missing or null.
 */
@Serializable
data class SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010UsagePeriodExerciseMinutesItemUsagePeriodExerciseMinutes(
    @SerialName("ModerateAutomatic")
    val moderateAutomatic: Int,
    @SerialName("ModerateManual")
    val moderateManual: Int,
    @SerialName("VigorousAutomatic")
    val vigorousAutomatic: Int,
    @SerialName("VigorousManual")
    val vigorousManual: Int
)
