/*
 * Sends HP requests to one device through the protocol router, but only after the connection
 * passes its sanity check. The single-request method checks the connection and then calls the list
 * method with a one-element list. The list method checks again and unwraps the first response. The
 * list method logs the count, returns early on an empty list and converts the router's replies.
 * Connection and per-request failures come back as MultipleSendHpAccessError, and any other
 * failure comes back as SendHpAccessError.
 */
package com.galvemex.mobilecore.device.hp

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.errors.HpMultipleRequestsError
import com.galvemex.mobilecore.protocols.hp.HpRequest

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class HpAccessImpl @AssistedInject constructor(
    @Assisted private val deviceAddress: String,
    @Assisted private val protocolRouter: ProtocolRouter,
    @Assisted private val connection: Connection,
    hpAccessLoggerFactory: HpAccessLoggerFactory,
) : HpAccess {
    private val logger = hpAccessLoggerFactory.create(deviceAddress)

    override suspend fun send(request: HpRequest): Result<HpResponse> {
        connection.sanityCheck().onFailure {
            logger.logSendHpError(it)
            return Result.failure(SendHpAccessError(it))
        }

        // A batch failure from the list call passes through unchanged rather than being rewrapped
        // as SendHpAccessError.
        return send(listOf(request)).mapCatching {
            if (it.isEmpty()) {
                throw SendHpAccessError(HpAccessNoResponseError)
            }
            it.first()
        }
    }

    override suspend fun send(requests: List<HpRequest>): Result<List<HpResponse>> {
        connection.sanityCheck().onFailure {
            logger.logMultipleSendHpError(it)
            return Result.failure(MultipleSendHpAccessError(listOf(Result.failure(it))))
        }

        logger.logHpRequests(requests.size)
        if (requests.isEmpty()) {
            return Result.success(emptyList())
        }
        // An HpMultipleRequestsError keeps each request's own outcome and converts only the
        // successes.
        return protocolRouter.send(requests).fold(
            onSuccess = {
                logger.logReceivedHpResponses(it.size)
                Result.success(it.map { response -> response.toHpResponse() })
            },
            onFailure = { throwable ->
                when (throwable) {
                    is HpMultipleRequestsError -> Result.failure(MultipleSendHpAccessError(throwable.results.map { it.mapCatching { response -> response.toHpResponse() } }))
                    else -> {
                        Result.failure(SendHpAccessError(throwable))
                    }
                }
            },
        )
    }
}
