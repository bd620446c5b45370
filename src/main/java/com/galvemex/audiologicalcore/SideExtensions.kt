package com.galvemex.audiologicalcore

/**
 * Gets the [Sides] enum corresponding to this side
 */
fun Side.toSides(): Sides = if (this == Side.LEFT) {
    Sides.LEFT
} else {
    Sides.RIGHT
}

/**
 * Gets the other side
 */
fun Side.otherSide(): Side = if (this == Side.LEFT) {
    Side.RIGHT
} else {
    Side.LEFT
}

/**
 * Gets the [ActionSide] enum corresponding to this side
 */
fun Side.toActionSide(): ActionSide = if (this == Side.LEFT) {
    ActionSide.LEFT
} else {
    ActionSide.RIGHT
}

/**
 * Gets the [Sides] enum corresponding to this collection of sides
 */
fun Collection<Side>.toSides(): Sides {
    val containsLeft = contains(Side.LEFT)
    val containsRight = contains(Side.RIGHT)
    return when {
        containsLeft && containsRight -> Sides.BOTH
        containsLeft -> Sides.LEFT
        containsRight -> Sides.RIGHT
        else -> Sides.NOT_SET
    }
}
