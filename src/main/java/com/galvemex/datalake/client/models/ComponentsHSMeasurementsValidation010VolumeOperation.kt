/*
 * Converts between this two-constant enum and its serialized strings: encode yields the string
 * only for an enum instance, and decode accepts either the enum itself or any value whose toString
 * matches a constant's string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSMeasurementsValidation010VolumeOperation(val value: kotlin.String) {
    @SerialName(value = "VOLUME_DOWN")
    DOWN("VOLUME_DOWN"),
    @SerialName(value = "VOLUME_UP")
    UP("VOLUME_UP");

    override fun toString(): kotlin.String = value

    companion object {
        fun encode(data: Any?): kotlin.String? {
            return if (data is ComponentsHSMeasurementsValidation010VolumeOperation) data.toString() else null
        }

        fun decode(data: Any?): ComponentsHSMeasurementsValidation010VolumeOperation? {
            if (data == null) {
                return null
            }
            // Both sides are lowercased, so "volume_up" decodes to UP; input that matches no
            // constant yields null.
            val strdata = data.toString().lowercase()
            for (value in values()) {
                if (data == value) {
                    return value
                }

                if (strdata == value.toString().lowercase()) {
                    return value
                }
            }
            return null
        }
    }
}
