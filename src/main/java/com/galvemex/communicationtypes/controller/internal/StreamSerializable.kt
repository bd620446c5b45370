/*
 * The contract for types that write their own bytes into a StreamSerializableStream.
 */
package com.galvemex.communicationtypes.controller.internal

interface StreamSerializable {
    fun serialize(stream: StreamSerializableStream)
}
