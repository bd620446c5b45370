/*
 * Reports an HP response of an unexpected command type, showing that type's id in the message.
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.hp.command.HpCommandType

class HpInvalidResponseError(
    unexpectedResponse: HpCommandType,
) : HpError() {
    override val message = "Hp unexpected Response ID ${unexpectedResponse.id}."
}
