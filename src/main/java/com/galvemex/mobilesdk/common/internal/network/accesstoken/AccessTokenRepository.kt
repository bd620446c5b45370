/*
 * Declares a suspending call that requests an access token and yields either the parsed token
 * response or an SMError.
 */
package com.galvemex.mobilesdk.common.internal.network.accesstoken

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.UserAgent
import com.galvemex.mobilesdk.services.common.AsyncResult

internal interface AccessTokenRepository {
    /**
     * Failures come back inside the result type, not as thrown exceptions.
     */
    suspend fun getAccessToken(
        url: String,
        userAgent: UserAgent,
        clientId: String,
        clientSecret: String,
        grantType: String,
        scope: String,
    ): AsyncResult<AccessTokenResponse, SMError>
}
