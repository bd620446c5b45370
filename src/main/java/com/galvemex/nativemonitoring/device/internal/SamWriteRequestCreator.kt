/*
 * Wraps one caller write in a fixed bracket of device-object writes: a server lock, an open
 * configuration transaction and a persistent atomic access. Three private lambdas each build one
 * bracketing request as a SingularSamWriteRequest carrying a single device object.
 * addTransactionToRequest places the caller's request in the middle of these requests and returns
 * them as a list. The list order is the only place where the bracket order is kept.
 */
package com.galvemex.nativemonitoring.device.internal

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
import com.galvemex.nativemonitoring.device.samaccess.SamWriteRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest

internal object SamWriteRequestCreator {

    // region object factory

    private val serverLockActionRequest: (LockActionType) -> SingularSamWriteRequest =
        { lockActionType ->
            SingularSamWriteRequest(
                deviceObject = ServerLockActionDeviceObject(
                    content = ServerLockAction(
                        lockAction = lockActionType,
                        failIfNotGranted = true,
                    ),
                ) as SingularDeviceObject,
            )
        }

    /**
     * Builds a request that carries the given transaction action, which is OPEN or COMMIT here,
     * inside a ConfigTransactionActionBox. As in the other two lambdas, the result is cast to
     * SingularDeviceObject so that it fits the request's field.
     */
    private val configTransactionActionRequest: (ConfigTransactionAction) -> SingularSamWriteRequest =
        { configTransactionAction ->
            SingularSamWriteRequest(
                deviceObject = ConfigTransactionActionDeviceObject(
                    content = ConfigTransactionActionBox(
                        configTransactionAction = configTransactionAction,
                    ),
                ) as SingularDeviceObject,
            )
        }

    /**
     * Builds an atomic access request. Both the persistent and the volatile access ids are fixed
     * at 0 for every action this object sends, both START_P_WRITE and END.
     */
    private val atomicAccessActionRequest: (AaActionType) -> SingularSamWriteRequest =
        { aaActionType ->
            SingularSamWriteRequest(
                deviceObject = AtomicAccessActionDeviceObject(
                    content = AtomicAccessAction(
                        aaAction = aaActionType,
                        persistentAccessId = 0,
                        volatileAccessId = 0,
                    ),
                ) as SingularDeviceObject,
            )
        }

    // endregion

    fun addTransactionToRequest(samWriteRequest: SamWriteRequest): List<SamWriteRequest> {
        // Returns seven requests that mirror each other around the caller's request: lock, open,
        // start persistent write, caller's request, end, commit, unlock. Each opening step has its
        // closing step at the matching position from the end. Both the lock and the unlock request
        // set failIfNotGranted to true.
        return listOf(
            serverLockActionRequest(LockActionType.LOCK),
            configTransactionActionRequest(ConfigTransactionAction.OPEN),
            atomicAccessActionRequest(AaActionType.START_P_WRITE),
            samWriteRequest,
            atomicAccessActionRequest(AaActionType.END),
            configTransactionActionRequest(ConfigTransactionAction.COMMIT),
            serverLockActionRequest(LockActionType.UNLOCK),
        )
    }
}
