/*
 * Sends one synchronous HTTP request through OkHttp and returns the response body as text. toUrl
 * builds the URL with encoded query parameters, and the method extension attaches a JSON body only
 * for methods other than GET. The call runs through Firebase Performance monitoring so its timing
 * is recorded. Any response that is not successful becomes an IOException.
 */
package com.galvemex.mobileapps.userinterface.common

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.EMPTY_REQUEST

/**
 *
 * Manager class responsible for making API calls.
 *
 * It is a thin wrapper around the OkHttp library.
 *
 */
class APICallManager {

    /**
     * One client is reused for every call, so its connection pool is shared.
     */
    private val client: OkHttpClient = OkHttpClient()

    fun makeCallToAPI(
        url: String,
        queryParametersMap: Map<String, String> = emptyMap(),
        headers: Headers,
        method: String = "GET",
        body: String? = null
    ): String {
        // The builder defaults to GET, so for GET the body argument is ignored.
        val request = Request.Builder()
            .url(toUrl(url, queryParametersMap))
            .method(method, body)
            .headers(headers)
            .build()

        // execute blocks the calling thread until the response arrives, and use closes the
        // response after the body is read.
        FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
            if (!response.isSuccessful) throw IOException("HTTP Error Response: $response")

            return response.body?.string()!!
        }
    }

    private fun Request.Builder.method(method: String, body: String?): Request.Builder {
        if (method != "GET") {
            // A POST with a null body sends an empty body rather than none, because OkHttp
            // requires a body for such methods.
            val requestBody = body?.toRequestBody(JSON) ?: EMPTY_REQUEST
            method(method, requestBody)
        }
        return this
    }

    /**
     * Throws if the URL string is not a valid http or https URL. For example, key "q" with value
     * "a b" is appended as q=a%20b.
     */
    private fun toUrl(url: String, queryParams: Map<String, String>): String {
        val httpUrlBuilder = url.toHttpUrl().newBuilder()

        queryParams.forEach { queryParam ->
            httpUrlBuilder.addQueryParameter(queryParam.key, queryParam.value)
        }

        return httpUrlBuilder.build().toString()
    }

    companion object {
        private val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
