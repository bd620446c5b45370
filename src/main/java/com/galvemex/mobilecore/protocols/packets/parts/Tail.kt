package com.galvemex.mobilecore.protocols.packets.parts

/**
 * Represents the tail of a packet.
 */
class Tail(data: UByteArray = ubyteArrayOf()) : Part(data)
