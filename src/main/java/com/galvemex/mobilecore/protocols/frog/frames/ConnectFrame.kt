/*
 * Builds the fixed connect control frame, whose raw bytes are 0x00, 0x00, a length of 3, then high
 * throughput 4, major version 1 and minor version 0.
 */
package com.galvemex.mobilecore.protocols.frog.frames

internal class ConnectFrame : ControlFrame(type = TYPE_CONNECT, value = ubyteArrayOf(HIGH_THROUGHPUT, MAJOR_VERSION_FROG_V1, MINOR_VERSION)) {

    companion object {
        const val MAJOR_VERSION_FROG_V1: UByte = 1u
        const val MAJOR_VERSION_FROG_V2: UByte = 2u
        const val MINOR_VERSION: UByte = 0u
        const val HIGH_THROUGHPUT: UByte = 4u
        const val LOW_THROUGHPUT: UByte = 3u
    }
}
