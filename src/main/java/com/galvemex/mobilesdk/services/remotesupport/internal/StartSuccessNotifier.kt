/*
 * Answers an optional start result with a success value; a null result makes it a no-op.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

internal class StartSuccessNotifier(
    private val result: ((AsyncResult<Unit, SMError>) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        result?.invoke(AsyncResult.Success(Unit))
    }
}
