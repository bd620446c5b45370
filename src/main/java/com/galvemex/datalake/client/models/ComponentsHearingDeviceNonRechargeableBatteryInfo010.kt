/*
 * Lists three integer-coded battery info values. Kotlinx serialization writes each entry as its
 * digit string, such as "1". The companion's encode and decode turn entries into that text and
 * back.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Non rechargeable battery info.
 *
 * @param value the numeric value of the entry
 */

@Serializable
public enum class ComponentsHearingDeviceNonRechargeableBatteryInfo010(val value: Int) {

    @SerialName("0")
    _0(0),
    @SerialName("1")
    _1(1),
    @SerialName("2")
    _2(2);

    override fun toString(): String { return value.toString() }
    internal companion object {
        public fun encode(data: Any?): String? { return if (data as? ComponentsHearingDeviceNonRechargeableBatteryInfo010 != null) data.toString() else null }

        public fun decode(data: Any?): ComponentsHearingDeviceNonRechargeableBatteryInfo010? {
            if(data == null) return null
            val dataStr = data.toString().lowercase()
            // Matches the entry itself, or the lowercased text of any input against each entry's
            // digits, so 2 or "2" both give _2; anything unmatched gives null.
            return ComponentsHearingDeviceNonRechargeableBatteryInfo010.values().firstOrNull { data == it || dataStr == it.toString().lowercase() }
        }
    }
}
