package com.galvemex.mobilecore.protocols.packets

import com.galvemex.mobilecore.protocols.packets.parts.Header
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import com.galvemex.mobilecore.protocols.packets.parts.Tail

/**
 * High level model of a PDU.
 *
 * Contains various PDU parts in an accessible structure.
 *
 * Usage: You can use one of the protocol related class to generate PDU from a [Payload].
 *
 * @property header Details see [Header]
 * @property payload Details see [Payload]
 * @property tail Details see [Tail]
 */
interface Packet {
    /**
     * The bytes that pdu puts first; each packet type decides what its header holds.
     */
    val header: Header

    /**
     * The bytes placed between header and tail in pdu.
     */
    val payload: Payload

    /**
     * Appended last in pdu; the packet types here supply an empty tail.
     */
    val tail: Tail

    /**
     * The PDU made of header, payload and tail
     */
    val pdu: UByteArray
        get() = header.data + payload.data + tail.data
}
