/*
 * Holds a scenario context foreign key and turns it into its one-byte wire form and back.
 * serialize writes the key's cached raw UInt8 to a StreamSerializableStream in the requested byte
 * order. The companion reverses this by reading a UInt8 and wrapping it in a ForeignKey.
 * deserializeArrayFrom walks a buffer of packed contexts, taking SERIALIZED_BYTE_COUNT bytes for
 * each one. Equality, hashing and the string form depend only on the foreign key.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class HomeScenarioContext(
  public val scenarioContextForeignKey: ForeignKey,
) : StructureType {
  /**
   * Kept out of kotlinx serialization because it is derived from the foreign key at construction.
   */
  @Transient
  private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue

  override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder)
      .apply { serialize(_scenarioContextForeignKey as StreamSerializable) }.getBytes()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    other as HomeScenarioContext
    if (scenarioContextForeignKey != other.scenarioContextForeignKey) return false
    return true
  }

  override fun hashCode(): Int = scenarioContextForeignKey.hashCode()

  override fun toString(): String = buildString {
    append("HomeScenarioContext(")
    append("scenarioContextForeignKey=$scenarioContextForeignKey")
    append(')')
  }

  public companion object {
    /**
     * One byte, matching the single UInt8 field that serialize writes.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 1

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        HomeScenarioContext {
      val stream = StreamSerializableStream(bytes, byteOrder)
      return HomeScenarioContext(scenarioContextForeignKey =
          ForeignKey(UInt8.deserializeFrom(stream)))
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<HomeScenarioContext> {
      val result = mutableListOf<HomeScenarioContext>()
      StreamSerializableStream(bytes, byteOrder).apply {
        repeat(count) {
          // Each of count passes takes the next one-byte chunk and decodes it, so count 3 yields
          // three contexts.
          result.add(deserializeFrom(getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
        }
      }
      return result.toTypedArray()
    }
  }
}
