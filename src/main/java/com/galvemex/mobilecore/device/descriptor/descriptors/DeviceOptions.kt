package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version
import java.util.EnumSet

/**
 * The Device options flags object interprets/represents the option flags stored
 * in a single byte of the device descriptor.
 */
data class DeviceOptions(val options: EnumSet<DeviceOption>) {

    /**
     * Insert the device options into the given byte array at [beginIndex].
     * @param data the target byte array
     */
    internal fun insertTo(data: UByteArray) {
        // Only the single byte at index 23 is overwritten; the rest of the array is left
        // untouched, so the caller must supply an array of at least 24 bytes.
        data[beginIndex] = toUByte()
    }

    /**
     * Returns a converted byte representing the device options.
     * @return a converted byte representing the device options.
     */
    fun toUByte(): UByte {
        var result = 0u
        // OR-ing the bits of every option merges the flags; an empty set yields 0, and duplicate
        // or overlapping bits are harmless.
        for (option in options) {
            result = result or option.bits
        }
        // The narrowing keeps only the low 8 bits, so option bits above 0xFF would be silently
        // dropped.
        return result.toUByte()
    }

    companion object : Descriptor {
        override val beginIndex: Int = 23
        override val length: Int = 1
        override val introducedIn: Version? = Version(1, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the element located at [beginIndex] in [data] to a set of device options.
         * @param data the data as source for the conversion. The index [beginIndex] has to be valid.
         * @return the device options as set of flags.
         */
        internal fun from(data: UByteArray): DeviceOptions =
            from(data[beginIndex])

        /**
         * Converts [id] to a set of device options.
         * @param id the data as source for the conversion.
         * @return the device options as set of flags.
         */
        fun from(id: UByte): DeviceOptions {
            // An option is included when any of its bits is set in the byte; bits that belong to
            // no option are ignored, so decoding then re-encoding can lose them.
            val set = DeviceOption.entries.fold(EnumSet.noneOf(DeviceOption::class.java)) { set, option ->
                val masked = id.toUInt() and option.bits
                if (masked != 0u) {
                    set.add(option)
                }
                set
            }
            return DeviceOptions(set)
        }

        /**
         * Provides an empty options descriptor which contains no option flag.
         * @return an empty options descriptor.
         */
        fun noOption(): DeviceOptions =
            DeviceOptions(EnumSet.noneOf(DeviceOption::class.java))
    }
}
