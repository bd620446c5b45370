package com.galvemex.firmwareupdate.datalogging

/**
 * Reports whether analytics for one schema may be recorded; callers check this per schema id.
 */
interface AnalyticsConsentProvider {
    /**
     * Check if a consent is given for the given `schemaId`
     * @param [schemaId] id of the analytics schema.
     * @return [Boolean]. `true` - if the consent is provided; `false` - otherwise
     */
    fun isConsentProvided(schemaId: String): Boolean
}
