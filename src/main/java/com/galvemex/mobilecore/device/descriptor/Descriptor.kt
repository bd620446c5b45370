package com.galvemex.mobilecore.device.descriptor

/**
 * Common descriptor interface
 *
 * A descriptor uses an array of bytes to encode information. A descriptor defines where (array index) and how (number
 * of bytes) this information is encoded.
 *
 * @property beginIndex Position in a byte array where the descriptor's information begins
 * @property length Number of bytes used to encode the information
 * @property introducedIn The minimum version a descriptor is supported. If <b>null</b>, there is no restriction.
 * @property removedIn The version after which a descriptor is no longer supported. If <b>null</b>, there is no
 *     restriction.
 */
interface Descriptor {
    /**
     * Zero-based offset into the full descriptor byte array; every field's from and insertTo index
     * from here.
     */
    val beginIndex: Int
    /**
     * Bytes covered from beginIndex, so the field ends at beginIndex + length, which is the
     * minimum array size a reader needs.
     */
    val length: Int
    val introducedIn: Version?
    val removedIn: Version?
}
