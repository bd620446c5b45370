package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

/**
 * Runs [block] on a new empty stream in [byteOrder] and returns the bytes it wrote.
 */
internal inline fun buildSerializableStream(
    byteOrder: ByteOrder,
    block: StreamSerializableStream.() -> Unit
): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder).apply(block).bytes

/**
 * Runs [block] on a stream that reads [bytes] in [byteOrder] from the start, and returns what the
 * block returns.
 */
internal inline fun <R> readBaseStreamSerializableStreamFromBytes(
    bytes: Array<Byte>,
    byteOrder: ByteOrder,
    block: StreamSerializableStream.() -> R
): R = StreamSerializableStream(bytes, byteOrder).block()
