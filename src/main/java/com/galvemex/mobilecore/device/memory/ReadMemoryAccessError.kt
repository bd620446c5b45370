/*
 * Wraps the failure from a memory read in a MemoryAccessError subtype.
 */
package com.galvemex.mobilecore.device.memory

class ReadMemoryAccessError(throwable: Throwable) : MemoryAccessError(throwable)
