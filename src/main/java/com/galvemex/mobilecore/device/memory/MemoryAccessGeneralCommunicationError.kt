/*
 * Communication error wrapping any other failure from sending HP requests.
 */
package com.galvemex.mobilecore.device.memory

class MemoryAccessGeneralCommunicationError(throwable: Throwable) : MemoryAccessCommunicationError(throwable) {
    override val message: String
        get() = "General Communication Error"
}
