/*
 * Identifiers for the protocol layers, as plain enum constants with no attached data.
 */
package com.galvemex.mobilecore.protocols

enum class Layer {
    HP,
    NOTIFICATION,
    CRC32,
    FRAGMENTATION,
    FROG
}
