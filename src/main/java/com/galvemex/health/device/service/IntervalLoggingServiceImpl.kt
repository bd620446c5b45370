/*
 * Reads interval-logging tables and live metric values from one health device through its
 * samAccess reader. Each method asks the request creator for a request, sends it (in the
 * background for sequence numbers and tables, at high priority for live values) and rethrows any
 * failed Result as a device communication exception. It then casts the returned device object to
 * the expected generated type. Table reads take a SamReadRequestPointer and keep only the array
 * elements of the expected type. Live reads pick the object with the matching id out of a
 * multi-object response and pair it with charging state taken from the same result.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.IntervalLoggingActivityTime
import com.galvemex.communicationtypes.generated.IntervalLoggingAmbientClassification
import com.galvemex.communicationtypes.generated.IntervalLoggingEnergyExpenditure
import com.galvemex.communicationtypes.generated.IntervalLoggingRunningDistance
import com.galvemex.communicationtypes.generated.IntervalLoggingStepCount
import com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsageV2
import com.galvemex.communicationtypes.generated.IntervalLoggingTime
import com.galvemex.communicationtypes.generated.IntervalLoggingWalkingDistance
import com.galvemex.communicationtypes.generated.LiveActivityTime
import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2
import com.galvemex.communicationtypes.generated.LiveRunningDistance
import com.galvemex.communicationtypes.generated.LiveStepCount
import com.galvemex.communicationtypes.generated.LiveStreamingUsage
import com.galvemex.communicationtypes.generated.LiveWalkingDistance
import com.galvemex.health.MetricType
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.dto.SAMLiveEnergyResponse
import com.galvemex.health.device.dto.SAMLiveWalkingAndRunningDistanceResponse
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.device.samaccess.SamReadRequestPointer
import com.galvemex.health.device.samaccess.readObjectInBackground
import com.galvemex.health.device.samaccess.readObjectsHighPriority
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.exception.toDeviceCommunicationException
import com.galvemex.health.extensions.extractChargingState
import com.galvemex.health.extensions.extractTimeSinceBoot

/**
 * Holds no state beyond its two dependencies: requestCreator builds every request, and device
 * supplies both the samAccess reader and the context for converting errors.
 */
