/*
 * Wraps a number as a three-byte unsigned integer, passing its size and 0 to 16777215 bounds to
 * FixedWidthType, and reads single values or arrays from a stream in the stream's byte order.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class UInt24(@Contextual private val value: Number) :
    FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {

  fun get(): Int = rawValue.toInt()

  companion object {
    const val MIN_VALUE = 0
    const val MAX_VALUE = 16777215
    const val SIZE_BYTES = 3

    fun deserializeFrom(stream: StreamSerializableStream): UInt24 {
      return UInt24(stream.getBytes(SIZE_BYTES).toNumber(stream.byteOrder))
    }

    fun deserializeArrayFrom(
        stream: StreamSerializableStream,
        count: Int,
    ): Array<UInt24> {
      val list = ArrayList<UInt24>()
      for (i in 0 until count) {
        // Index i always equals the list's size here, so this appends; a count of zero or less
        // gives an empty array.
        list.add(i, deserializeFrom(stream))
      }
      return list.toTypedArray()
    }
  }
}
