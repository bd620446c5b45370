/*
 * Holds one pairing-activation record, an eight-element remote device id plus an activation state,
 * and converts it to and from bytes. Construction wraps the fields as UInt8 and Enum8 values, and
 * serialize writes them in field order. deserializeFrom reads that same order back, and
 * deserializeArrayFrom cuts a buffer into fixed-size records. equals and hashCode compare array
 * contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BtClassicPairingActivationState (
    val remoteDeviceId: Array<kotlin.Short>, // Array of REMOTE_DEVICE_ID_COUNT elements
    val activationState: PairingActivationState
) : StructureType
{
    // The generated data-class equality would compare the array by reference, so this override
    // compares remoteDeviceId element by element instead.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BtClassicPairingActivationState

        if (!remoteDeviceId.contentEquals(other.remoteDeviceId)) return false
        if (activationState != other.activationState) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode so that equal contents give equal hashes, which keeps this
        // consistent with equals.
        var result = remoteDeviceId.contentHashCode()
        result = 31 * result + activationState.hashCode()
        return result
    }

    // Built once at construction and marked @Transient, so these wrappers stay out of kotlinx
    // serialization output and are used only by serialize.
    @Transient
    private val _remoteDeviceId = remoteDeviceId.map { UInt8(value = it) }.toTypedArray()
    @Transient
    private val _activationState = Enum8(value = activationState.value)

    override fun serialize(byteOrder: ByteOrder): Array<kotlin.Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).apply{
            // The element count is passed explicitly as REMOTE_DEVICE_ID_COUNT, which is 8.
            serializeArray(_remoteDeviceId,REMOTE_DEVICE_ID_COUNT)
            serialize(_activationState)
        }.getBytes()
    }

    companion object {
        const val REMOTE_DEVICE_ID_COUNT: kotlin.Int = 8
        /**
         * Eight one-byte id elements plus a one-byte enum make 9 bytes per record.
         */
        const val SERIALIZED_BYTE_COUNT: kotlin.Int = REMOTE_DEVICE_ID_COUNT * 1 + 1

        /**
         * Reads the ids before the enum, the same order serialize writes them; the byte order
         * defaults to little endian.
         */
        fun deserializeFrom(bytes: Array<kotlin.Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BtClassicPairingActivationState {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            return BtClassicPairingActivationState(
                remoteDeviceId = UInt8.deserializeArrayFrom(stream, REMOTE_DEVICE_ID_COUNT).get(),
                activationState = PairingActivationState.createFromValue(Enum8.deserializeFrom(stream).get()))
        }

        fun deserializeArrayFrom(bytes: Array<kotlin.Byte>, count: kotlin.Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BtClassicPairingActivationState> {
            return mutableListOf<BtClassicPairingActivationState>().apply {
                    val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

                    for (i in 0 until count) {
                        // Each pass takes SERIALIZED_BYTE_COUNT bytes from the shared stream, so
                        // record i starts at byte 9*i, and count 3 consumes 27 bytes.
                        add(deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                    }
                }.toTypedArray()
        }
    }
}
