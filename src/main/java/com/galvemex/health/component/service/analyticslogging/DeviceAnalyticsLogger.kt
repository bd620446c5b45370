/*
 * Sends a device's unprocessed health data to the analytics logger and then marks it as processed.
 * executeDataLogging checks the size limits, skips cros tx devices and turns failures into a
 * HealthError. execute reads the unprocessed data sets for the LOGGING operation and passes each
 * one to handleDataSet. For each table, the handlers check the data set's consent and drop items
 * below the sequence number that SchemaConsentService returns for that schema. They split the
 * remaining items into chunks of at most maxPayloadSize and log one mapped string payload per
 * chunk. The data sets are marked processed only after every payload has been logged.
 */
package com.galvemex.health.component.service.analyticslogging

import com.galvemex.health.analytics.HealthAnalyticsLogger
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.cache.DeviceDataManager.OperationType.LOGGING
import com.galvemex.health.component.HealthDeviceRequestSize
import com.galvemex.health.component.exception.ConsentIsNotGrantedException
import com.galvemex.health.component.service.SchemaConsentService
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.component.service.sync.HealthError.InvalidArgumentReason.OutOfRange
import com.galvemex.health.component.service.sync.HealthError.InvalidRequestReason.Unsupported
import com.galvemex.health.datalogging.SchemaMapper
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.extensions.hasChargingPeriodTimeTableConsent
import com.galvemex.health.extensions.hasHealthProfileConsent
import com.galvemex.health.extensions.hasHeartRateMeasurementsTableConsent
import com.galvemex.health.extensions.hasHeartRateMeasurementsTemperatureTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingActivityTimeTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingAmbientClassificationTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingEnergyExpenditureTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingRunningDistanceTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingStepCountTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingStreamingTimeTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingTimeTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingWalkingDistanceTableConsent
import com.galvemex.health.extensions.hasUsagePeriodDoubleTapTableConsent
import com.galvemex.health.extensions.hasUsagePeriodExerciseMinutesTableConsent
import com.galvemex.health.extensions.hasUsagePeriodTimeTableConsent
import com.galvemex.health.extensions.hasUsagePeriodUnixTimeOfBootTableConsent
import com.galvemex.health.extensions.messageOrEmpty
import com.galvemex.health.logger.logD
import com.galvemex.health.logger.logI
import com.galvemex.health.logger.logW
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.describe
import com.galvemex.health.model.device.Sequential
import com.galvemex.health.utils.chargingPeriodTimeTableSchemaId
import com.galvemex.health.utils.heartRateMeasurementsTableSchemaId
import com.galvemex.health.utils.heartRateMeasurementsTemperatureTableSchemaId
import com.galvemex.health.utils.intervalLoggingActivityTimeTableSchemaId
import com.galvemex.health.utils.intervalLoggingAmbientClassificationTableSchemaId
import com.galvemex.health.utils.intervalLoggingEnergyExpenditureTableSchemaId
import com.galvemex.health.utils.intervalLoggingRunningDistanceTableSchemaId
import com.galvemex.health.utils.intervalLoggingStepCountTableSchemaId
import com.galvemex.health.utils.intervalLoggingStreamingTimeTableSchemaId
import com.galvemex.health.utils.intervalLoggingTimeTableSchemaId
import com.galvemex.health.utils.intervalLoggingWalkingDistanceTableSchemaId
import com.galvemex.health.utils.usagePeriodDoubleTapTableSchemaId
import com.galvemex.health.utils.usagePeriodExerciseMinutesTableSchemaId
import com.galvemex.health.utils.usagePeriodTimeTableSchemaId
import com.galvemex.health.utils.usagePeriodUnixTimeOfBootTableSchemaId
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlin.coroutines.cancellation.CancellationException

private const val TAG = "DeviceAnalyticsLogger"

/**
 * payloadMapper defaults to a new SchemaMapper when none is passed; it turns each table's items
 * into the string payloads that healthAnalyticsLogger receives.
 */
