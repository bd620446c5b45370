/*
 * Turns lists of health records logged by a device, plus an optional user profile, into
 * schema-tagged data-lake records and, on request, into JSON text. Each record kind has a pair of
 * methods. A map...Payload method stamps the device's context id, the capture date and a fixed
 * schema id onto a table built by DataLoggingMapper. Its ...AsString partner calls it and passes
 * the result to encodeToString. encodeToString wraps the record as a one-entry map, from the
 * record's own schema id string to a one-element list, and serializes it with the shared kotlinx
 * Json instance held by Serializer. The class keeps no fields, so its methods can be called in any
 * order.
 */
package com.galvemex.health.datalogging

import com.galvemex.datalake.client.infrastructure.Serializer
import com.galvemex.datalake.client.models.ComponentsMobileSdkHealthCapture010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthChargingPeriodTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthHeartRateMeasurementsTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingStepCountTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodDoubleTapTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkUserInformation010
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.model.device.HCHeartRate
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime
import com.galvemex.health.model.device.HCIntervalLoggingEnergy
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance
import com.galvemex.health.model.device.HCIntervalLoggingStepCount
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime
import com.galvemex.health.model.device.HCIntervalLoggingTime
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance
import com.galvemex.health.model.device.HCTemperature
import com.galvemex.health.model.device.HCUsagePeriodExerciseMinutes
import com.galvemex.health.model.device.HCUsagePeriodsDoubleTapStats
import com.galvemex.health.model.device.HCUsagePeriodsTime
import com.galvemex.health.model.device.HCUsagePeriodsTimeOfBoot
import com.galvemex.health.profile.HealthProfile

import java.math.BigDecimal
import java.time.OffsetDateTime

import kotlinx.serialization.serializer

/**
 * Mapper class to convert the data logging schemas into JSON string specific for each schema.
 */
class SchemaMapper {
    /**
     * Serializes one record into a JSON object with exactly one key, schemaId, whose value is an
     * array holding only that record. For example, a heart-rate record whose schema id string is S
     * becomes {"S":[{...record fields...}]}. The function is inline with a reified T so that a
     * serializer for the concrete record type can be resolved at each call site. One Json instance
     * does both the lookup and the encoding, so both follow the same configuration.
     */
    private inline fun <reified T> encodeToString(value: T, schemaId: String): String {
        // Looks up the serializer for the whole wrapper type, map of string to list of T, in the
        // Json instance's serializers module. kotlinx.serialization throws a
        // SerializationException here if no serializer can be found for T.
        val serializer = Serializer.kotlinxSerializationJson.serializersModule.serializer<Map<String, List<T>>>()
        // The serializer is passed explicitly so that the generic wrapper map is encoded with the
        // element type found above, not with a type inferred from the value at runtime.
        return Serializer.kotlinxSerializationJson.encodeToString(
            serializer = serializer,
            value = transformToWriteFormat(value, schemaId),
        )
    }

    /**
     * Builds the write format: a map with one entry, the given schema id mapped to a list
     * containing only value. Nothing is merged here, so every call yields a fresh wrapper around a
     * single record, even if callers encode many records with the same schema id.
     */
    private fun <T> transformToWriteFormat(value: T, schemaId: String): Map<String, List<T>> {
        return mutableMapOf(schemaId to listOf(value))
    }

    /**
     * Builds the charging-period record for one device and capture date. The chargingPeriods list
     * reaches DataLoggingMapper unchanged, with no check for emptiness or duplicates here.
     * Whatever an empty list produces is therefore decided by that mapper.
     */
    internal fun mapChargingPeriodsPayload(
        hcDevice: HCHealthDevice,
        captureDate: OffsetDateTime,
        chargingPeriods: List<HCChargingPeriod>,
    ): SchemasMobileSdkHealthChargingPeriodTimeTable010 {
        // The record ties the converted table to the device through its contextId. The schema id
        // is a fixed constant per record type, and every ...AsString method reuses it as the outer
        // JSON key.
        return SchemasMobileSdkHealthChargingPeriodTimeTable010(
            hearingDeviceContextId = hcDevice.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            chargingPeriodTimeTable = DataLoggingMapper.toDataLoggingChargingPeriods(chargingPeriods),
            schemaId = SchemasMobileSdkHealthChargingPeriodTimeTable010.SchemaId.MobileSdkSlashHealthSlashChargingPeriodTimeTableSlash0Period1Period0,
        )
    }

