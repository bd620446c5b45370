/*
 * Maps the one-byte firmware update state at descriptor offset 76 between byte and enum. insertTo
 * writes a constant's id. The companion's from throws for an unlisted byte rather than falling
 * back, so decoding this field can fail and callers must be ready for that.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Firmware update state of the device; constants as in the older DeviceUpdateState.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte throws [NoSuchElementException].
 */
enum class UpdateState(val id: UByte) {
    /**
     * Ids run contiguously from 0x0 to 0xd, so each byte in that range has exactly one constant
     * and only bytes 0xe to 0xff are rejected.
     */
    UNDEFINED(0x0u),
    COMPLETE(0x1u),
    INITIALIZE(0x2u),
    WRITE_CONNECTIVITY_APP(0x3u),
    WRITE_MARCONI_CONFIG(0x4u),
    WRITE_MAIN_APP(0x5u),
    WRITE_HIGH_LEVEL_FILES(0x6u),
    WRITE_MAIN_APP_AND_HIGH_LEVEL_FILES(0x7u),
    WRITE_CLEAN_UP(0x8u),
    RESTORE_STATES(0x9u),
    SET_BOOT_SELECTION_TO_CONNECTIVITY_APP(0xau),
    SET_BOOT_SELECTION_TO_MAIN_APP(0xbu),
    SELECT_AND_BOOT_CONNECTIVITY_APP(0xcu),
    SELECT_AND_BOOT_MAIN_APP(0xdu);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 77 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [UpdateState]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 76
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(1, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [UpdateState].
         */
        internal fun from(data: UByteArray): UpdateState = from(data[beginIndex])

        /**
         * For example, byte 0xe matches nothing and throws a NoSuchElementException with the
         * message "UpdateState element with id 14 not found", since the UByte is printed in
         * decimal.
         */
        internal fun from(id: UByte): UpdateState =
            entries.firstOrNull { it.id == id }
                ?: throw NoSuchElementException("UpdateState element with id $id not found")
    }
}
