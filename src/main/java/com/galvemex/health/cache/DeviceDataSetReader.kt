/*
 * Builds a DeviceDataSet snapshot from the device for one read request. It first collects the
 * consented schema ids for the request's feature groups. It then fills a base set with the boot
 * cycle state, device identity, user profile and fitting date. Finally it reads rolling logs
 * through SimpleRollingLogsReader and copies the charging, usage period, interval logging and
 * heart rate results into that base set. The private constructor means instances come from the
 * companion factory, and top-level extensions format a request for logging and look up one of its
 * fetch groups.
 */
package com.galvemex.health.cache

import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.health.component.service.sync.SimpleRollingLogsReader
import com.galvemex.health.component.service.sync.toFittingDate
import com.galvemex.health.datalogging.HealthSchemasHelper
import com.galvemex.health.device.HealthProfileService
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.health.device.service.readCurrentBootCycleState
import com.galvemex.health.device.service.readSeqNumbers
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.logger.logD
import com.galvemex.health.model.cache.CacheDevice
import com.galvemex.health.model.cache.DeviceDataSet
import java.time.Instant
import java.util.UUID
import com.galvemex.health.features.internal.HealthFeatureGroup

internal class DeviceDataSetReader private constructor(
  private val deviceDataService: DeviceDataService,
  private val healthProfileService: HealthProfileService,
  private val supportedFeaturesHandler: SupportedFeaturesHandler,
  private val analyticsConsentProvider: AnalyticsConsentProvider
) {

  /**
   * Delegates to the readSeqNumbers extension on DeviceDataService, passing the supported features
   * handler so the read can depend on what the device supports.
   */
  suspend fun readSeqNumbers(): SeqNumbersReadResponse = deviceDataService.readSeqNumbers(supportedFeaturesHandler)

  /**
   * Reads the fitting id from the service passed in, not from this reader's own service, and
   * converts it with toFittingDate; communication failures surface as
   * DeviceCommunicationException.
   */
  @Throws(DeviceCommunicationException::class)
  suspend fun readFittingDate(deviceService: DeviceDataService): Instant = toFittingDate(deviceService.readFittingId())

  /**
   * Reads data from device according to defined request.
   */
  suspend fun readDeviceData(
    readRequest: DeviceDataReadRequest
  ): DeviceDataSet {
    logD("DeviceDataSetReader", "Handling read request: ${readRequest.describe()}")
    val fittingDate = readRequest.fittingDate
    // Consent is resolved before any device read, so the schema list reflects every feature in the
    // request.
    val consentedSchemasGroups = getConsentedSchemaIds(readRequest)

    // The base set is read before the rolling logs, so its boot cycle state and device info come
    // from the earlier reads.
    val basicDeviceDataSet = getBasicDeviceDataSet(fittingDate, consentedSchemasGroups)

    val rollingLogsReader = SimpleRollingLogsReader(deviceDataService)
    val containerForRollingLogs = rollingLogsReader.readDeviceRollingLogs(readRequest)

    // The copy keeps id, readAt and the device fields from the base set and replaces only the four
    // log fields that start empty.
    return basicDeviceDataSet.copy(
      chargingData = containerForRollingLogs.chargingData,
      usagePeriodsData = containerForRollingLogs.usagePeriodsData,
      intervalLoggingData = containerForRollingLogs.intervalLoggingData,
      heartRateLogsData = containerForRollingLogs.heartRateLogsData
    )
  }

  /**
   * Builds a DeviceDataSet without any content from device.
   * Object is filled with basic info like the boot cycle state and the device information
   * that are part of the device to sync with.
   */
  suspend fun getBasicDeviceDataSet(fittingDate: Instant, consentedSchemaIds: List<String>): DeviceDataSet {
    // Each call gets a fresh random id and the current time. The log fields are an empty list or
    // EMPTY containers, so calling this on its own yields a set with no log content.
    return DeviceDataSet(
      id = UUID.randomUUID(),
      readAt = Instant.now(),
      currentBootCycle = deviceDataService.readCurrentBootCycleState(),
      cacheDevice = deviceDataService.cacheDevice(),
      healthProfile = healthProfileService.userProfile,
      fittingDate = fittingDate,
      consentedSchemaIds = consentedSchemaIds,
      chargingData = listOf(),
      usagePeriodsData = DeviceDataSet.UsagePeriodsContainer.EMPTY,
      intervalLoggingData = DeviceDataSet.IntervalLoggingContainer.EMPTY,
      heartRateLogsData = DeviceDataSet.HeartRateLogsContainer.EMPTY
    )
  }

  /**
   * This is a member extension, so it can only be called in this class's scope. It combines the
   * device identity with a live phone-ear-side read.
   */
  suspend fun DeviceDataService.cacheDevice(): CacheDevice {
    val device = hcHealthDevice
    return cacheDevice(
      hcHealthDevice = device,
      isPhoneEar = readPhoneEarSide().isPhoneEarSide
    )
  }

  private fun cacheDevice(
    hcHealthDevice: HCHealthDevice,
    isPhoneEar: Boolean
  ) = CacheDevice(
    contextId = hcHealthDevice.contextId,
    serialNumber = hcHealthDevice.serialNumber,
    side = hcHealthDevice.side,
    isPhoneEar = isPhoneEar,
    productKey = hcHealthDevice.productKey,
    productVersion = hcHealthDevice.productVersion
  )

  /**
   * Flattens the groupElements of every FetchGroup into one list and keeps duplicates across
   * groups. An empty requestData passes an empty list to the helper.
   */
  private fun getConsentedSchemaIds(deviceDataReadRequest: DeviceDataReadRequest): List<String> {
    val features = mutableListOf<HealthFeature>()
    deviceDataReadRequest.requestData.forEach { request ->
      features.addAll(request.groupElements)
    }
    return HealthSchemasHelper.getConsentedSchemasForFeatures(
      features,
      analyticsConsentProvider
    )
  }

  companion object {
    fun create(
      deviceDataService: DeviceDataService,
      healthProfileService: HealthProfileService,
      supportedFeaturesHandler: SupportedFeaturesHandler,
      analyticsConsentProvider: AnalyticsConsentProvider
    ): DeviceDataSetReader = DeviceDataSetReader(
      deviceDataService = deviceDataService,
      healthProfileService = healthProfileService,
      supportedFeaturesHandler = supportedFeaturesHandler,
      analyticsConsentProvider = analyticsConsentProvider
    )
  }
}

private const val TAG = "DeviceDataSetReader"

/**
 * Renders each fetch group as "group: oldest: X newest: Y count: Z", joins the entries with ", "
 * and wraps them in brackets. A request with no groups gives "[]".
 */
internal fun DeviceDataReadRequest.describe() = requestData.joinToString(
  prefix = "[",
  postfix = "]"
) {
  val oldest = it.seqNumbers.oldest
  val newest = it.seqNumbers.newest
  val count = it.seqNumbers.count
  return@joinToString "${it.group}: oldest: $oldest newest: $newest count: $count"
}

/**
 * Returns the first FetchGroup whose group equals the argument, or null when none matches. Later
 * groups with the same value are ignored.
 */
internal fun DeviceDataReadRequest.findGroup(by: HealthFeatureGroup) = requestData.firstOrNull { itFetchGroup ->
  itFetchGroup.group == by
}
