package com.galvemex.mobilecore.device.memory

/**
 * Indicates there was a problem with the request for memory access.
 * `cause` may give additional information.
 */
class BadRequestMemoryAccessError(throwable: Throwable) : MemoryAccessError(throwable)
