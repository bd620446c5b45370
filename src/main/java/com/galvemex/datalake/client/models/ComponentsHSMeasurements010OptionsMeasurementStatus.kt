/*
 * Lists three measurement statuses whose string value is also their text form, with companion
 * helpers to convert them to and from that text. Encoding yields the value only for an instance of
 * this enum, and decoding accepts either an instance or any text matching a value
 * case-insensitively.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSMeasurements010OptionsMeasurementStatus(
    val value: String
) {

    COMPLETED("COMPLETED"),

    DID_NOT_HEAR("DID_NOT_HEAR"),

    UNDEFINED("UNDEFINED");

    override fun toString(): String {
        return value.toString()
    }

    companion object {

        fun encode(data: Any?): String? {
            return when (data) {
                is ComponentsHSMeasurements010OptionsMeasurementStatus -> data.toString()

                else -> null
            }
        }

        /**
         * Returns null for null input or when no entry matches, so "unknown" yields null.
         */
        fun decode(data: Any?): ComponentsHSMeasurements010OptionsMeasurementStatus? {

            if (data == null) {
                return null
            }

            // The input is lowercased once before the search, so "completed" and "Completed" both
            // decode to COMPLETED.
            val lowerCaseData = data.toString().lowercase()

            return ComponentsHSMeasurements010OptionsMeasurementStatus.values().find { entry ->

                if (data == entry) {

                    return@find true
                }

                if (lowerCaseData == entry.toString().lowercase()) {

                    return@find true
                }

                return@find false
            }
        }
    }
}
