/*
 * Reader error that carries the name of the NACK type the device returned.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.mobilecore.protocols.hp.command.AckType

internal class SamReadNackError(nack: AckType) : SamReaderError() {
    override val message: String = "Received a NACK ${nack.name}"
}
