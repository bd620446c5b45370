package com.galvemex.mobilecore.device.file

// ------------------------------- //
// ----------- Write ------------- //
// ------------------------------- //

/**
 * This exception indicates that a write operation failed with the device
 */
class WriteFileAccessError(throwable: Throwable) : FileAccessError(throwable)
