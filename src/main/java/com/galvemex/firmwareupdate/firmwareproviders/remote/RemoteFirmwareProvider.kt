/*
 * Fetches firmware data from a remote API and returns every outcome as an ApiResponseResult rather
 * than letting exceptions escape. Each public call runs through performNetworkCall, which passes
 * successes through and turns failures and thrown exceptions into GenericError, using
 * toNetworkError to pick the FirmwareUpdateError. The version check also logs its outcome per
 * device. Downloading waits a fixed time, then polls in a one-value flow: a 202 failure makes
 * checkIfNeedsToRetry throw a private marker, and retry repeats the request.
 */
package com.galvemex.firmwareupdate.firmwareproviders.remote

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwareproviders.FirmwareProvider
import com.galvemex.firmwareupdate.firmwareproviders.FirmwareUpdateDeviceDetails
import com.galvemex.firmwareupdate.model.firmwareavailability.FirmwareUpdateAvailability
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData
import com.galvemex.firmwareupdate.model.firmwareupdatedata.toCurrentFirmwareData
import com.galvemex.firmwareupdate.network.ApiResponseResult
import com.galvemex.firmwareupdate.network.FirmwareUpdateApi
import com.galvemex.firmwareupdate.preparation.model.DeviceData
import java.io.IOException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import retrofit2.HttpException

