package com.galvemex.mobilecore.device.file

// ------------------------------- //
// ----------- Read -------------- //
// ------------------------------- //

/**
 * This exception indicates that a read operation failed with the device
 */
class ReadFileAccessError(throwable: Throwable) : FileAccessError(throwable)
