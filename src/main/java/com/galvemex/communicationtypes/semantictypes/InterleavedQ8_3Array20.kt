/*
 * Holds twenty fixed-point values both as Doubles and as ten 24-bit words, with each word carrying
 * two 12-bit signed Q values. Either constructor runs the count and range checks in init. Init
 * then passes each Double through the shared converter and rebuilds the packed words from the
 * resulting Q values, so the two forms agree. Equality and hashing use only the converted Doubles.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.semantictypes.qformat.Q8_3FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/// Q 8.3 interleaved array with 20 Values
@Serializable
data class InterleavedQ8_3Array20(var values: Array<Double>)
{
    /**
     * Ten words for twenty values, rebuilt by init and kept out of serialization.
     */
    @Transient internal var rawValue: Array<UInt24> = arrayOf()

    companion object {
        const val requiredValueCount: Int = 20

        internal val converter = QFormatConverter(Q8_3FormatDescriptor())
        val max = converter.maxLimit
        val min = converter.minLimit
        val resolution = converter.resolution

        /// Packs each pair of 12-bit Q values into one 24-bit word, the first value in the upper half
        internal fun pack(qValues: List<Number>): Array<UInt24> {
            val shorts = qValues.map { it.toShort() }
            val packed = mutableListOf<UInt24>()
            for (i in 0..shorts.size - 1 step 2) {
                // The first value is shifted into bits 12 to 23 and the second is masked to its
                // low 12 bits, so Q values 1 and -1 give 0x1000 or 0xfff = 0x1fff.
                val combined = ((qValues[i].toInt() shl 12) or (qValues[i + 1].toInt() and 0xfff)).toLong()
                packed.add(UInt24(combined and 0xffffffL))
            }
            return packed.toTypedArray()
        }

        /// Splits each 24-bit word into two sign-extended 12-bit Q values
        internal fun unpack(rawValue: Array<UInt24>): Array<Short> {
            val pairs = mutableListOf<List<Short>>()
            for (word in rawValue) {
                val raw = word.rawValue.toInt()
                val first = (raw shr 12).signExtend12Bit().toShort()
                val second = (raw and 0xfff).signExtend12Bit().toShort()
                pairs.add(listOf(first, second))
            }
            return pairs.toList().flatten().toTypedArray()
        }

        // Moving bit 11 up to bit 31 and shifting back arithmetically restores the sign, so 0xfff
        // becomes -1 while 0x001 stays 1.
        private fun Int.signExtend12Bit(): Int = this shl 20 shr 20
    }

    init {
        require(values.size == requiredValueCount) { "Invalid Values Size (${values.size}), reason: Value Sizes total not the same as $requiredValueCount count" }
        require(values.all { !valueOutOfRange(it) })
            {
                "Failed to init the type with values (${values.joinToString(", ")}), reason: Some of the values overflew/underflew allowable limit of ($min, $max)"
            }
        val qValues = values.map { converter.doubleToQ(it) }
        // Values are replaced by their round trip through the converter, so later reads and
        // equality see what the packed words hold.
        values = qValues.map { converter.qToDouble(it.toDouble()) }.toTypedArray()
        rawValue = pack(qValues)
    }

    /**
     * Ten words unpack to twenty values, and any other word count fails the size check in init.
     */
    constructor(rawValue: Array<UInt24>):
            this(unpack(rawValue).map { converter.qToDouble(it) }.toTypedArray())

    /**
     * NaN fails both comparisons, so it counts as out of range.
     */
    private fun valueOutOfRange(value: Double): Boolean
        = !(value <= max && value >= min)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InterleavedQ8_3Array20

        if (!values.contentEquals(other.values)) return false

        return true
    }

    override fun hashCode(): Int = values.contentHashCode()

}

typealias MicrophoneResponseBySpeechDirection = SpeechDirectionSemanticType<InterleavedQ8_3Array20>
