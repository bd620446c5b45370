package com.galvemex.mobilecore.device.memory

/**
 * Selects which device memory a request's address is interpreted within.
 */
enum class MemoryType {
    /**
     * Random Access Memory.
     */
    RAM,

    /**
     * Non-volatile Memory.
     */
    NVM
}