internal class DeviceAnalyticsLogger(
    private val deviceDataManager: DeviceDataManager,
    private val schemasConsentService: SchemaConsentService,
    private val healthAnalyticsLogger: HealthAnalyticsLogger,
    private val payloadMapper: SchemaMapper = SchemaMapper()
) {
    /**
     * Returns null on success or when the device is skipped, and a HealthError otherwise; argument
     * errors are returned before any data is read, and every failure of the run except
     * cancellation is caught and mapped rather than thrown.
     */
    suspend fun executeDataLogging(
        device: HCHealthDevice,
        maxPayloadSize: Int,
        maxRequestSize: Int
    ): HealthError? {
        // Payloads are split with chunked(maxPayloadSize), which needs a positive size, so 0 or a
        // negative value is rejected here before any handler runs.
        if (maxPayloadSize < 1) {
            return HealthError.InvalidArgument(
                reason = OutOfRange("Max count of logged items should be equal or greater then 1")
            )
        }

        // maxRequestSize is passed on to readUnprocessedData; a value outside
        // HealthDeviceRequestSize.allowedRange is returned as an InvalidArgument error without
        // reading any device data.
        if (maxRequestSize !in HealthDeviceRequestSize.allowedRange) {
            return HealthError.InvalidArgument(
                reason = OutOfRange("Max count of requested items should be in ${HealthDeviceRequestSize.allowedRange} range")
            )
        }

        // Cros tx devices are not logged at all; the early null looks like success to the caller,
        // and their data is neither read nor marked processed.
        if (device.isCrosTx) {
            logI(
                tag = NAME,
                text = "Data logging for device ${device.serialNumber} is skipped, because current device is a cros tx"
            )

            return null
        }

        return try {
            execute(
                hcDevice = device,
                maxPayloadSize = maxPayloadSize,
                maxRequestSize = maxRequestSize
            )

            null
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown before the generic Throwable branch so that a cancelled
            // coroutine stays cancelled instead of being reported as an InternalFailure.
            throw cancellation
        } catch (throwable: Throwable) {
            logW(tag = NAME, text = "[LOGGING] Data logging failed! Reason: ${throwable.messageOrEmpty()}")
            // Device communication errors keep their own healthError, missing consent becomes
            // LoggingDisabled, unsupported operations become an Unsupported request, and anything
            // else becomes an InternalFailure carrying the message or an empty string.
            when (throwable) {
                is DeviceCommunicationException -> throwable.healthError
                is ConsentIsNotGrantedException -> HealthError.AnalyticsLoggingFailure(
                    reason = HealthError.AnalyticsLoggingFailureReason.LoggingDisabled
                )
                is UnsupportedOperationException -> HealthError.InvalidRequest(
                    reason = Unsupported
                )
                else -> HealthError.InternalFailure(throwable.message ?: "")
            }
        }
    }

    private suspend fun execute(hcDevice: HCHealthDevice, maxPayloadSize: Int, maxRequestSize: Int) {
        // Reads at most maxRequestSize entries for this serial number under the LOGGING operation;
        // the result is a collection of DeviceDataSet entries that are each handled on their own
        // below.
        val dataSet = deviceDataManager.readUnprocessedData(
            device = hcDevice.serialNumber,
            operationType = LOGGING,
            maxRequestSize = maxRequestSize
        )
        logD(
            tag = NAME,
            text = "Start processing data for LOGGING operation:\n${dataSet.describe()}..."
        )
        // With no data, nothing is logged and setDataAsProcessed is not called.
        if (dataSet.isEmpty()) {
            logD(
                tag = NAME,
                text = "Terminating data processing for LOGGING operation is terminated. No data found"
            )

            return
        }
        // Data sets are handled one after another in the order returned; an exception from any of
        // them stops the loop and propagates up to executeDataLogging.
        dataSet.forEach {
            handleDataSet(it, hcDevice, maxPayloadSize)
        }

        // Reached only when every data set was logged without throwing, so a failed run leaves the
        // whole batch unmarked for LOGGING.
        deviceDataManager.setDataAsProcessed(hcDevice.serialNumber, LOGGING, dataSet, false)

        logD(tag = NAME, text = "Data processing for LOGGING operation is completed.")
    }

    /**
     * Logs one data set in a fixed order: health profile, charging periods, usage periods,
     * interval logs, then heart rate logs. Each step starts only after the previous one returned,
     * so an exception in one group leaves the later groups of this data set unlogged.
     */
    private suspend fun handleDataSet(dataSet: DeviceDataSet, hcDevice: HCHealthDevice, maxPayloadSize: Int) {
        // The capture time is the data set's readAt instant expressed in the system default zone,
        // and every payload of this data set gets the same value; e.g. a readAt of 10:00 UTC on a
        // system set to UTC+2 becomes 12:00+02:00.
        val currentDateTime: OffsetDateTime = OffsetDateTime.ofInstant(dataSet.readAt, ZoneId.systemDefault())

        handleHealthProfileLogging(dataSet, hcDevice)

        handleChargingPeriodsLogging(
            dataSet = dataSet,
            hcDevice = hcDevice,
            capturedAt = currentDateTime,
            maxPayloadSize = maxPayloadSize
        )
        handleUsagePeriodsLogging(
            dataSet = dataSet,
            hcDevice = hcDevice,
            capturedAt = currentDateTime,
            maxPayloadSize = maxPayloadSize
        )

        handleIntervalLogging(
            dataSet = dataSet,
            hcDevice = hcDevice,
            capturedAt = currentDateTime,
            maxPayloadSize = maxPayloadSize
        )

        handleHeartRateLogs(
            dataSet = dataSet,
            hcDevice = hcDevice,
            capturedAt = currentDateTime,
            maxPayloadSize = maxPayloadSize
        )
    }

    /**
     * Unlike the table handlers, this step neither filters by sequence number nor chunks: the
     * profile is passed as null when consent is missing, and a payload is logged only when the
     * mapper returns a non-null string.
     */
    private fun handleHealthProfileLogging(dataSet: DeviceDataSet, hcDevice: HCHealthDevice) {
        payloadMapper.mapHealthProfileAsString(
            device = hcDevice,
            healthProfile = dataSet.healthProfile.takeIf { dataSet.hasHealthProfileConsent() }
        )?.let { healthAnalyticsLogger.logPayload(it) }
    }

    // Keeps only items whose sequence number is at least the given minimum
    private fun <T : Sequential> filterByMinSequenceNumber(
        list: List<T>,
        minSequenceNumber: Int?
    ): List<T> = minSequenceNumber?.let {
        // A null minimum skips the filter and returns the list unchanged; e.g. items with seqNo 3,
        // 5 and 7 and a minimum of 5 keep 5 and 7.
        list.filter { it.seqNo >= minSequenceNumber }
    } ?: list

    private suspend fun handleChargingPeriodsLogging(
        dataSet: DeviceDataSet,
        hcDevice: HCHealthDevice,
        capturedAt: OffsetDateTime,
        maxPayloadSize: Int
    ) {
        // The minimum sequence number is fetched for this device and schema before the consent
        // check, so the lookup happens even when the table has no consent.
        val chargingPeriodTimeTableSequence =
            schemasConsentService.getSequenceNumberForSchema(hcDevice.serialNumber, chargingPeriodTimeTableSchemaId)
        // Without consent, takeIf yields null and nothing is logged; otherwise the filtered items
        // are chunked, e.g. 7 items with maxPayloadSize 3 become chunks of 3, 3 and 1 and give
        // three logPayload calls, while an empty list gives none.
        dataSet.chargingData.takeIf { dataSet.hasChargingPeriodTimeTableConsent() }
            ?.let { filterByMinSequenceNumber(it, chargingPeriodTimeTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { chargingData ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapChargingPeriodsPayloadAsString(
                        hcDevice,
                        capturedAt,
                        chargingData
                    )
                )
            }
    }

    /**
     * Handles four usage period tables in turn, each with its own schema id, consent check and
     * sequence minimum; they share only capturedAt and maxPayloadSize, so a table without consent
     * does not stop the others.
     */
    private suspend fun handleUsagePeriodsLogging(
        dataSet: DeviceDataSet,
        hcDevice: HCHealthDevice,
        capturedAt: OffsetDateTime,
        maxPayloadSize: Int
    ) {
        val usagePeriodTimeTableSequence =
            schemasConsentService.getSequenceNumberForSchema(hcDevice.serialNumber, usagePeriodTimeTableSchemaId)
        dataSet.usagePeriodsData.usagePeriodsTime.takeIf { dataSet.hasUsagePeriodTimeTableConsent() }
            ?.let { filterByMinSequenceNumber(it, usagePeriodTimeTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { usagePeriodsTime ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapUsagePeriodsTimePayloadAsString(
                        hcDevice,
                        capturedAt,
                        usagePeriodsTime
                    )
                )
            }
        val usagePeriodUnixTimeOfBootTableSequence =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber,
                usagePeriodUnixTimeOfBootTableSchemaId
            )
        dataSet.usagePeriodsData.usagePeriodsTimeOfBoot.takeIf { dataSet.hasUsagePeriodUnixTimeOfBootTableConsent() }
            ?.let { filterByMinSequenceNumber(it, usagePeriodUnixTimeOfBootTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { usagePeriodsTimeOfBoot ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapUsagePeriodsTimeOfBootPayloadAsString(
                        hcDevice,
                        capturedAt,
                        usagePeriodsTimeOfBoot
                    )
                )
            }
        val usagePeriodDoubleTapTableSequence =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber,
                usagePeriodDoubleTapTableSchemaId
            )
        dataSet.usagePeriodsData.usagePeriodsDoubleTapStats.takeIf { dataSet.hasUsagePeriodDoubleTapTableConsent() }
            ?.let { filterByMinSequenceNumber(it, usagePeriodDoubleTapTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { usagePeriodsDoubleTapStats ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapUsagePeriodsDoubleTapStatsPayloadAsString(
                        hcDevice,
                        capturedAt,
                        usagePeriodsDoubleTapStats
                    )
                )
            }
        val usagePeriodExerciseMinutesTableSequence =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber,
                usagePeriodExerciseMinutesTableSchemaId
            )
        dataSet.usagePeriodsData.usagePeriodsExerciseMinutes.takeIf { dataSet.hasUsagePeriodExerciseMinutesTableConsent() }
            ?.let { filterByMinSequenceNumber(it, usagePeriodExerciseMinutesTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { usagePeriodsExerciseMinutes ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapUsagePeriodsExerciseMinutesPayloadAsString(
                        hcDevice,
                        capturedAt,
                        usagePeriodsExerciseMinutes
                    )
                )
            }
    }

    /**
     * Logs eight interval logging tables in a fixed order, each gated by its own consent and
     * filtered by its own schema's sequence minimum, following the same consent, filter, chunk and
     * log steps as the charging periods.
     */
    private suspend fun handleIntervalLogging(
        dataSet: DeviceDataSet,
        hcDevice: HCHealthDevice,
        capturedAt: OffsetDateTime,
        maxPayloadSize: Int
    ) {
        val intervalLoggingTimeTableSequence =
            schemasConsentService.getSequenceNumberForSchema(hcDevice.serialNumber, intervalLoggingTimeTableSchemaId)
        dataSet.intervalLoggingData.time.takeIf { dataSet.hasIntervalLoggingTimeTableConsent() }
            ?.let { filterByMinSequenceNumber(it, intervalLoggingTimeTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { time ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapIntervalLoggingTimePayloadAsString(hcDevice, capturedAt, time)
                )
            }

        val intervalLoggingStepCountTableSequence =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber,
                intervalLoggingStepCountTableSchemaId
            )
        dataSet.intervalLoggingData.stepCount.takeIf { dataSet.hasIntervalLoggingStepCountTableConsent() }
            ?.let { filterByMinSequenceNumber(it, intervalLoggingStepCountTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { stepCount ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapIntervalLoggingStepCountPayloadAsString(hcDevice, capturedAt, stepCount)
                )
            }

        val intervalLoggingWalkingDistanceTableSequence =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber,
                intervalLoggingWalkingDistanceTableSchemaId
            )
        dataSet.intervalLoggingData.walkingDistance.takeIf { dataSet.hasIntervalLoggingWalkingDistanceTableConsent() }
            ?.let { filterByMinSequenceNumber(it, intervalLoggingWalkingDistanceTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { walkingDistance ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapIntervalLoggingWalkingDistancePayloadAsString(
                        hcDevice,
                        capturedAt,
                        walkingDistance
                    )
                )
            }

        val intervalLoggingRunningDistanceTableSequence =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber,
                intervalLoggingRunningDistanceTableSchemaId
            )
        dataSet.intervalLoggingData.runningDistance.takeIf { dataSet.hasIntervalLoggingRunningDistanceTableConsent() }
            ?.let { filterByMinSequenceNumber(it, intervalLoggingRunningDistanceTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { runningDistance ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapIntervalLoggingRunningDistancePayloadAsString(
                        hcDevice,
                        capturedAt,
                        runningDistance
                    )
                )
            }

        val intervalLoggingStreamingTimeTableSequence =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber,
                intervalLoggingStreamingTimeTableSchemaId
            )
        dataSet.intervalLoggingData.streamingTime.takeIf { dataSet.hasIntervalLoggingStreamingTimeTableConsent() }
            ?.let { filterByMinSequenceNumber(it, intervalLoggingStreamingTimeTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { streamingTime ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapIntervalLoggingStreamingTimePayloadAsString(hcDevice, capturedAt, streamingTime)
                )
            }

        val intervalLoggingActivityTimeTableSequence =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber,
                intervalLoggingActivityTimeTableSchemaId
            )
        dataSet.intervalLoggingData.activityTime.takeIf { dataSet.hasIntervalLoggingActivityTimeTableConsent() }
            ?.let { filterByMinSequenceNumber(it, intervalLoggingActivityTimeTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { activityTime ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapIntervalLoggingActivityTimePayloadAsString(hcDevice, capturedAt, activityTime)
                )
            }

        val intervalLoggingAmbientClassificationTableSequence =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber,
                intervalLoggingAmbientClassificationTableSchemaId
            )
        // The ambient time items are gated by the ambient classification table consent and
        // filtered with that table's sequence number.
        dataSet.intervalLoggingData.ambientTime.takeIf { dataSet.hasIntervalLoggingAmbientClassificationTableConsent() }
            ?.let { filterByMinSequenceNumber(it, intervalLoggingAmbientClassificationTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { ambientTime ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapIntervalLoggingAmbientTimePayloadAsString(hcDevice, capturedAt, ambientTime)
                )
            }

        val intervalLoggingEnergyExpenditureTableSequence =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber,
                intervalLoggingEnergyExpenditureTableSchemaId
            )
        // The energy items use the energy expenditure table's consent and schema sequence.
        dataSet.intervalLoggingData.energy.takeIf { dataSet.hasIntervalLoggingEnergyExpenditureTableConsent() }
            ?.let { filterByMinSequenceNumber(it, intervalLoggingEnergyExpenditureTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { energy ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapIntervalLoggingEnergyPayloadAsString(hcDevice, capturedAt, energy)
                )
            }
    }

    /**
     * Logs heart rate measurements and then temperature, each with its own consent check and
     * sequence minimum from its measurements schema.
     */
    private suspend fun handleHeartRateLogs(
        dataSet: DeviceDataSet,
        hcDevice: HCHealthDevice,
        capturedAt: OffsetDateTime,
        maxPayloadSize: Int
    ) {
        val heartRateMeasurementsTableSequence = schemasConsentService
            .getSequenceNumberForSchema(hcDevice.serialNumber, heartRateMeasurementsTableSchemaId)

        dataSet.heartRateLogsData.heartRate.takeIf { dataSet.hasHeartRateMeasurementsTableConsent() }
            ?.let { filterByMinSequenceNumber(it, heartRateMeasurementsTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { heartRate ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapHeartRatePayloadAsString(hcDevice, capturedAt, heartRate)
                )
            }
        val heartRateMeasurementsTemperatureTableSequence = schemasConsentService
            .getSequenceNumberForSchema(hcDevice.serialNumber, heartRateMeasurementsTemperatureTableSchemaId)

        dataSet.heartRateLogsData.temperature.takeIf { dataSet.hasHeartRateMeasurementsTemperatureTableConsent() }
            ?.let { filterByMinSequenceNumber(it, heartRateMeasurementsTemperatureTableSequence) }
            ?.chunked(maxPayloadSize)
            ?.forEach { temperature ->
                healthAnalyticsLogger.logPayload(
                    payloadMapper.mapTemperaturePayloadAsString(hcDevice, capturedAt, temperature)
                )
            }
    }

    companion object {
        /**
         * NAME is the tag passed to every log call in this class.
         */
        private const val NAME = "DeviceAnalyticsLogger"
    }
}
