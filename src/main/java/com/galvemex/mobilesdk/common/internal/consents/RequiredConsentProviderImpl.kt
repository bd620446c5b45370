package com.galvemex.mobilesdk.common.internal.consents

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * Implementation of [RequiredConsentProvider] reading the consents each analytics data schema
 * requires from the app's asset [REQUIRED_CONSENTS_ASSET]: a JSON object mapping a schemaId to its
 * data types, each with the list of consents (see [com.galvemex.mobilesdk.requiredinterface.Consent])
 * that are required together, e.g.
 * `{"<schemaId>": {"<data type>": ["<consent>"]}}`.
 *
 * The asset is read once, on first use. A schemaId that the asset does not list requires a consent
 * that can never be given (an empty map), so its data is not logged; a missing or unreadable asset
 * throws, which [AnalyticsConsentProviderImpl] treats as no consent.
 */
class RequiredConsentProviderImpl(private val context: Context) : RequiredConsentProvider {

    private val requiredConsents: Map<String, Map<String, List<String>>> by lazy {
        context.assets.open(REQUIRED_CONSENTS_ASSET).bufferedReader().use { reader ->
            Json.decodeFromString<Map<String, Map<String, List<String>>>>(reader.readText())
        }
    }

    /** @see [RequiredConsentProvider.getRequiredConsents] */
    override fun getRequiredConsents(schemaId: String): Map<String, List<String>> =
        requiredConsents[schemaId] ?: emptyMap()

    companion object {
        /** The asset listing the consents required per analytics data schema. */
        const val REQUIRED_CONSENTS_ASSET = "mobilesdk_required_consents.json"
    }
}
