/*
 * Queues HP requests built from connection operations and sends them as one batch through the
 * ProtocolRouter. addOperation turns each operation into an HpRequest and appends it to a shared
 * list. An HP operation passes its request through, and a connection-object write becomes a
 * write-objects request. executeOperations sends the whole list and then empties it, so operations
 * added afterwards form the next batch.
 */
package com.galvemex.mobilecore.device.connection

import com.galvemex.communicationtypes.generated.ConnectionDeviceObject
import com.galvemex.mobilecore.device.sam.SamRequestPayloadCreator
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Executing operations.
 */
public class ConnectionOperationsExecutor @AssistedInject internal constructor(
    @Assisted private val protocolRouter: ProtocolRouter,
    private val payloadCreator: SamRequestPayloadCreator
) {
    /**
     * Holds pending requests in the order they were added until the next executeOperations call.
     */
    private val hpRequests: MutableList<HpRequest> = mutableListOf()

    public fun addOperation(operation: ConnectionOperation) {
        val request = when (operation) {
            is HpConnectionOperation -> operation.hpRequest
            is WriteConnectionObjectOperation -> operation.connectionDeviceObject.toHpRequest()
        }
        hpRequests.add(request)
    }

    /**
     * Executing operations
     */
    public suspend fun executeOperations(): Result<List<HpCommandResponse>> {
        val responses = protocolRouter.send(hpRequests)
        // The list is cleared whether or not the send succeeded, so a failed batch is not sent
        // again by a later call.
        hpRequests.clear()
        return responses
    }

    private fun ConnectionDeviceObject.toHpRequest() =
        HpRequest(
            hpCommandType = HpCommandType.WRITE_OBJECTS,
            // Creating a single ConnectionDeviceObject as a request.
            data = payloadCreator.createSingularRequestPayload(this),
            expectedResponseContentSize = 0,
        )
}
