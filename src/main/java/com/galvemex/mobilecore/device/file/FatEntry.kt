/*
 * Holds an unsigned 32-bit address and length, and is compared by value.
 */
package com.galvemex.mobilecore.device.file

data class FatEntry(val address: UInt, val length: UInt)
