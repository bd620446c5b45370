/*
 * Reports success with Unit to an optional delete callback. A null callback does nothing.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

internal class DeleteCallback(private val result: ((AsyncResult<Unit, SMError>) -> Unit)?): () -> Unit {

    override fun invoke() {
        result?.invoke(AsyncResult.Success(Unit))
    }
}
