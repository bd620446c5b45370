/*
 * Internal FileAccessError subtype whose constructor requires a non-null cause.
 */
package com.galvemex.mobilecore.device.file

internal class BadRequestFileAccessError(throwable: Throwable) : FileAccessError(throwable)
