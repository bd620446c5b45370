/*
 * Declares how to check analytics consent per schema id and observe consent changes.
 */
package com.galvemex.health.analytics

import kotlinx.coroutines.flow.Flow

interface AnalyticsConsentProvider {

    fun isConsentProvided(schemaId: String): Boolean
    val consentsChangeFlow: Flow<Unit>
}
