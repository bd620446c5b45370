/*
 * Delivers an access token or an SMError through a callback rather than a return value.
 */
package com.galvemex.mobilesdk.requiredinterface

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

interface AuthToken {
    fun getAccessToken(result: (AsyncResult<AccessToken, SMError>) -> Unit)
}
