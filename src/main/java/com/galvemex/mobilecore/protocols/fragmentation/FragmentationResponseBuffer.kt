/*
 * Stores fragment packets in the order they are added, and merges their payloads once the last
 * packet has moreData false.
 */
package com.galvemex.mobilecore.protocols.fragmentation

import com.galvemex.mobilecore.protocols.packets.FragmentPacket
import com.galvemex.mobilecore.utils.ResponseBuffer

class FragmentationResponseBuffer : ResponseBuffer<FragmentPacket, FragmentPacket> {
    override val responses: MutableList<FragmentPacket> = mutableListOf()
    /**
     * An empty buffer counts as incomplete, since null is not false.
     */
    override fun isResponseComplete(): Boolean = responses.lastOrNull()?.moreData == false

    override fun add(response: FragmentPacket): kotlin.Result<Unit> {
        responses.add(response)
        return Result.success(Unit)
    }

    /**
     * With no packets, this returns an empty array.
     */
    fun merge(): UByteArray = responses.fold(ubyteArrayOf()) { acc, next -> acc + next.payload.data }
}
