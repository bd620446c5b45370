/*
 * Converts a situation-proportion state, made of a list of situation keys and a parallel list of
 * percentages, to and from a fixed-layout byte record. serialize writes the raw values of the keys
 * first and the proportions second, and deserializeFrom reads them back in the same order, so the
 * two must change together. deserializeArrayFrom cuts a byte array into 16-byte slices and decodes
 * each slice through deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.communicationtypes.semantictypes.toForeignKeyArray
import com.galvemex.communicationtypes.semantictypes.toPercentArray

/**
 * Describes the proportions of the currently active sound control situations.
 *
 * @property activeSituationForeignKeys
 *   The IDs of the currently active (sound control) situations.
 *
 * @property proportions
 *   The proportions of the situations listed in activeSituationForeignKeys.
 */

@kotlinx.serialization.Serializable
public data class SituationProportionState(
  public val activeSituationForeignKeys: Array<ForeignKey>,
  public val proportions: Array<Percent>,
) : StructureType {
  /**
   * The raw values are taken once, at construction, and marked Transient so kotlinx serialization
   * skips them; serialize writes these copies, not the public arrays.
   */
  @kotlinx.serialization.Transient
  private val _activeSituationForeignKeys = activeSituationForeignKeys.map { it.rawValue }.toTypedArray()

  @kotlinx.serialization.Transient
  private val _proportions = proportions.map { it.rawValue }.toTypedArray()

  /**
   * Both arrays are written with 8 as the length argument, matching
   * ACTIVE_SITUATION_FOREIGN_KEYS_COUNT and PROPORTIONS_COUNT. The keys must come before the
   * proportions, because deserializeFrom reads them in that order.
   */
  public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val s = StreamSerializableStream(byteOrder = byteOrder)
    s.serializeArray(_activeSituationForeignKeys, 8)
    s.serializeArray(_proportions, 8)
    return s.getBytes()
  }

  // Arrays are compared by content, not by reference.
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as SituationProportionState
    if (!activeSituationForeignKeys.contentEquals(other.activeSituationForeignKeys)) return false
    if (!proportions.contentEquals(other.proportions)) return false
    return true
  }

  /**
   * Uses content hashes, so states that equals treats as equal also get equal hash codes.
   */
  public override fun hashCode(): Int {
    var result = activeSituationForeignKeys.contentHashCode()
    result = 31 * result + proportions.contentHashCode()
    return result
  }

  public companion object {
    /**
     * The byte order defaults to little-endian; callers must pass the same order that serialize
     * used.
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        SituationProportionState {
      val s = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
      val activeSituationForeignKeys = UInt8.deserializeArrayFrom(s, 8).toForeignKeyArray()
      val proportions = UInt8.deserializeArrayFrom(s, 8).toPercentArray()
      return SituationProportionState(activeSituationForeignKeys, proportions)
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<SituationProportionState> {
      // Each element takes 16 bytes, so with count 3 the slices are bytes 0–15, 16–31 and 32–47.
      val bytesPerElement = 16
      val result = mutableListOf<SituationProportionState>()
      val s = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
      for (i in 0 until count) {
        val currentBytes = s.getBytes(bytesPerElement)
        result.add(deserializeFrom(currentBytes, byteOrder))
      }
      return result.toTypedArray()
    }

    public const val ACTIVE_SITUATION_FOREIGN_KEYS_COUNT: Int = 8

    public const val PROPORTIONS_COUNT: Int = 8

    public const val SERIALIZED_BYTE_COUNT: Int = 16
  }
}
