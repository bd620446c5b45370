/*
 * Names the side an action applies to; BOTH stands for LEFT and RIGHT together.
 */
package com.galvemex.audiologicalcore

enum class ActionSide {
    LEFT,
    RIGHT,
    BOTH
}
