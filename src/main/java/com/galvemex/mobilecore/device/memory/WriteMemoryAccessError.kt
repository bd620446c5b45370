/*
 * Wraps the failure from a memory write in a MemoryAccessError subtype.
 */
package com.galvemex.mobilecore.device.memory

class WriteMemoryAccessError(throwable: Throwable) : MemoryAccessError(throwable)
