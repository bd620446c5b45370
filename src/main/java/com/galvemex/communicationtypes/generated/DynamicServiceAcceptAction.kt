/*
 * Holds an accept action made of an id and a silent flag, and converts it to and from a fixed-size
 * byte form. The constructor values are wrapped in UInt16 and Bool8 at construction. serialize
 * writes those wrappers in order to a stream, and the companion reads them back in the same order,
 * either singly or as a run of records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DynamicServiceAcceptAction(
  /**
   * Unique id to identify the action.
   */
  public val randId: kotlin.Int,
  /**
   * If set to true, the device will not provide any prompt to the user.
   */
  public val silent: kotlin.Boolean
) : StructureType {
  /**
   * Built once per instance from the constructor values and excluded from kotlinx serialization,
   * which encodes only randId and silent.
   */
  @Transient
  private val _randId: UInt16 = UInt16(this.randId)
  @Transient
  private val _silent: Bool8 = Bool8(this.silent)
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    var ss: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
    ss.serialize(_randId as StreamSerializable)
    ss.serialize(_silent as StreamSerializable)
    return ss.getBytes()
  }

  public companion object  {
    /**
     * The fixed number of serialized bytes for DynamicServiceAcceptAction in the default
     * serialization.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 3

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        DynamicServiceAcceptAction {
      var ss: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
      // Fields are read in the same order that serialize writes them, randId before silent, so
      // changing one side alone would misread the bytes.
      val randId: Int = UInt16.deserializeFrom(ss).get()
      val silent: Boolean = Bool8.deserializeFrom(ss).get()
      return DynamicServiceAcceptAction(randId, silent)
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<DynamicServiceAcceptAction> {
      var results: ArrayList<DynamicServiceAcceptAction> = ArrayList<DynamicServiceAcceptAction>()
      var ss: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
      // Each record is decoded from a SERIALIZED_BYTE_COUNT-sized chunk taken from one stream over
      // the whole input, using the byteOrder the caller passed in.
      for (i in 0 until count) {
        results.add(DynamicServiceAcceptAction.deserializeFrom(ss.getBytes(SERIALIZED_BYTE_COUNT),
            byteOrder))
      }
      return results.toTypedArray()
    }
  }
}
