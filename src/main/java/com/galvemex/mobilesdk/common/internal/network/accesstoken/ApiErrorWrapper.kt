/*
 * Runs a Retrofit call and folds every outcome into an AsyncResult: the body on success, an
 * HttpError with status code and reason for an empty body or a non-success status, or a
 * NetworkError for any thrown exception.
 */
package com.galvemex.mobilesdk.common.internal.network.accesstoken

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import kotlinx.serialization.json.Json
import retrofit2.Response

object ApiErrorWrapper {
    suspend fun <T : Any> wrapApiError(call: suspend () -> Response<T>): AsyncResult<T, SMError> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                // A successful status with a null body, such as 204, still fails, with the reason
                // EMPTY_BODY_REASON.
                response.body()?.let {
                    AsyncResult.Success(it)
                } ?: AsyncResult.Failure(
                    SMError.HttpError(
                        code = response.code(),
                        reason = EMPTY_BODY_REASON
                    )
                )
            } else {
                // The reason stays null without an error body; a body that is not JSON with an
                // error field, such as an HTML page, makes decoding throw, so the catch reports a
                // NetworkError instead of an HttpError.
                val errorReason = response.errorBody()?.let { errorBody ->
                    // Parse the error body to extract the error message
                    Json.decodeFromString<ApiErrorResponse>(errorBody.string()).error
                }
                AsyncResult.Failure(
                    SMError.HttpError(
                        code = response.code(),
                        reason = errorReason // Capture the actual error reason here
                    )
                )
            }
        } catch (e: Exception) {
            AsyncResult.Failure(
                SMError.NetworkError(e)
            )
        }
    }
    private const val EMPTY_BODY_REASON = "Response body is empty"
}
