/*
 * Converts a record of up to 53 optional list elements, keyed "items" and "items2" through
 * "items53", to and from any kotlinx.serialization format. The companion's serializer() returns
 * the single `$serializer` object, whose descriptor fixes each element's name and its index from 0
 * to 52. Decoding fills a 53-slot array by index and records which elements were present in two
 * Int bit masks. It then passes the two masks, the 53 slots and a trailing null to the class
 * constructor. Encoding opens a structure with the same descriptor and hands the element writing
 * to `write$Self`.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The order of elements in the descriptor below is also the order of the list arguments the
 * deserializer passes to the constructor. A new or moved element has to keep the same index in the
 * descriptor, the values array, the mask bits and the constructor call.
 */
@Serializable
class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed {

    /**
     * Gives callers the serializer through the companion, so code does not have to name the
     * backtick-quoted nested object.
     */
    companion object {
        /**
         * Returns the same singleton object on every call, so the descriptor built in its init
         * block is created once and then shared.
         */
        fun serializer(): KSerializer<TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed> = `$serializer`
    }

    /** Serializer for [TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed]. */
    object `$serializer` : GeneratedSerializer<TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed> {
        /**
         * Set exactly once in the init block below. Every encode and decode call reads this same
         * descriptor, so both directions agree on element names and indices.
         */
        override val descriptor: SerialDescriptor

        /**
         * Builds the descriptor when the object is first initialized, before any serialize or
         * deserialize call can run.
         */
        init {
            // Names the structure after the class, links the descriptor back to this serializer
            // and declares 53 elements. That count must match the number of addElement calls below
            // and the size of the values array in deserialize.
            val pluginDescriptor = PluginGeneratedSerialDescriptor("TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed", this, 53)
            // Each addElement call takes the next free index, in call order. "items" gets index 0
            // and each "itemsN" gets index N-1; for example, "items34" is index 33. Because every
            // element is optional, an input may leave out any of them. In the keyed path, an
            // omitted element keeps a null slot and its presence bit stays clear.
            pluginDescriptor.addElement("items", isOptional = true)
            pluginDescriptor.addElement("items2", isOptional = true)
            pluginDescriptor.addElement("items3", isOptional = true)
            pluginDescriptor.addElement("items4", isOptional = true)
            pluginDescriptor.addElement("items5", isOptional = true)
            pluginDescriptor.addElement("items6", isOptional = true)
            pluginDescriptor.addElement("items7", isOptional = true)
            pluginDescriptor.addElement("items8", isOptional = true)
            pluginDescriptor.addElement("items9", isOptional = true)
            pluginDescriptor.addElement("items10", isOptional = true)
            pluginDescriptor.addElement("items11", isOptional = true)
            pluginDescriptor.addElement("items12", isOptional = true)
            pluginDescriptor.addElement("items13", isOptional = true)
            pluginDescriptor.addElement("items14", isOptional = true)
            pluginDescriptor.addElement("items15", isOptional = true)
            pluginDescriptor.addElement("items16", isOptional = true)
            pluginDescriptor.addElement("items17", isOptional = true)
            pluginDescriptor.addElement("items18", isOptional = true)
            pluginDescriptor.addElement("items19", isOptional = true)
            pluginDescriptor.addElement("items20", isOptional = true)
            pluginDescriptor.addElement("items21", isOptional = true)
            pluginDescriptor.addElement("items22", isOptional = true)
            pluginDescriptor.addElement("items23", isOptional = true)
            pluginDescriptor.addElement("items24", isOptional = true)
            pluginDescriptor.addElement("items25", isOptional = true)
            pluginDescriptor.addElement("items26", isOptional = true)
            pluginDescriptor.addElement("items27", isOptional = true)
            pluginDescriptor.addElement("items28", isOptional = true)
            pluginDescriptor.addElement("items29", isOptional = true)
            pluginDescriptor.addElement("items30", isOptional = true)
            pluginDescriptor.addElement("items31", isOptional = true)
            // "items32" is index 31, the last element tracked in seenLow during decoding. It is
            // recorded in that mask's sign bit.
            pluginDescriptor.addElement("items32", isOptional = true)
            // From "items33" (index 32) onward, presence is tracked in seenHigh at bit index - 32.
            // "items53" (index 52) lands on bit 20.
            pluginDescriptor.addElement("items33", isOptional = true)
            pluginDescriptor.addElement("items34", isOptional = true)
            pluginDescriptor.addElement("items35", isOptional = true)
            pluginDescriptor.addElement("items36", isOptional = true)
            pluginDescriptor.addElement("items37", isOptional = true)
            pluginDescriptor.addElement("items38", isOptional = true)
            pluginDescriptor.addElement("items39", isOptional = true)
            pluginDescriptor.addElement("items40", isOptional = true)
            pluginDescriptor.addElement("items41", isOptional = true)
            pluginDescriptor.addElement("items42", isOptional = true)
            pluginDescriptor.addElement("items43", isOptional = true)
            pluginDescriptor.addElement("items44", isOptional = true)
            pluginDescriptor.addElement("items45", isOptional = true)
            pluginDescriptor.addElement("items46", isOptional = true)
            pluginDescriptor.addElement("items47", isOptional = true)
            pluginDescriptor.addElement("items48", isOptional = true)
            pluginDescriptor.addElement("items49", isOptional = true)
            pluginDescriptor.addElement("items50", isOptional = true)
            pluginDescriptor.addElement("items51", isOptional = true)
            pluginDescriptor.addElement("items52", isOptional = true)
            // These strings are the keys that are read and written. Renaming one changes the key
            // for that element, so input that uses the old key no longer maps to that index.
            pluginDescriptor.addElement("items53", isOptional = true)
            // Publishes the descriptor to the property only after all 53 elements have been added.
            descriptor = pluginDescriptor
        }

