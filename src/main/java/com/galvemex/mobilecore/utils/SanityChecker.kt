/*
 * Checks a raw unsigned byte payload and reports the outcome as a Result.
 */
package com.galvemex.mobilecore.utils

internal interface SanityChecker {

    public fun sanityCheck(
        data: UByteArray
    ): Result<Unit>
}
