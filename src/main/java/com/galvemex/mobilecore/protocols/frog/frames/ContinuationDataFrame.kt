/*
 * Wraps a chunk that follows the start frame; merge keeps all of its bytes as payload.
 */
package com.galvemex.mobilecore.protocols.frog.frames

internal class ContinuationDataFrame private constructor(partialPacketData: UByteArray) :
    DataFrame(partialPacketData) {

    companion object {
        fun fromData(data: UByteArray) = ContinuationDataFrame(data)
    }
}
