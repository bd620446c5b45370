/*
 * Reads usage-period data from a health device and turns the raw answers into typed records. Every
 * method builds a request with the injected request creator, sends it through device.samAccess and
 * unpacks the answer. Table reads take a SamReadRequestPointer context, run as background reads
 * and return the array content narrowed to one record type. The live usage-time read runs at high
 * priority instead and pairs the time since boot with the charging state. A failed background read
 * is rethrown as a DeviceCommunicationException built for this device.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.DoubleTapStats
import com.galvemex.communicationtypes.generated.UsagePeriods
import com.galvemex.communicationtypes.generated.UsagePeriodsExerciseMinutes
import com.galvemex.communicationtypes.generated.UsagePeriodsTime
import com.galvemex.communicationtypes.generated.UsagePeriodsUnixTimeOfBoot
import com.galvemex.health.MetricType
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.device.samaccess.SamReadRequestPointer
import com.galvemex.health.device.samaccess.readObjectInBackground
import com.galvemex.health.device.samaccess.readObjectsHighPriority
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.exception.toDeviceCommunicationException
import com.galvemex.health.extensions.extractChargingState
import com.galvemex.health.extensions.extractTimeSinceBoot

internal class UsagePeriodsServiceImpl(
    private val device: HCHealthDevice,
    private val requestCreator: SamReadRequestCreator,
) : UsagePeriodsService {

    /**
     * Expects one singular object. A failed Result is rethrown as a DeviceCommunicationException,
     * and an answer of another shape makes the cast throw ClassCastException.
     */
    override suspend fun readSeqNumbers(): UsagePeriods {
        val readRequest = requestCreator.usagePeriodsSeqNumbers()
        val result = device.samAccess.readObjectInBackground(readRequest)
        return (result.getOrElse { throw it.toDeviceCommunicationException(device) } as SingularDeviceObject).content as UsagePeriods
    }

    override suspend fun readUsagePeriods(context: SamReadRequestPointer): List<UsagePeriodsTime> {
        val request = requestCreator.usagePeriodsTimeTable(context)
        val result = device.samAccess.readObjectInBackground(request)
        // filterIsInstance keeps only UsagePeriodsTime entries, so elements of other types are
        // dropped and an empty array gives an empty list.
        return (result.getOrElse { throw it.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>).content.filterIsInstance<UsagePeriodsTime>()
    }

    override suspend fun readUsagePeriodsBootTime(context: SamReadRequestPointer): List<UsagePeriodsUnixTimeOfBoot> {
        val request = requestCreator.usagePeriodsBootTime(context)
        val result = device.samAccess.readObjectInBackground(request)
        // Same unpacking as the time table, narrowed to boot-time records.
        return (result.getOrElse { throw it.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>).content.filterIsInstance<UsagePeriodsUnixTimeOfBoot>()
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveUsageTime(): StatefulDeviceLiveValue {
        val request = requestCreator.liveValueFor(MetricType.USAGE_TIME)
        val result = device.samAccess.readObjectsHighPriority(request)
        val timeSinceBoot = result.extractTimeSinceBoot(device)
        val chargingState = result.extractChargingState(device)
        // The time since boot becomes the live value through DeviceLiveValue.create, and the
        // charging state travels alongside it.
        return StatefulDeviceLiveValue(
            deviceLiveValue = DeviceLiveValue.create(timeSinceBoot),
            samChargingState = chargingState,
        )
    }

    override suspend fun readDoubleTapStats(context: SamReadRequestPointer): List<DoubleTapStats> {
        val request = requestCreator.doubleTapStatsTable(context)
        val result = device.samAccess.readObjectInBackground(request)
        // Same unpacking as the usage tables, narrowed to double-tap records.
        return (result.getOrElse { throw it.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>).content.filterIsInstance<DoubleTapStats>()
    }

    override suspend fun readExerciseMinutes(context: SamReadRequestPointer): List<UsagePeriodsExerciseMinutes> {
        val request = requestCreator.usagePeriodsExerciseMinutes(context)
        val result = device.samAccess.readObjectInBackground(request)
        // Same unpacking, narrowed to exercise-minute records.
        return (result.getOrElse { throw it.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>).content.filterIsInstance<UsagePeriodsExerciseMinutes>()
    }
}
