package com.galvemex.health.common

/**
 * Represents a type that has an underlying numeric value.
 */
interface NumericProviding<T> {
    /**
     * Type parameter left open so each implementer picks its own numeric type.
     */
    val numeric: T
}
