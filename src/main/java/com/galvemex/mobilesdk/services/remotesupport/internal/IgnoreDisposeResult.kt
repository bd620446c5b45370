/*
 * A result handler that discards whatever it receives, success or failure alike.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

internal object IgnoreDisposeResult : (AsyncResult<Unit, SMError>) -> Unit {
    override fun invoke(result: AsyncResult<Unit, SMError>) {
    }
}
