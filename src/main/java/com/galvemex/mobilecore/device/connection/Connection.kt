/*
 * Describes a device link whose open, update, close and readRssi calls suspend and report outcomes
 * as Result values, while state exposes the current lifecycle as a StateFlow.
 */
package com.galvemex.mobilecore.device.connection

import kotlinx.coroutines.flow.StateFlow

interface Connection {

    suspend fun open(options: ConnectionOptions): Result<Unit>

    suspend fun update(options: ConnectionOptions): Result<Unit>

    suspend fun close(): Result<Unit>

    val state: StateFlow<ConnectionState>

    suspend fun readRssi(): Result<Int>

    /**
     * Only Connecting and Connected carry the options they were requested with.
     */
    sealed class ConnectionState {
        data object Disconnected : ConnectionState()
        data object Disconnecting : ConnectionState()
        data class Connecting(val options: ConnectionOptions): ConnectionState()
        data class Connected(val options: ConnectionOptions) : ConnectionState()
    }
}
