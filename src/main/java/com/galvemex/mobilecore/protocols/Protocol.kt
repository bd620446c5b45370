/*
 * Runs a two-way byte pipeline: payloads sent into inDown go through the subclass's pack into
 * outDown, and results sent into inUp go through unpack into outUp. Both output channels are
 * created in the given scope.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.utils.Disposable
import com.galvemex.mobilecore.utils.Resettable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Superclass of protocols for packing downstream and unpacking upstream.
 */
abstract class Protocol(private val scope: CoroutineScope): Disposable, Resettable {
    val inDown = Channel<UByteArray>()
    val inUp = Channel<Result<UByteArray>>()

    /**
     * Lazy, so unpack runs only on first read of outUp rather than during base-class construction.
     */
    val outUp: ReceiveChannel<Result<UByteArray>> by lazy { scope.unpack(inUp) }
    val outDown: ReceiveChannel<UByteArray> by lazy { scope.pack(inDown) }

    /**
     * Outputs are cancelled before inputs, and reading them here calls pack or unpack if they were
     * never accessed.
     */
    override suspend fun dispose() {
        outDown.cancel()
        outUp.cancel()
        inUp.cancel()
        inDown.cancel()
    }

    override suspend fun reset() {
        // override if needed
    }

    abstract fun CoroutineScope.pack(inDown: ReceiveChannel<UByteArray>): ReceiveChannel<UByteArray>
    abstract fun CoroutineScope.unpack(inUp: ReceiveChannel<Result<UByteArray>>): ReceiveChannel<Result<UByteArray>>
}
