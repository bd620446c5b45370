package com.galvemex.mobilecore.protocols.packets

import com.galvemex.mobilecore.protocols.ProtocolType
import com.galvemex.mobilecore.protocols.errors.FragmentationShortPduError
import com.galvemex.mobilecore.protocols.errors.FragmentationWrongProtocolIdError
import com.galvemex.mobilecore.protocols.packets.parts.Header
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import com.galvemex.mobilecore.protocols.packets.parts.Tail
import com.galvemex.mobilecore.protocols.protocolCheck
import com.galvemex.mobilecore.utils.SanityChecker
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success

/**
 * Represents a fragmentation packet.
 *
 * @property sequenceNumber Sequence number of the packet
 * @property moreData true if this is not the last packet
 * @property payload Details see [Payload]
 * @property totalLength Total length of the data which will be fragmented
 */
@OptIn(ExperimentalUnsignedTypes::class)
data class FragmentPacket(
    val sequenceNumber: Int,
    val moreData: Boolean,
    override val payload: Payload,
    val totalLength: Int? = null,
) : Packet {
    /**
     * Byte 0 is the protocol id, byte 1 packs a 7-bit sequence number above the more-data bit, and
     * only the first fragment of a split message carries a two-byte total length after that.
     */
    companion object : SanityChecker {
        /**
         * Index of sequence number byte in PDU data array
         */
        private const val SEQUENCE_NUMBER_INDEX = 1

        /**
         * Size of the PDU header without total length field
         */
        const val HEADER_UNFRAGMENTED_SIZE = SEQUENCE_NUMBER_INDEX + 1

        /**
         * Index of total length field in PDU data array
         */
        private const val TOTAL_LENGTH_INDEX = HEADER_UNFRAGMENTED_SIZE

        /**
         * Size of total length field
         */
        const val TOTAL_LENGTH_SIZE = 2

        /**
         * Bit mask to select [moreData] bit
         */
        private const val MORE_DATA_BIT_MASK: UByte = 0b00000001u

        /**
         * Bit mask to select [sequenceNumber]
         */
        private const val SEQUENCE_NUMBER_BIT_MASK: UByte = 0b11111110u

        /**
         * Shift size for [sequenceNumber]
         */
        const val SEQUENCE_NUMBER_SHIFT = 1

        /**
         * Minimal size of the fragmentation PDU
         */
        const val MIN_PDU_SIZE = HEADER_UNFRAGMENTED_SIZE

        /**
         * Parses the incoming fragmentation PDU.
         *
         * @return A [Result] containing either a [FragmentPacket] or [Exception]
         */
        fun from(pdu: UByteArray): Result<FragmentPacket> {
            // Parsing runs only after sanityCheck, so the fixed index reads below can assume byte
            // 1 exists and, when a length is expected, bytes 2 and 3 too.
            return sanityCheck(pdu)
                .map {
                    val sequenceNumber: Int = readSequenceNumber(pdu)
                    val moreData = readMoreData(pdu)
                    // Payload and total length both depend on sequenceNumber and moreData, so
                    // those two must be read first.
                    val payload: Payload = readPayload(pdu, sequenceNumber, moreData)
                    val totalLength: Int? = readTotalLength(pdu, sequenceNumber, moreData)
                    FragmentPacket(sequenceNumber, moreData, payload, totalLength)
                }
        }

        /**
         * Determines if total length field is present in the PDU
         */
        private fun hasTotalLength(sequenceNumber: Int, moreData: Boolean): Boolean {
            // Only a first fragment (sequence 0) that is followed by more data carries the length;
            // a lone sequence 0 fragment with moreData false has none.
            return sequenceNumber == 0 && moreData
        }

        /**
         * @return value of moreData bit
         */
        private fun readMoreData(pdu: UByteArray): Boolean {
            // Byte 1 0x05 gives moreData true, since its lowest bit is set.
            return pdu[SEQUENCE_NUMBER_INDEX] and MORE_DATA_BIT_MASK == MORE_DATA_BIT_MASK
        }

        /**
         * @return value of sequenceNumber field
         */
        private fun readSequenceNumber(pdu: UByteArray): Int {
            // Masking off bit 0 before shifting keeps the more-data bit out of the number; 0x05
            // masks to 0x04 and shifts to sequence 2.
            val rawSequenceNumber: UByte = pdu[SEQUENCE_NUMBER_INDEX] and SEQUENCE_NUMBER_BIT_MASK
            return rawSequenceNumber.toInt() shr SEQUENCE_NUMBER_SHIFT
        }

        /**
         * @return payload of the fragmentation PDU
         */
        private fun readPayload(
            pdu: UByteArray,
            sequenceNumber: Int,
            moreData: Boolean,
        ): Payload {
            return if (hasTotalLength(sequenceNumber = sequenceNumber, moreData = moreData)) {
                // On the first fragment the payload starts at index 4, after id, sequence byte and
                // the two length bytes.
                Payload(pdu.sliceArray((HEADER_UNFRAGMENTED_SIZE + TOTAL_LENGTH_SIZE) until pdu.size))
            } else {
                Payload(pdu.sliceArray(HEADER_UNFRAGMENTED_SIZE until pdu.size))
            }
        }

        /**
         * @return total length field from PDU
         */
        private fun readTotalLength(
            pdu: UByteArray,
            sequenceNumber: Int,
            moreData: Boolean,
        ): Int? {
            if (!hasTotalLength(sequenceNumber = sequenceNumber, moreData = moreData)) return null
            // The length is little-endian: bytes 0x34 then 0x12 give 0x1234, i.e. 4660.
            val lsb: Int = pdu[TOTAL_LENGTH_INDEX].toInt()
            val msb: Int = pdu[TOTAL_LENGTH_INDEX + 1].toInt() shl 8
            return msb.or(lsb)
        }

        /**
         * Checks if the PDU has the minimal size and the correct protocol id
         */
        override fun sanityCheck(data: UByteArray): Result<Unit> {
            return when {
                // The size check comes first because the later branches read byte 1 and would fail
                // on a shorter array.
                data.size < MIN_PDU_SIZE ->
                    failure(FragmentationShortPduError(actual = data.size))
                !data.protocolCheck(ProtocolType.FRAGMENTATION) ->
                    failure(FragmentationWrongProtocolIdError(data.firstOrNull()))
                // A first fragment with more data needs at least 4 bytes, or readTotalLength would
                // index past the end.
                hasTotalLength(readSequenceNumber(data), readMoreData(data)) &&
                    data.size < HEADER_UNFRAGMENTED_SIZE + TOTAL_LENGTH_SIZE ->
                    failure(FragmentationShortPduError(actual = data.size))
                else -> success(Unit)
            }
        }
    }

    /**
     * Header with protocol id, sequence number, more data bit and optional total length
     */
    override val header: Header by lazy {
        // Order matters: the sequence byte is inserted at index 1 before the more-data bit is ORed
        // into it, and the length bytes go in after both.
        with(ProtocolType.FRAGMENTATION.toUByteArray().toMutableList()) {
            addSequenceNumber(this)
            setMoreData(this)
            // A totalLength given for any packet other than the first fragment with more data is
            // dropped by addTotalLength, so header and parser stay consistent.
            totalLength?.let { addTotalLength(this, it) }
            return@lazy Header(this.toUByteArray())
        }
    }

    /**
     * Fragmentation PDU have no padding
     */
    override val tail: Tail by lazy { Tail() }

    /**
     * Creates a mask for the [moreData] bit of the header
     */
    private val moreDataBitMask: UByte by lazy { if (moreData) MORE_DATA_BIT_MASK else 0u }

    /**
     * Adds total length field to PDU
     */
    private fun addTotalLength(
        currentList: MutableList<UByte>,
        totalLength: Int,
    ) {
        if (hasTotalLength(sequenceNumber, moreData)) {
            val lsb: UByte = totalLength.toUByte()
            // Only the low 16 bits are written; higher bits of totalLength are lost, e.g. 0x10005
            // is encoded as 0x0005.
            val msb: UByte = (totalLength shr 8).toUByte()
            currentList.add(TOTAL_LENGTH_INDEX, lsb)
            currentList.add(TOTAL_LENGTH_INDEX + 1, msb)
        }
    }

    /**
     * Adds [moreData] bit to [currentList]. If [moreData] is false, no bit is set.
     */
    private fun setMoreData(currentList: MutableList<UByte>) {
        // This ORs into the byte addSequenceNumber inserted, so it must run after it or it would
        // change the protocol id byte.
        currentList[SEQUENCE_NUMBER_INDEX] = currentList[SEQUENCE_NUMBER_INDEX] or moreDataBitMask
    }

    /**
     * Adds [sequenceNumber] to [currentList]
     */
    private fun addSequenceNumber(currentList: MutableList<UByte>) {
        currentList.add(
            SEQUENCE_NUMBER_INDEX,
            (sequenceNumber shl SEQUENCE_NUMBER_SHIFT).toUByte(),
        )
    }
}
