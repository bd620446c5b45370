/*
 * Through toInt, the ordinal encodes NOT_SET 0, LEFT 1, RIGHT 2, BOTH 3, so the order here
 * matters.
 */
package com.galvemex.audiologicalcore

enum class Sides {
    NOT_SET,
    LEFT,
    RIGHT,
    BOTH
}
