package com.galvemex.mobilecore.protocols.packets.parts

/**
 * Represents the header of a packet.
 */
class Header(data: UByteArray) : Part(data)
