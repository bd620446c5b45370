/*
 * Holds a server lock state and an ownership flag, and converts them to and from bytes in a given
 * byte order. Both values are wrapped into transient fields at construction. serialize writes them
 * lock state first, and the companion reads them back in that same order, either one record or a
 * run of fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ServerLockStateDescriptor(
    public val lockState: ServerLockState,
    public val owned: Boolean
) : StructureType {
  @Transient
  private val _lockState: Enum8 = Enum8(lockState.`value`)

  @Transient
  private val _owned: Bool8 = Bool8(owned)

  public override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(
      byteOrder = byteOrder).apply {
    serialize(_lockState)
    serialize(_owned)
  }.getBytes()

  public companion object {
    // Must equal the number of bytes serialize writes, because the array reader slices its input
    // by this size.
    public const val SERIALIZED_BYTE_COUNT: Int = 2

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        ServerLockStateDescriptor {
      val stream = StreamSerializableStream(bytes, byteOrder)
      // A lock value other than 0 or 1 throws NoSuchElementException here.
      val lockState = ServerLockState.createFromValue(Enum8.deserializeFrom(stream).get())
      val owned = Bool8.deserializeFrom(stream).get()
      return ServerLockStateDescriptor(lockState, owned)
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<ServerLockStateDescriptor> {
      val output = mutableListOf<ServerLockStateDescriptor>()
      val inputStream = StreamSerializableStream(bytes, byteOrder)
      for (i in 0 until count) {
        // Each record is parsed from its own SERIALIZED_BYTE_COUNT slice, so a count of 3 requests
        // a slice three times, 6 bytes in all.
        output.add(deserializeFrom(inputStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return output.toTypedArray()
    }
  }
}
