/*
 * Carries out one HTTP request over HttpURLConnection, wrapped for Firebase Performance
 * monitoring, and turns the outcome into the platform's HttpResponse. executeRequest opens the
 * connection, sets method and headers, sends any body, maps the numeric status through
 * getHttpStatusCode, and reads the response text through convertStreamToString only for success
 * codes. Failures at most stages become an HttpResponse from getErrorResponse rather than a thrown
 * exception, so callers check the status instead of catching. The injected platformLogger records
 * read and close failures of the response stream.
 */
package com.galvemex.mobileapps.platformabstraction.web.impl

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.galvemex.mobileapps.platformabstraction.HttpHeader
import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.mobileapps.platformabstraction.HttpResponse
import com.galvemex.mobileapps.platformabstraction.HttpStatusCode
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.Url
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

class HttpClient(
    internal val platformLogger: PlatformLogger
) : com.galvemex.mobileapps.platformabstraction.HttpClient() {

    override fun executeRequest(
        requestType: HttpRequestType?,
        url: Url?,
        headers: ArrayList<HttpHeader>?,
        body: String?
    ): HttpResponse {
        // A null url throws here instead of returning an error response.
        val urlString = url?.urlString  ?: throw IllegalArgumentException("Url can not be null")

        val connection: HttpURLConnection = try {
            // Wrapping the connection lets Firebase Performance time the traffic; an IOException
            // while opening becomes an error response.
            FirebasePerfUrlConnection.instrument(URL(urlString).openConnection()) as HttpURLConnection
        } catch (e: IOException) {
            return getErrorResponse("Error opening connection to URL." + e.message)
        }


        with(connection) {
            // The enum's toString becomes the HTTP verb, so its names must match ones
            // HttpURLConnection accepts, such as GET.
            setRequestMethod(requestType.toString())
            if (requestType == HttpRequestType.POST || requestType == HttpRequestType.PUT) {
                // Output is enabled only for POST and PUT, which are the methods expected to carry
                // a body.
                doOutput = true
            }

            // A null header list counts as empty, and a NullPointerException from a null header
            // name becomes an error response.
            try {
                (headers ?: arrayListOf()).forEach { header ->
                    setRequestProperty(header.headerName, header.headerValue)
                }
            } catch (e: NullPointerException) {
                return getErrorResponse("Error setting HTTP header. Inner Exception: " + e.message)
            }
        }

        try {
            connection.apply { connect() }
            // A null or empty body skips writing, so nothing is sent after the headers.
            if (!body.isNullOrEmpty()) {
                val writer = BufferedWriter(OutputStreamWriter(connection.outputStream, "UTF-8"))
                writer.write(body)
                writer.flush()
                writer.close()
            }

            // Unmapped codes such as 201 or 500 come back as UNSPECIFIED, which is the same status
            // used for transport errors.
            val statusCode = getHttpStatusCode(connection.getResponseCode())
            val statusMessage = connection.responseMessage
            var responseJson = ""
            // Only codes from OK up to, but not including, MULTIPLE_CHOICES have their body read;
            // otherwise responseJson stays empty.
            if (statusCode >= HttpStatusCode.OK && statusCode < HttpStatusCode.MULTIPLE_CHOICES) {
                val responseStream = connection.inputStream
                responseJson = convertStreamToString(responseStream)
            }

            return HttpResponse(statusCode, statusMessage, responseJson)
        } catch (e: IOException) {
            return getErrorResponse("IO Error reading/writing to connection stream. Inner Exception: " + e.message)
        } catch (e: Exception) {
            return getErrorResponse("Unknown error occurred. Inner Exception: " + e.message)
        } finally {
            // Runs on every exit from the try, including error returns, so the connection is
            // released.
            connection.disconnect()
        }
    }

    /**
     * Error responses carry the message in the status-message slot and an empty body.
     */
    private fun getErrorResponse(errorMessage: String): HttpResponse {
        return HttpResponse(HttpStatusCode.UNSPECIFIED, errorMessage, "")
    }

    private fun getHttpStatusCode(statusCode: Int): HttpStatusCode {
        return when (statusCode) {
            // 202 and 204 both collapse to OK, so callers cannot tell them from 200.
            HttpURLConnection.HTTP_OK -> HttpStatusCode.OK
            HttpURLConnection.HTTP_ACCEPTED -> HttpStatusCode.OK
            HttpURLConnection.HTTP_NO_CONTENT -> HttpStatusCode.OK
            HttpURLConnection.HTTP_MULT_CHOICE -> HttpStatusCode.MULTIPLE_CHOICES
            HttpURLConnection.HTTP_MOVED_PERM -> HttpStatusCode.MOVED_PERMANENTLY
            HttpURLConnection.HTTP_BAD_REQUEST -> HttpStatusCode.BAD_REQUEST
            HttpURLConnection.HTTP_UNAUTHORIZED -> HttpStatusCode.UNAUTHORIZED
            HttpURLConnection.HTTP_FORBIDDEN -> HttpStatusCode.FORBIDDEN
            HttpURLConnection.HTTP_NOT_FOUND -> HttpStatusCode.NOT_FOUND
            HttpURLConnection.HTTP_BAD_METHOD -> HttpStatusCode.METHOD_NOT_ALLOWED
            HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> HttpStatusCode.PAYLOAD_TOO_LARGE
            HttpURLConnection.HTTP_CONFLICT -> HttpStatusCode.CONFLICT
            else -> HttpStatusCode.UNSPECIFIED
        }
    }

    /**
     * Reads the stream line by line and joins the lines with no separator, so "a\nb" becomes "ab".
     */
    @Throws(IOException::class)
    private fun convertStreamToString(stream: InputStream): String {
        val reader = BufferedReader(InputStreamReader(stream))
        val sb = StringBuilder()
        var line: String? = reader.readLine()

        try {
            while (line != null) {
                sb.append(line)
                line = reader.readLine()
            }
        } catch (e: IOException) {
            // A failed read is logged and passed on to the caller.
            platformLogger.log(
                LogLevel.DEBUGGING,
                String.format("Error converting stream to string: %s", e.message)
            )
            throw e
        } catch (e: Exception) {
            // Other exceptions are logged and swallowed, and the text read so far is returned.
            platformLogger.log(
                LogLevel.DEBUGGING,
                String.format("Error converting stream to string: %s", e.message)
            )
        } finally {
            // Close failures are only logged, so text that was already read is still returned.
            try {
                stream.close()
            } catch (e: IOException) {
                platformLogger.log(
                    LogLevel.DEBUGGING,
                    String.format("Error converting stream to string: %s", e.message)
                )
            } catch (e: Exception) {
                platformLogger.log(
                    LogLevel.DEBUGGING,
                    String.format("Error converting stream to string: %s", e.message)
                )
            }

        }

        return sb.toString()
    }

}
