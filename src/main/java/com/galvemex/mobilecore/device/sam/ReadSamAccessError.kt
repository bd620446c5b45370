package com.galvemex.mobilecore.device.sam

/**
 * This is thrown if an error occurs in reading from the SAM Device Object.
 * The underlying error can be found as the `cause`.
 */
class ReadSamAccessError(throwable: Throwable) : SamAccessError(throwable)
