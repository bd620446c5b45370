/*
 * Sends a fitting blob to a remote translation service and returns the translated fitting state.
 * getFittingState gzips and Base64-encodes the blob into a JSON request, logs the request, and
 * hands it with the token provider to a PollingAwaitedResource built from the current
 * configuration. A returned exception or resource status 3 is thrown. Otherwise the Base64 gzip
 * payload is decoded and unpacked. Every failure is caught, logged to Logcat and the analytics
 * logger, mapped to a FittingStateErrorType in the optional error holder, and turned into an empty
 * byte array.
 */
package com.galvemex.remotecontrol.fittingstateclient.fittingstateclient

import android.util.Base64
import android.util.Log
import com.galvemex.remotecontrol.AnalyticsLogger
import com.galvemex.remotecontrol.AnalyticsLoggingEvents
import com.galvemex.remotecontrol.FittingStateError
import com.galvemex.remotecontrol.FittingStateErrorType
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.FittingStateClient as IFittingStateClient
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.WebResourceAccessError
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.awaitedresource.PollingAwaitedResource
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.awaitedresource.PollingAwaitedResourceConfiguration
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.awaitedresource.Response
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider.TokenProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.SocketTimeoutException
import java.sql.Timestamp
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

/**
 * configuration is public and mutable, and getFittingState reads it again on every call, so
 * replacing it affects the next request rather than the client as a whole.
 */
