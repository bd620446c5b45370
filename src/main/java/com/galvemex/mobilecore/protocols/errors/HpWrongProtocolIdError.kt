/*
 * HP error for a PDU whose protocol ID is not ProtocolType.HP.id; a null actual is printed as
 * null.
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.ProtocolType

class HpWrongProtocolIdError(actual: UByte?) : HpError() {
    override val message: String = "HP PDU has wrong Protocol ID. ($actual instead of ${ProtocolType.HP.id})"
}
