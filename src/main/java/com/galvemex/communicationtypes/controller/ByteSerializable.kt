package com.galvemex.communicationtypes.controller

/**
 * The basic ByteSerializable interface allowing for the serialization of a type into Bytes
 */
interface ByteSerializable {
    /**
     * Serialize the data into an Byte Array
     * @param byteOrder required in case the serialized type is comprised of other [ByteSerializable] types.  If you are implementing this interface, you can just ignore this parameter.
     * @return an Array of Bytes
     */
    fun serialize(byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<Byte>
}
