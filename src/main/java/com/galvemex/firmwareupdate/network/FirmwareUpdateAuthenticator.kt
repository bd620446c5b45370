package com.galvemex.firmwareupdate.network

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.helpers.ResponseResult
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class FirmwareUpdateAuthenticator(
    private val getToken: ((result: ResponseResult<String, FirmwareUpdateError>) -> Unit) -> Unit,
    private val apiKey: String,
    private val userAgent: String
) : okhttp3.Authenticator {

    /**
     * Turns the callback-style token provider into a suspend call; a failure surfaces as an
     * IOException, which OkHttp propagates as a failed call.
     */
    private suspend fun getTokenAsync(): String =
        suspendCoroutine { cont ->
            getToken { result ->
                when (result) {
                    is ResponseResult.Failure ->
                        cont.resumeWithException(IOException(result.error))

                    is ResponseResult.Success ->
                        cont.resume(result.result)
                }
            }
        }

    override fun authenticate(route: Route?, response: Response): Request? {
        // The count includes the current response, so at most two authenticated retries follow the
        // first unauthenticated attempt.
        if (response.responseCount >= 3) {
            return null // Give up, we've already attempted to retry.
        }

        // NOTE on runBlocking: It is generally recommended it is only used to bridge the gap
        // between blocking and suspending worlds. The OkHttp authenticator is blocking, so
        // runBlocking is used here to wait for the suspending token request.
        val authToken = runBlocking {
            getTokenAsync()
        }

        return response.request.newBuilder()
            .header(AUTHORIZATION, "Bearer $authToken")
            .header(API_KEY, apiKey)
            .header(USER_AGENT, userAgent)
            .build()
    }

    /**
     * Walks priorResponse back to the first attempt; a lone response counts as 1.
     */
    private val Response.responseCount: Int
        get() = generateSequence(this) { it.priorResponse }.count()

    companion object {
        const val AUTHORIZATION = "Authorization"
        const val API_KEY = "apikey"
        const val USER_AGENT = "User-Agent"
    }
}
