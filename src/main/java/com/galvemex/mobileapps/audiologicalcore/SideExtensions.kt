/*
 * Converts one Side or a collection of sides into Sides or ActionSide values; the single-side
 * conversions treat every value other than LEFT as RIGHT.
 */
package com.galvemex.mobileapps.audiologicalcore

fun Side.toSides(): Sides {
    return if (this == Side.LEFT) Sides.LEFT else Sides.RIGHT
}

fun Side.otherSide(): Side {
    return if (this == Side.LEFT) Side.RIGHT else Side.LEFT
}

fun Side.toActionSide(): ActionSide {
    return if (this == Side.LEFT) ActionSide.LEFT else ActionSide.RIGHT
}

/**
 * Duplicates do not matter; an empty collection gives NOT_SET, and [LEFT, RIGHT] gives BOTH.
 */
fun Collection<Side>.toSides(): Sides {
    val containsLeft = contains(Side.LEFT)
    val containsRight = contains(Side.RIGHT)

    return if(containsLeft && containsRight) {
        Sides.BOTH
    } else if(containsLeft)  {
        Sides.LEFT
    } else if(containsRight) {
        Sides.RIGHT
    } else {
        Sides.NOT_SET
    }
}
