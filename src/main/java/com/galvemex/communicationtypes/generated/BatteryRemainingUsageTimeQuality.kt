/*
 * Maps numeric quality codes for a battery remaining-usage-time reading to enum constants, each
 * serialized under its code as the name string; createFromValues converts arrays by calling
 * createFromValue per element.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BatteryRemainingUsageTimeQuality(val value: Short) {
    @SerialName("0")
    INVALID(0),
    @SerialName("1")
    LOW_PRECISION_ESTIMATE(1),
    @SerialName("2")
    HIGH_PRECISION_ESTIMATE(2);
    companion object {
        fun createFromValue(value: Short): BatteryRemainingUsageTimeQuality {
            // Scans every constant; a code with no match, such as 3, makes first throw
            // NoSuchElementException.
            return BatteryRemainingUsageTimeQuality.values().first { it.value == value }
        }
        fun createFromValues(values:kotlin.Array<Short>): kotlin.Array<BatteryRemainingUsageTimeQuality> {
            // An empty array yields an empty array; one unknown element makes the whole call
            // throw.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
 }
