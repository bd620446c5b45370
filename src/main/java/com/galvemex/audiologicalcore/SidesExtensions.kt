package com.galvemex.audiologicalcore

/**
 * Unions the sides
 */
infix fun Sides.or(otherSides: Sides): Sides {
    // Any BOTH, or a LEFT and RIGHT pair, gives BOTH; NOT_SET is the identity.
    return if (this == Sides.BOTH || otherSides == Sides.BOTH
        || (this == Sides.LEFT && otherSides == Sides.RIGHT)
        || (this == Sides.RIGHT && otherSides == Sides.LEFT)
    ) {
        Sides.BOTH
    } else if (this == Sides.LEFT || otherSides == Sides.LEFT) {
        Sides.LEFT
    } else if (this == Sides.RIGHT || otherSides == Sides.RIGHT) {
        Sides.RIGHT
    } else {
        Sides.NOT_SET
    }
}

/**
 * XOr the sides. That is, if both have the same side for any item, then that item is excluded
 */
infix fun Sides.xOr(otherSides: Sides): Sides {
    // Example: BOTH xOr LEFT gives RIGHT; equal inputs give NOT_SET.
    var sides = Sides.NOT_SET
    if (contains(Sides.LEFT) != otherSides.contains(Sides.LEFT)) {
        sides = sides or Side.LEFT
    }
    return if (contains(Sides.RIGHT) != otherSides.contains(Sides.RIGHT)) sides or Side.RIGHT else sides
}

/**
 * Unions the side
 */
infix fun Sides.or(side: Side) = this or side.toSides()

/**
 * Intersects the sides
 */
infix fun Sides.and(otherSides: Sides): Sides {
    // Example: BOTH and LEFT gives LEFT; LEFT and RIGHT gives NOT_SET.
    var sides = Sides.NOT_SET
    if (contains(Sides.LEFT) && otherSides.contains(Sides.LEFT)) {
        sides = sides or Sides.LEFT
    }
    return if (contains(Sides.RIGHT) && otherSides.contains(Sides.RIGHT)) sides or Sides.RIGHT else sides
}

/**
 * Returns this item as an integer
 * @return 0 if not set, 1 if left, 2 if right, 3 if both.
 */
fun Sides.toInt() = ordinal

fun Sides.toSide(): List<Side> {
    // A new list each call; NOT_SET gives an empty list.
    val sides = arrayListOf<Side>()
    if (this == Sides.LEFT) {
        sides.add(Side.LEFT)
    }
    if (this == Sides.RIGHT) {
        sides.add(Side.RIGHT)
    }
    if (this == Sides.BOTH) {
        sides.add(Side.LEFT)
        sides.add(Side.RIGHT)
    }

    return sides
}

fun Sides.isSingleSide() = this == Sides.LEFT || this == Sides.RIGHT

fun Sides.isBoth() = this == Sides.BOTH

fun Sides.isNotSet() = this == Sides.NOT_SET

fun Sides.containsAnySide() = this != Sides.NOT_SET

fun Sides.toSingleSide(): Side {
    return when (this) {
        Sides.LEFT -> Side.LEFT
        Sides.RIGHT -> Side.RIGHT
        else -> throw IllegalArgumentException("Can't convert to single side.")
    }
}

/**
 * Converts [Sides] to a [Side], in case of [Sides.BOTH] or [Sides.NOT_SET], you will get the left side.
 */
fun Sides.toSingleSideOrDefault(): Side {
    return when (this) {
        Sides.LEFT -> Side.LEFT
        Sides.RIGHT -> Side.RIGHT
        else -> Side.LEFT
    }
}

/**
 * Converts [Sides] from a [SideCollection] of booleans,
 * for each side the boolean indicates whether the side should be selected
 */
fun SideCollection<Boolean>.toSides(): Sides {
    return when {
        // Both true gives BOTH, neither true gives NOT_SET.
        this.getSideItem(Side.LEFT) && this.getSideItem(Side.RIGHT) -> Sides.BOTH
        this.getSideItem(Side.LEFT) -> Sides.LEFT
        this.getSideItem(Side.RIGHT) -> Sides.RIGHT
        else -> Sides.NOT_SET
    }
}

/**
 * The other side
 */
fun Sides.otherSide() = when (this) {
    Sides.LEFT -> Sides.RIGHT
    Sides.RIGHT -> Sides.LEFT
    // Complement within the two ears: NOT_SET and BOTH swap.
    Sides.NOT_SET -> Sides.BOTH
    else -> Sides.NOT_SET
}

/**
 * Converts [Sides] to [ActionSide]
 */
fun Sides.toActionSide() = when {
    equals(Sides.LEFT) -> ActionSide.LEFT
    equals(Sides.RIGHT) -> ActionSide.RIGHT
    equals(Sides.BOTH) -> ActionSide.BOTH
    else -> null
}

/**
 * Whether the sides contains the other sides
 */
infix fun Sides.contains(otherSides: Sides) = otherSides == this || this == Sides.BOTH || otherSides == Sides.NOT_SET
