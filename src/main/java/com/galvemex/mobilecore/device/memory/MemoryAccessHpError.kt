/*
 * Communication error built from an HP protocol error; it keeps only that error's message text and
 * sets no cause.
 */
package com.galvemex.mobilecore.device.memory

import com.galvemex.mobilecore.protocols.errors.HpError

class MemoryAccessHpError(hpError: HpError) : MemoryAccessCommunicationError() {
    override val message: String =
        "There was an error communicating with the device: ${hpError.message}"
}
