/*
 * Lists headphone kinds, each with the string it prints through toString; the companion converts
 * between that string and the enum, and decode accepts either an instance or any casing of the
 * string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSMeasurements010OptionsHeadphone(val value: String) {
    HDA200("HDA200"),
    BDDT770M("BDDT770M"),
    Earphones("Earphones"),
    Headphones("Headphones"),
    Undefined("Undefined"),
    WirelessEarphones("WirelessEarphones"),
    WirelessHeadphones("WirelessHeadphones"),
    ;

    override fun toString(): String = value

    companion object {
        /**
         * Any input that is not this enum, plain strings included, yields null.
         */
        fun encode(data: Any?): String? =
            (data as? ComponentsHSMeasurements010OptionsHeadphone)?.toString()

        /**
         * Returns null for null or unmatched input; "hda200" matches HDA200 because both sides are
         * lowercased.
         */
        fun decode(data: Any?): ComponentsHSMeasurements010OptionsHeadphone? {
            data ?: return null
            val dataString = data.toString().lowercase()
            return entries.firstOrNull { data == it || dataString == it.toString().lowercase() }
        }
    }
}
