/*
 * Sends SAM write requests to a Device through its samAccess, either as given or wrapped in a
 * transaction. Both transaction functions end in the list form: wrapInTransaction puts the three
 * lock/open/start requests before the caller's requests and the three end/commit/unlock requests
 * after them. The whole list then goes to writeObjects as one call. The closing list undoes the
 * opening steps in reverse order.
 */
package com.galvemex.health.extensions

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.AaActionType
import com.galvemex.communicationtypes.generated.AtomicAccessAction
import com.galvemex.communicationtypes.generated.AtomicAccessActionDeviceObject
import com.galvemex.communicationtypes.generated.ConfigTransactionAction
import com.galvemex.communicationtypes.generated.ConfigTransactionActionBox
import com.galvemex.communicationtypes.generated.ConfigTransactionActionDeviceObject
import com.galvemex.communicationtypes.generated.LockActionType
import com.galvemex.communicationtypes.generated.ServerLockAction
import com.galvemex.communicationtypes.generated.ServerLockActionDeviceObject
import com.galvemex.health.device.model.Device
import com.galvemex.health.device.samaccess.SamWriteRequest

// Locks the device, opens a config transaction and starts an atomic write.
val TRANSACTION_OPEN_WRITE_REQUESTS: List<SamWriteRequest.Singular> = listOf<SingularDeviceObject>(
    ServerLockActionDeviceObject(ServerLockAction(LockActionType.LOCK, true)),
    ConfigTransactionActionDeviceObject(ConfigTransactionActionBox(ConfigTransactionAction.OPEN)),
    AtomicAccessActionDeviceObject(AtomicAccessAction(AaActionType.START_P_WRITE, 0, 0))
).map { SamWriteRequest.Singular(it) }

// Ends the atomic write, commits the config transaction and unlocks the device.
val TRANSACTION_CLOSE_WRITE_REQUESTS: List<SamWriteRequest.Singular> = listOf<SingularDeviceObject>(
    AtomicAccessActionDeviceObject(AtomicAccessAction(AaActionType.END, 0, 0)),
    ConfigTransactionActionDeviceObject(ConfigTransactionActionBox(ConfigTransactionAction.COMMIT)),
    ServerLockActionDeviceObject(ServerLockAction(LockActionType.UNLOCK, true))
).map { SamWriteRequest.Singular(it) }

/**
 * The Result from samAccess is returned as it is, with no retry or mapping.
 */
suspend fun Device.suspendWrite(writeRequest: SamWriteRequest): Result<Unit> = samAccess.writeObject(writeRequest)

suspend fun Device.suspendWrite(writeRequests: List<SamWriteRequest>): Result<Unit> = samAccess.writeObjects(writeRequests)

/**
 * Wraps the single request in a one-element list so both transaction forms go through
 * wrapInTransaction.
 */
suspend fun Device.suspendWriteInTransaction(writeRequest: SamWriteRequest): Result<Unit> = suspendWriteInTransaction(listOf(writeRequest))

/**
 * The opening requests, the caller's requests and the closing requests go out as one batch, so a
 * single Result covers all of them.
 */
suspend fun Device.suspendWriteInTransaction(writeRequests: List<SamWriteRequest>): Result<Unit> = suspendWrite(wrapInTransaction(writeRequests))

/**
 * For example, two requests give eight: three opening, the two, then three closing; an empty list
 * still gives six, locking and unlocking.
 */
fun wrapInTransaction(writeRequests: List<SamWriteRequest>): List<SamWriteRequest> = buildList {
    addAll(TRANSACTION_OPEN_WRITE_REQUESTS)
    addAll(writeRequests)
    addAll(TRANSACTION_CLOSE_WRITE_REQUESTS)
}
