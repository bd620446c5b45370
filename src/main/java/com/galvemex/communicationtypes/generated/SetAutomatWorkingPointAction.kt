/*
 * Represents a settable working point for an automat and converts it to and from a fixed binary
 * layout. Construction mirrors the four public values into transient wire-typed fields. serialize
 * writes those fields in order, and the companion reads them back in the same order to rebuild the
 * object. The array properties are compared and hashed by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.communicationtypes.semantictypes.toForeignKeyArray
import com.galvemex.communicationtypes.semantictypes.toPercentArray

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class SetAutomatWorkingPointAction(
    val fastTransition: Boolean,
    val silent: Boolean,
    val activeSituationForeignKeys: Array<ForeignKey>,
    val proportions: Array<Percent>) : StructureType {
    /**
     * Transient keeps the wire mirrors out of kotlinx serialization, which sees only the four
     * constructor properties; the initializers rebuild the mirrors on every construction.
     */
    @Transient
    private val _fastTransition: Bool8 = Bool8(fastTransition)
    @Transient
    private val _silent: Bool8 = Bool8(silent)
    /**
     * Each key contributes its rawValue. Length is not checked here, but serialize writes the
     * array against ACTIVE_SITUATION_FOREIGN_KEYS_COUNT.
     */
    @Transient
    private val _activeSituationForeignKeys: Array<UInt8> = activeSituationForeignKeys.map { it -> it.rawValue }.toTypedArray()
    @Transient
    private val _proportions: Array<UInt8> = proportions.map { it -> it.rawValue }.toTypedArray()

    /**
     * Overridden because a data class compares Array properties by reference; contentEquals
     * compares them element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SetAutomatWorkingPointAction

        if (fastTransition != other.fastTransition) return false
        if (silent != other.silent) return false
        if (!activeSituationForeignKeys.contentEquals(other.activeSituationForeignKeys)) return false
        if (!proportions.contentEquals(other.proportions)) return false

        return true
    }

    /**
     * Uses content hashes, so equal instances with distinct array objects still hash alike,
     * keeping this consistent with equals.
     */
    override fun hashCode(): Int {
        var result = fastTransition.hashCode()
        result = 31 * result + silent.hashCode()
        result = 31 * result + activeSituationForeignKeys.contentHashCode()
        result = 31 * result + proportions.contentHashCode()
        return result
    }

    /**
     * Field order is fastTransition, silent, three foreign keys, three proportions;
     * deserializeFrom must read in exactly this order or every later field shifts.
     */
    override fun serialize(byteOrder: ByteOrder): kotlin.Array<kotlin.Byte> {
        var stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_fastTransition)
        stream.serialize(_silent)
        stream.serializeArray<UInt8>(_activeSituationForeignKeys, SetAutomatWorkingPointAction.ACTIVE_SITUATION_FOREIGN_KEYS_COUNT)
        stream.serializeArray<UInt8>(_proportions, SetAutomatWorkingPointAction.PROPORTIONS_COUNT)
        return stream.bytes
    }

    public companion object {
        /**
         * The byte order defaults to little-endian and must match the order used when serializing.
         */
        public fun deserializeFrom(bytes: kotlin.Array<kotlin.Byte>,
                                   byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                SetAutomatWorkingPointAction {
            var _fastTransition: Bool8
            var _silent: Bool8
            var _activeSituationForeignKeys: Array<UInt8>
            var _proportions: Array<UInt8>
            val stream = StreamSerializableStream(bytes, byteOrder)
            _fastTransition = Bool8.deserializeFrom(stream)
            _silent = Bool8.deserializeFrom(stream)
            _activeSituationForeignKeys = UInt8.deserializeArrayFrom(stream, ACTIVE_SITUATION_FOREIGN_KEYS_COUNT)
            _proportions = UInt8.deserializeArrayFrom(stream, PROPORTIONS_COUNT)
            return SetAutomatWorkingPointAction(fastTransition = _fastTransition.get(), silent = _silent.get(),
                activeSituationForeignKeys = _activeSituationForeignKeys.toForeignKeyArray(), proportions =
                _proportions.toPercentArray()
                )
        }

        /**
         * Cuts SERIALIZED_BYTE_COUNT bytes per element from one shared stream and decodes each
         * slice on its own, so with count 2, bytes 0 to 7 give the first item and bytes 8 to 15
         * the second. A count of 0 yields an empty array.
         */
        public fun deserializeArrayFrom(
            bytes: kotlin.Array<kotlin.Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): kotlin.Array<SetAutomatWorkingPointAction> {
            var array = mutableListOf<SetAutomatWorkingPointAction>()
            var stream = StreamSerializableStream(bytes, byteOrder)
            for(i in 0 until count) {
                array.add(SetAutomatWorkingPointAction.deserializeFrom(stream.getBytes(SetAutomatWorkingPointAction.SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return array.toTypedArray()
        }

        public const val ACTIVE_SITUATION_FOREIGN_KEYS_COUNT: Int = 3
        public const val PROPORTIONS_COUNT: Int = 3
        /**
         * deserializeArrayFrom slices input by this value, so it must equal the length of what
         * serialize emits.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 8
    }
}
