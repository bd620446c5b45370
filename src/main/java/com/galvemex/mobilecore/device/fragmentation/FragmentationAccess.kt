package com.galvemex.mobilecore.device.fragmentation

import kotlinx.coroutines.flow.Flow

/**
 * Interface reflecting message fragmentation communications.
 * Message fragmentation is used to enable specific data writes and receives.
 */
interface FragmentationAccess {

    /**
     * Sends data to the device.
     *
     * @param data The byte array to be sent
     * @return Result indicating success or failure
     */
    suspend fun send(data: UByteArray): Result<Unit>

    /**
     * Gets the receiver for incoming data.
     * Callers should collect on the returned flow to receive incoming data.
     *
     * @return The receiving flow of unsigned byte arrays
     */
    val receiver: Flow<UByteArray>
}
