/*
 * Wraps each outgoing byte array in a Crc32Packet and unwraps incoming ones to their payload, each
 * direction a produce coroutine in the caller's scope that emits one result per input, in order.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.protocols.packets.Crc32Packet
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.Result
import kotlin.UByteArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

class Crc32 @AssistedInject constructor(@Assisted scope: CoroutineScope) : Protocol(scope) {

    companion object {
        const val HEADER_AND_TRAILER_SIZE = 5
    }

    override fun CoroutineScope.unpack(inUp: ReceiveChannel<Result<UByteArray>>): ReceiveChannel<Result<UByteArray>> = produce {
        for (result in inUp) {
            // Failures from below or from Crc32Packet.from are sent upward as values rather than
            // thrown, so the loop keeps reading.
            result.fold(
                onSuccess = { send(Crc32Packet.from(it).map { packet -> packet.payload.data }) },
                onFailure = { send(Result.failure(it)) }
            )
        }
    }

    override fun CoroutineScope.pack(inDown: ReceiveChannel<UByteArray>) = produce {
        for (it in inDown) {
            send(Crc32Packet(Payload(it)).pdu)
        }
    }
}
