/*
 * Declares plus and minus operators and Double scaling, each returning T.
 */
package com.galvemex.health.model.log

interface ArithmeticalType<T> {
    operator fun plus(other: T): T
    operator fun minus(other: T): T
    fun multiply(multiplyValue: Double): T
}
