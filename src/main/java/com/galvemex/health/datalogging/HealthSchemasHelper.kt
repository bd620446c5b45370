/*
 * Resolves which data logging schema ids the health features use and which of those the user has
 * consented to.
 */
package com.galvemex.health.datalogging

import com.galvemex.datalake.client.models.SchemasMobileSdkUserInformation010
import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.health.extensions.schemaIds
import com.galvemex.health.features.internal.HealthFeature

internal object HealthSchemasHelper {

    /**
     * Computed once when the object is initialized, from every HealthFeature entry plus the user
     * information schema.
     */
    val allSchemas: List<String> = getSchemasForFeatures(HealthFeature.entries)

    fun hasAnyConsentedSchema(analyticsConsentProvider: AnalyticsConsentProvider): Boolean {
        return allSchemas.any { analyticsConsentProvider.isConsentProvided(it) }
    }

    fun getConsentedSchemasForFeatures(features: List<HealthFeature>, analyticsConsentProvider: AnalyticsConsentProvider): List<String> {
        return getSchemasForFeatures(features).filter { analyticsConsentProvider.isConsentProvided(it) }
    }

    /**
     * Concatenates the features' schema ids in order without removing duplicates, then appends the
     * user information schema, so even an empty feature list yields one id.
     */
    private fun getSchemasForFeatures(features: List<HealthFeature>): List<String> {
        return buildList {
            features.forEach { feature ->
                addAll(feature.schemaIds)
            }

            // The user information schema is always included
            add(SchemasMobileSdkUserInformation010.SchemaId.MobileSdkSlashUserInformationSlash0Period1Period0.value)
        }
    }
}
