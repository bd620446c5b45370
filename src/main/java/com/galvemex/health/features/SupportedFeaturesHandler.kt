/*
 * Works out which log, live and fetch health features each connected device supports, caches the
 * results by serial number, and publishes observables of current and latest-version feature sets
 * keyed by DeviceInfo. The constructor fills the caches from the current device set, then
 * registers on the device observable. Later device-list emissions do not recompute features; they
 * only re-key the cached values under the new DeviceInfo objects. Query methods read the
 * serial-number caches: the fetch and live lookups throw DeviceNotFoundException for unknown
 * serials, while the boolean checks return false.
 */
package com.galvemex.health.features

import android.os.Handler
import com.galvemex.health.MetricType
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.exception.DeviceNotFoundException
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.internal.HealthGroupedFeatures
import com.galvemex.health.features.internal.toHealthGroupedFeatures
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.utils.observable.Observable
import com.galvemex.health.utils.observable.ObserverToken
import com.galvemex.health.utils.observable.RegularObservable
import com.galvemex.health.component.exception.IllegalDeviceSetException
import com.galvemex.health.component.exception.UnexpectedApiCallException
private const val TAG = "SupportedFeaturesHandle"


internal class SupportedFeaturesHandler(
    handler: Handler,
    private val deviceManager: DeviceManager,
    private val supportedLogFeaturesFilter: SupportedFeaturesFilter<HealthFeatureLog>,
    private val supportedLiveFeaturesFilter: SupportedFeaturesFilter<HealthFeatureLive>,
    private val supportedSyncFeaturesFilter: SupportedFeaturesFilter<HealthFeature>,
    private val featureSuppressor: FeatureSuppressor
) {
    /**
     * Only ever appended to or prefixed, never cleared, so it accumulates context over the
     * handler's lifetime and is embedded whole in the fetch-lookup exception message.
     */
    private val crashLog = StringBuilder()
    /**
     * DeviceInfo list last applied by updateFeaturesListKeys; it starts empty, so the first
     * emission containing any device is treated as a change.
     */
    private val deviceCache = mutableListOf<DeviceInfo>()
    /**
     * Keyed by serial number rather than DeviceInfo, so entries survive DeviceInfo changes and can
     * be re-keyed without recomputing the filters.
     */
    private val logFeaturesCache = mutableMapOf<String, SupportedFeatures<HealthFeatureLog>>()
    private val liveFeaturesCache = mutableMapOf<String, SupportedFeatures<HealthFeatureLive>>()
    private val fetchFeaturesCache = mutableMapOf<String, SupportedFeatures<HealthFeature>>()

    val fetchFeatureCache: Map<String, SupportedFeatures<HealthFeature>> get() = fetchFeaturesCache
    val liveFeatureCache: Map<String, SupportedFeatures<HealthFeatureLive>> get() = liveFeaturesCache
    val logFeatureCache: Map<String, SupportedFeatures<HealthFeatureLog>> get() = logFeaturesCache

    val supportedLogMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>> =
        RegularObservable(mapOf<DeviceInfo, Set<HealthFeatureLog>>(), handler)
    val supportedLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>> =
        RegularObservable(mapOf<DeviceInfo, Set<HealthFeatureLive>>(), handler)
    val latestAvailableLogMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>> =
        RegularObservable(mapOf<DeviceInfo, Set<HealthFeatureLog>>(), handler)
    val latestAvailableLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>> =
        RegularObservable(mapOf<DeviceInfo, Set<HealthFeatureLive>>(), handler)

    private val deviceObserverToken: ObserverToken

    init {
        deviceManager.devices
            .let { devices ->
                crashLog.append("SupportedFeaturesHandler initialized with devices = ${devices.map { device -> device.serialNumber }}. ")
                // Must run before the observer is registered, because updateFeaturesListKeys reads
                // these caches with getValue and would throw NoSuchElementException for serials
                // that were never defined.
                defineSupportedFeatures(devices)

                deviceObserverToken = deviceManager.devicesObservable.register({ devices ->
                    updateFeaturesListKeys(devices.map { device -> device.deviceInfo })
                })
            }
    }

    /**
     * Overwrites cache entries for the given serials but never removes entries for devices absent
     * from the set, while the four observables are replaced wholesale with only the devices passed
     * here.
     */
    fun defineSupportedFeatures(devices: Set<HCHealthDevice>) {
        logD(TAG, "[HealthFeatures] Defining device supported features...")
        val allLogFeatures = HealthFeatureLog.asSet
        val allLiveFeatures = HealthFeatureLive.asSet
        val allFetchFeatures = HealthFeature.asSet
        val logFeaturesByDevice = mutableMapOf<DeviceInfo, SupportedFeatures<HealthFeatureLog>>()
        val liveFeaturesByDevice = mutableMapOf<DeviceInfo, SupportedFeatures<HealthFeatureLive>>()
        // Devices with no matching DeviceInfo still get cache entries but are left out of the
        // published observable maps.
        val deviceInfoBySerialNumber = deviceManager.devicesInfo.associateBy { deviceInfo -> deviceInfo.serialNumber }

        devices
            .forEach { device ->
                val deviceK = device.serialNumber
                // The same request drives all three filters, and each result is then stripped of
                // features the suppressor disables for this product key.
                val request = FeaturesRequest(device.productKey, device.productVersion, device.baseProductVersion)
                val logFeatures = supportedLogFeaturesFilter.getSupportedFeatures(request, allLogFeatures)
                    .filter { healthFeatureLog -> !featureSuppressor.isFeatureSuppressed(device.productKey, healthFeatureLog) }
                val liveMetrics = supportedLiveFeaturesFilter.getSupportedFeatures(request, allLiveFeatures)
                    .filter { healthFeatureLive -> !featureSuppressor.isFeatureSuppressed(device.productKey, healthFeatureLive) }
                val syncFeatures = supportedSyncFeaturesFilter.getSupportedFeatures(request, allFetchFeatures)
                    .filter { healthFeature -> !featureSuppressor.isFeatureSuppressed(device.productKey, healthFeature) }
                logFeaturesCache[deviceK] = logFeatures
                liveFeaturesCache[deviceK] = liveMetrics
                fetchFeaturesCache[deviceK] = syncFeatures
                deviceInfoBySerialNumber[deviceK]?.let { deviceInfo ->
                    logFeaturesByDevice[deviceInfo] = logFeatures
                    liveFeaturesByDevice[deviceInfo] = liveMetrics
                }
                logD(TAG, "[HealthFeatures] device = $deviceK, fetch features = ${syncFeatures.currentProductVersion}")
            }

        // The supported observables carry currentProductVersion sets, and the latest-available
        // observables carry latestProductVersion sets from the same results.
        supportedLogMetrics.value = logFeaturesByDevice.supportedFeatures()
        supportedLiveMetrics.value = liveFeaturesByDevice.supportedFeatures()
        latestAvailableLogMetrics.value = logFeaturesByDevice.latestAvailableFeatures()
        latestAvailableLiveMetrics.value = liveFeaturesByDevice.latestAvailableFeatures()
    }

    /**
     * Rebuilds the observable maps under new DeviceInfo keys using the cached features. Example:
     * cache [A, B] and emission [A] gives an empty diff, so nothing is published and B stays in
     * the maps. Cache [A] and emission [A, B2] gives diff [B2], so the maps are rebuilt for A and
     * B2.
     */
    private fun updateFeaturesListKeys(deviceInfoList: List<DeviceInfo>) {
        crashLog.append("Updating Feature list device keys: $deviceInfoList. ")
        logD(TAG, "[HealthFeatures] Attempting to update DeviceInfo keys...")
        // List subtraction drops every element that equals one in deviceCache, so diff holds only
        // new or changed DeviceInfo values.
        val diff = deviceInfoList - deviceCache

        if (diff.isNotEmpty()) {
            val oldKeys = (deviceCache - deviceInfoList)
            logD(TAG, "[HealthFeatures] DeviceInfo was changed, need to update HealthFeatures values keys")
            logD(TAG, "[HealthFeatures] from $oldKeys to $diff")
            val updatedFeatureLogs = mutableMapOf<DeviceInfo, SupportedFeatures<HealthFeatureLog>>()
            val updatedFeatureLive = mutableMapOf<DeviceInfo, SupportedFeatures<HealthFeatureLive>>()

            deviceInfoList.forEach { deviceInfo ->
                val serialNumber = deviceInfo.serialNumber
                // getValue throws NoSuchElementException if this serial was never passed to
                // defineSupportedFeatures.
                val logFeatures = logFeaturesCache.getValue(serialNumber)
                val liveFeatures = liveFeaturesCache.getValue(serialNumber)
                updatedFeatureLogs[deviceInfo] = logFeatures
                updatedFeatureLive[deviceInfo] = liveFeatures
            }
            supportedLogMetrics.value = updatedFeatureLogs.supportedFeatures()
            supportedLiveMetrics.value = updatedFeatureLive.supportedFeatures()

            latestAvailableLogMetrics.value = updatedFeatureLogs.latestAvailableFeatures()
            latestAvailableLiveMetrics.value = updatedFeatureLive.latestAvailableFeatures()

            // deviceCache is replaced only after all observables are set, so a failed lookup above
            // leaves the old cache in place for the next comparison.
            deviceCache.clear()
            deviceCache.addAll(deviceInfoList)
            logD(TAG, "[HealthFeatures] DeviceInfo keys of HealthFeatures observable value updated")
        }
    }

    /**
     * Checks the current-version set only; an unknown serial yields false rather than an
     * exception.
     */
    fun isLogMetricSupportedByDevice(
        type: MetricType,
        serialNumber: String
    ): Boolean =
        logFeaturesCache[serialNumber]?.currentProductVersion?.containsLogFeature(type) ?: false

    fun isLiveMetricSupportedByDevice(
        type: MetricType,
        serialNumber: String
    ): Boolean =
        liveFeaturesCache[serialNumber]?.currentProductVersion?.containsLiveFeature(type) ?: false

    /**
     * Returns false when the live cache is empty.
     */
    fun isLiveMetricSupportedByAnyDevice(type: MetricType): Boolean =
        liveFeaturesCache.any { feature -> feature.value.currentProductVersion.containsLiveFeature(type) }

    /**
     * On a miss, prefixes the missing serial, appends a dump of every cached fetch entry, and
     * throws with the whole accumulated crash log as the message.
     */
    private fun getFetchFeatures(device: String): Set<HealthFeature> {
        fetchFeaturesCache[device]?.currentProductVersion?.let { version -> return version }
        crashLog.insert(0, "Device $device wasn't found in dispatched SupportedFeaturesHandler. ")
        crashLog.append("Get device features failed. Sync feature cache state: ")
        fetchFeaturesCache.forEach { feature ->
            crashLog.append("device = ${feature.key}, features = ${feature.value.currentProductVersion}. ")
        }

        throw DeviceNotFoundException(crashLog.toString())
    }

    fun getFetchFeatures(device: DeviceInfo): Set<HealthFeature> = getFetchFeatures(device.serialNumber)

    /**
     * Groups the current-version fetch features and propagates DeviceNotFoundException for unknown
     * serials.
     */
    fun getSupportedFeatures(device: String): Set<HealthGroupedFeatures> = getFetchFeatures(device).toHealthGroupedFeatures()

    fun getSupportedFeatures(device: DeviceInfo): Set<HealthGroupedFeatures> = getFetchFeatures(device).toHealthGroupedFeatures()

    fun getLiveFeatures(device: DeviceInfo): Set<HealthFeatureLive> = getLiveFeatures(device.serialNumber)

    /**
     * Unlike the fetch lookup, this path throws with a short message and leaves the crash log
     * untouched.
     */
    fun getLiveFeatures(serialNumber: String): Set<HealthFeatureLive> {
        liveFeaturesCache[serialNumber]?.currentProductVersion?.let { version -> return version }
        throw DeviceNotFoundException("Live features for device $serialNumber not found")
    }

    /**
     * True only when the device is cached and its current-version log feature set is non-empty.
     */
    fun isAnyHealthLogFeatureSupported(byDevice: String): Boolean {
        logFeaturesCache[byDevice]?.currentProductVersion?.let { version -> return version.isNotEmpty() }
        return false
    }

    /**
     * Drops the latest-version data, keeping each device's current-version set under the same
     * DeviceInfo key.
     */
    private fun <T : Any> Map<DeviceInfo, SupportedFeatures<T>>.supportedFeatures() =
        mapValues { deviceFeatures -> deviceFeatures.value.currentProductVersion }

    private fun <T : Any> Map<DeviceInfo, SupportedFeatures<T>>.latestAvailableFeatures() =
        mapValues { deviceFeatures -> deviceFeatures.value.latestProductVersion }
}

/**
 * First rejects metric types absent from the full live feature set, then rejects types that no
 * cached device supports. The order separates an invalid API call from a device set that simply
 * lacks support.
 */
@Throws(IllegalDeviceSetException::class, UnexpectedApiCallException::class)
@PublishedApi
internal fun SupportedFeaturesHandler.checkLiveFeatureSupport(metricType: MetricType) {
    if (!HealthFeatureLive.asSet.containsLiveFeature(metricType)) {
        throw UnexpectedApiCallException()
    }
    if (!isLiveMetricSupportedByAnyDevice(metricType)) {
        throw IllegalDeviceSetException()
    }
}
