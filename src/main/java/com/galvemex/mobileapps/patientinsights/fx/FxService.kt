/*
 * Registers this device's push token with a remote notification service and reports user actions
 * on Coach notifications. The token, a session group id from the session info service and a client
 * secret from the patient rating service arrive separately, are stored in fields and meet in
 * registerFcmToken, which sends once all three are non-null. The observer callbacks are posted to
 * the main looper, so updates from them run one at a time on the main thread. After a send is
 * launched, the token and session group id are cleared, so a new token is needed before the next
 * registration. Both requests carry the same headers, built from the authentication token, API key
 * and device locale.
 */
package com.galvemex.mobileapps.patientinsights.fx

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoResult
import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService
import com.galvemex.mobileapps.patientinsights.utility.AuthenticationException
import com.galvemex.mobileapps.patientinsights.utility.getToken
import com.galvemex.mobileapps.platformabstraction.HttpClient
import com.galvemex.mobileapps.platformabstraction.HttpHeader
import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.mobileapps.platformabstraction.HttpStatusCode
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.Url
import com.galvemex.mobileapps.requiredinterface.AuthenticationService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles registration of the Firebase Cloud Messaging token for FX notifications
 * and sends user actions on Coach notifications.
 *
 * The token is registered once the token, the session group id and the client secret
 * are all known.
 */
