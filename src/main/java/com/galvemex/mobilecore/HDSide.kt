package com.galvemex.mobilecore

/**
 * Selects a hearing device side.
 */
enum class HDSide {
    /**
     * These are the only two sides, so any code that covers both sides must handle just Left and
     * Right.
     */
    Left,
    Right
}
