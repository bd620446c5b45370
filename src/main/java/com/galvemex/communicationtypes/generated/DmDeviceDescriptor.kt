package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A descriptor for an entry in the device table.
 * @property deviceType Type of device.
 * @property networkId Device Network ID.
 * @property validity Validity status.
 */
@Serializable
public data class DmDeviceDescriptor(
  public val deviceType: DmDeviceType,
  public val networkId: Long,
  public val validity: Validity,
) : StructureType {
  /**
   * Built once at construction and marked transient so kotlinx serialization skips them; only
   * serialize reads these wrappers.
   */
  @Transient
  @Suppress("UnusedPrivateProperty")
  private val _deviceType: Enum8 = Enum8(deviceType.value)

  @Transient
  @Suppress("UnusedPrivateProperty")
  private val _networkId: UInt32 = UInt32(networkId)

  @Transient
  @Suppress("UnusedPrivateProperty")
  private val _validity: Enum8 = Enum8(validity.value)

  public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    // Field order and widths must match deserializeFrom: 1 + 4 + 1 bytes, which gives the
    // SERIALIZED_BYTE_COUNT of 6.
    stream.serialize(_deviceType)
    stream.serialize(_networkId)
    stream.serialize(_validity)
    return stream.getBytes()
  }

  public companion object {
    /**
     * The length in bytes needed to serialize an instance into a byte array.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 6

    /**
     * Deserialize an instance of [DmDeviceDescriptor] from an array of [bytes].
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        DmDeviceDescriptor {
      // Fields are read in the same order serialize writes them, and each read advances this
      // shared stream.
      val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
      val _deviceType =
          DmDeviceType.Companion.createFromValue(Enum8.Companion.deserializeFrom(stream).get())
      val _networkId = UInt32.Companion.deserializeFrom(stream).get()
      val _validity =
          Validity.Companion.createFromValue(Enum8.Companion.deserializeFrom(stream).get())
      return DmDeviceDescriptor(_deviceType, _networkId, _validity)
    }

    /**
     * Deserialize an array of [DmDeviceDescriptor] from an array of [bytes].
     */
    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<DmDeviceDescriptor> {
      val list = mutableListOf<DmDeviceDescriptor>()
      val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
      // Each entry is read from its own 6-byte slice, so entry n starts at byte 6 * n. A count of
      // 0 yields an empty array.
      repeat(count) {
        list += deserializeFrom(
            bytes = stream.getBytes(SERIALIZED_BYTE_COUNT),
            byteOrder = byteOrder
        )
      }
      return list.toTypedArray()
    }
  }
}