    /**
     * Takes the same inputs as mapChargingPeriodsPayload but returns JSON text. The record is
     * built first and then encoded, so the outer key always equals the schemaId stored inside the
     * record.
     */
    internal fun mapChargingPeriodsPayloadAsString(
        hcDevice: HCHealthDevice,
        captureDate: OffsetDateTime,
        chargingPeriods: List<HCChargingPeriod>,
    ): String {
        return mapChargingPeriodsPayload(
            hcDevice = hcDevice,
            captureDate = captureDate,
            chargingPeriods = chargingPeriods,
        ).let {
            // it.schemaId.value is the string form of the enum constant set in
            // mapChargingPeriodsPayload. Changing that constant changes both the embedded field
            // and the wrapper key, keeping them in step.
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Builds the usage-period time record. Only the table content comes from the payload; the
     * context id and capture date come from the other arguments.
     */
    internal fun mapUsagePeriodsTimePayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCUsagePeriodsTime>,
    ): SchemasMobileSdkHealthUsagePeriodTimeTable010 {
        // The payload is converted by DataLoggingMapper.toDataLoggingUsagePeriodsTime. This method
        // applies no sorting or filtering of its own.
        return SchemasMobileSdkHealthUsagePeriodTimeTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            usagePeriodTimeTable = DataLoggingMapper.toDataLoggingUsagePeriodsTime(payload),
            schemaId = SchemasMobileSdkHealthUsagePeriodTimeTable010.SchemaId.MobileSdkSlashHealthSlashUsagePeriodTimeTableSlash0Period1Period0,
        )
    }

