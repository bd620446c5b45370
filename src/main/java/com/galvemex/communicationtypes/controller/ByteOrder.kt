package com.galvemex.communicationtypes.controller

/**
 * Instructs CasaTypes how to byte-order their respective Numeric Types when serializing / deserializing data
 */
enum class ByteOrder {
    /** Most Significant Byte first */
    BIG_ENDIAN,

    /** Least Significant Byte first */
    LITTLE_ENDIAN
}
