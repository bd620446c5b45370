package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName repeats its value as text, and JSON carries that string, so the two must change
 * together.
 */
@Suppress("MatchingDeclarationName")
/**
 * Where the device address and net IDs are read from or written to (RAM, NVM or both).
 */
@Serializable
enum class RwLocation(val value: Short) {
    /**
     * Read dev address and net IDs from NVM
     */
    @SerialName("52")
    DEV_ADDR_AND_NET_IDS_READ_NVM(52),

    @SerialName("56")
    DEV_ADDR_AND_NET_IDS_READ_RAM(56),

    /**
     * Write dev address and net IDs to NVM
     */
    @SerialName("54")
    DEV_ADDR_AND_NET_IDS_WRITE_NVM(54),

    @SerialName("58")
    DEV_ADDR_AND_NET_IDS_WRITE_RAM(58),

    /**
     * Write dev address and net IDs to RAM and NVM
     */
    @SerialName("62")
    DEV_ADDR_AND_NET_IDS_WRITE_RAM_AND_NVM(62),

    /**
     * Write dev address to NVM
     */
    @SerialName("22")
    DEV_ADDR_WRITE_NVM(22),

    @SerialName("26")
    DEV_ADDR_WRITE_RAM(26),

    @SerialName("30")
    DEV_ADDR_WRITE_RAM_AND_NVM(30),

    /**
     * Write net IDs to NVM
     */
    @SerialName("38")
    NET_IDS_WRITE_NVM(38),

    @SerialName("42")
    NET_IDS_WRITE_RAM(42),

    @SerialName("46")
    NET_IDS_WRITE_RAM_AND_NVM(46);

    companion object {
        /**
         * Matches by value, not declaration order; an unlisted code such as 50 throws
         * NoSuchElementException.
         */
        fun createFromValue(value: Short): RwLocation = RwLocation.values().first { it.value == value }
        /**
         * One unknown entry makes the whole conversion throw, with no partial array.
         */
        fun createFromValues(values: Array<Short>): Array<RwLocation> = values.map { createFromValue(it) }.toTypedArray()
    }
}
