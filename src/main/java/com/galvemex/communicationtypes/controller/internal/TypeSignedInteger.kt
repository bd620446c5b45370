/*
 * Extension functions turn arrays of signed wrappers into plain Kotlin number arrays by calling
 * get() on each element.
 */
package com.galvemex.communicationtypes.controller.internal

fun Array<SInt8>.get(): Array<Byte> {
  return this.map { it.get() }.toTypedArray()
}

fun Array<SInt16>.get(): Array<Short> {
  return this.map { it.get() }.toTypedArray()
}

fun Array<SInt24>.get(): Array<Int> {
  return this.map { it.get() }.toTypedArray()
}

/**
 * Unwraps to Int, the same element type as the 24-bit version.
 */
fun Array<SInt32>.get(): Array<Int> {
  return this.map { it.get() }.toTypedArray()
}
