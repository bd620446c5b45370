package com.galvemex.mobilesdk.services.common.internal.startservicevalidator

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.Result

/**
 * Used to validate data when starting the service.
 */
internal interface StartServiceValidator {

    /**
     * @return a [Result.Success] instance if the service starting operation call is valid. [Result.Failure] otherwise.
     */
    fun validate(): Result<Unit, SMError>
}
