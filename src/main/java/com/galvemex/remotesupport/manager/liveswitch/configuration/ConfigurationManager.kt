/*
 * Fetches a session configuration over HTTPS. inject must store the API key, base url, token and
 * ids first; until then getConfiguration returns a GenericError with code 0. getConfiguration
 * POSTs a JSON body holding the rendezvous and client device ids. handleObject turns a 2xx reply
 * into a ConfigurationResponse stamped with the sent client id, and passes any other status to
 * handleError, which maps the error stream to a GenericError or, for 409, a Success.
 * fetchConfiguration runs this blocking call on the IO dispatcher and calls the callback on that
 * background thread.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.nio.charset.StandardCharsets
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfigurationManager {

    /**
     * The first three constants and USER_AGENT are request header names or values, while
     * RENDEZVOUS_ID and REMOTE_SESSION_CLIENT_ID are keys in the JSON body.
     */
    private val APPLICATION_JSON: String = "application/json"
    private val CONTENT_TYPE: String = "Content-Type"
    private val AUTHORIZATION: String = "Authorization"
    private val API_KEY: String = "apikey"
    private val REMOTE_SESSION_CLIENT_ID: String = "clientDeviceId"
    private val RENDEZVOUS_ID: String = "rendezvousId"
    private val USER_AGENT: String = "User-Agent"

    /**
     * All six fields are null until inject runs, and getConfiguration refuses to send while any
     * one of them is still null.
     */
    private var apiKey: String? = null
    private var url: String? = null

    private var authenticationToken: String? = null
    private var rid: String? = null
    private var remoteSessionClientId: String? = null
    private var userAgent: String? = null

    /**
     * Blocks the calling thread for the whole round trip; IOExceptions from connecting, writing or
     * reading propagate to the caller, and only fetchConfiguration catches them.
     */
    fun getConfiguration(): Result<ConfigurationResponse> {
        if (apiKey == null || url == null || authenticationToken == null || rid == null ||
            remoteSessionClientId == null || userAgent == null) {
                return Result.GenericError(
                    0,
                    ErrorResponse(message = "configuration parameters are null.")
                )
        }

        // This local shadows the field, so from here on url means the full endpoint, not the
        // injected base.
        val url = "$url/Configuration"

        // Serializes to an object with rendezvousId and clientDeviceId keys; pretty printing only
        // adds whitespace to the sent bytes.
        val clientApplicationBody = mapOf(
            RENDEZVOUS_ID to rid,
            REMOTE_SESSION_CLIENT_ID to remoteSessionClientId
        )
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setPrettyPrinting()
        val gson = gsonBuilder.create()
        val body = gson.toJson(clientApplicationBody)

        val obj = URL(url)
        // The cast assumes the base url uses the https scheme; an http url yields a connection
        // that is not an HttpsURLConnection and the cast throws.
        val connection: HttpsURLConnection = obj.openConnection() as HttpsURLConnection

        // doOutput must be set before outputStream is opened, or no request body can be written.
        connection.doOutput = true
        connection.requestMethod = "POST"

        connection.useCaches = false
        // Time out in 60s
        connection.connectTimeout = 60000

        //setting the write request headers
        connection.addRequestProperty(AUTHORIZATION, "Bearer $authenticationToken")
        connection.addRequestProperty(API_KEY, apiKey)
        connection.addRequestProperty(CONTENT_TYPE, APPLICATION_JSON)
        connection.addRequestProperty(USER_AGENT, userAgent)

        //sending the body of the request to the server
        val byteBody: ByteArray = body.toByteArray(StandardCharsets.UTF_8)

        // Opening and writing outputStream sends the request, and use closes the stream before
        // handleObject reads the response.
        DataOutputStream(connection.outputStream).use { wr ->
            wr.write(byteBody)
            wr.flush()
        }
        // Passing the id along lets the parsed response carry the id that was sent.
        return handleObject(connection, remoteSessionClientId!!)
    }

    /**
     * Each call creates a new scope; only IOException becomes a GenericError, so other exceptions
     * escape the coroutine and the callback is not called.
     */
    fun fetchConfiguration(callback: (Result<ConfigurationResponse>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                getConfiguration()
            } catch (e: IOException) {
                Result.GenericError(
                    0,
                    ErrorResponse(message = "Message: ${e.message}")
                )
            }
            callback(result)
        }
    }

    private fun handleObject(
        conn: HttpsURLConnection,
        clientId: String
    ): Result<ConfigurationResponse> {

        val gsonBuilder = GsonBuilder()
        gsonBuilder.setPrettyPrinting()
        val gson = gsonBuilder.create()

        // Reading responseCode waits for the server's status line.
        val responseCode = conn.responseCode
        // Any 2xx, including 204, is parsed from inputStream; all other codes take the error path.
        if (responseCode in 200..299) {
            InputStreamReader(conn.inputStream).use { reader ->
                val response = gson.fromJson(reader, ConfigurationResponse::class.java)
                // Overwrites any client id the server put in the body with the one that was sent.
                response.remoteSessionClientId = clientId
                return Result.Success(response)
            }
        }
        return handleError(gsonBuilder = gson, conn = conn)
    }

    /**
     * Builds the result for a non-2xx reply; if the connection has no errorStream, only the status
     * code and message are reported.
     */
    private fun handleError(
        gsonBuilder: com.google.gson.Gson,
        conn: HttpsURLConnection
    ): Result<ConfigurationResponse> {
        //Return what ever error we got from server
        val errorStream = conn.errorStream ?: return Result.GenericError(
            conn.responseCode,
            ErrorResponse(
                message = "Message: Internal error ${conn.responseMessage}, " +
                        " Response error code:" +
                        " ${conn.responseCode}",
            )
        )
        // The whole body is read into a string first, so it can be inspected, parsed, and echoed
        // in the parse-failure message.
        InputStreamReader(errorStream).use {
            val jsonErrorBody = convertStreamToString(it)
            try {
                // A 409 body is returned as Success, a JSON array is parsed as backend errors, any
                // other non-empty body as an object; an empty body falls through to the generic error.
                if (jsonErrorBody.isNotEmpty() && conn.responseCode != 409 &&
                    !jsonErrorBody.trimStart().startsWith("[")) {
                    val configurationErrorResponse: ConfigurationResponse =
                        gsonBuilder.fromJson(
                            jsonErrorBody,
                            ConfigurationResponse::class.java
                        )
                    return Result.GenericError(
                        conn.responseCode,
                        ErrorResponse(
                            message = "Message: ${conn.responseMessage}, " +
                                    " Response error code:" +
                                    " ${conn.responseCode}",
                            payload = configurationErrorResponse,
                        )
                    )
                } else if (jsonErrorBody.isNotEmpty() && conn.responseCode != 409) {
                    val errorArrayList: Array<BackendErrorResponse> =
                        gsonBuilder.fromJson(
                            jsonErrorBody, Array<BackendErrorResponse>::class.java
                        )
                    // For example, errors named A and B with descriptions x and y join into "A x B
                    // y".
                    val errorMessage =
                        errorArrayList.joinToString(" ") { it.name + " " + it.description }

                    return Result.GenericError(
                        conn.responseCode,
                        ErrorResponse(
                            backendErrorResponse = errorArrayList,
                            message = "Message: $errorMessage, " +
                                    " Response error code:" +
                                    " ${conn.responseCode}",
                        )
                    )
                } else if (jsonErrorBody.isNotEmpty() && conn.responseCode == 409) {
                    val configurationErrorResponse: ConfigurationResponse =
                        gsonBuilder.fromJson(
                            jsonErrorBody,
                            ConfigurationResponse::class.java
                        )
                    return Result.Success(configurationErrorResponse)
                } else {
                    return Result.GenericError(
                        conn.responseCode,
                        ErrorResponse(
                            message = "Message: Internal error ${conn.responseMessage}, " +
                                    " Response error code:" +
                                    " ${conn.responseCode}",
                        )
                    )
                }
            } catch (e: JsonParseException) {
                // Catches a parse failure in any branch and puts the raw body text into the
                // message instead.
                return Result.GenericError(
                    conn.responseCode,
                    ErrorResponse(
                        message = "Message: Internal error $jsonErrorBody, " +
                                " Response error code:" +
                                " ${conn.responseCode}",
                    )
                )
            }
        }
    }

    /**
     * Lines are appended without separators, so line breaks vanish: a body of "{" then "}" becomes
     * "{}", and an empty stream gives "".
     */
    private fun convertStreamToString(input: InputStreamReader): String {
        val stringBuilder = StringBuilder()
        BufferedReader(input).use { reader ->
            reader.forEachLine { inputLine ->
                stringBuilder.append(
                    inputLine
                )
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Replaces all six values at once; later getConfiguration calls use the latest values.
     */
    fun inject(
        apiKey: String,
        url: String,
        authenticationToken: String,
        rid: String,
        remoteSessionClientId: String,
        userAgent: String,
    ) {
        this.apiKey = apiKey
        this.url = url
        this.authenticationToken = authenticationToken
        this.rid = rid
        this.remoteSessionClientId = remoteSessionClientId
        this.userAgent = userAgent
    }
}
