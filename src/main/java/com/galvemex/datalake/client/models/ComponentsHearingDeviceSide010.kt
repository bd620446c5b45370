/*
 * Gives the hearing device side as Left or Right. With no SerialName, kotlinx serialization uses
 * the entry names, which equal each value.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
public enum class ComponentsHearingDeviceSide010(val value: String) {
    Left("Left"),

    Right("Right");

    override fun toString(): String { return value.toString() }
    internal companion object {
        public fun encode(data: Any?): String? { return if (data as? ComponentsHearingDeviceSide010 != null) data.toString() else null }

        public fun decode(data: Any?): ComponentsHearingDeviceSide010? {
            if(data == null) return null
            val dataStr = data.toString().lowercase()
            // The comparison ignores case, so "left" or "LEFT" both give Left; any other input
            // returns null.
            return ComponentsHearingDeviceSide010.values().firstOrNull { data == it || dataStr == it.toString().lowercase() }
        }
    }
}
