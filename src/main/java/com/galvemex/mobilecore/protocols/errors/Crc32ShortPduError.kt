/*
 * Reports a CRC32 PDU whose length falls below the expected 5.
 */
package com.galvemex.mobilecore.protocols.errors

internal class Crc32ShortPduError(actual: Int) : Crc32Error() {
    override val message =
        "CRC32 PDU too short. ($actual instead of 5)"
}
