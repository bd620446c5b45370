/*
 * Holds two optional proportions as doubles and three optional strings, two messages and one
 * timeframe, each tied to a PascalCase JSON key through kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every property defaults to null, an object missing any of these keys still decodes, and
 * with default Json settings null values are omitted when encoding.
 */
@Serializable

data class ComponentsHSDPPrediction100SocialContext (

    @SerialName(value = "IsoProportionWithWorseHearing")
    val isoProportionWithWorseHearing: kotlin.Double? = null,

    @SerialName(value = "IsoProportionWithWorseHearingMessage")
    val isoProportionWithWorseHearingMessage: kotlin.String? = null,

    @SerialName(value = "NhanesProportionThatHadTheirHearingTested")
    val nhanesProportionThatHadTheirHearingTested: kotlin.Double? = null,

    @SerialName(value = "NhanesProportionThatHadTheirHearingTestedTimeframe")
    val nhanesProportionThatHadTheirHearingTestedTimeframe: kotlin.String? = null,

    @SerialName(value = "NhanesProportionThatHadTheirHearingTestedMessage")
    val nhanesProportionThatHadTheirHearingTestedMessage: kotlin.String? = null

)
