/*
 * Converts between a per-band map of input gain deltas and an array of 16-bit words that holds one
 * byte-sized Q value per delta. Both constructors end in the primary one, whose init validates the
 * map and then stores the packed form in rawValue. pack orders the bytes by gain type and then by
 * band. unpack reads them back with the matching index formula. Equality compares bands by
 * membership of their deltas.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.toBytes
import com.galvemex.communicationtypes.controller.internal.toNumber
import com.galvemex.communicationtypes.semantictypes.qformat.Q5_2FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InputGainDeltaArray20(val inputGainDeltas: Map<FrequencyBand, Array<InputGainDelta>>) {
    @Transient
    internal var rawValue = arrayOf<UInt16>()

    /**
     * Unpacks the words and delegates to the primary constructor, so raw input is validated and
     * repacked rather than stored as given.
     */
    constructor(rawValue: Array<UInt16>) : this(unpack(rawValue))

    init {
        InputGainDeltaArray20.validate(inputGainDeltas)
        this.rawValue = InputGainDeltaArray20.pack(inputGainDeltas)
    }

    companion object {
        internal val converter = QFormatConverter(Q5_2FormatDescriptor())

        /**
         * Upper limit of input gain deltas.
         */
        val max: Double = converter.maxLimitSaturated

        /**
         * Lower limit of input gain deltas.
         */
        val min: Double = converter.minLimit

        fun validate(inputDeltaGains: Map<FrequencyBand, Array<InputGainDelta>>) {
            require(inputDeltaGains.keys.size == FrequencyBand.values().size) { "Invalid InputGainDeltas ($inputDeltaGains), reason: #Keys must be same as FrequencyBand.values ${FrequencyBand.values().size}" }
            val expectedGainCounts = FrequencyBand.values().size * InputGainType.values().size
            // Counts per type are summed, so only the overall total is compared with bands times
            // gain types. If every array is empty, reduce throws on the empty collection before
            // require runs.
            val gainCounts = inputDeltaGains.values.map { it.toList() }.flatten().groupingBy { it.type }.eachCount().values.reduce { sum, accumulator -> sum + accumulator }
            require(gainCounts == expectedGainCounts) { "Invalid InputGainDeltas ($inputDeltaGains), reason: Gain Counts total not the same as $expectedGainCounts" }
        }

        // Q values are grouped by gain type (bands in order within each group), then packed two per 16-bit word.
        internal fun pack(inputGainDeltas: Map<FrequencyBand, Array<InputGainDelta>>): Array<UInt16> {
            val ekQuietGains = mutableListOf<Byte>()
            val ekSoftInputs = mutableListOf<Byte>()
            val ekSoftGains = mutableListOf<Byte>()
            val ekMidInputs = mutableListOf<Byte>()
            val ekMidGains = mutableListOf<Byte>()
            val ekLoudGains = mutableListOf<Byte>()
            FrequencyBand.values().forEach { frequencyBand ->
                inputGainDeltas[frequencyBand]?.forEach { inputGainDelta ->
                    val qValue: Byte = converter.doubleToQ(inputGainDelta.value).toByte()
                    when (inputGainDelta.type) {
                        InputGainType.EkQuietGain -> ekQuietGains.add(qValue)
                        InputGainType.EkSoftInput -> ekSoftInputs.add(qValue)
                        InputGainType.EkSoftGain -> ekSoftGains.add(qValue)
                        InputGainType.EkMidInput -> ekMidInputs.add(qValue)
                        InputGainType.EkMidGain -> ekMidGains.add(qValue)
                        InputGainType.EkLoudGain -> ekLoudGains.add(qValue)
                        else -> {}
                    }
                }
            }
            val allQValues = ekQuietGains + ekSoftInputs + ekSoftGains + ekMidInputs + ekMidGains + ekLoudGains
            var pack2Array: List<Short> = listOf()
            // Bytes at it and it + 1 form one word, so the total must be even. For example, 4
            // bands with six deltas each give 24 bytes and 12 words. An odd count puts the last it
            // + 1 out of range.
            allQValues.indices.step(2).forEach {
                val array = arrayOf(allQValues[it], allQValues[it + 1])
                pack2Array = pack2Array + array.toNumber().toShort()
            }
            // Masking with 0xffff maps a negative Short such as -1 to 65535, keeping each word
            // within 0 to 65535.
            return pack2Array.map { UInt16(it.toInt() and 0xffff) }.toTypedArray()
        }

        internal fun unpack(packedValues: Array<UInt16>): Map<FrequencyBand, Array<InputGainDelta>> {
            // Each word yields two bytes, so the flat list is twice as long as packedValues and
            // follows the order pack produced.
            val unpackedQValues = packedValues.map { uInt16 -> uInt16.get().toBytes(2).toList() }.flatten()
            val gains = mutableMapOf<FrequencyBand, MutableList<InputGainDelta>>()
            FrequencyBand.values().forEach {
                // Band raw values are treated as 1-based, so raw value 1 reads position 0 within
                // each gain-type group.
                val bandOffset = it.rawValue - 1
                gains.getOrPut(it) { mutableListOf() }.apply {
                    add(unpackedQValues.getInputGainDelta(bandOffset, 0, InputGainType.EkQuietGain))
                    add(unpackedQValues.getInputGainDelta(bandOffset, 1, InputGainType.EkSoftInput))
                    add(unpackedQValues.getInputGainDelta(bandOffset, 2, InputGainType.EkSoftGain))
                    add(unpackedQValues.getInputGainDelta(bandOffset, 3, InputGainType.EkMidInput))
                    add(unpackedQValues.getInputGainDelta(bandOffset, 4, InputGainType.EkMidGain))
                    add(unpackedQValues.getInputGainDelta(bandOffset, 5, InputGainType.EkLoudGain))
                }
            }
            return gains.mapValues { it.value.toTypedArray() }
        }

        // Unpacked values are laid out by gain type first, then by band.
        private fun List<Byte>.getInputGainDelta(bandOffset: Int, gainTypeOffset: Int, gainType: InputGainType): InputGainDelta {
            // For example, with 4 bands, raw value 3 and EkMidInput at offset 3 read index 2 + 3 ×
            // 4 = 14.
            val index = bandOffset + (gainTypeOffset * FrequencyBand.values().size)
            val decodedValue = converter.qToDouble(this[index])
            return InputGainDelta(gainType, decodedValue)
        }
    }

    /**
     * Instances are equal when they have the same key count and every band is present in both.
     * Each of this instance's deltas for a band must also appear in the other's array. Order
     * within a band is ignored, and extra deltas on the other side are not checked.
     */
    override fun equals(other: Any?): Boolean {
        fun compareBands(inputGainDeltas: Array<InputGainDelta>, otherGainDeltas: Array<InputGainDelta>): Boolean {
            inputGainDeltas.forEach { inputGainDelta ->
                if (!otherGainDeltas.contains(inputGainDelta)) {
                    return false
                }
            }
            return true
        }
        if (other !is InputGainDeltaArray20) {
            return false
        }
        if (this.inputGainDeltas.keys.size != other.inputGainDeltas.keys.size) {
            return false
        }
        FrequencyBand.values().forEach { frequencyBand ->
            val inputGainDelta = this.inputGainDeltas[frequencyBand]
            val otherInputGainDelta = other.inputGainDeltas[frequencyBand]
            if (inputGainDelta == null || otherInputGainDelta == null) {
                return false
            } else if (!compareBands(inputGainDelta, otherInputGainDelta)) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // equals only checks that one band's deltas appear within the other's, so only the band
        // keys can take part in the hash.
        return inputGainDeltas.keys.hashCode()
    }
}
