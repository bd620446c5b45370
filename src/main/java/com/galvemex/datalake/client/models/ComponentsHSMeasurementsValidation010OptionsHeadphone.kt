package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSMeasurementsValidation010OptionsHeadphone(val value: String) {

    /**
     * Each SerialName equals its value, so JSON names, toString and encode all produce the same
     * string.
     */
    @SerialName(value = "HDA200")
    HDA200("HDA200"),

    @SerialName(value = "BDDT770M")
    BDDT770M("BDDT770M"),

    @SerialName(value = "Earphones")
    Earphones("Earphones"),

    @SerialName(value = "Headphones")
    Headphones("Headphones"),

    @SerialName(value = "Undefined")
    Undefined("Undefined"),

    @SerialName(value = "WirelessEarphones")
    WirelessEarphones("WirelessEarphones"),

    @SerialName(value = "WirelessHeadphones")
    WirelessHeadphones("WirelessHeadphones");

    /**
    * Override [toString()] to return the value instead of the enum variable name.
    */
    override fun toString(): String = value

    /**
     * encode returns null for anything that is not this enum, even a matching string.
     */
    companion object {
    /**
     * Converts the provided [data] to a [String] on success, null otherwise.
     */
    fun encode(data: kotlin.Any?): kotlin.String? = if (data is ComponentsHSMeasurementsValidation010OptionsHeadphone) "$data" else null

    /**
     * Returns a valid [ComponentsHSMeasurementsValidation010OptionsHeadphone] for [data], null otherwise.
     */
    fun decode(data: kotlin.Any?): ComponentsHSMeasurementsValidation010OptionsHeadphone? = data?.let {
        // Matching ignores case against value, so "wirelessearphones" decodes to
        // WirelessEarphones. Unrecognized input yields null, not Undefined.
        val normalizedData = "$it".lowercase()
        values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
        }
    }
    }
}
