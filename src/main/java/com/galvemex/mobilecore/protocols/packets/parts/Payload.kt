package com.galvemex.mobilecore.protocols.packets.parts

/**
 * Represents the payload of a packet.
 */
class Payload(data: UByteArray) : Part(data)
