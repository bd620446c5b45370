/*
 * Sealed base for reader failures, optionally chaining the exception that triggered them.
 */
package com.galvemex.mobilecore.device.sam

internal sealed class SamReaderError(e: Throwable? = null) : Exception(e)
