/*
 * Talks to a notification web API in three ways: it fetches notification content for a response
 * id, downloads animation JSON from a URL, and registers an FCM token. Each network call runs on a
 * newly started background Thread and reports its result through a callback. Fetching content and
 * registering the token both first ask the authentication service for a bearer token. The
 * registered token is saved in the key-value store only after the server answers OK, so an
 * unchanged token is not sent twice. The endpoint base and API key are read once, when the object
 * is constructed.
 */
package com.galvemex.mobileapps.patientinsights.fxresponse

import android.os.Handler
import android.os.Looper
import com.galvemex.mobileapps.patientinsights.FxWebConfigurator
import com.galvemex.mobileapps.platformabstraction.HttpClient
import com.galvemex.mobileapps.platformabstraction.HttpHeader
import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.mobileapps.platformabstraction.HttpStatusCode
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.Url
import com.galvemex.mobileapps.requiredinterface.AuthenticationError
import com.galvemex.mobileapps.requiredinterface.AuthenticationReceiver
import com.galvemex.mobileapps.requiredinterface.AuthenticationResult
import com.galvemex.mobileapps.requiredinterface.AuthenticationService
import com.galvemex.mobileapps.requiredinterface.AuthenticationToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.util.Locale

internal class FxResponseService (
    private val httpClient: HttpClient,
    private val platformLogger: PlatformLogger,
    private val keyValueStore: KeyValueStore,
    private val authenticationService: AuthenticationService,
    private val fxWebConfigurator: FxWebConfigurator
) {
    /**
     * Notification Service to send Token and get a new notification
     */
    companion object {
        /**
         * Key under which the last FCM token the server accepted is kept in keyValueStore;
         * incoming tokens are compared with it to skip repeat registrations.
         */
        private const val firebaseStorageToken = "FirebaseToken"
    }

    /**
     * Copied once in init, so later changes to the configurator are not seen; request paths such
     * as /response/{id}/content are appended to it.
     */
    private var urlStart: String
    private var apiKey: String

    init {
        this.urlStart = fxWebConfigurator.fxResponseEndpoint
        this.apiKey = fxWebConfigurator.apiKey
    }

    /**
     * Adapts the authentication service's receiver object to a lambda. A null result is passed on
     * as null; otherwise token and error are copied into an AuthenticationToken.
     */
    private fun getAuthenticationTokenAsync(callback: (token: AuthenticationToken?) -> Unit) {
        val authenticationTokenReceiver = AuthenticationTokenReceiver(callback)
        authenticationService.getTokenAsync(object : AuthenticationReceiver() {
            override fun receive(result: AuthenticationResult?) = authenticationTokenReceiver.receive(result?.let { AuthenticationToken(it.token, it.error) })
        })
    }

    /**
     * Get notification content asynchronous
     */
    fun getNotificationContentAsync(responseId: String, callback: (notificationContent: Map<String,Any>?) -> Unit) {
        // If no token arrives, getNotificationContent gets null and returns an empty map, so the
        // callback still runs, on the worker thread.
        getAuthenticationTokenAsync { authenticationToken ->
            Thread {
                val notificationContent = getNotificationContent(responseId, authenticationToken?.token)
                callback(notificationContent)
            }.start()
        }
    }

    /**
     * Get animation json asynchronous
     */
    fun retrieveAnimationJsonAsync(url: String, callback: (animationJson: String?) -> Unit) {
        // Sends no authentication headers; the callback gets null for any non-OK response and runs
        // on the worker thread.
        Thread {
            val animationJsonResponse = retrieveAnimationJson(url)
            callback(animationJsonResponse)
        }.start()
    }

    /**
     * Get notification content
     */
    internal fun getNotificationContent(responseId: String, bearerToken: String?): Map<String,Any> {
        // With no bearer token no request is made, and the result is an empty map rather than
        // null.
        if (bearerToken.isNullOrEmpty())
        return emptyMap()

        // Locale string such as en_US is sent as Accept-Language.
        val language = Locale.getDefault().toString()
        val headers = arrayListOf<HttpHeader>()
        headers.add(HttpHeader("apikey", this.apiKey))
        headers.add(HttpHeader("Accept-Language", language))
        // The bearer value is sent unchanged; no scheme prefix is added here.
        headers.add(HttpHeader("Authorization", bearerToken))

        val url = "${this.urlStart}/response/$responseId/content"
        val response = httpClient.executeRequest(HttpRequestType.GET, Url(url), headers, null)
        if (response?.status == HttpStatusCode.OK) {
            val stringResponse = response.responseData
            // Builds a Moshi adapter for Map<String, Any> at runtime; nested JSON objects come
            // back as maps and arrays as lists.
            val type: ParameterizedType = Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)
            val moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<MutableMap<String,Any>> = moshi.adapter(type)
            // Prefixing an empty string gives fromJson a non-null String even though responseData
            // is nullable; a null parse result falls back to an empty map.
            return adapter.fromJson("" + stringResponse)  ?: emptyMap()
        }
        return emptyMap()
    }

    private fun retrieveAnimationJson(urlString: String): String? {
        val headers = arrayListOf<HttpHeader>()
        val response = httpClient.executeRequest(HttpRequestType.GET, Url(urlString), headers, null)
        if (response?.status == HttpStatusCode.OK) {
            return response.responseData
        }
        return null
    }

    /**
     * Set the FCM token, so that notifications can be send to this device
     * @param fcmToken Token that was obtained from FCM
     */
    fun registerFcmTokenAsync(fcmToken: String?) {
        // A null or empty token ends the call with no logging or network traffic.
        if (fcmToken.isNullOrEmpty()) {
            return
        }
        platformLogger.log(LogLevel.DEBUGGING, "Firebase token received")
        // Defaults to an empty string when no token has been stored yet.
        val firebaseToken = keyValueStore.retrieveString(firebaseStorageToken, "")

        // For example, stored abc and incoming abc returns here; incoming abd goes on to register.
        if (!firebaseToken.isNullOrEmpty() && firebaseToken == fcmToken) {
            return
        }

        // Registration goes ahead only when authentication yields a token whose error is NONE.
        // Otherwise it is dropped, and since nothing is stored, the next call tries again.
        getAuthenticationTokenAsync { token ->
            Handler(Looper.getMainLooper()).post {

                /* wait with storing token on local storage until sendFcmTokenAsync completed */
                if (token != null && token.error == AuthenticationError.NONE) {
                    // Storing only on success keeps a failed send from marking the token as
                    // registered. The result is posted to the main looper, so logging and storing
                    // happen on the main thread.
                    sendFcmTokenAsync(fcmToken, token.token) { success ->
                        Handler(Looper.getMainLooper()).post {
                            platformLogger.log(LogLevel.DEBUGGING, "Successful fcm token registration: $success")
                            if (success) keyValueStore.storeString(firebaseStorageToken, fcmToken)
                        }
                    }
                }
            }
        }
    }

    /**
     * Asynchronous function, that takes a fcm token and attempts to
     * send it to FXWeb API by calling callback with true if everything successful
     * @param fcmToken Token that was obtained from FCM
     * @param callback Result callback function of type (Boolean) -> Unit where the parameter holds true if successful
     */
    internal fun sendFcmTokenAsync(fcmToken: String, bearerToken: String, callback: (Boolean) -> Unit) {
        // The callback runs on this new thread, not on the caller's thread.
        Thread {
            callback(sendFcmToken(fcmToken, bearerToken))
        }.start()
    }

    /**
     * Attempts to send a fcm token to FXWeb API
     * @param fcmToken Token that was obtained from FCM
     * @return true if successful otherwise false
     */
    private fun sendFcmToken(fcmToken: String, bearerToken: String): Boolean {
        val headers = arrayListOf<HttpHeader>()
        headers.add(HttpHeader("apikey", this.apiKey))
        headers.add(HttpHeader("Authorization", bearerToken))
        headers.add(HttpHeader("Content-Type", "application/json"))

        // The request body is a one-field JSON object, e.g. {"Token":"abc"}.
        val json = mapOf( "Token" to fcmToken)
        val type: ParameterizedType = Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)
        val moshi = Moshi.Builder().build()
        val adapter: JsonAdapter<Map<String,String>> = moshi.adapter(type)
        val body = adapter.toJson(json)

        val url = "$urlStart/notification/token"
        val response = httpClient.executeRequest(HttpRequestType.POST, Url(url), headers, body)

        // A non-OK status is logged with the server's message, and the method then returns false.
        if (response.status != HttpStatusCode.OK) {
            platformLogger.log(LogLevel.ERROR, "Unable to register FCM token: ${response.responseMessage}")
        }
        return response?.status == HttpStatusCode.OK
    }

}