        /**
         * Reads one structure and rebuilds the object. It accepts input whose elements come in
         * fixed order as well as input with keyed elements in any order. The structure opened here
         * is closed with endStructure once both paths finish normally.
         */
        override fun deserialize(decoder: Decoder): TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed {
            // Copies the property into a local so every call below passes the same descriptor
            // instance.
            val descriptor = descriptor
            // Presence mask for indices 32 to 52: bit k set means element 32 + k was read. It
            // starts at zero, so keyed input with no elements leaves it at 0.
            var seenHigh = 0
            // Presence mask for indices 0 to 31: bit i set means element i was read. Bit 31 is the
            // sign bit, so any mask that includes element 31 is negative.
            var seenLow = 0
            val compositeDecoder = decoder.beginStructure(descriptor)
            // One slot per element, indexed like the descriptor. Slots for elements absent from
            // keyed input stay null, and null is also what a present element with an explicit null
            // value stores.
            val values = arrayOfNulls<Any?>(53)
            // Element serializers, looked up by the same index as values. For example, slot 5 is
            // always read with serializers[5].
            val serializers = childSerializers
            // In sequential mode the decoder promises every element in descriptor order. The code
            // therefore reads indices 0 through 52 directly, without asking for keys.
            if (compositeDecoder.decodeSequentially()) {
                // No previous value is passed in this branch, since each slot is filled exactly
                // once.
                values[0] = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, serializers[0])
                values[1] = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, serializers[1])
                values[2] = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, serializers[2])
                values[3] = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, serializers[3])
                values[4] = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, serializers[4])
                values[5] = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, serializers[5])
                values[6] = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, serializers[6])
                values[7] = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, serializers[7])
                values[8] = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, serializers[8])
                values[9] = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, serializers[9])
                values[10] = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, serializers[10])
                values[11] = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, serializers[11])
                values[12] = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, serializers[12])
                values[13] = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, serializers[13])
                values[14] = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, serializers[14])
                values[15] = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, serializers[15])
                values[16] = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, serializers[16])
                values[17] = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, serializers[17])
                values[18] = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, serializers[18])
                values[19] = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, serializers[19])
                values[20] = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, serializers[20])
                values[21] = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, serializers[21])
                values[22] = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, serializers[22])
                values[23] = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, serializers[23])
                values[24] = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, serializers[24])
                values[25] = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, serializers[25])
                values[26] = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, serializers[26])
                values[27] = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, serializers[27])
                values[28] = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, serializers[28])
                values[29] = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, serializers[29])
                values[30] = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, serializers[30])
                values[31] = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, serializers[31])
                values[32] = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, serializers[32])
                values[33] = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, serializers[33])
                values[34] = compositeDecoder.decodeNullableSerializableElement(descriptor, 34, serializers[34])
                values[35] = compositeDecoder.decodeNullableSerializableElement(descriptor, 35, serializers[35])
                values[36] = compositeDecoder.decodeNullableSerializableElement(descriptor, 36, serializers[36])
                values[37] = compositeDecoder.decodeNullableSerializableElement(descriptor, 37, serializers[37])
                values[38] = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, serializers[38])
                values[39] = compositeDecoder.decodeNullableSerializableElement(descriptor, 39, serializers[39])
                values[40] = compositeDecoder.decodeNullableSerializableElement(descriptor, 40, serializers[40])
                values[41] = compositeDecoder.decodeNullableSerializableElement(descriptor, 41, serializers[41])
                values[42] = compositeDecoder.decodeNullableSerializableElement(descriptor, 42, serializers[42])
                values[43] = compositeDecoder.decodeNullableSerializableElement(descriptor, 43, serializers[43])
                values[44] = compositeDecoder.decodeNullableSerializableElement(descriptor, 44, serializers[44])
                values[45] = compositeDecoder.decodeNullableSerializableElement(descriptor, 45, serializers[45])
                values[46] = compositeDecoder.decodeNullableSerializableElement(descriptor, 46, serializers[46])
                values[47] = compositeDecoder.decodeNullableSerializableElement(descriptor, 47, serializers[47])
                values[48] = compositeDecoder.decodeNullableSerializableElement(descriptor, 48, serializers[48])
                values[49] = compositeDecoder.decodeNullableSerializableElement(descriptor, 49, serializers[49])
                values[50] = compositeDecoder.decodeNullableSerializableElement(descriptor, 50, serializers[50])
                values[51] = compositeDecoder.decodeNullableSerializableElement(descriptor, 51, serializers[51])
                values[52] = compositeDecoder.decodeNullableSerializableElement(descriptor, 52, serializers[52])
                // Twenty-one set bits, 2^21 - 1 = 2097151, mark indices 32 to 52 as read. That
                // matches the 21 elements above index 31.
                seenHigh = 0b111111111111111111111
                // -1 has all 32 bits set, which marks indices 0 to 31 as read. Together the two
                // masks record that every element was present.
                seenLow = -1
            } else {
                // Keyed path: the decoder reports which element comes next, in whatever order the
                // input holds them.
                var done = false

                // Loops until the decoder returns DECODE_DONE. Every other pass reads one element.
                while (!done) {
                    // The returned index picks both the slot to write and the mask bit to set.
                    val index = compositeDecoder.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        // For indices below 32, element i is stored in values[i] and sets bit i of
                        // seenLow, which is 1 shl i.
                        0 -> {
                            // The slot's current value is passed as the previous value. If the
                            // same key appears twice, the element serializer therefore receives
                            // what the first occurrence produced; on a first occurrence that value
                            // is null.
                            values[0] = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, serializers[0], values[0])
                            // OR keeps the bits set by earlier elements. A repeated key sets the
                            // same bit again and leaves the mask unchanged.
                            seenLow = seenLow or 0b1
                        }
                        1 -> {
                            values[1] = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, serializers[1], values[1])
                            seenLow = seenLow or 0b10
                        }
                        2 -> {
                            values[2] = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, serializers[2], values[2])
                            seenLow = seenLow or 0b100
                        }
                        3 -> {
                            values[3] = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, serializers[3], values[3])
                            seenLow = seenLow or 0b1000
                        }
                        // Worked case: input holding only "items5" arrives as index 4 and ends
                        // with seenLow = 0b10000 = 16 and seenHigh = 0.
                        4 -> {
                            values[4] = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, serializers[4], values[4])
                            seenLow = seenLow or 0b10000
                        }
                        5 -> {
                            values[5] = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, serializers[5], values[5])
                            seenLow = seenLow or 0b100000
                        }
                        6 -> {
                            values[6] = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, serializers[6], values[6])
                            seenLow = seenLow or 0b1000000
                        }
                        7 -> {
                            values[7] = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, serializers[7], values[7])
                            seenLow = seenLow or 0b10000000
                        }
                        8 -> {
                            values[8] = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, serializers[8], values[8])
                            seenLow = seenLow or 0b100000000
                        }
                        9 -> {
                            values[9] = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, serializers[9], values[9])
                            seenLow = seenLow or 0b1000000000
                        }
                        10 -> {
                            values[10] = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, serializers[10], values[10])
                            // Index 10 sets bit 10, giving 0b10000000000 = 1024.
                            seenLow = seenLow or 0b10000000000
                        }
                        11 -> {
                            values[11] = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, serializers[11], values[11])
                            seenLow = seenLow or 0b100000000000
                        }
                        12 -> {
                            values[12] = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, serializers[12], values[12])
                            seenLow = seenLow or 0b1000000000000
                        }
                        13 -> {
                            values[13] = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, serializers[13], values[13])
                            seenLow = seenLow or 0b10000000000000
                        }
                        14 -> {
                            values[14] = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, serializers[14], values[14])
                            seenLow = seenLow or 0b100000000000000
                        }
                        15 -> {
                            values[15] = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, serializers[15], values[15])
                            seenLow = seenLow or 0b1000000000000000
                        }
                        16 -> {
                            values[16] = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, serializers[16], values[16])
                            seenLow = seenLow or 0b10000000000000000
                        }
                        17 -> {
                            values[17] = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, serializers[17], values[17])
                            seenLow = seenLow or 0b100000000000000000
                        }
                        18 -> {
                            values[18] = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, serializers[18], values[18])
                            seenLow = seenLow or 0b1000000000000000000
                        }
                        19 -> {
                            values[19] = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, serializers[19], values[19])
                            seenLow = seenLow or 0b10000000000000000000
                        }
                        20 -> {
                            values[20] = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, serializers[20], values[20])
                            seenLow = seenLow or 0b100000000000000000000
                        }
                        21 -> {
                            values[21] = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, serializers[21], values[21])
                            seenLow = seenLow or 0b1000000000000000000000
                        }
                        22 -> {
                            values[22] = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, serializers[22], values[22])
                            seenLow = seenLow or 0b10000000000000000000000
                        }
                        23 -> {
                            values[23] = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, serializers[23], values[23])
                            seenLow = seenLow or 0b100000000000000000000000
                        }
                        24 -> {
                            values[24] = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, serializers[24], values[24])
                            seenLow = seenLow or 0b1000000000000000000000000
                        }
                        25 -> {
                            values[25] = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, serializers[25], values[25])
                            seenLow = seenLow or 0b10000000000000000000000000
                        }
                        26 -> {
                            values[26] = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, serializers[26], values[26])
                            seenLow = seenLow or 0b100000000000000000000000000
                        }
                        27 -> {
                            values[27] = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, serializers[27], values[27])
                            seenLow = seenLow or 0b1000000000000000000000000000
                        }
                        28 -> {
                            values[28] = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, serializers[28], values[28])
                            seenLow = seenLow or 0b10000000000000000000000000000
                        }
                        29 -> {
                            values[29] = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, serializers[29], values[29])
                            seenLow = seenLow or 0b100000000000000000000000000000
                        }
                        30 -> {
                            values[30] = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, serializers[30], values[30])
                            seenLow = seenLow or 0b1000000000000000000000000000000
                        }
                        31 -> {
                            values[31] = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, serializers[31], values[31])
                            // A binary literal with bit 31 set is outside Int's positive range, so
                            // the sign bit is written as Int.MIN_VALUE. After this step, seenLow
                            // is negative.
                            seenLow = seenLow or Int.MIN_VALUE
                        }
                        32 -> {
                            values[32] = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, serializers[32], values[32])
                            // Index 32 starts the second mask at bit 0, following bit = index -
                            // 32.
                            seenHigh = seenHigh or 0b1
                        }
                        33 -> {
                            values[33] = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, serializers[33], values[33])
                            seenHigh = seenHigh or 0b10
                        }
                        34 -> {
                            values[34] = compositeDecoder.decodeNullableSerializableElement(descriptor, 34, serializers[34], values[34])
                            seenHigh = seenHigh or 0b100
                        }
                        35 -> {
                            values[35] = compositeDecoder.decodeNullableSerializableElement(descriptor, 35, serializers[35], values[35])
                            seenHigh = seenHigh or 0b1000
                        }
                        36 -> {
                            values[36] = compositeDecoder.decodeNullableSerializableElement(descriptor, 36, serializers[36], values[36])
                            seenHigh = seenHigh or 0b10000
                        }
                        37 -> {
                            values[37] = compositeDecoder.decodeNullableSerializableElement(descriptor, 37, serializers[37], values[37])
                            seenHigh = seenHigh or 0b100000
                        }
                        38 -> {
                            values[38] = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, serializers[38], values[38])
                            seenHigh = seenHigh or 0b1000000
                        }
                        39 -> {
                            values[39] = compositeDecoder.decodeNullableSerializableElement(descriptor, 39, serializers[39], values[39])
                            seenHigh = seenHigh or 0b10000000
                        }
                        // Worked case: index 40 sets bit 8 of seenHigh, which is 0b100000000 =
                        // 256. If only "items2" and "items41" were read, the masks end as seenLow
                        // = 2 and seenHigh = 256.
                        40 -> {
                            values[40] = compositeDecoder.decodeNullableSerializableElement(descriptor, 40, serializers[40], values[40])
                            seenHigh = seenHigh or 0b100000000
                        }
                        41 -> {
                            values[41] = compositeDecoder.decodeNullableSerializableElement(descriptor, 41, serializers[41], values[41])
                            seenHigh = seenHigh or 0b1000000000
                        }
                        42 -> {
                            values[42] = compositeDecoder.decodeNullableSerializableElement(descriptor, 42, serializers[42], values[42])
                            seenHigh = seenHigh or 0b10000000000
                        }
                        43 -> {
                            values[43] = compositeDecoder.decodeNullableSerializableElement(descriptor, 43, serializers[43], values[43])
                            seenHigh = seenHigh or 0b100000000000
                        }
                        44 -> {
                            values[44] = compositeDecoder.decodeNullableSerializableElement(descriptor, 44, serializers[44], values[44])
                            seenHigh = seenHigh or 0b1000000000000
                        }
                        45 -> {
                            values[45] = compositeDecoder.decodeNullableSerializableElement(descriptor, 45, serializers[45], values[45])
                            seenHigh = seenHigh or 0b10000000000000
                        }
                        46 -> {
                            values[46] = compositeDecoder.decodeNullableSerializableElement(descriptor, 46, serializers[46], values[46])
                            seenHigh = seenHigh or 0b100000000000000
                        }
                        47 -> {
                            values[47] = compositeDecoder.decodeNullableSerializableElement(descriptor, 47, serializers[47], values[47])
                            seenHigh = seenHigh or 0b1000000000000000
                        }
                        48 -> {
                            values[48] = compositeDecoder.decodeNullableSerializableElement(descriptor, 48, serializers[48], values[48])
                            seenHigh = seenHigh or 0b10000000000000000
                        }
                        49 -> {
                            values[49] = compositeDecoder.decodeNullableSerializableElement(descriptor, 49, serializers[49], values[49])
                            seenHigh = seenHigh or 0b100000000000000000
                        }
                        50 -> {
                            values[50] = compositeDecoder.decodeNullableSerializableElement(descriptor, 50, serializers[50], values[50])
                            seenHigh = seenHigh or 0b1000000000000000000
                        }
                        51 -> {
                            values[51] = compositeDecoder.decodeNullableSerializableElement(descriptor, 51, serializers[51], values[51])
                            seenHigh = seenHigh or 0b10000000000000000000
                        }
                        52 -> {
                            values[52] = compositeDecoder.decodeNullableSerializableElement(descriptor, 52, serializers[52], values[52])
                            // Index 52 sets bit 20, the highest bit seenHigh uses, worth 1048576.
                            // Any index other than 0 to 52 or DECODE_DONE ends decoding with
                            // UnknownFieldException, which is thrown before endStructure runs.
                            seenHigh = seenHigh or 0b100000000000000000000
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Closes the structure opened by beginStructure after either branch has read its last
            // element. The constructor call that follows passes seenLow, then seenHigh, then slots
            // 0 to 52 in index order, then a trailing null.
            compositeDecoder.endStructure(descriptor)
            // The element types are fixed by the child serializers, so the lists are passed on unchecked.
            return TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
                seenLow,
                seenHigh,
                values[0] as List<Nothing>?,
                values[1] as List<Nothing>?,
                values[2] as List<Nothing>?,
                values[3] as List<Nothing>?,
                values[4] as List<Nothing>?,
                values[5] as List<Nothing>?,
                values[6] as List<Nothing>?,
                values[7] as List<Nothing>?,
                values[8] as List<Nothing>?,
                values[9] as List<Nothing>?,
                values[10] as List<Nothing>?,
                values[11] as List<Nothing>?,
                values[12] as List<Nothing>?,
                values[13] as List<Nothing>?,
                values[14] as List<Nothing>?,
                values[15] as List<Nothing>?,
                values[16] as List<Nothing>?,
                values[17] as List<Nothing>?,
                values[18] as List<Nothing>?,
                values[19] as List<Nothing>?,
                values[20] as List<Nothing>?,
                values[21] as List<Nothing>?,
                values[22] as List<Nothing>?,
                values[23] as List<Nothing>?,
                values[24] as List<Nothing>?,
                values[25] as List<Nothing>?,
                values[26] as List<Nothing>?,
                values[27] as List<Nothing>?,
                values[28] as List<Nothing>?,
                values[29] as List<Nothing>?,
                values[30] as List<Nothing>?,
                values[31] as List<Nothing>?,
                values[32] as List<Nothing>?,
                values[33] as List<Nothing>?,
                values[34] as List<Nothing>?,
                values[35] as List<Nothing>?,
                values[36] as List<Nothing>?,
                values[37] as List<Nothing>?,
                values[38] as List<Nothing>?,
                values[39] as List<Nothing>?,
                values[40] as List<Nothing>?,
                values[41] as List<Nothing>?,
                values[42] as List<Nothing>?,
                values[43] as List<Nothing>?,
                values[44] as List<Nothing>?,
                values[45] as List<Nothing>?,
                values[46] as List<Nothing>?,
                values[47] as List<Nothing>?,
                values[48] as List<Nothing>?,
                values[49] as List<Nothing>?,
                values[50] as List<Nothing>?,
                values[51] as List<Nothing>?,
                values[52] as List<Nothing>?,
                null,
            )
        }

        /**
         * Writes the object as one structure, using the same descriptor as deserialize so element
         * names and indices agree in both directions.
         */
        override fun serialize(encoder: Encoder, value: TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed) {
            val descriptor = descriptor
            // Opens the structure. The elements themselves are written by `write$Self`, which
            // receives the value, this encoder and the descriptor.
            val compositeEncoder = encoder.beginStructure(descriptor)
            TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed.`write$Self`(value, compositeEncoder, descriptor)
            // Comes after `write$Self` returns, so the format closes the structure only once every
            // element call has been made.
            compositeEncoder.endStructure(descriptor)
        }
    }
}