internal class RemoteFirmwareProvider(
    private val firmwareUpdateApi: FirmwareUpdateApi,
    private val remoteFirmwareProviderLogger: RemoteFirmwareProviderLogger
) : FirmwareProvider {

    /**
     * Sends the device details to the check endpoint and logs the result under deviceIdentifier,
     * whether it succeeded or failed, before returning it unchanged.
     */
    override suspend fun checkNextFirmwareVersion(
        firmwareUpdateDeviceDetails: FirmwareUpdateDeviceDetails
    ): ApiResponseResult<FirmwareUpdateAvailability> {

        val result = performNetworkCall {
            firmwareUpdateApi.checkLatestFirmware(
                firmwareUpdateDeviceDetails.hiType,
                firmwareUpdateDeviceDetails.currentHiVersion,
                firmwareUpdateDeviceDetails.maxSupportedHiVersion,
                firmwareUpdateDeviceDetails.languageCode,
                firmwareUpdateDeviceDetails.countryCode,
                firmwareUpdateDeviceDetails.distributor,
                firmwareUpdateDeviceDetails.brand,
                firmwareUpdateDeviceDetails.privateLabel,
            )
        }
        when (result) {
            is ApiResponseResult.Success -> {
                remoteFirmwareProviderLogger.logSuccess(firmwareUpdateDeviceDetails.deviceIdentifier, result)
            }

            is ApiResponseResult.Failure -> {
                remoteFirmwareProviderLogger.logError(
                    firmwareUpdateDeviceDetails.deviceIdentifier,
                    result.error
                )
            }
        }

        return result
    }

    /**
     * Builds the request body from the device data and the four identifiers via
     * toCurrentFirmwareData; unlike the version check, nothing is logged here.
     */
    override suspend fun triggerNewFirmwareDownload(
        preparationDataDevice: DeviceData,
        privateLabel: String,
        mainBrand: String,
        oldProductId: String,
        newProductId: String
    ): ApiResponseResult<NewFirmwareUpdateData> =
        performNetworkCall {
            firmwareUpdateApi.triggerNewFirmwareDownload(
                preparationDataDevice
                    .toCurrentFirmwareData(
                        privateLabel,
                        mainBrand,
                        oldProductId,
                        newProductId
                    )
            )
        }


    override suspend fun downloadFirmware(
        newFirmwareUpdateData: NewFirmwareUpdateData
    ): ApiResponseResult<NewFirmwareUpdateData> {

        // When the trigger response already carries the success result code, the data is returned
        // as is and no download request is made.
        if (newFirmwareUpdateData.resultCode == ApiResponseResult.ChinookError.ResultCode.SUCCESS.value) return ApiResponseResult.Success(
            newFirmwareUpdateData
        )

        // A first 35-second wait, which suspends the caller, comes before the first download
        // request.
        delay(INITIAL_DELAY_FIRMWARE_DOWNLOAD)

        // The flow holds one value: map makes the request, and onEach may throw the marker. Retry
        // then restarts the whole flow, repeating the request for as long as the marker is thrown,
        // with no retry limit. Catch turns any other exception into a GenericError, so first
        // always receives a value.
        return flowOf(newFirmwareUpdateData)
            .map { newFirmwareUpdateData ->
                performNetworkCall {
                    firmwareUpdateApi.downloadFirmWare(
                        newFirmwareUpdateData.privateLabel,
                        newFirmwareUpdateData.firmwareUpdateId
                    )
                }
            }
            .onEach { apiResult ->
                checkIfNeedsToRetry(apiResult)
            }
            .retry { error ->
                error is DeltaFirmwareGenerationInProgress
            }
            .catch { error ->
                emit(createGenericErrorFrom(error))
            }
            .first()
    }

    /**
     * Thrown only as a signal that the retry predicate recognises; it carries no data.
     */
    private object DeltaFirmwareGenerationInProgress : Throwable()

    private suspend fun <T> performNetworkCall(
        call: suspend () -> ApiResponseResult<T>
    ): ApiResponseResult<out T> =

        try {
            /**
             * Success passes through untouched; a Failure keeps its errorCode, but its error is
             * remapped through toNetworkError.
             */
            call().run {
                when (this) {
                    is ApiResponseResult.Success -> this
                    is ApiResponseResult.Failure -> ApiResponseResult.GenericError(
                        errorCode,
                        error.toNetworkError()
                    )
                }
            }
        } catch (e: Throwable) {
            createGenericErrorFrom(e)
        }

    /**
     * Only an HttpException supplies a status code; for any other throwable the code is null.
     */
    private fun createGenericErrorFrom(t: Throwable) =
        ApiResponseResult.GenericError(
            code = (t as? HttpException)?.code(),
            error = t.toNetworkError()
        )


    private fun Throwable.toNetworkError() = when (this) {
        is HttpException -> {
            // A 401 becomes InvalidAuthToken; any other HTTP status becomes a Network error
            // wrapping the exception.
            if (code() == UNAUTHORIZED_ACCESS_HTTP_STATUS_CODE) {
                FirmwareUpdateError.InvalidAuthToken()
            } else {
                FirmwareUpdateError.Network(Error(message, this), emptyList())
            }
        }
        is IOException -> {
            // An IOException that wraps a FirmwareUpdateError is unwrapped, so that error keeps
            // its type. The !! is needed because Throwable.cause is an open property and cannot be
            // smart-cast.
            if (cause != null && cause is FirmwareUpdateError) {
                cause!!
            } else {
                FirmwareUpdateError.Generic("reason: $message", "", this)
            }
        }

        else -> FirmwareUpdateError.Generic("reason: $message", "", this)
    }

    // A 202 failure means the firmware is not ready yet: wait, then throw so the flow retries.
    private suspend fun checkIfNeedsToRetry(result: ApiResponseResult<NewFirmwareUpdateData>) {
        // Successes and non-202 failures return with no effect, so onEach hands the result on to
        // first.
        val failure = (result as? ApiResponseResult.Failure) ?: return

        if (failure.errorCode != RETRY_HTTP_STATUS_CODE) {
            return
        }

        // Each repeated request is spaced 10 seconds after the previous 202.
        delay(RETRY_DELAY_FIRMWARE_DOWNLOAD)
        throw DeltaFirmwareGenerationInProgress
    }


    private companion object {
        @Deprecated("This should not be used and should not be part of public API")
        const val UNAUTHORIZED_ACCESS_HTTP_STATUS_CODE = 401

        @Deprecated("This should not be used and should not be part of public API")
        const val RETRY_HTTP_STATUS_CODE = 202
        private val INITIAL_DELAY_FIRMWARE_DOWNLOAD = 35.seconds
        private val RETRY_DELAY_FIRMWARE_DOWNLOAD = 10.seconds
    }
}
