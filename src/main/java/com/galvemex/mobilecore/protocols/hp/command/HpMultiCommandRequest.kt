/*
 * Builds one HP multi-command frame: a single HP protocol id byte, followed by each request's pdu
 * concatenated in list order.
 */
package com.galvemex.mobilecore.protocols.hp.command

import com.galvemex.mobilecore.protocols.ProtocolType

internal data class HpMultiCommandRequest(val hpCommandRequests: List<HpCommandRequest>) {

    val pdu: UByteArray
        get() {
            var pdu: UByteArray = ubyteArrayOf(ProtocolType.HP.id)

            this.hpCommandRequests.forEach {
                pdu += it.pdu
            }

            return pdu
        }

}
