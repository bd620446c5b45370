/*
 * Wraps java.util.BitSet with indexed reads, single-bit writes, loading from an integer's binary
 * digits, and in-place OR merging with another wrapper.
 */
package com.galvemex.communicationtypes.controller.internal

open class BitSet(size: Int = 64) {
    private val bitSet = java.util.BitSet(size)

    operator fun get(index: Int): Boolean {
        return bitSet[index]
    }

    fun setBit(index: Int, value: Boolean) {
        bitSet.set(index, value)
    }

    /**
     * Clears, then copies bits of the Int value from lowest upward, e.g. 5 sets bits 0 and 2; zero
     * or negative input leaves every bit cleared.
     */
    fun set(bits: Number) {
        var _bits = bits.toInt()
        bitSet.clear()
        var index = 0
        while (_bits > 0) {
            val value = _bits and 1 == 1
            bitSet.set(index, value)
            _bits = _bits ushr 1
            index += 1
        }
    }

    fun or(another: BitSet) {
        bitSet.or(another.bitSet)
    }
}
