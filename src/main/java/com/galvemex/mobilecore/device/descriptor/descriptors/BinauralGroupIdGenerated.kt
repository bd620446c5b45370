package com.galvemex.mobilecore.device.descriptor.descriptors

/**
 * SDK generated Binaural Group Id to associate binaurally fitted devices.
 *
 * @property serialNumber Serial number of the device
 * @property contraSerialNumber Serial number of the contralateral device
 */
data class BinauralGroupIdGenerated(
    private val serialNumber: SerialNumber?,
    private val contraSerialNumber: ContraSerialNumber?
) : BinauralGroupId {
    override val id: UInt?
        get() {
            // Both serial numbers are required; with either missing, no group id exists.
            return if (serialNumber != null && contraSerialNumber != null) {
                getGeneratedBinauralGroupId(serialNumber, contraSerialNumber)
            } else {
                null
            }
        }

    /**
     * Represent binaural group id as a string
     * @return binaural group id as string
     */
    override fun toString(): String = "$id"

    private fun getGeneratedBinauralGroupId(
        serialNumber: SerialNumber,
        contraSerialNumber: ContraSerialNumber
    ): UInt {
        // Sorting makes the id independent of which device is asked, so both sides of a pair
        // compute the same value. For "B" and "A", both join to "AB".
        val idString = listOf(serialNumber.toString(), contraSerialNumber.toString()).sorted().joinToString("")
        // The signed hash is reinterpreted as unsigned, so a negative hash maps to a value at or
        // above 2^31; distinct pairs may still collide.
        return idString.hashCode().toUInt()
    }

    /**
     * Does nothing
     */
    override fun insertTo(data: UByteArray) {}
}
