/*
 * Encodes an atomic access action (an action type plus two 16-bit access ids) to and from a
 * fixed-layout byte sequence in a chosen byte order. Construction turns the properties into
 * wire-typed wrappers, which serialize writes in order. The companion reads them back in that same
 * order, so the field sequence in serialize and deserializeFrom must stay aligned.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AtomicAccessAction(
    val aaAction: AaActionType,
    val persistentAccessId: Int,
    val volatileAccessId: Int
) : StructureType {

    /**
     * Transient keeps these wrappers out of kotlinx serialization; each is built once from the
     * matching constructor value.
     */
    @Transient
    private val _aaAction = Enum8(aaAction.value)

    @Transient
    private val _persistentAccessId = UInt16(persistentAccessId)

    @Transient
    private val _volatileAccessId = UInt16(volatileAccessId)

    @Suppress("KotlinRedundantDiagnosticSuppress")
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_aaAction)
        stream.serialize(_persistentAccessId)
        stream.serialize(_volatileAccessId)
        return stream.bytes
    }

    companion object {

        /**
        * Size of this structure, when serialized.
        */
        const val SERIALIZED_BYTE_COUNT: Int = 5

        @Suppress("KotlinRedundantDiagnosticSuppress")
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AtomicAccessAction {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val aaAction = AaActionType.createFromValue(Enum8.deserializeFrom(stream).get())
            val persistentAccessId = UInt16.deserializeFrom(stream).get()
            val volatileAccessId = UInt16.deserializeFrom(stream).get()
            
            return AtomicAccessAction(
                aaAction = aaAction,
                persistentAccessId = persistentAccessId,
                volatileAccessId = volatileAccessId
            )
        }

        @Suppress("KotlinRedundantDiagnosticSuppress")
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<AtomicAccessAction> {
            val array = mutableListOf<AtomicAccessAction>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (index in 0 until count) {
                // Each element is parsed from its own slice of SERIALIZED_BYTE_COUNT bytes taken
                // from the shared stream, so a count of 3 consumes the first 15 bytes; byteOrder
                // is passed on so every slice uses the outer order.
                val element = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder)
                array.add(element)
            }
            return array.toTypedArray()
        }
    }
}
