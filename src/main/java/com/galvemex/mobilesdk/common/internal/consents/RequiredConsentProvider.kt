package com.galvemex.mobilesdk.common.internal.consents

/**
 * Provides the required consent information for analytics data schemas.
 */
interface RequiredConsentProvider {
    /**
     * Returns a map of data types for a given analytics data schemaId, along with their required consents.
     *
     * @param schemaId The schemaId of the analytics data.
     * @return A map where keys are data types and each value is a list of consents that are required together.
     */
    fun getRequiredConsents(schemaId: String): Map<String, List<String>>
}
