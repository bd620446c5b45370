/*
 * Builds a version-mismatch disconnect frame from a raw PDU with three content bytes and exposes
 * the major and minor version numbers.
 */
package com.galvemex.mobilecore.protocols.frog.frames

class VersionMismatchDisconnectFrame private constructor(value: UByteArray) :
    DisconnectFrame(value) {
    companion object {
        private const val MAJOR_VERSION_INDEX = 1
        private const val MINOR_VERSION_INDEX = 2
        private const val CONTENT_SIZE = 3

        fun from(pdu: UByteArray) =
            if (DisconnectFrame.sanitySizeCheck(pdu, CONTENT_SIZE)) {
                VersionMismatchDisconnectFrame(
                    pdu.copyContent(
                        CONTENT_SIZE
                    )
                )
            } else null
    }

    /**
     * For value [x, 2, 5], majorVersion is 2 and minorVersion is 5; a value shorter than three
     * bytes makes construction throw IndexOutOfBoundsException.
     */
    val majorVersion = value[MAJOR_VERSION_INDEX].toUInt()
    val minorVersion = value[MINOR_VERSION_INDEX].toUInt()
}
