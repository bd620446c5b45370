/*
 * Wraps the underlying cause of a failed send or connection check.
 */
package com.galvemex.mobilecore.device.hp

internal class SendHpAccessError(cause: Throwable) : HpAccessError(cause)
