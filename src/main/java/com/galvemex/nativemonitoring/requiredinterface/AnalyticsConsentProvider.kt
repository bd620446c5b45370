/*
 * Answers whether analytics consent has been given for one schema id.
 */
package com.galvemex.nativemonitoring.requiredinterface

interface AnalyticsConsentProvider {
    fun isConsentProvided(schemaId: String): Boolean
}
