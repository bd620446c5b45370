/*
 * Extension functions map arrays of unsigned wrappers to plain number arrays, keeping order and
 * length.
 */
package com.galvemex.communicationtypes.controller.internal

fun Array<UInt8>.get(): Array<Short> {
  return this.map { it.get() }.toTypedArray()
}

fun Array<UInt16>.get(): Array<Int> {
  return this.map { it.get() }.toTypedArray()
}

fun Array<UInt24>.get(): Array<Int> {
  return this.map { it.get() }.toTypedArray()
}

/**
 * Unwraps to Long, the type UInt32.get() returns.
 */
fun Array<UInt32>.get(): Array<Long> {
  return this.map { it.get() }.toTypedArray()
}
