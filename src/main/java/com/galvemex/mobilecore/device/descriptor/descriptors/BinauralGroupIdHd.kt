package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version
import com.galvemex.mobilecore.utils.toBigEndianByteArray
import com.galvemex.mobilecore.utils.toBigEndianUInt

/**
 * Used to associate binaurally fitted devices.
 *
 * @property binauralGroupId Binaural group id of the device
 */
data class BinauralGroupIdHd(val binauralGroupId: UInt?) : BinauralGroupId {
    override val id: UInt? = binauralGroupId

    /**
     * Represent binaural group id as a string
     * @return binaural group id as string
     */
    override fun toString(): String = "$id"

    /**
     * A null id leaves the array unchanged instead of clearing the four bytes.
     */
    override fun insertTo(data: UByteArray) {
        val value = binauralGroupId?.toBigEndianByteArray() ?: return
        for (i in 0 until length) {
            // Copies at most four bytes big-endian into bytes 80..83; a shorter array is padded
            // with zeros.
            data[beginIndex + i] = value.getOrElse(i) { 0u }
        }
    }

    /**
     * Descriptor object for [BinauralGroupIdHd]
     *
     * The descriptor describes at which position [BinauralGroupIdHd] is encoded and how many bytes are used to encode
     * the information.
     */
    companion object: Descriptor {
        /**
         * Bytes 80..83 overlap the ContraSerialNumber range 78..87, which ends at version 2.0
         * where this field begins.
         */
        override val beginIndex = 80
        override val length = 4
        override val introducedIn = Version(2, 0)
        override val removedIn = null

        /**
         * Convert data to [BinauralGroupIdHd]
         *
         * @param data Array of data from which [BinauralGroupIdHd] is extracted. The array's size must be at least 84
         *     bytes.
         * @return [BinauralGroupIdHd] extracted from the given data
         */
        internal fun from(data: UByteArray): BinauralGroupIdHd = BinauralGroupIdHd(
            data.copyOfRange(beginIndex, beginIndex + length).toBigEndianUInt()
        )
    }
}
