package com.galvemex.mobilecore.protocols.packets.parts

/**
 * Represents the tail of a packet.
 */
internal class Tail(data: UByteArray = ubyteArrayOf()) : Part(data)
