/*
 * Reports an HP command type ID that matches no known type.
 */
package com.galvemex.mobilecore.protocols.errors

import kotlin.UByte

internal class HpCommandTypeUnknownError(actual: UByte) : HpError() {
    override val message = "Hp Command Type unknown for ID $actual."
}
