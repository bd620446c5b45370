/*
 * Lists age brackets, each serialized as its RANGE_ string through SerialName. The companion's
 * encode and decode work outside kotlinx.serialization: encode turns only instances of this enum
 * into their string, and decode maps an instance or a string back to a constant.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable()
enum class SchemasHSDPPrediction010AgeAnswer(val value: String) {
    @SerialName("RANGE_13_18") _13_18("RANGE_13_18"),
    @SerialName("RANGE_19_29") _19_29("RANGE_19_29"),
    @SerialName("RANGE_30_39") _30_39("RANGE_30_39"),
    @SerialName("RANGE_40_49") _40_49("RANGE_40_49"),
    @SerialName("RANGE_50_59") _50_59("RANGE_50_59"),
    @SerialName("RANGE_60_69") _60_69("RANGE_60_69"),
    @SerialName("RANGE_70_79") _70_79("RANGE_70_79"),
    @SerialName("RANGE_80_89") _80_89("RANGE_80_89"),
    @SerialName("RANGE_90") _90("RANGE_90");

    /**
     * Encode depends on this, so "$data" yields RANGE_13_18 rather than the constant name _13_18.
     */
    override fun toString(): String = value

    companion object {

        fun encode(data: Any?): kotlin.String? =
            if (data is com.galvemex.datalake.client.models.SchemasHSDPPrediction010AgeAnswer) "$data" else null

        // Matches either the enum instance itself or its value, case-insensitively.
        fun decode(data: Any?): com.galvemex.datalake.client.models.SchemasHSDPPrediction010AgeAnswer? =
            when (data?.toString()?.lowercase()) {
                // Null input gives null; otherwise decode also gives null when nothing matches, so
                // "range_19_29" yields _19_29 but "19-29" yields null.
                null -> null
                else -> com.galvemex.datalake.client.models.SchemasHSDPPrediction010AgeAnswer.values()
                    .firstOrNull { it -> data == it || data.toString()
                        .lowercase() == "$it".lowercase() }
            }
    }
}
