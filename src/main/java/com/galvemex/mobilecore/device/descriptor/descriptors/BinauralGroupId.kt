package com.galvemex.mobilecore.device.descriptor.descriptors

/**
 * Used to associate binaurally fitted devices.
 *
 * The companion objects and data classes of this class are used to identify the used Binaural Group Id
 * implementation.
 */
sealed interface BinauralGroupId {
    /**
     * Null when no group can be determined, for example missing serial numbers or an absent stored
     * value.
     */
    val id: UInt?
    fun insertTo(data: UByteArray)
}
