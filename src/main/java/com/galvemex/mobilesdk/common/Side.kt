/*
 * Tells the left side from the right side; there are exactly two constants.
 */
package com.galvemex.mobilesdk.common

public enum class Side {
    LEFT,
    RIGHT,
}
