package com.galvemex.mobilesdk.common.internal.consents

/**
 * Interface for providing consent information for analytics data.
 */
interface AnalyticsConsentProvider {

    /**
     * Checks if the user has provided any of the consent combinations required for a given analytics data schemaId.
     *
     * @param schemaId The schemaId of the analytics data.
     * @return True if a consent has been provided, false otherwise.
     */
    fun isConsentProvided(schemaId: String): Boolean
}
