/*
 * Reads and toggles the patient's insights features through the remote patient feature endpoint,
 * and copies each known feature's status into InsightFeaturesLocalStore. Reads parse the JSON list
 * with a Moshi instance whose enum adapters turn unknown codes or statuses into null, so
 * unrecognized entries drop out instead of failing the parse. Writes build the URL from the
 * feature's JSON name and the status, send a POST, then record the requested status locally. Each
 * request fetches a token and sends it together with the environment's API key.
 */
package com.galvemex.mobileapps.userinterface.common.patient

import com.galvemex.mobileapps.application.WebSecretConfigurator
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.patientinsights.utility.getToken
import com.galvemex.mobileapps.requiredinterface.AuthenticationService
import com.galvemex.mobileapps.userinterface.common.APICallManager
import com.galvemex.mobileapps.userinterface.common.utility.networkOperation
import com.galvemex.mobileapps.userinterface.common.utility.parse
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders

class PatientInsightsServiceImpl(
    private val authenticationService: AuthenticationService,
    private val apiCallManager: APICallManager,
    private val webSecretConfigurator: WebSecretConfigurator,
    private val webConfigurator: WebConfigurator,
    private val insightFeaturesLocalStore: InsightFeaturesLocalStore,
    moshi: Moshi,
) : PatientInsightsService {

    /** Currently used moshi to read Insights features list */
    private var patientInsightsMoshi = moshi.newBuilder()
        .nullForUnknownEnum<PatientInsightsService.InsightsFeatureCode>()
        .nullForUnknownEnum<InsightsFeatureStatus>()
        .build()

    /**
     * Base URL read once at construction; both the read URL and the write URL are built from it.
     */
    private val urlGetFxResponseEndpoint = webConfigurator.getFxResponseEndpoint()

    /**
     * Created on first use from the lenient Moshi, so an unknown code or status becomes a null
     * field rather than an error.
     */
    private val insightsFeaturesAdapter by lazy {
        patientInsightsMoshi.adapter<List<InsightsFeatureDTO>>(
            Types.newParameterizedType(
                List::class.java,
                InsightsFeatureDTO::class.java
            )
        )
    }

    private val insightsFeatureCodeAdapter by lazy {
        patientInsightsMoshi.adapter(PatientInsightsService.InsightsFeatureCode::class.java)
    }

    /**
     * Registers a Moshi EnumJsonAdapter for T that maps any unrecognized JSON string to null
     * instead of throwing.
     */
    private inline fun <reified T : Enum<T>> Moshi.Builder.nullForUnknownEnum(): Moshi.Builder =
        this.add(T::class.java, EnumJsonAdapter.create(T::class.java).withUnknownFallback(null))


    override suspend fun getEnabledInsightsFeatures(): List<PatientInsightsService.InsightsFeatureCode> =
        networkOperation {
            val url = "$urlGetFxResponseEndpoint/patient/feature"
            val token = getToken()

            // Each entry is stored locally, and only entries with status Enabled are returned;
            // e.g. [{coach, Enabled}, {ratings, Disabled}, {unknownCode, Enabled}] stores
            // coach=true and ratings=false, and returns [Coach].
            apiCallManager.makeCallToAPI(
                url,
                headers = getHeaders(token),
                method = "GET"
            )
                .parse(insightsFeaturesAdapter).mapNotNull { replyDTO ->
                    // Store each loaded feature with its status in the local storage
                    replyDTO.code?.storageKey?.let {
                        // An entry whose code is null is neither stored nor returned; a null
                        // status is stored as false.
                        insightFeaturesLocalStore.storeCoachFeatureStatus(
                            feature = it,
                            status = replyDTO.status == InsightsFeatureStatus.Enabled
                        )
                    }

                    // Returning enabled features
                    replyDTO.code.takeIf { replyDTO.status == InsightsFeatureStatus.Enabled }
                }
        }

    override suspend fun setInsightsFeatureEnabled(
        feature: PatientInsightsService.InsightsFeatureCode,
        enabled: Boolean
    ) {
        networkOperation {
            val url = setFeatureEnabledUrl(
                feature = feature,
                isEnabled = enabled
            )
            val token = getToken()

            apiCallManager.makeCallToAPI(
                    url,
                    headers = getHeaders(token),
                    method = "POST"
                )
        }

        // Stored after the network block, from the requested value rather than from any server
        // reply.
        insightFeaturesLocalStore.storeCoachFeatureStatus(
            feature = feature.storageKey,
            status = enabled
        )
    }

    /**
     * For Coach enabled this builds ".../patient/feature/coach/Enabled". The status segment is the
     * enum's default toString, which is its name, so it is capitalized, unlike the lowercase code.
     */
    private fun setFeatureEnabledUrl(
        feature: PatientInsightsService.InsightsFeatureCode,
        isEnabled: Boolean
    ): String {
        // We don't want double quotes around feature code for proper parameter in URL
        // so we get rid of them here
        val featureCode =
            insightsFeatureCodeAdapter.toJson(feature).filterNot { it == '"' }

        val status = if (isEnabled) {
            InsightsFeatureStatus.Enabled
        } else {
            InsightsFeatureStatus.Disabled
        }
        return "$urlGetFxResponseEndpoint/patient/feature/$featureCode/$status"
    }

    private suspend fun getToken() = authenticationService.getToken()

    /**
     * The token is sent as Authorization exactly as received, with no scheme prefix added here.
     */
    private fun getHeaders(authToken: String): Headers {
        return mapOf(
            "Content-Type" to "application/json",
            "apikey" to webSecretConfigurator.getApiKey(webConfigurator.getEnvironmentType()),
            "Authorization" to authToken
        ).toHeaders()
    }

    /**
     * Both fields are nullable because the lenient enum adapters yield null for unrecognized
     * values.
     */
    private data class InsightsFeatureDTO(
        val code: PatientInsightsService.InsightsFeatureCode?,
        val status: InsightsFeatureStatus?
    )

    /**
     * The constant names double as the URL status segment, so renaming them changes the request
     * path.
     */
    private enum class InsightsFeatureStatus {
        Enabled,
        Disabled
    }
}