internal class FxService(
    private val httpClient: HttpClient,
    private val platformLogger: PlatformLogger,
    private val asyncDSSessionInfoService: AsyncDSSessionInfoService,
    private val authenticationService: AuthenticationService,
    private val context: Context,
    patientRatingService: PatientRatingService,
    webConfigurator: WebConfigurator
) {
    /**
     * Base URL for device registration; "/device/notifications/register" is appended to it.
     */
    private val urlResponseEndpoint = webConfigurator.fxResponseEndpoint
    private val urlResponseFeedbackEndpoint = webConfigurator.responseFeedbackEndpoint
    private var apiKey = webConfigurator.apiKey
    private val asyncDsSessionInfoServiceObserver: AsyncDSSessionInfoServiceObserver
    private val patientRatingServiceObserver: PatientRatingServiceObserver

    /**
     * fcmToken, sessionGroupId and clientSecret are the three inputs registerFcmToken waits for;
     * each stays null until its source supplies it.
     */
    private var fcmToken: String? = null
    private var sessionGroupId: Long? = null
    private var clientSecret: String? = null
    /**
     * Read when sendFcmToken builds its body, so this value is the one sent, not the value at
     * launch time.
     */
    private var notificationRegistrationTypes: List<String> = NotificationType.listOfResponses()

    /**
     * Both observers are registered in the constructor, so callbacks can arrive as soon as the
     * instance exists.
     */
    init {
        asyncDsSessionInfoServiceObserver = AsyncDSSessionInfoServiceObserver()
        patientRatingServiceObserver = PatientRatingServiceObserver()

        asyncDSSessionInfoService.registerObserverAsync(asyncDsSessionInfoServiceObserver)
        patientRatingService.registerObserverAsync(patientRatingServiceObserver)
    }

    /**
     * A null or empty token is ignored. The session group id is cleared so registration waits for
     * session info that arrives after this token.
     */
    fun registerFcmTokenAsync(fcmToken: String?) {
        if (!fcmToken.isNullOrEmpty()) {
            platformLogger.log(LogLevel.DEBUGGING, "Firebase token received")
            this.fcmToken = fcmToken
            this.sessionGroupId = null

            // To fire the AsyncDSSessionInfo observer
            asyncDSSessionInfoService.getInfoAsync()
            // Sends only if sessionGroupId has been set again by this point; otherwise the send
            // happens when onReceiveAsyncDSSessionInfo supplies it.
            registerFcmToken()
        }
    }

    /**
     * Send user action.
     */
    suspend fun sendUserActionOnCoachNotification(responseId: String, userAction: ActionType) {
        // Only an AuthenticationException from the headers is caught, logged and ends the call
        // without sending; an exception from the HTTP call reaches the caller.
        withContext(Dispatchers.Default) {
            val requestHeader = try {
                buildRequestHeaders()
            } catch (exception: AuthenticationException) {
                platformLogger.log(
                        LogLevel.ERROR,
                        "FxService.sendUserActionOnCoachNotification: Unable to send user action on Coach notification: ${exception.message}"
                )
                return@withContext
            }

            // Shadows the userAction parameter; Moshi serializes this object by reflection into
            // the request body.
            val userAction = CoachUserAction(
                    ActionType = userAction.type
            )
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val json = moshi.adapter(CoachUserAction::class.java).toJson(userAction)

            // For responseId "abc" this gives "<feedback endpoint>/response/abc/action".
            val userActionUrl = "$urlResponseFeedbackEndpoint/response/$responseId/action"
            val result = withContext(Dispatchers.IO) {
                httpClient.executeRequest(HttpRequestType.POST, Url(userActionUrl),
                        requestHeader, json)
            }

            // Any status other than OK is logged as an error; the caller gets no result either
            // way.
            if (result.status != HttpStatusCode.OK) {
                platformLogger.log(
                        LogLevel.ERROR,
                        "FxService.sendUserActionOnCoachNotification: Unable to send user action on Coach notification: ${result.responseMessage}"
                )
            } else {
                platformLogger.log(
                        LogLevel.DEBUGGING,
                        "FxService.sendUserActionOnCoachNotification: Sent user action on Coach notification successfully"
                )
            }
        }
    }

    /**
     * Registers the FCM token of the device together with its session group id and client secret.
     */
    private suspend fun sendFcmToken(fcmToken: String, sessionGroupId: Long, clientSecret: String): Boolean {
        // An AuthenticationException thrown here leaves this function and is caught in
        // registerFcmToken's coroutine.
        val requestHeader = buildRequestHeaders()

        // The session group id is sent as a string. AppVersion is empty if the package lookup
        // fails.
        val notificationRegistration = FcmRegistration(
                Token = fcmToken,
                NotificationTypes = notificationRegistrationTypes,
                ClientSecret = clientSecret,
                SessionGroupId = sessionGroupId.toString(),
                AppVersion = getAppVersion()
        )

        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val notificationRegistrationJson = moshi.adapter(FcmRegistration::class.java).toJson(notificationRegistration)
        val result = withContext(Dispatchers.IO) {
            httpClient.executeRequest(HttpRequestType.POST, Url(urlResponseEndpoint + "/device/notifications/register"),
                    requestHeader, notificationRegistrationJson)
        }
        if (result.status != HttpStatusCode.OK) {
            platformLogger.log(LogLevel.ERROR, "Unable to register FCM token: ${result.responseMessage}")
        }
        // True only for an OK status; registerFcmToken logs this value.
        return result.status == HttpStatusCode.OK
    }

    /**
     * Headers in order: apikey, Authorization with the authentication token, JSON Content-Type and
     * Accept-Language.
     */
    private suspend fun buildRequestHeaders(): ArrayList<HttpHeader> {
        val token = authenticationService.getToken()
        val requestHeader = ArrayList<HttpHeader>()
        requestHeader.add(HttpHeader("apikey", apiKey))
        requestHeader.add(HttpHeader("Authorization", token))
        requestHeader.add(HttpHeader("Content-Type", "application/json"))
        val locale = getCurrentLocale()
        requestHeader.add(HttpHeader("Accept-Language", locale))
        return requestHeader
    }

    /**
     * A default locale of en_US becomes "en_us" and then "en-us".
     */
    private fun getCurrentLocale(): String =
            Locale.getDefault().toString().lowercase(Locale.getDefault()).replace("_", "-")

    /**
     * Joins versionName and version code. For example, "1.2" with code 34 gives "1.2.34". From API
     * 28 (P) on, longVersionCode is used, and versionCode before that.
     */
    private fun getAppVersion(): String {
        var version = ""
        try {
            val packageInfo = context.applicationContext.packageManager
                    .getPackageInfo(context.packageName, 0)
            version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                "${packageInfo.versionName}.${packageInfo.longVersionCode}"
            } else {
                "${packageInfo.versionName}.${packageInfo.versionCode}"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // do nothing
        }
        // Empty when the package lookup throws NameNotFoundException.
        return version
    }

    private fun registerFcmToken() {
        // The fields are copied to locals so the null check smart-casts them and the coroutine
        // keeps these values after the fields are cleared below.
        val tokenId = fcmToken
        val sgroupId = sessionGroupId
        val clientSecret = this.clientSecret
        if (tokenId != null && sgroupId != null && clientSecret != null) {
            // A new scope is created for each call and not kept, so nothing can cancel the send.
            // Any exception is logged and counted as false.
            CoroutineScope(Dispatchers.Default).launch {
                val result: Boolean = try {
                    sendFcmToken(tokenId, sgroupId, clientSecret)
                } catch (e: Exception) {
                    platformLogger.log(LogLevel.ERROR, e.stackTraceToString())
                    false
                }
                platformLogger.log(LogLevel.DEBUGGING, "Successful fcm token registration: $result")
            }

            // Reset token and session group id so we only make the request once
            fcmToken = null
            // The fields are cleared at launch, before the send finishes, so a failed send is not
            // retried until registerFcmTokenAsync supplies a token again. clientSecret is kept.
            sessionGroupId = null
        }
    }

    inner class AsyncDSSessionInfoServiceObserver : com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoServiceObserver() {
        override fun onStateChanged(result: AsyncDSSessionInfoResult?) {
            // Posting to the main looper puts every state change from this callback on the main
            // thread.
            Handler(Looper.getMainLooper()).post {
                onReceiveAsyncDSSessionInfo(result)
            }
        }
    }

    private fun onReceiveAsyncDSSessionInfo(result: AsyncDSSessionInfoResult?) {
        // A null or failed result leaves the stored session group id unchanged.
        if (result == null || result.error != null) return
        // Session group id from the async DS session info
        sessionGroupId = result.sessionGroupId
        registerFcmToken()
    }

    inner class PatientRatingServiceObserver : com.galvemex.mobileapps.patientinsights.PatientRatingServiceObserver() {
        override fun onStateChanged(
                isEnabled: Boolean,
                isActivated: Boolean,
                pendingPatientRatingCount: Int,
                submitPatientRatingCanExecute: Boolean,
                submitActivationCodeCanExecute: Boolean,
                deactivateCanExecute: Boolean,
                endUserId: String?,
                clientSecret: String?
        ) {
            // Only isActivated and clientSecret are used; the other state values are ignored.
            Handler(Looper.getMainLooper()).post {
                onPatientRatingServiceStateChanged(isActivated, clientSecret)
            }
        }
    }

    /**
     * When activated, a non-null secret is stored and may complete a pending registration, and a
     * null secret clears the stored one.
     */
    private fun onPatientRatingServiceStateChanged(isActivated: Boolean, clientSecret: String?) {
        if (isActivated) {
            if (clientSecret != null) {
                this.clientSecret = clientSecret
                registerFcmToken()
            } else {
                this.clientSecret = null
            }
        } else {
            // A deactivated state with a non-null secret throws IllegalArgumentException inside
            // the main-thread runnable.
            require(clientSecret == null) { "When deactivated the client secret must be null" }
            this.clientSecret = null
        }
    }

    /**
     * The new list applies only to the next registration and does not start one.
     */
    fun updateNotificationRegistrationTypes(notificationRegistrationTypes: List<String>) {
        this.notificationRegistrationTypes = notificationRegistrationTypes
    }
}
