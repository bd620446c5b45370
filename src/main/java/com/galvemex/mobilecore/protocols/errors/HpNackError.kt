/*
 * Error built from the HP command response that got a NACK; its message shows the command type
 * name and the ack name.
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse

class HpNackError(val hpCommandResponse: HpCommandResponse) : HpError() {
    override val message: String =
        "Received NACK response: ${hpCommandResponse.hpCommandType.name} -> ${hpCommandResponse.ack.name}}"
}
