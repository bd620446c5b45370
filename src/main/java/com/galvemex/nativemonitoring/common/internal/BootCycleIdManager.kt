/*
 * Tells whether a monitoring device is still in the same boot cycle as at the previous check.
 * hasRequestedDisableUntilNextRebootForTheCurrentBootCycle reads the current boot cycle ID through
 * readBootCycleId on the given dispatcher. It compares that ID with the one remembered for the
 * device, then remembers the new one, so each successful call both answers and updates.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.toBootCycleId
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.requiredinterface.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class BootCycleIdManager(
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Last boot cycle ID read for each device.
     */
    private val bootCycleIds = mutableMapOf<MonitoringDevice, Long>()

    suspend fun hasRequestedDisableUntilNextRebootForTheCurrentBootCycle(device: MonitoringDevice): Result<Boolean> {
        // A failed read returns early, leaving the stored ID unchanged.
        val currentBootCycleId = readBootCycleId(device).fold(
            onSuccess = { it },
            onFailure = {
                return Result.failure(it)
            }
        )

        // With 7 stored, reading 7 gives true; reading 8 gives false and stores 8. A device's
        // first call always gives false.
        val result = bootCycleIds.containsKey(device) && bootCycleIds[device] == currentBootCycleId
        bootCycleIds[device] = currentBootCycleId

        return Result.success(result)
    }

    @SuppressWarnings("detekt.TooGenericExceptionCaught")
    private suspend fun readBootCycleId(device: MonitoringDevice): Result<Long> =
        withContext(dispatcher) {
            async {
                // The read runs at high priority, and both outcomes are logged.
                device.read(
                    SingularSamReadRequest(DeviceObjectId.BOOT_CYCLE_ID),
                    ObjectAccessPriority.HIGH_PRIORITY
                )
            }.await()
                .fold(
                    onSuccess = {
                        val bootCycleId = it.toBootCycleId()
                        log("readBootCycleId onSuccess $bootCycleId")
                        Result.success(bootCycleId)
                    },
                    onFailure = {
                        log("readBootCycleId onFailure $it")
                        Result.failure(it)
                    },
                )
        }

    internal fun log(message: String) {
        logger.debug(TAG, message)
    }
}


