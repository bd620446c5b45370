/*
 * Pair of transmit and receive PHY values as the platform callback delivers them.
 */
package com.galvemex.mobilecore.bluetooth.gatt

data class PhyValue(
    val tx: Int,
    val rx: Int,
)
