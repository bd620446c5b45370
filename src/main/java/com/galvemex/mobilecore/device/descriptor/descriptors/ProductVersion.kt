/*
 * Maps a four-part version to four consecutive bytes starting at a caller-given offset, one byte
 * each for major, minor, patch and pre-release. from reads that layout and insertTo writes it, so
 * every part reads back as a number from 0 to 255.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import kotlin.UByteArray

data class ProductVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val preRelease: Int
) {
    companion object {
        private const val MAJOR_INDEX = 0
        private const val MINOR_INDEX = 1
        private const val PATCH_INDEX = 2
        private const val PRE_RELEASE_INDEX = 3

        internal fun from(data: UByteArray, beginIndex: Index) : ProductVersion {
            return ProductVersion(
                data[beginIndex + MAJOR_INDEX].toInt(),
                data[beginIndex + MINOR_INDEX].toInt(),
                data[beginIndex + PATCH_INDEX].toInt(),
                data[beginIndex + PRE_RELEASE_INDEX].toInt()
            )
        }
    }

    override fun toString() = "$major.$minor.$patch.$preRelease"

    /**
     * toUByte keeps only the low 8 bits, so a part of 300 is written as 44 and reads back as 44.
     */
    internal fun insertTo(data: UByteArray, beginIndex: Index) {
        data[beginIndex + MAJOR_INDEX] = major.toUByte()
        data[beginIndex + MINOR_INDEX] = minor.toUByte()
        data[beginIndex + PATCH_INDEX] = patch.toUByte()
        data[beginIndex + PRE_RELEASE_INDEX] = preRelease.toUByte()
    }

}
