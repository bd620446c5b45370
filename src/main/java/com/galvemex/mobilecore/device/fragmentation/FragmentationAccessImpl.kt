/*
 * Gives one device a stream of received fragments and a suspending send, both going through a
 * ProtocolRouter and guarded by a Connection check. On the receive path, a connection check runs
 * when collection starts, then each Result from the router is unwrapped and its packet passed
 * through Crc32Packet.sanityCheck. Any failure on that path is thrown as
 * ReceiveFragmentationAccessError, which ends the flow. Send never throws: it returns a failed
 * Result, and a router Crc32Error becomes BadRequestFragmentationAccessError. Most steps are
 * logged through a logger built for the device address.
 */
package com.galvemex.mobilecore.device.fragmentation

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.errors.Crc32Error
import com.galvemex.mobilecore.protocols.packets.Crc32Packet

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlin.UByteArray

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription

/**
 * The caller supplies the address, router and connection through assisted injection, and Dagger
 * supplies the logger factory.
 */
class FragmentationAccessImpl @AssistedInject internal constructor(
    @Assisted deviceAddress: String,
    @Assisted private val protocolRouter: ProtocolRouter,
    @Assisted private val connection: Connection,
    fragmentationLoggerFactory: FragmentationLoggerFactory,
) : FragmentationAccess {
    /**
     * [FragmentationAccess] Implementation
     */

    override val receiver: Flow<UByteArray>
        get() =
            protocolRouter.fragmentationReceiver
                .onSubscription {
                    // This runs once per collector, before any item is emitted, so a dead
                    // connection fails collection at once.
                    connection.sanityCheck().onFailure {
                        throw ReceiveFragmentationAccessError(it)
                    }
                }
                .map {
                    // Each item is a Result, and a failed one becomes a thrown error, so a single
                    // receive error ends the stream for that collector.
                    it.onFailure {
                        logger.logReceiveFragmentError(it)
                        throw ReceiveFragmentationAccessError(it)
                    }.map { packet ->
                        Crc32Packet.sanityCheck(packet)
                            .onFailure {
                                // A packet that fails the CRC32 sanity check also ends the stream
                                // instead of being skipped.
                                logger.logUnpackFragmentError(it)
                                throw ReceiveFragmentationAccessError(it)
                            }
                            .map {
                                // The packet is emitted exactly as received, not as the value
                                // returned by sanityCheck.
                                logger.logReceiveFragment(packet)
                                packet
                            }
                            .getOrThrow()
                    }.getOrThrow()
                }


    /**
     * Send an already encoded packet to the device through the protocol router.
     *
     * @param data PayloadPacket that should be sent to the device
     *
     * @result The success or error result once the transmission is complete
     */
    override suspend fun send(data: UByteArray): Result<Unit> {
        // The router is not called when the connection check fails.
        connection.sanityCheck().onFailure {
            logger.logSendFragmentError(it)
            return Result.failure(SendFragmentationAccessError(it))
        }

        logger.logSendFragment(data)

        return protocolRouter.send(data)
            .onFailure {
                logger.logSendFragmentError(it)
                // onFailure is inline, so this return leaves send itself; on success, the router's
                // Result is passed through unchanged.
                return if (it is Crc32Error) {
                    Result.failure(BadRequestFragmentationAccessError(it))
                } else {
                    Result.failure(SendFragmentationAccessError(it))
                }
            }
    }

    /**
     * Logger for [FragmentationAccess]
     */
    internal val logger = fragmentationLoggerFactory.create(deviceAddress)
}
