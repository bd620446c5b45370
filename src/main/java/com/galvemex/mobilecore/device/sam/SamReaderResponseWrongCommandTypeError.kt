/*
 * Reader error for a response whose command type differs from the expected one; both types are
 * printed by name.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.mobilecore.protocols.hp.command.HpCommandType

internal class SamReaderResponseWrongCommandTypeError(expected: HpCommandType, received: HpCommandType) : SamReaderError() {
    override val message: String = "Expecting command ${expected.name} but got ${received.name}"
}
