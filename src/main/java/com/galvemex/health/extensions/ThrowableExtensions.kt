/*
 * Maps throwables to HealthError: a SamAccessException uses its own conversion, while any other
 * throwable or null becomes InternalFailure carrying the message, or empty text when there is
 * none.
 */
package com.galvemex.health.extensions

import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.device.samaccess.SamAccessException
import com.galvemex.health.device.samaccess.toHealthError

fun Throwable.messageOrEmpty(): String = message ?: ""

fun Throwable?.toHealthError(): HealthError = when (this) {
    is SamAccessException -> toHealthError()
    null -> HealthError.InternalFailure("")
    else -> HealthError.InternalFailure(messageOrEmpty())
}
