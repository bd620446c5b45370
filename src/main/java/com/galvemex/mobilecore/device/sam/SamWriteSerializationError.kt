/*
 * Write error that wraps the throwable from a failed serialization.
 */
package com.galvemex.mobilecore.device.sam

class SamWriteSerializationError(throwable: Throwable) : SamWriteError(throwable)
