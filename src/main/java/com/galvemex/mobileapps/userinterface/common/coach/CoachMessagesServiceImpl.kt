/*
 * Wraps the coach message HTTP endpoints and tracks whether any coach messages are unseen. Each
 * public suspend method builds a path under the response-feedback endpoint, attaches headers from
 * WebUtils.getHeaders with a token fetched for that call, and runs the request inside
 * networkOperation. Responses are decoded with lazily built Moshi adapters, except the
 * unseen-status check, which uses Gson. A Boolean StateFlow starts false. Construction launches a
 * background check that fills it, and marking messages seen clears it.
 */
package com.galvemex.mobileapps.userinterface.common.coach

import android.util.Log

import com.google.gson.Gson
import com.galvemex.mobileapps.application.WebSecretConfigurator
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.patientinsights.utility.getToken
import com.galvemex.mobileapps.requiredinterface.AuthenticationService
import com.galvemex.mobileapps.userinterface.common.APICallManager
import com.galvemex.mobileapps.userinterface.common.utility.networkOperation
import com.galvemex.mobileapps.userinterface.common.utility.parse
import com.galvemex.mobileapps.userinterface.common.utility.toJson
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils
import com.galvemex.mobileapps.userinterface.support.coachhistory.AnyUnseenMessagesDTO
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CoachMessagesServiceImpl(
    private val authenticationService: AuthenticationService,
    private val apiCallManager: APICallManager,
    private val webSecretConfigurator: WebSecretConfigurator,
    private val webConfigurator: WebConfigurator,
    private val moshi: Moshi
) : CoachMessagesService {

    /**
     * Read once when the object is built, so every request path below is composed from this
     * captured value.
     */
    private val urlResponseFeedbackEndpoint: String = webConfigurator.responseFeedbackEndpoint

    /**
     * Decodes a JSON array of CoachHistoryDTO. Built on first use by getCoachHistory.
     */
    private val coachMessagesAdapter: JsonAdapter<List<CoachHistoryDTO>> by lazy {
        moshi.adapter(Types.newParameterizedType(List::class.java, CoachHistoryDTO::class.java))
    }

    /**
     * Shared by the settings read and the settings write, so both directions use the same
     * one-field shape.
     */
    private val coachUserSettingsAdapter: JsonAdapter<UpdateUserSettingsDTO> by lazy {
        moshi.adapter(UpdateUserSettingsDTO::class.java)
    }
    /**
     * Backing flow for the public read-only view. Observers see false until the startup check
     * succeeds, and it stays false if that check fails.
     */
    private val _anyUnseenMessagesStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val anyUnseenMessagesStateFlow: StateFlow<Boolean> = _anyUnseenMessagesStateFlow.asStateFlow()

    /**
     * Placed after the field initializers so the endpoint and flow already exist when the
     * background check reads them.
     */
    init {
        checkForUnseenMessages()
    }

    /**
     * POST with no body that marks one message read. This is separate from the bulk "seen" status
     * below.
     */
    override suspend fun setCoachMessageAsRead(coachMessageId: String) {
        networkOperation {
            apiCallManager.makeCallToAPI(
                url = "$urlResponseFeedbackEndpoint/prompthistory/$coachMessageId/status/read",
                method = "POST",
                headers = WebUtils.getHeaders(
                    authenticationService.getToken(),
                    webSecretConfigurator,
                    webConfigurator.environmentType,
                )
            )
        }
    }

    /**
     * No method argument is passed, so this uses makeCallToAPI's default method. The response body
     * is parsed into the history list.
     */
    override suspend fun getCoachHistory(): List<CoachHistoryDTO> {
        return networkOperation {
            apiCallManager.makeCallToAPI(
                url = "$urlResponseFeedbackEndpoint/prompthistory",
                headers = WebUtils.getHeaders(
                    authenticationService.getToken(),
                    webSecretConfigurator,
                    webConfigurator.environmentType,
                )
            ).parse(coachMessagesAdapter)
        }
    }

    override suspend fun setCoachMessagesAsSeen() {
        networkOperation {
            apiCallManager.makeCallToAPI(
                url = "$urlResponseFeedbackEndpoint/prompthistory/status/seen",
                method = "POST",
                headers = WebUtils.getHeaders(
                    authenticationService.getToken(),
                    webSecretConfigurator,
                    webConfigurator.environmentType,
                )
            )
        }
        // Reached only if networkOperation returns normally. If it throws, the flag keeps its
        // previous value.
        _anyUnseenMessagesStateFlow.value = false
    }

    /**
     * Removes one message by id and returns nothing to the caller.
     */
    override suspend fun deleteCoachMessage(coachMessageId: String) {
        networkOperation {
            apiCallManager.makeCallToAPI(
                url = "$urlResponseFeedbackEndpoint/prompthistory/$coachMessageId",
                method = "DELETE",
                headers = WebUtils.getHeaders(
                    authenticationService.getToken(),
                    webSecretConfigurator,
                    webConfigurator.environmentType,
                )
            )
        }
    }

    /**
     * Fire-and-forget on GlobalScope, so it is not tied to any lifecycle and may finish after
     * other calls. Any exception is only logged, leaving the flag unchanged.
     */
    private fun checkForUnseenMessages() {
        GlobalScope.launch {
            try {
                _anyUnseenMessagesStateFlow.value = anyUnseenMessages()
            } catch (exception: Exception) {
                Log.e(
                    "PatientInsightsService",
                    "Failed to check for unseen Coach messages",
                    exception,
                )
            }
        }
    }

    /**
     * GET on the status path, reduced to the single areAnyUnseen flag.
     */
    private suspend fun anyUnseenMessages(): Boolean {
        return networkOperation {
            val responseString = apiCallManager.makeCallToAPI(
                url = "$urlResponseFeedbackEndpoint/prompthistory/status",
                headers = WebUtils.getHeaders(
                    authenticationService.getToken(),
                    webSecretConfigurator,
                    webConfigurator.environmentType,
                ),
            )

            // A null response makes the non-null assertion throw, which checkForUnseenMessages
            // catches and logs.
            deserializeAnyUnseenMessagesDTO(responseString!!).areAnyUnseen
        }
    }

    /**
     * Reads the settings resource and returns only its pushEnabled field.
     */
    override suspend fun getCoachNotificationsEnabled(): Boolean {
        return networkOperation {
            apiCallManager.makeCallToAPI(
                url = "$urlResponseFeedbackEndpoint/user/settings",
                headers = WebUtils.getHeaders(
                    authenticationService.getToken(),
                    webSecretConfigurator,
                    webConfigurator.environmentType,
                )
            ).parse(coachUserSettingsAdapter).pushEnabled
        }
    }

    /**
     * Sends UpdateUserSettingsDTO(enabled) as the body, encoded with the same adapter that
     * getCoachNotificationsEnabled uses to read settings.
     */
    override suspend fun setCoachNotificationsEnabled(enabled: Boolean) {
        networkOperation {
            apiCallManager.makeCallToAPI(
                url = "$urlResponseFeedbackEndpoint/user/settings",
                method = "POST",
                headers = WebUtils.getHeaders(
                    authenticationService.getToken(),
                    webSecretConfigurator,
                    webConfigurator.environmentType,
                ),
                body = UpdateUserSettingsDTO(enabled).toJson(coachUserSettingsAdapter)
            )
        }
    }

    /**
     * Creates a new Gson for each call. A null parse result becomes a NullPointerException through
     * the non-null assertion.
     */
    private fun deserializeAnyUnseenMessagesDTO(
        response: String,
    ): AnyUnseenMessagesDTO = Gson().fromJson(response, AnyUnseenMessagesDTO::class.java)!!

    /**
     * Holds only pushEnabled, for both the settings read and the settings write.
     */
    private data class UpdateUserSettingsDTO(val pushEnabled: Boolean)
}