class FittingStateClient(

        var configuration: FittingStateClientConfiguration,
        private val tokenProvider: TokenProvider,
        private val analyticsLogger: AnalyticsLogger) : IFittingStateClient {

    /**
     * Request a translated fitting state
     *
     * @param hiTypeVersion        The version of the fitting state.
     * @param privateLabel         The partner brand.
     * @param mainBrand            The main brand.
     * @param side                 The side.
     * @param fittingBlob          The fitting blob.
     * @param error                Error information.
     * @return The raw translated fitting state.
     */
    override fun getFittingState(
            hiTypeVersion: String,
            privateLabel: String,
            mainBrand: String,
            side: Side,
            fittingBlob: ByteArray,
            error: FittingStateError?): ByteArray {

        // Callers can tell success from failure only through the error holder; if it is null, a
        // failure shows up as an empty array and the logs alone.
        try {
            val pollingAwaitedResourceConfiguration = PollingAwaitedResourceConfiguration(
                    configuration.totalTimeout,
                    configuration.singleTimeout,
                    configuration.pollingInterval,
                    configuration.fittingStateUrl,
                    configuration.apiKey,
                    configuration.userAgent)

            // encode request parameters
            val requestParams = encodeRequestParams(
                    fittingBlob,
                    hiTypeVersion,
                    privateLabel,
                    mainBrand)

            // The request is logged before any network work, so it is recorded even when polling
            // later fails.
            logFittingRequest(
                    configuration,
                    hiTypeVersion,
                    privateLabel,
                    mainBrand,
                    side)

            val response = PollingAwaitedResource(pollingAwaitedResourceConfiguration).createAndAwait(requestParams, tokenProvider)
            // A stored exception is rethrown here so that it goes through the same catch branches
            // as a thrown one; for example, a SocketTimeoutException still maps to
            // REQUEST_TIMEOUT.
            if (response.exception != null) {
                throw response.exception as Exception
            }

            // status 3: the resource could not be fetched
            if (response.resourceStatus == 3) {
                // This fallback is used when the response marks failure but carries no error text.
                val error = response.error ?: "Unknown problem."
                // The first catch branch below converts this INTERNAL_ERROR kind with
                // toFittingStateErrorType.
                throw WebResourceAccessError(WebResourceAccessError.ErrorKind.INTERNAL_ERROR, "Unable to fetch the fitting state. $error")
            }

            // A response is logged only when it carried no exception and its status was not 3.
            logFittingResponse(response, hiTypeVersion, side)

            // NONE is set before decompression; if decompression then throws, the generic catch
            // overwrites it with INTERNAL_ERROR.
            error?.setError(FittingStateErrorType.NONE, "succeeded")

            return decompressResponse(response.binary)

        } catch (e: WebResourceAccessError) {
            logException(e, side)
            error?.setError(WebResourceAccessError.toFittingStateErrorType(e.kind), e.message!!)
        } catch (e: SocketTimeoutException) {
            logException(e, side)
            // A null localized message becomes an empty string, here and in the branch below.
            error?.setError(FittingStateErrorType.REQUEST_TIMEOUT, e.localizedMessage ?: "")
        } catch (e: Exception) {
            logException(e, side)
            error?.setError(FittingStateErrorType.INTERNAL_ERROR, e.localizedMessage ?: "")
        }

        // Only a caught exception reaches this line.
        return byteArrayOf()
    }

    // region private methods

    private fun decompressResponse(binary: String): ByteArray {
        // This reverses encodeRequestParams: Base64 decode first, then gunzip. Malformed Base64 or
        // non-gzip data throws, and the generic catch in getFittingState handles it.
        ByteArrayInputStream(Base64.decode(binary, Base64.DEFAULT)).use { byteInputStream ->
            GZIPInputStream(byteInputStream).use { gzipInputStream ->
                val byteOutputStream = ByteArrayOutputStream()
                // The 32-byte buffer only sets the copy chunk size; the output is the same at any
                // size.
                gzipInputStream.copyTo(byteOutputStream, 32)
                // Returning inside both use blocks still closes the two input streams.
                return byteOutputStream.toByteArray()
            }
        }
    }

    private fun encodeRequestParams(
            binary: ByteArray,
            hiTypeVersion: String,
            privateLabel: String,
            mainBrand: String): JSONObject {

        // The input length is only the initial capacity of the output buffer, which grows as
        // needed.
        val compressedBase64Binary = ByteArrayOutputStream(binary.size).use { byteArrayOutputStream ->
            GZIPOutputStream(byteArrayOutputStream, true).use { gzipOutputStream ->
                gzipOutputStream.write(binary)
                // finish writes the gzip trailer; without it the bytes read below would be an
                // incomplete gzip stream.
                gzipOutputStream.finish()
                gzipOutputStream.flush()
            }
            // Base64.DEFAULT wraps lines, and the Base64.DEFAULT decode in decompressResponse
            // accepts that form.
            Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        }

        // The version is sent under the key hiVersion, while the other keys match their parameter
        // names.
        val requestParams = JSONObject()
        requestParams.put("hiVersion", hiTypeVersion)
        requestParams.put("privateLabel", privateLabel)
        requestParams.put("mainBrand", mainBrand)
        requestParams.put("binary", compressedBase64Binary)

        return requestParams
    }

    // endregion

    private fun logFittingRequest(
            cfg: FittingStateClientConfiguration,
            hiTypeVersion: String,
            privateLabel: String,
            mainBrand: String,
            side: Side) {

        val data = HashMap<String, String>()

        // Timestamp.toString formats the current time as yyyy-mm-dd hh:mm:ss.fffffffff in the
        // JVM's default time zone.
        data["Timestamp"] = Timestamp(System.currentTimeMillis()).toString()
        data["Side"] = side.toString()
        data["HiTypeVersion"] = hiTypeVersion
        data["PrivateLabel"] = privateLabel
        data["MainBrand"] = mainBrand
        data["UserAgent"] = cfg.userAgent
        data["FittingStateUrl"] = cfg.fittingStateUrl
        // This is the only field read from the nested token configuration.
        data["TokenServerUrl"] = cfg.tokenConfiguration.tokenServerUrl

        analyticsLogger.logEvent(AnalyticsLoggingEvents.RC_FITTING_TRANSLATION_REQUEST, data)
    }

    private fun logFittingResponse(result: Response, hiTypeVersion: String, side: Side) {

        val data = HashMap<String, String>()

        // This uses the timestamp carried by the Response rather than the current clock.
        data["Timestamp"] = Timestamp(result.timestamp).toString()
        data["Side"] = side.toString()
        data["HiTypeVersion"] = hiTypeVersion
        // This reads the client's current configuration property, not a parameter, unlike
        // logFittingRequest.
        data["UserAgent"] = configuration.userAgent
        data["ResourceStatus"] = result.resourceStatus.toString()

        analyticsLogger.logEvent(AnalyticsLoggingEvents.RC_FITTING_TRANSLATION_RESPONSE, data)
    }

    private fun logException(exception: Exception, side: Side) {

        Log.e(TAG, "getFittingState() exception", exception)

        val data = HashMap<String, String>()

        data["Timestamp"] = Timestamp(System.currentTimeMillis()).toString()
        data["Side"] = side.toString()
        data["Exception"] = exception.localizedMessage ?: ""

        // Exceptions share the RESPONSE event with successful responses; they differ by having an
        // Exception key instead of ResourceStatus.
        analyticsLogger.logEvent(AnalyticsLoggingEvents.RC_FITTING_TRANSLATION_RESPONSE, data)
    }

    companion object {
        /**
         * The tag is the class's simple name, used for Logcat output in logException.
         */
        private val TAG = FittingStateClient::class.java.simpleName
    }
}
