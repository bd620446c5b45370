package com.galvemex.mobilecore

/**
 * Offers both a raw path and an HP path to the hearing instruments.
 */
interface FittingChannel {

    /**
     * Send raw packet.
     *
     * Pass the raw packet including [PacketLength] and [CRC] to the other side of the connection.
     *
     * @param[data] The raw packet buffer including length and CRC bytes.
     */
    fun sendPacket(data: ByteArray)

    /**
     * Send HP packet.
     *
     * Builds a high level HP packet from the supplied parameters to send to a
     * hearing instrument.
     *
     * @param[commandId] HP Command ID.
     * @param[payload]   Payload data bytes.
     */
    fun sendHpPacket(commandId: Byte, payload: ByteArray)

    /**
     * Register an observer of [PacketReceivedObserver].
     *
     * Observers can receive data packets regardless of their presence in the HP
     * packet flow.
     *
     * Use this method to receive notification that a packet was received
     * from the hearing instruments that is not issued from the HP packet flow.
     *
     * @param[observer]   The object to register as an observer.
     */
    fun registerObserver(observer: PacketReceivedObserver)

    /**
     * Unregister the provided observer.
     *
     * @param[observer] The observer to unregister.
     */
    fun unregisterObserver(observer: PacketReceivedObserver)

    /**
     * Called for every packet received, including those outside the HP request and response flow,
     * together with the sending device.
     */
    interface PacketReceivedObserver {
        fun onPacketReceived(device: Device, data: ByteArray)
    }
}
