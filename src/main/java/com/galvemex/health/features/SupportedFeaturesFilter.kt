/*
 * Decides which requested features a device supports by comparing each feature's required objects
 * with the objects the device reports. getSupportedFeatures reads the supported objects twice,
 * once for the requested product version and once for the latest one. It then filters the same
 * feature set against each list.
 */
package com.galvemex.health.features

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.provider.RequiredObjectsProvider

/**
 * @param T - type of features, e.g. features or measurements.
 */
internal class SupportedFeaturesFilter<T>(
    private val supportedObjectsExtractor: SupportedObjectsExtractor,
    private val requiredObjectsProvider: RequiredObjectsProvider<T>
) {

    fun getSupportedFeatures(
        request: FeaturesRequest,
        features: Set<T>
    ): SupportedFeatures<T> {
        val objectsForCurrentProductVersion =
            supportedObjectsExtractor.extractForProductVersion(
                request.productKey,
                request.productVersion,
                request.baseProductVersion
            )

        val objectsForLatestProductVersion =
            supportedObjectsExtractor.extractForLatestProductVersion(
                request.productKey,
                request.baseProductVersion
            )

        return SupportedFeatures(
            currentProductVersion = features.extractFeatures(objectsForCurrentProductVersion),
            latestProductVersion = features.extractFeatures(objectsForLatestProductVersion)
        )
    }

    /**
     * A feature is kept only if every one of its required objects is in the device list. A feature
     * whose required set is empty always passes.
     */
    private fun Set<T>.extractFeatures(deviceObjects: List<DeviceObjectId>) = filter {
        deviceObjects.containsAll(
            requiredObjectsProvider.getRequiredObjects(it)
        )
    }.toSet()

}
