/*
 * Two volume operations, each holding its wire string, which serves as the serialized name and the
 * toString output; companion encode and decode convert between constants and that string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSMeasurements010VolumeOperation(val value: String) {

    @SerialName("VOLUME_DOWN")
    DOWN("VOLUME_DOWN"),

    @SerialName("VOLUME_UP")
    UP("VOLUME_UP");

    override fun toString() = value

    companion object {
        fun encode(data: Any?): String? = (data as? ComponentsHSMeasurements010VolumeOperation)?.toString()

        fun decode(data: Any?): ComponentsHSMeasurements010VolumeOperation? {
            if(data == null) return null
            // Matching ignores case and compares against the wire value, not the constant name:
            // "volume_up" yields UP, while "UP" yields null.
            val lowercaseData = data.toString().lowercase()
            values().forEach { enumValue ->
                when {
                    data == enumValue -> return enumValue
                    lowercaseData == enumValue.toString().lowercase() -> return enumValue
                }
            }
            return null
        }
    }
}
