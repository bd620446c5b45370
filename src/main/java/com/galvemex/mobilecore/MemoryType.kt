package com.galvemex.mobilecore

/** Specifies possible memory types. */
enum class MemoryType(val value: Int) {
    /** Specifies a random-access memory (RAM) area. This type of memory is volatile and thus won't persist a power loss. */
    RAM(0),

    /** Specifies a non-volatile memory (NVM) area. This type of memory is non-volatile and thus will persist a power loss.*/
    NVM(1)
}
