/*
 * Wraps the optional failure of a SAM object write and converts it into an LDSResult carrying Unit
 * or a value the caller supplies.
 */
package com.galvemex.logandevicesupport.features.common

import com.galvemex.logandevicesupport.LDSError

data class WriteSamObjectResult(
    val failureReason: LDSError?,
) {
    fun toLDSResult(): LDSResult<Unit> {
        if (failureReason == null) {
            return LDSResult.Success(Unit)
        } else {
            return LDSResult.Failure(failureReason)
        }
    }

    /**
     * value is returned only when failureReason is null; otherwise it is discarded.
     */
    fun <T> toLDSResultTyped(value: T): LDSResult<T> {
        if (failureReason == null) {
            return LDSResult.Success(value)
        } else {
            return LDSResult.Failure(failureReason)
        }
    }
}
