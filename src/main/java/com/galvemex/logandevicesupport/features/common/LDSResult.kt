/*
 * Holds an outcome as either Success with a value or Failure with an LDSError; ldsValue and
 * ldsError expose whichever side is set, and the other reads null.
 */
package com.galvemex.logandevicesupport.features.common

import com.galvemex.logandevicesupport.LDSError

sealed class LDSResult<out T> {
    data class Success<out T>(
        val result: T
    ): LDSResult<T>() {
        override val ldsValue: T?
            get() = result
        override val ldsError: LDSError?
            get() = null
    }

    data class Failure<out T>(
        val error: LDSError
    ): LDSResult<T>() {
        override val ldsValue: T?
            get() = null
        override val ldsError: LDSError?
            get() = error
    }

    /**
     * A Success whose result is null makes both properties read null.
     */
    abstract val ldsValue: T?
    abstract val ldsError: LDSError?
}
