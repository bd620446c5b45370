/*
 * Builds an outgoing HP command frame whose length byte counts the command id, sequence number and
 * payload but not itself; a 4-byte payload gives length 6 and a 7-byte pdu.
 */
package com.galvemex.mobilecore.protocols.hp.command

import com.galvemex.mobilecore.protocols.packets.parts.Header
import com.galvemex.mobilecore.protocols.packets.parts.Payload

class HpCommandRequest(hpCommandType: HpCommandType, sequenceNumber: Int, payload: Payload) :
    HpCommand(payload) {
    override val header: Header by lazy {
        Header(ubyteArrayOf(
            (payload.data.size + 2).toUByte(),
            hpCommandType.id,
            sequenceNumber.toUByte()
        ))
    }

    val totalLength: Int
        get() = this.pdu.size
}
