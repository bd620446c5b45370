/*
 * Runs SupportedFeaturesFilter with LogRequiredObjectsProvider over a product whose info lists
 * only the two charging-period objects. It expects none of the log features in
 * HealthFeatureLog.asSet to be supported for the current product version.
 */
package com.galvemex.health.features.provider.impl

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.FeaturesRequest
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.features.SupportedFeaturesFilter
import com.galvemex.health.features.SupportedObjectsExtractor
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which log features a product supports, judged on the objects its info lists. */
class LogRequiredObjectsProviderTest {

    @Test
    fun aProductWithOnlyChargingPeriodsHasNoUsageTimeLog() {
        // Answers the same two objects for any product key and version, so the result depends only
        // on which objects each log feature requires.
        val chargingPeriodsOnly = object : SupportedObjectsExtractor {
            private val objects = listOf(DeviceObjectId.CHARGING_PERIODS, DeviceObjectId.CHARGING_PERIODS_TIME_TABLE)
            override fun extractForProductVersion(productKey: String, productVersion: String, baseProductVersion: String?) = objects
            override fun extractForLatestProductVersion(productKey: String, baseProductVersion: String?) = objects
        }

        // Asks about every log feature at once for version "1.0" with no base version; the
        // expected empty set means no log feature is met by these two objects alone.
        val features = SupportedFeaturesFilter(chargingPeriodsOnly, LogRequiredObjectsProvider())
            .getSupportedFeatures(FeaturesRequest("SimProduct", "1.0", null), HealthFeatureLog.asSet)

        assertEquals(emptySet<HealthFeatureLog>(), features.currentProductVersion)
    }
}
