/*
 * Communication error reported when the NVM cache flush after a write fails.
 */
package com.galvemex.mobilecore.device.memory

class MemoryAccessFlushNVMCacheError(throwable: Throwable? = null) : MemoryAccessCommunicationError(throwable) {
    override val message: String
        get() = "flushNvmCache command failed"
}
