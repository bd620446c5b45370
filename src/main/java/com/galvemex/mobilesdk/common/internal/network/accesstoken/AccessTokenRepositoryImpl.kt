/*
 * Fetches an access token by handing the caller's credentials, grant type and scope to the
 * Retrofit service and converting its response through ApiErrorWrapper into either a success or an
 * SMError.
 */
package com.galvemex.mobilesdk.common.internal.network.accesstoken

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.UserAgent
import com.galvemex.mobilesdk.services.common.AsyncResult

internal class AccessTokenRepositoryImpl(
    private val apiService: AccessTokenRetrofitApiService
) : AccessTokenRepository {
    override suspend fun getAccessToken(
        url: String,
        userAgent: UserAgent,
        clientId: String,
        clientSecret: String,
        grantType: String,
        scope: String
    ): AsyncResult<AccessTokenResponse, SMError> {
        // The wrapper turns a thrown exception into a network error and a non-success status into
        // an HTTP error.
        return ApiErrorWrapper.wrapApiError {
            apiService.getAccessToken(
                url = url,
                userAgent = userAgent.getHeaderValue(),
                client_id = clientId,
                client_secret = clientSecret,
                grant_type = grantType,
                scope = scope
            )
        }
    }
}
