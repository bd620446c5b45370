/*
 * Maps measurement-status text to enum constants and back; each constant's toString returns its
 * stored value, which encode emits and decode compares against.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
public enum class ComponentsHSMeasurementsValidation010OptionsMeasurementStatus(public val value: String) {
    COMPLETED("COMPLETED"),
    DID_NOT_HEAR("DID_NOT_HEAR"),
    UNDEFINED("UNDEFINED"),
    ;

    override fun toString(): String = value

    public companion object {
        /**
         * Accepts a constant itself or any value whose text matches a constant's text ignoring
         * case; for example "did_not_hear" gives DID_NOT_HEAR, while null or unmatched input gives
         * null.
         */
        public fun decode(data: Any?): ComponentsHSMeasurementsValidation010OptionsMeasurementStatus? {
            if (data == null) return null
            val lowercase = data.toString().lowercase()
            return ComponentsHSMeasurementsValidation010OptionsMeasurementStatus.values().firstOrNull { data == it || lowercase == it.toString().lowercase() }
        }

        public fun encode(data: Any?): String? = (data as? ComponentsHSMeasurementsValidation010OptionsMeasurementStatus)?.toString()
    }
}
