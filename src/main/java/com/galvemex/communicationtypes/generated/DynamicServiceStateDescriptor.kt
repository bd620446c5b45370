/*
 * Carries a Dynamic Service's state together with a foreign key to its scenario context, and
 * converts it to and from bytes. The serialize method writes the key first and the state second,
 * and deserializeFrom reads them back in that same order, so the two must change together. The
 * private fields hold the values in the form the stream writes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
* State of a Dynamic Service together with its scenario context.
 * @param scenarioContextForeignKey Foreign key to the ScenarioContext associated with this service.
 * @param serviceState Current state of this Dynamic Service.
*/
@Serializable
data class DynamicServiceStateDescriptor(
        val scenarioContextForeignKey: ForeignKey,
        val serviceState: DynamicServiceState,
): com.galvemex.communicationtypes.controller.StructureType {

    @Transient
    private val _scenarioContextForeignKey = scenarioContextForeignKey.rawValue
    @Transient
    private val _serviceState = Enum8(serviceState.value)

    /**
     * Uses the caller's byte order, while the deserializers default to LITTLE_ENDIAN, so callers
     * should pass matching orders.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_scenarioContextForeignKey)
        stream.serialize(_serviceState)

        return stream.getBytes()
    }

    companion object {
        
            /**
             * deserializeArrayFrom cuts this many bytes for each item, so it must equal the bytes
             * that serialize writes.
             */
            const val SERIALIZED_BYTE_COUNT = 2

            /**
             * Reads the foreign key, then the state enum, from the start of the given bytes.
             */
            fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN)
                : DynamicServiceStateDescriptor {
                val stream = StreamSerializableStream(bytes, byteOrder)
                val scenarioContextForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
                val serviceState = DynamicServiceState.createFromValue(Enum8.deserializeFrom(stream).get())

                return DynamicServiceStateDescriptor(scenarioContextForeignKey, serviceState)
            }
        

        /**
         * Reads count items from back-to-back fixed-size slices, so count 3 consumes bytes 0–5 in
         * three 2-byte slices. Each slice is decoded on its own.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DynamicServiceStateDescriptor> {
            var items: ArrayList<DynamicServiceStateDescriptor> = ArrayList<DynamicServiceStateDescriptor>();
            var stream = StreamSerializableStream(bytes, byteOrder);
            for (index in 0 until count) {
                val bitesToIterate: Array<Byte> = stream.getBytes(DynamicServiceStateDescriptor.SERIALIZED_BYTE_COUNT);
                val item = DynamicServiceStateDescriptor.deserializeFrom(bitesToIterate, byteOrder);
                items.add(element = item);
            }
            return items.toTypedArray();
        }
    }
}
