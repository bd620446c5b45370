/*
 * Holds a serializable social-context record of two proportions, each with a message string, plus
 * a timeframe string for the second, mapped to PascalCase JSON keys by @SerialName.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts objects missing any key; whether nulls
 * appear when encoding depends on the Json encodeDefaults setting.
 */
@Serializable
data class SchemasHSDPPrediction010SocialContext(
    @SerialName("IsoProportionWithWorseHearing")
    val isoProportionWithWorseHearing: kotlin.Double? = null,
    @SerialName("IsoProportionWithWorseHearingMessage")
    val isoProportionWithWorseHearingMessage: kotlin.String? = null,
    @SerialName("NhanesProportionThatHadTheirHearingTested")
    val nhanesProportionThatHadTheirHearingTested: kotlin.Double? = null,
    @SerialName("NhanesProportionThatHadTheirHearingTestedTimeframe")
    val nhanesProportionThatHadTheirHearingTestedTimeframe: kotlin.String? = null,
    @SerialName("NhanesProportionThatHadTheirHearingTestedMessage")
    val nhanesProportionThatHadTheirHearingTestedMessage: kotlin.String? = null,
)
