/*
 * Maps device command codes to enum entries and back; in each code the high nibble picks SMI1,
 * SMI2 or SMI3 and the low nibble picks init, reset or write.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("EnumEntryName")
enum class DeviceCmd(val value: Short) {
    /**
     * Each serial name is the decimal form of the code, so 0x10 serializes as "16".
     */
    @SerialName("0")
    SMI1_INIT(0x00),
    @SerialName("1")
    SMI1_RESET(0x01),
    @SerialName("2")
    SMI1_WR(0x02),
    @SerialName("16")
    SMI2_INIT(0x10),
    @SerialName("17")
    SMI2_RESET(0x11),
    @SerialName("18")
    SMI2_WR(0x12),
    @SerialName("32")
    SMI3_INIT(0x20),
    @SerialName("33")
    SMI3_RESET(0x21),
    @SerialName("34")
    SMI3_WR(0x22);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has this code.
         */
        fun createFromValue(value: Short) = DeviceCmd.values().first { it.value == value }

        /**
         * Converts in order and throws on the first unknown code.
         */
        fun createFromValues(values: Array<Short>) = Array(values.size) { createFromValue(values[it]) }
    }
}
