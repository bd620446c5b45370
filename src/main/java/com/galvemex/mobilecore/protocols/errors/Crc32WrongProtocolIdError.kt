/*
 * Reports a CRC32 PDU whose protocol ID differs from ProtocolType.CRC32.id; a null ID still builds
 * the message and prints as "null".
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.ProtocolType
import kotlin.UByte

internal class Crc32WrongProtocolIdError(actual: UByte?) : Crc32Error() {
    override val message =
        "CRC32 PDU has wrong Protocol ID. (${actual} instead of ${ProtocolType.CRC32.id})"
}
