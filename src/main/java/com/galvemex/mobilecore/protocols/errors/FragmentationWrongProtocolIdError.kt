/*
 * Reports a fragmentation PDU whose protocol ID differs from ProtocolType.FRAGMENTATION.id; a
 * missing ID appears as "null" in the message.
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.ProtocolType
import kotlin.UByte

internal class FragmentationWrongProtocolIdError(actual: UByte?) : FragmentationError() {
    override val message =
        "FRAGMENTATION PDU has wrong Protocol ID. (${actual} instead of ${ProtocolType.FRAGMENTATION.id})"
}
