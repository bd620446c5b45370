/*
 * RenameAction passes this to a preset's rename, and when invoked it reports Success(Unit) to the
 * optional callback.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

/** Success action after the [RenameAction] work. */
internal class RenameSuccessAction(
    private val result: ((AsyncResult<Unit, SMError>) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        result?.invoke(AsyncResult.Success(Unit))
    }
}
