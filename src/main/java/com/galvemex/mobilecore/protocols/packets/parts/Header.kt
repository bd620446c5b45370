package com.galvemex.mobilecore.protocols.packets.parts

/**
 * Represents the header of a packet.
 */
internal class Header(data: UByteArray) : Part(data)
