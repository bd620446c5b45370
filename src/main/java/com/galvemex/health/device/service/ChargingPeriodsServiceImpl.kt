/*
 * Reads charging-period data from the device through its SAM access. Each method asks the request
 * creator for a request and runs it as a background read. A failure becomes a device communication
 * exception tied to the device. The returned object is then cast to the shape that method expects.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.ChargingPeriodsTime
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.samaccess.SamReadRequestPointer
import com.galvemex.health.device.samaccess.readObjectInBackground
import com.galvemex.health.exception.toDeviceCommunicationException

class ChargingPeriodsServiceImpl internal constructor(
    private val device: HCHealthDevice,
    private val requestCreator: SamReadRequestCreator,
) : ChargingPeriodsService {

    override suspend fun readSeqNumbers(): ChargingPeriods {
        val request = requestCreator.chargingPeriodsSeqNumbers()
        return (device.samAccess.readObjectInBackground(request)
            .getOrElse { throw it.toDeviceCommunicationException(device) } as SingularDeviceObject)
            .content as ChargingPeriods
    }

    override suspend fun readChargingPeriods(
        context: SamReadRequestPointer,
    ): List<ChargingPeriodsTime> {
        val request = requestCreator.chargingPeriodsTimeTable(context)
        // Elements that are not ChargingPeriodsTime, nulls included, are dropped by the safe cast
        // instead of failing the call, so an array holding two periods and one other object yields
        // a list of two.
        return (device.samAccess.readObjectInBackground(request)
            .getOrElse { throw it.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>)
            .content
            .mapNotNull { it as? ChargingPeriodsTime }
    }
}
