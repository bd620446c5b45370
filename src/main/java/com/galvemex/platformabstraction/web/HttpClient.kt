package com.galvemex.platformabstraction.web

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.galvemex.platformabstraction.logging.LogLevel
import com.galvemex.platformabstraction.logging.PlatformLogger
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

/**
 * HttpClient implementation to perform a request.
 *
 * @param platformLogger Implementation of [PlatformLogger] to be passed to the instance of this class.
 */
class HttpClient(internal val platformLogger: PlatformLogger) {

    /**
     * Perform an HTTP request.
     *
     * @param requestType The request type to perform on [Url].
     * @param url The Url the request will use.
     * @param headers A list of headers to be used by the request process.
     * @param body The body to accomplish the request.
     *
     * @return [HttpResponse] returned after the request has successfully completed. An Error Response will be returned
     * if an error has occurred.
     */
    fun executeRequest(
        requestType: HttpRequestType?,
        url: Url?,
        headers: ArrayList<HttpHeader>?,
        body: String?
    ): HttpResponse {
        // Checked before any connection is made, so a null url or url string throws instead of
        // returning an error response.
        if (url?.urlString == null) {
            throw IllegalArgumentException("Url can not be null")
        }
        lateinit var stream: InputStream
        var urlConnection: HttpURLConnection

        try {
            // Wrapping the connection lets Firebase Performance Monitoring record this request;
            // the cast assumes an http or https URL.
            urlConnection = FirebasePerfUrlConnection.instrument(URL(url.urlString).openConnection()) as HttpURLConnection
        } catch (exception: IOException) {
            return getErrorResponse("Error opening connection to URL." + exception.message)
        }
        // A null requestType becomes the string "null", which setting the method rejects with an
        // exception that is not caught here.
        urlConnection.requestMethod = requestType.toString()
        // Only POST enables output; a body sent with any other method hits the output stream
        // without doOutput set.
        if (requestType === HttpRequestType.POST) {
            urlConnection.doOutput = true
        }

        /**
         * Set request headers
         */
        try {
            // Null headers mean no headers are set, not an error.
            for (header in headers ?: arrayListOf<HttpHeader>()) {
                urlConnection.setRequestProperty(header.headerName, header.headerValue)
            }
        } catch (exception: NullPointerException) {
            return getErrorResponse("Error setting HTTP header. Inner Exception: " + exception.message)
        }

        // Connect to url
        try {
            urlConnection.connect()

            /**
             * Write body if necessary
             */
            if (body?.isNotEmpty() == true) {
                // The body is sent as UTF-8; closing the writer also closes the connection's
                // output stream.
                val writer = BufferedWriter(OutputStreamWriter(urlConnection.outputStream, "UTF-8"))
                writer.write(body)
                writer.flush()
                writer.close()
            }

            // Reading responseCode sends the request if it has not been sent yet, so the body must
            // be written before this line.
            val statusCode = getHttpStatusCode(urlConnection.responseCode)
            val message = urlConnection.responseMessage
            var response = ""

            // Only OK and 202, which also maps to OK, pass this check, since MULTIPLE_CHOICES is
            // the next mapped value; other codes keep an empty body.
            if (statusCode >= HttpStatusCode.OK && statusCode < HttpStatusCode.MULTIPLE_CHOICES) {
                // Status between OK and MULTIPLE_CHOICES => Request was successful
                // Get stream
                stream = urlConnection.inputStream
                // Read and parse response stream
                response = convertStreamToString(stream)
            }

            // A non-success status still returns its real code and message, only with an empty
            // response string.
            return HttpResponse(statusCode, message, response)
        } catch (e: IOException) {
            return getErrorResponse("IO Error reading/writing to connection stream. Inner Exception: " + e.message)
        } catch (exception: java.lang.Exception) {
            return getErrorResponse("Unknown error occurred. Inner Exception: " + exception.message)
        } finally {
            // Runs on every path after the connection is opened, including the early returns in
            // this block.
            urlConnection.disconnect()
        }
    }

    /**
     * Create a general error response to return
     *
     * @param errorMessage The message to set in the [HttpResponse]
     * @return An instance of [HttpResponse] with the specified error message.
     */
    private fun getErrorResponse(errorMessage: String) = HttpResponse(
        HttpStatusCode.UNSPECIFIED,
        errorMessage,
        ""
    )

    /**
     * Map an Http status code integer value to a HttpStatusCode
     *
     * @param statusCode Int: The integer value to return the pair of.
     * @return An instance of HttpStatusCode that is the enum pair of the int value of the status code. If no match
     * could be found, HttpStatusCode.UNSPECIFIED will be returned.
     */
    private fun getHttpStatusCode(statusCode: Int): HttpStatusCode {
        return when (statusCode) {

            // Unlisted codes, such as 201, 204 or 500, become UNSPECIFIED, the same value used for
            // local errors, and so count as unsuccessful.
            200 -> HttpStatusCode.OK
            202 -> HttpStatusCode.OK
            400 -> HttpStatusCode.BAD_REQUEST
            413 -> HttpStatusCode.PAYLOAD_TOO_LARGE
            300 -> HttpStatusCode.MULTIPLE_CHOICES
            301 -> HttpStatusCode.MOVED_PERMANENTLY
            403 -> HttpStatusCode.FORBIDDEN
            404 -> HttpStatusCode.NOT_FOUND
            405 -> HttpStatusCode.METHOD_NOT_ALLOWED
            else -> HttpStatusCode.UNSPECIFIED
        }
    }

    /**
     * Convert the input stream from the response to create a string object.
     *
     * @param stream Stream to be read and converted into a string.
     * @return String: representation of the stream
     */
    private fun convertStreamToString(stream: InputStream): String {
        // Uses the platform default charset, not the response's declared charset.
        val reader = BufferedReader(InputStreamReader(stream))
        val sb = StringBuilder()

        // Line breaks are dropped, so a multi-line body comes back joined with no separators.
        var line = reader.readLine()
        try {
            while (line != null) {
                try {
                    sb.append(line)
                    line = reader.readLine()
                } catch (ioException: IOException) {
                    platformLogger.log(
                        LogLevel.DEBUGGING,
                        String.format("Error converting stream to string: %s", ioException.message)
                    )
                    throw ioException
                } catch (exception: Exception) {
                    platformLogger.log(
                        LogLevel.DEBUGGING,
                        String.format("Error converting stream to string: %s", exception.message)
                    )
                    break
                }
            }
        } finally {
            try {
                // The stream is always closed, even after a read failure; close errors are only
                // logged.
                stream.close()
            } catch (ioException: IOException) {
                platformLogger.log(
                    LogLevel.DEBUGGING,
                    String.format("Error converting stream to string: %s", ioException.message)
                )
            } catch (exception: Exception) {
                platformLogger.log(
                    LogLevel.DEBUGGING,
                    String.format("Error converting stream to string: %s", exception.message)
                )
            }
        }

        return sb.toString()
    }
}
