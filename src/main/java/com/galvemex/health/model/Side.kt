package com.galvemex.health.model

/**
 * Marks which ear a device is on; the default log context uses RIGHT.
 */
enum class Side {
    /** Left side tag. */
    LEFT,

    /** Right side tag. */
    RIGHT
}