internal class IntervalLoggingServiceImpl(
    private val device: HCHealthDevice,
    private val requestCreator: SamReadRequestCreator
) : IntervalLoggingService {
    /**
     * The response must be a SingularDeviceObject whose content is IntervalLogging; any other
     * shape fails the casts with a ClassCastException instead of a DeviceCommunicationException.
     */
    override suspend fun readSeqNumbers(): IntervalLogging =
        requestCreator.intervalLoggingSeqNumbers()
            .let { request ->
                device.samAccess.readObjectInBackground(request)
                    .getOrElse { e -> throw e.toDeviceCommunicationException(device) } as SingularDeviceObject
            }
            .content as IntervalLogging


    /**
     * The context pointer is handed to the request creator to choose what part of the table is
     * read. The array response is cast to ArrayDeviceObject<*>, and filterIsInstance drops
     * elements of any other type, so a mismatched array gives an empty list rather than an error.
     */
    override suspend fun readIntervalLoggingTime(context: SamReadRequestPointer): List<IntervalLoggingTime> =
        requestCreator.intervalLoggingTimeTable(context).let { nextRequest ->
                device.samAccess.readObjectInBackground(nextRequest)
                    .getOrElse { e -> throw e.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>
            }.content.filterIsInstance<IntervalLoggingTime>()

    /**
     * Same read, cast and filter shape as the time table, keeping only IntervalLoggingStepCount
     * elements.
     */
    override suspend fun readIntervalLoggingStepCount(context: SamReadRequestPointer): List<IntervalLoggingStepCount> =
        requestCreator.intervalLoggingStepCountTable(context).let { nextRequest ->
                device.samAccess.readObjectInBackground(nextRequest)
                    .getOrElse { e -> throw e.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>
            }.content.filterIsInstance<IntervalLoggingStepCount>()

    /**
     * Walking distance comes from its own table; running distance is read separately below, and
     * callers wanting both must make two calls with their own contexts.
     */
    override suspend fun readIntervalLoggingWalkingDistance(context: SamReadRequestPointer): List<IntervalLoggingWalkingDistance> =
        requestCreator.intervalLoggingWalkingDistanceTable(context).let { nextRequest ->
                device.samAccess.readObjectInBackground(nextRequest)
                    .getOrElse { e -> throw e.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>
            }.content.filterIsInstance<IntervalLoggingWalkingDistance>()

    override suspend fun readIntervalLoggingRunningDistance(context: SamReadRequestPointer): List<IntervalLoggingRunningDistance> =
        requestCreator.intervalLoggingRunningDistanceTable(context).let { nextRequest ->
                device.samAccess.readObjectInBackground(nextRequest)
                    .getOrElse { e -> throw e.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>
            }.content.filterIsInstance<IntervalLoggingRunningDistance>()

    /**
     * The request is the streaming time table, but the kept elements are
     * IntervalLoggingStreamingUsageV2, so that is the element type the table must hold.
     */
    override suspend fun readIntervalLoggingStreamingTime(context: SamReadRequestPointer): List<IntervalLoggingStreamingUsageV2> =
        requestCreator.intervalLoggingStreamingTimeTable(context).let { nextRequest ->
                device.samAccess.readObjectInBackground(nextRequest)
                    .getOrElse { e -> throw e.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>
            }.content.filterIsInstance<IntervalLoggingStreamingUsageV2>()

    /**
     * Keeps IntervalLoggingAmbientClassification entries from the ambient time table.
     */
    override suspend fun readIntervalLoggingAmbientTime(context: SamReadRequestPointer): List<IntervalLoggingAmbientClassification> =
        requestCreator.intervalLoggingAmbientTimeTable(context).let { nextRequest ->
                device.samAccess.readObjectInBackground(nextRequest)
                    .getOrElse { e -> throw e.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>
            }.content.filterIsInstance<IntervalLoggingAmbientClassification>()

    /**
     * Keeps IntervalLoggingActivityTime entries from the activity time table.
     */
    override suspend fun readIntervalLoggingActivityTime(context: SamReadRequestPointer): List<IntervalLoggingActivityTime> =
        requestCreator.intervalLoggingActivityTimeTable(context).let { nextRequest ->
                device.samAccess.readObjectInBackground(nextRequest)
                    .getOrElse { e -> throw e.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>
            }.content.filterIsInstance<IntervalLoggingActivityTime>()

    /**
     * Keeps IntervalLoggingEnergyExpenditure entries from the energy table.
     */
    override suspend fun readIntervalLoggingEnergy(context: SamReadRequestPointer): List<IntervalLoggingEnergyExpenditure> =
        requestCreator.intervalLoggingEnergyTable(context).let { nextRequest ->
                device.samAccess.readObjectInBackground(nextRequest)
                    .getOrElse { e -> throw e.toDeviceCommunicationException(device) } as ArrayDeviceObject<*>
            }.content.filterIsInstance<IntervalLoggingEnergyExpenditure>()

    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveStepCount(): StatefulDeviceLiveValue {
        // liveValueFor returns a group of requests, so the response holds the step count alongside
        // the objects charging state is read from.
        val requests = requestCreator.liveValueFor(MetricType.STEP_COUNT)
        val result = device.samAccess.readObjectsHighPriority(requests)
        // On failure getOrElse rethrows the converted exception. On success the object list is
        // reduced to the (live value, charging state) pair that is destructured here.
        val (liveValue, statesBits) = result.getOrElse { e ->
            throw e.toDeviceCommunicationException(device)
        }.let {
            // Charging state is extracted from the whole Result, not from the unwrapped list, so
            // it reads from the same response as the live value.
            Pair(
                (it.first { deviceObject -> deviceObject.id == DeviceObjectId.LIVE_STEP_COUNT }
                        as SingularDeviceObject).content as LiveStepCount,
                result.extractChargingState(device)
            )
        }
        // DeviceLiveValue.create takes the typed live value directly; the charging bits travel
        // beside it in the stateful wrapper.
        return StatefulDeviceLiveValue(
            DeviceLiveValue.create(liveValue),
            statesBits
        )
    }

    /**
     * Unlike the other live reads, this one needs two objects from one response,
     * LIVE_WALKING_DISTANCE and LIVE_RUNNING_DISTANCE; if either is missing, first throws.
     */
    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveDistance(): StatefulDeviceLiveValue {
        val requests = requestCreator.liveValueFor(MetricType.DISTANCE)
        val result = device.samAccess.readObjectsHighPriority(requests)
        val deviceObjectList =
            result.getOrElse { e -> throw e.toDeviceCommunicationException(device) }
        // Argument order matters: the walking value goes first and the running value second into
        // the combined response.
        val responseData = SAMLiveWalkingAndRunningDistanceResponse(
            (deviceObjectList.first {
                it.id == DeviceObjectId.LIVE_WALKING_DISTANCE
            } as SingularDeviceObject).content as LiveWalkingDistance,
            (deviceObjectList.first {
                it.id == DeviceObjectId.LIVE_RUNNING_DISTANCE
            } as SingularDeviceObject).content as LiveRunningDistance
        )
        // Charging state is extracted from the original result after the list has already been
        // unwrapped; the result is known to be a success by this point.
        return StatefulDeviceLiveValue(
            DeviceLiveValue.create(responseData),
            result.extractChargingState(device)
        )
    }

    /**
     * Besides the value and charging state, this read also pulls time since boot from the
     * response, so the energy figure carries a device timestamp.
     */
    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveEnergy(): StatefulDeviceLiveValue {
        val requests = requestCreator.liveValueFor(MetricType.ENERGY)
        val result = device.samAccess.readObjectsHighPriority(requests)
        // The destructuring depends on the Triple order built below: value, time since boot,
        // charging state.
        val (liveValue, deviceTimestamp, statesBits) = result.getOrElse { e ->
            throw e.toDeviceCommunicationException(device)
        }.let {
            Triple(
                (it.first { deviceObject -> deviceObject.id == DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2 }
                        as SingularDeviceObject).content as LiveEnergyExpenditureV2,
                result.extractTimeSinceBoot(device),
                result.extractChargingState(device)
            )
        }
        // Value and timestamp are combined before wrapping, so DeviceLiveValue.create receives the
        // response type, not the raw LiveEnergyExpenditureV2.
        val responseData = SAMLiveEnergyResponse(liveValue, deviceTimestamp)
        return StatefulDeviceLiveValue(
            DeviceLiveValue.create(responseData),
            statesBits
        )
    }

    /**
     * Selects the object with LIVE_ACTIVITY_TIME from the ACTIVITY_LEVEL_TIME request group; the
     * cast expects LiveActivityTime content.
     */
    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveActivityTime(): StatefulDeviceLiveValue {
        val requests = requestCreator.liveValueFor(MetricType.ACTIVITY_LEVEL_TIME)
        val result = device.samAccess.readObjectsHighPriority(requests)
        val (liveValue, statesBits) = result.getOrElse { e ->
            throw e.toDeviceCommunicationException(device)
        }.let {
            Pair(
                (it.first { deviceObject -> deviceObject.id == DeviceObjectId.LIVE_ACTIVITY_TIME }
                        as SingularDeviceObject).content as LiveActivityTime,
                result.extractChargingState(device)
            )
        }
        return StatefulDeviceLiveValue(
            DeviceLiveValue.create(liveValue),
            statesBits
        )
    }

    /**
     * Selects the object with LIVE_STREAMING_USAGE from the STREAMING_TIME request group, so the
     * live value here is a LiveStreamingUsage, while the interval table above uses the V2 usage
     * type.
     */
    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveStreamingTime(): StatefulDeviceLiveValue {
        val requests = requestCreator.liveValueFor(MetricType.STREAMING_TIME)
        val result = device.samAccess.readObjectsHighPriority(requests)
        val (liveValue, statesBits) = result.getOrElse { e ->
            throw e.toDeviceCommunicationException(device)
        }.let {
            Pair(
                (it.first { deviceObject -> deviceObject.id == DeviceObjectId.LIVE_STREAMING_USAGE }
                        as SingularDeviceObject).content as LiveStreamingUsage,
                result.extractChargingState(device)
            )
        }
        return StatefulDeviceLiveValue(
            DeviceLiveValue.create(liveValue),
            statesBits
        )
    }
}