    /**
     * Builds the usage-period time-of-boot record. Its table field and schema constant differ from
     * the plain usage-period time record, so the two kinds are written under separate schema ids.
     */
    internal fun mapUsagePeriodsTimeOfBootPayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCUsagePeriodsTimeOfBoot>,
    ): SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010 {
        // The conversion goes through toDataLoggingUsagePeriodsTimeOfBoot, and the record is
        // stamped with the same device context id and capture wrapper as the other records.
        return SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            usagePeriodUnixTimeOfBootTable = DataLoggingMapper.toDataLoggingUsagePeriodsTimeOfBoot(payload),
            schemaId = SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010.SchemaId.MobileSdkSlashHealthSlashUsagePeriodUnixTimeOfBootTableSlash0Period1Period0,
        )
    }

    /**
     * Builds the double-tap statistics record for a usage period. Like the other builders, it
     * creates a new ComponentsMobileSdkHealthCapture010 holding only the given date.
     */
    internal fun mapUsagePeriodsDoubleTapStatsPayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCUsagePeriodsDoubleTapStats>,
    ): SchemasMobileSdkHealthUsagePeriodDoubleTapTable010 {
        // The payload is converted by toDataLoggingUsagePeriodsDoubleTapStats, and the schema
        // constant selects the double-tap table.
        return SchemasMobileSdkHealthUsagePeriodDoubleTapTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            usagePeriodDoubleTapTable = DataLoggingMapper.toDataLoggingUsagePeriodsDoubleTapStats(payload),
            schemaId = SchemasMobileSdkHealthUsagePeriodDoubleTapTable010.SchemaId.MobileSdkSlashHealthSlashUsagePeriodDoubleTapTableSlash0Period1Period0,
        )
    }

    /**
     * Builds the exercise-minutes record for a usage period. The input type is
     * HCUsagePeriodExerciseMinutes, which is singular, unlike the other usage-period inputs.
     */
    internal fun mapUsagePeriodsExerciseMinutesPayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCUsagePeriodExerciseMinutes>,
    ): SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010 {
        // The payload is converted by toDataLoggingUsagePeriodsExerciseMinutes into the
        // usagePeriodExerciseMinutesTable field.
        return SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            usagePeriodExerciseMinutesTable = DataLoggingMapper.toDataLoggingUsagePeriodsExerciseMinutes(payload),
            schemaId = SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010.SchemaId.MobileSdkSlashHealthSlashUsagePeriodExerciseMinutesTableSlash0Period1Period0,
        )
    }

    /**
     * Returns the usage-period time record as JSON text. Its hcDevice parameter is passed on as
     * device, so callers use the name hcDevice here and device on the object builder.
     */
    internal fun mapUsagePeriodsTimePayloadAsString(
        hcDevice: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCUsagePeriodsTime>,
    ): String {
        // Delegates building to mapUsagePeriodsTimePayload, so any change to the record's fields
        // appears in both the object form and the string form.
        return mapUsagePeriodsTimePayload(
            device = hcDevice,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Returns the time-of-boot record as JSON text, wrapped under its own schema id.
     */
    internal fun mapUsagePeriodsTimeOfBootPayloadAsString(
        hcDevice: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCUsagePeriodsTimeOfBoot>,
    ): String {
        return mapUsagePeriodsTimeOfBootPayload(
            device = hcDevice,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Returns the double-tap statistics record as JSON text, using the same single-key wrapper as
     * every other ...AsString method.
     */
    internal fun mapUsagePeriodsDoubleTapStatsPayloadAsString(
        hcDevice: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCUsagePeriodsDoubleTapStats>,
    ): String {
        return mapUsagePeriodsDoubleTapStatsPayload(
            device = hcDevice,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Returns the exercise-minutes record as JSON text. An exception from serialization is not
     * caught here and reaches the caller.
     */
    internal fun mapUsagePeriodsExerciseMinutesPayloadAsString(
        hcDevice: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCUsagePeriodExerciseMinutes>,
    ): String {
        return mapUsagePeriodsExerciseMinutesPayload(
            device = hcDevice,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Builds the interval-logging time record from the device's context id, the capture date and
     * the converted interval times.
     */
    internal fun mapIntervalLoggingTimePayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingTime>,
    ): SchemasMobileSdkHealthIntervalLoggingTimeTable010 {
        // The payload is converted by toDataLoggingIntervalTimes. The interval-logging builders in
        // this class share this shape and differ only in converter, field and schema constant.
        return SchemasMobileSdkHealthIntervalLoggingTimeTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            intervalLoggingTimeTable = DataLoggingMapper.toDataLoggingIntervalTimes(payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingTimeTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingTimeTableSlash0Period1Period0,
        )
    }

    /**
     * Builds the interval-logging step-count record, using toDataLoggingSteps for the table.
     */
    internal fun mapIntervalLoggingStepCountPayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingStepCount>,
    ): SchemasMobileSdkHealthIntervalLoggingStepCountTable010 {
        return SchemasMobileSdkHealthIntervalLoggingStepCountTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            intervalLoggingStepCountTable = DataLoggingMapper.toDataLoggingSteps(payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingStepCountTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingStepCountTableSlash0Period1Period0,
        )
    }

    /**
     * Builds the walking-distance record, converted by toDataLoggingWalkingDistances. Walking and
     * running distance are kept in separate schemas.
     */
    internal fun mapIntervalLoggingWalkingDistancePayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingWalkingDistance>,
    ): SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010 {
        return SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            intervalLoggingWalkingDistanceTable = DataLoggingMapper.toDataLoggingWalkingDistances(payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingWalkingDistanceTableSlash0Period1Period0,
        )
    }

    /**
     * Builds the running-distance record, converted by toDataLoggingRunningDistances into its own
     * table field.
     */
    internal fun mapIntervalLoggingRunningDistancePayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingRunningDistance>,
    ): SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010 {
        return SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            intervalLoggingRunningDistanceTable = DataLoggingMapper.toDataLoggingRunningDistances(payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingRunningDistanceTableSlash0Period1Period0,
        )
    }

    /**
     * Builds the streaming-time record, converted by toDataLoggingStreamingTimes.
     */
    internal fun mapIntervalLoggingStreamingTimePayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingStreamingTime>,
    ): SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010 {
        return SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            intervalLoggingStreamingTimeTable = DataLoggingMapper.toDataLoggingStreamingTimes(payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingStreamingTimeTableSlash0Period1Period0,
        )
    }

    /**
     * Builds the activity-time record, converted by toDataLoggingActivityTimes.
     */
    internal fun mapIntervalLoggingActivityTimePayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingActivityTime>,
    ): SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010 {
        return SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            intervalLoggingActivityTimeTable = DataLoggingMapper.toDataLoggingActivityTimes(payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingActivityTimeTableSlash0Period1Period0,
        )
    }

    /**
     * Builds a record of the ambient-classification schema from HCIntervalLoggingAmbientTime
     * entries. The method name says ambient time, while the table and schema constant say ambient
     * classification.
     */
    internal fun mapIntervalLoggingAmbientTimePayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingAmbientTime>,
    ): SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010 {
        return SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            intervalLoggingAmbientClassificationTable = DataLoggingMapper.toDataLoggingAmbientTimes(payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingAmbientClassificationTableSlash0Period1Period0,
        )
    }

    /**
     * Builds a record of the energy-expenditure schema from HCIntervalLoggingEnergy entries,
     * converted by toDataLoggingEnergies.
     */
    internal fun mapIntervalLoggingEnergyPayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingEnergy>,
    ): SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010 {
        return SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            intervalLoggingEnergyExpenditureTable = DataLoggingMapper.toDataLoggingEnergies(payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingEnergyExpenditureTableSlash0Period1Period0,
        )
    }

    /**
     * Returns the interval-logging time record as JSON text. Unlike the usage-period string
     * methods, its device parameter keeps the same name as on the object builder.
     */
    internal fun mapIntervalLoggingTimePayloadAsString(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingTime>,
    ): String {
        return mapIntervalLoggingTimePayload(
            device = device,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Returns the step-count record as JSON text under its schema id key.
     */
    internal fun mapIntervalLoggingStepCountPayloadAsString(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingStepCount>,
    ): String {
        return mapIntervalLoggingStepCountPayload(
            device = device,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Returns the walking-distance record as JSON text.
     */
    internal fun mapIntervalLoggingWalkingDistancePayloadAsString(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingWalkingDistance>,
    ): String {
        return mapIntervalLoggingWalkingDistancePayload(
            device = device,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Returns the running-distance record as JSON text.
     */
    internal fun mapIntervalLoggingRunningDistancePayloadAsString(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingRunningDistance>,
    ): String {
        return mapIntervalLoggingRunningDistancePayload(
            device = device,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Returns the streaming-time record as JSON text.
     */
    internal fun mapIntervalLoggingStreamingTimePayloadAsString(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingStreamingTime>,
    ): String {
        return mapIntervalLoggingStreamingTimePayload(
            device = device,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Returns the activity-time record as JSON text.
     */
    internal fun mapIntervalLoggingActivityTimePayloadAsString(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingActivityTime>,
    ): String {
        return mapIntervalLoggingActivityTimePayload(
            device = device,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Returns the ambient-classification record as JSON text. The wrapper key is that schema's id,
     * even though the method name says ambient time.
     */
    internal fun mapIntervalLoggingAmbientTimePayloadAsString(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingAmbientTime>,
    ): String {
        return mapIntervalLoggingAmbientTimePayload(
            device = device,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Returns the energy-expenditure record as JSON text.
     */
    internal fun mapIntervalLoggingEnergyPayloadAsString(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCIntervalLoggingEnergy>,
    ): String {
        return mapIntervalLoggingEnergyPayload(
            device = device,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Builds the heart-rate measurements record, converted by toDataLoggingHeartRate into
     * heartRateMeasurementsTable.
     */
    internal fun mapHeartRatePayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCHeartRate>,
    ): SchemasMobileSdkHealthHeartRateMeasurementsTable010 {
        return SchemasMobileSdkHealthHeartRateMeasurementsTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            heartRateMeasurementsTable = DataLoggingMapper.toDataLoggingHeartRate(payload),
            schemaId = SchemasMobileSdkHealthHeartRateMeasurementsTable010.SchemaId.MobileSdkSlashHealthSlashHeartRateMeasurementsTableSlash0Period1Period0,
        )
    }

    /**
     * Returns the heart-rate record as JSON text, built by mapHeartRatePayload and then encoded.
     */
    internal fun mapHeartRatePayloadAsString(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCHeartRate>,
    ): String {
        return mapHeartRatePayload(
            device = device,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Builds a record of the heart-rate measurements temperature schema from HCTemperature
     * entries. Temperature is therefore stored under a schema grouped with heart rate, not under a
     * schema of its own.
     */
    internal fun mapTemperaturePayload(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCTemperature>,
    ): SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010 {
        // The temperature payload is converted by toDataLoggingTemperature into
        // heartRateMeasurementsTemperatureTable.
        return SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(
                date = captureDate,
            ),
            heartRateMeasurementsTemperatureTable = DataLoggingMapper.toDataLoggingTemperature(payload),
            schemaId = SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010.SchemaId.MobileSdkSlashHealthSlashHeartRateMeasurementsTemperatureTableSlash0Period1Period0,
        )
    }

    /**
     * Returns the temperature record as JSON text, keyed by the heart-rate temperature schema id.
     */
    internal fun mapTemperaturePayloadAsString(
        device: HCHealthDevice,
        captureDate: OffsetDateTime,
        payload: List<HCTemperature>,
    ): String {
        return mapTemperaturePayload(
            device = device,
            captureDate = captureDate,
            payload = payload,
        ).let {
            encodeToString(
                value = it,
                schemaId = it.schemaId.value,
            )
        }
    }

    /**
     * Returns the user-information record as JSON text, or null when no profile is given. A null
     * profile skips both building and encoding, so callers must handle a null string rather than
     * expect an empty JSON object.
     */
    internal fun mapHealthProfileAsString(device: HCHealthDevice, healthProfile: HealthProfile?): String? {
        return healthProfile
            ?.let { profile ->
                mapHealthProfileAsObject(device, profile).let {
                    // Uses the same single-key wrapper as the device records, so the profile is
                    // written as {"<schema id>":[{...}]}.
                    encodeToString(
                        value = it,
                        schemaId = it.schemaId.value,
                    )
                }
            }
    }

    /**
     * Builds the user-information record from a non-null profile. Unlike the device records, it
     * has no capture date and stores the device id in a field named contextId, not
     * hearingDeviceContextId.
     */
    internal fun mapHealthProfileAsObject(device: HCHealthDevice, healthProfile: HealthProfile):
        SchemasMobileSdkUserInformation010 {
        // The age is copied into ageGroup unchanged. Weight and height go through
        // BigDecimal.valueOf: for a double this uses its canonical string form, so 72.5 stays 72.5
        // instead of a long binary expansion, and for a long it is exact. The gender is converted
        // by toDataLoggingModel into the sex field.
        return SchemasMobileSdkUserInformation010(
            contextId = device.contextId,
            ageGroup = healthProfile.age,
            weight = BigDecimal.valueOf(healthProfile.weight),
            height = BigDecimal.valueOf(healthProfile.height),
            sex = healthProfile.gender.toDataLoggingModel(),
            schemaId = SchemasMobileSdkUserInformation010.SchemaId.MobileSdkSlashUserInformationSlash0Period1Period0,
        )
    }
}
