/*
 * Holds five Long values (front, left, right, back, noTarget) and converts them to and from a
 * fixed 20-byte binary layout. serialize writes each value as a UInt32 through a
 * StreamSerializableStream in declaration order. The companion reads the values back in that same
 * order, either as one record or as a run of consecutive records. Kotlinx serialization sees only
 * the five Long properties.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingSpeechLocator (
    val front: Long,
    val left: Long,
    val right: Long,
    val back: Long,
    val noTarget: Long
) : StructureType {
    
    // Wire representations used for binary serialization, not part of the serial form
    @Transient
    private val _front = UInt32(front)
    
    @Transient
    private val _left = UInt32(left)
    
    @Transient
    private val _right = UInt32(right)
    
    @Transient
    private val _back = UInt32(back)
    
    @Transient
    private val _noTarget = UInt32(noTarget)
    

    /**
     * The order of the fields here defines the wire layout, and deserializeFrom reads the same
     * five fields in the same order. Reordering only one side shifts every value after the change.
     * The caller picks the byte order, and decoding must use the same one.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        
        stream.serialize(_front)
        
        stream.serialize(_left)
        
        stream.serialize(_right)
        
        stream.serialize(_back)
        
        stream.serialize(_noTarget)
        
        return stream.bytes
    }

    public companion object {

        /**
         * Five UInt32 fields at four bytes each give 20, and deserializeArrayFrom uses this as the
         * stride between records.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 20

        /**
         * Unlike serialize, this method defaults the byte order to little-endian.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingSpeechLocator {
            val stream = StreamSerializableStream(bytes, byteOrder)
            
            val _front = UInt32.deserializeFrom(stream).get()
            
            val _left = UInt32.deserializeFrom(stream).get()
            
            val _right = UInt32.deserializeFrom(stream).get()
            
            val _back = UInt32.deserializeFrom(stream).get()
            
            val _noTarget = UInt32.deserializeFrom(stream).get()
            
            
            return UsageLoggingSpeechLocator(
                _front,
                
                _left,
                
                _right,
                
                _back,
                
                _noTarget
                
            )
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingSpeechLocator> {
            val list = mutableListOf<UsageLoggingSpeechLocator>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            
            // Each pass takes the next 20-byte slice and decodes it on its own, so a count of 3
            // consumes bytes 0 to 59 and a count of 0 returns an empty array.
            for (curCount in 0..<count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            
            return list.toTypedArray()
        }

    }
}
