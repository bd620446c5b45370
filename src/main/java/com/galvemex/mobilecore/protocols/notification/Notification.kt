/*
 * Unwraps incoming notification frames into their message bytes. Raw results go into inUp. outUp,
 * created lazily in the given scope, runs a producer that forwards failures unchanged. For each
 * success, it parses a NotificationPacket, then a NotificationCommand from that payload, and emits
 * the inner data, turning any exception into a failure. `dispose` cancels both channels.
 */
package com.galvemex.mobilecore.protocols.notification

import com.galvemex.mobilecore.protocols.packets.NotificationPacket
import com.galvemex.mobilecore.utils.Disposable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

/**
 * Notification layer
 */
class Notification @AssistedInject constructor(
    @Assisted scope: CoroutineScope
):  Disposable {

    /**
     * Channel() is a rendezvous channel, so each send into inUp suspends until the producer behind
     * outUp receives it.
     */
    val inUp: Channel<Result<UByteArray>> = Channel()

    val outUp: ReceiveChannel<Result<UByteArray>> by lazy {
        scope.unpack(inUp)
    }

    override suspend fun dispose() {
        this.outUp.cancel()
        this.inUp.cancel()
    }

    private fun CoroutineScope.unpack(inUp: ReceiveChannel<Result<UByteArray>>): ReceiveChannel<Result<UByteArray>> {

        return produce {
            for (up in inUp) {
                up.onFailure {
                    send(Result.failure(it))
                }

                up.onSuccess {
                    val data = it

                    try {
                        val payload = NotificationPacket.from(data).getOrThrow().payload

                        val message = NotificationCommand.from(payload.data).getOrThrow().payload

                        send(Result.success(message.data))
                    } catch (e: Exception) {
                        send(Result.failure(e))
                    }
                }
            }
        }
    }
}
