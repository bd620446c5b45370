package com.galvemex.mobileapps.audiologicalcore

/**
 * Calculates the logical disjunction of two [Sides] - return a new Sides instance with the union of both.
 * @param [otherSides] other Sides to perform or with.
 * @return disjunction of both inputs
 */
infix fun Sides.or(otherSides: Sides): Sides =
    if (this == Sides.BOTH || otherSides == Sides.BOTH ||
        (this == Sides.LEFT && otherSides == Sides.RIGHT) ||
        (this == Sides.RIGHT && otherSides == Sides.LEFT)
    ) {
        // Any pairing that covers both sides yields BOTH, so LEFT or RIGHT gives BOTH just like
        // BOTH or anything.
        Sides.BOTH
    } else if (this == Sides.LEFT || otherSides == Sides.LEFT) {
        Sides.LEFT
    } else if (this == Sides.RIGHT || otherSides == Sides.RIGHT) {
        Sides.RIGHT
    } else {
        // Only reached when both inputs are NOT_SET, so NOT_SET is the identity of this operation.
        Sides.NOT_SET
    }

/**
 * Calculates the exclusive logical disjunction of two [Sides] - return a new Sides instance with only
 * the not shared sides.
 * The sides LEFT and RIGHT are handled separately, i.e. only one side can be in either of both.
 * @param [otherSides] other Sides to perform xor with.
 * @return exclusive disjunction of both inputs
 */
infix fun Sides.xOr(otherSides: Sides): Sides {
    // Starts empty and adds each side held by exactly one input, so LEFT xOr BOTH gives RIGHT and
    // BOTH xOr BOTH gives NOT_SET.
    var returnValue = Sides.NOT_SET
    // Relies on contains treating BOTH as holding LEFT and RIGHT; NOT_SET holds neither side here.
    if (this.contains(Sides.LEFT) xor otherSides.contains(Sides.LEFT)) {
        returnValue = returnValue or Side.LEFT
    }
    if (this.contains(Sides.RIGHT) xor otherSides.contains(Sides.RIGHT)) {
        returnValue = returnValue or Side.RIGHT
    }
    return returnValue
}

/**
 * Calculates the logical disjunction ([or]) of the current [Sides] instance and a [Side] value.
 * @param [side] Side value to perform or with.
 * @return disjunction of both inputs
 */
infix fun Sides.or(side: Side): Sides = this or side.toSides()

/**
 * Calculates the logical conjunction of two [Sides] - return a new Sides instance with the common sides.
 * @param [otherSides] Sides to perform and with.
 * @return conjunction of both inputs
 */
infix fun Sides.and(otherSides: Sides): Sides {
    // Adds a side only when both inputs hold it, so LEFT and BOTH gives LEFT and LEFT and RIGHT
    // gives NOT_SET.
    var returnValue = Sides.NOT_SET
    if (this.contains(Sides.LEFT) && otherSides.contains(Sides.LEFT)) {
        returnValue = returnValue or Sides.LEFT
    }
    if (this.contains(Sides.RIGHT) && otherSides.contains(Sides.RIGHT)) {
        returnValue = returnValue or Sides.RIGHT
    }
    return returnValue
}

/**
 * Converts the Sides value into an integer (its ordinal).
 */
fun Sides.toInt(): Int = ordinal

/**
 * Converts the value into a list of Sides (containing zero, one or two [Side] values).
 * For example, it may be used to loop through a set of [Side] values represented by this Sides instance.
 */
fun Sides.toSide(): List<Side> {
    val list = mutableListOf<Side>()
    // NOT_SET matches none of these checks and yields an empty list, so loops over it run zero
    // times.
    if (this == Sides.LEFT) list.add(Side.LEFT)
    if (this == Sides.RIGHT) list.add(Side.RIGHT)
    if (this == Sides.BOTH) {
        list.add(Side.LEFT)
        list.add(Side.RIGHT)
    }
    return list
}

/**
 * Checks if only a single side, i.e. either Left or Right, is set in this Sides instance.
 */
fun Sides.isSingleSide(): Boolean = (this == Sides.LEFT || this == Sides.RIGHT)

/**
 * Checks if Sides assigned from both sides.
 */
fun Sides.isBoth(): Boolean = this == Sides.BOTH

/**
 * Checks if not any side is set in Sides.
 */
fun Sides.isNotSet(): Boolean = this == Sides.NOT_SET

/**
 * Checks if any [Side] value is set in Sides.
 */
fun Sides.containsAnySide(): Boolean = this != Sides.NOT_SET

/**
 * Returns the Sides value as [Side], if it contains exactly one [Side] value, i.e.
 * either [Side.LEFT] or [Side.RIGHT], else throws an exception.
 * @return single [Side] representation of this Sides instance.
 * @throws IllegalArgumentException if Sides instance does not contain exactly one [Side] value representation.
 */
fun Sides.toSingleSide(): Side = when (this) {
    // Only LEFT and RIGHT convert; callers holding BOTH or NOT_SET must check isSingleSide first
    // to avoid the exception.
    Sides.LEFT -> Side.LEFT
    Sides.RIGHT -> Side.RIGHT
    else -> throw IllegalArgumentException("Can't convert to single side.")
}

/**
 * Returns the sides value as [Side], if it contains exactly one single "side", i.e.
 * either [Side.LEFT] or [Side.RIGHT], else returns default [Side.LEFT].
 * @return either the single Side value if set, else [Side.LEFT].
 */
fun Sides.toSingleSideOrDefault(): Side = when (this) {
    // BOTH and NOT_SET both fall back to LEFT, so the result cannot tell them apart from a real
    // LEFT.
    Sides.LEFT -> Side.LEFT
    Sides.RIGHT -> Side.RIGHT
    else -> Side.LEFT
}

/**
 * Converts a SideCollection<Boolean> into a Sides value, e.g. { Left: true, Right: false } -> { Sides: Left }.
 * @return corresponding Sides value.
 */
fun SideCollection<Boolean>.toSides(): Sides {
    var returnSides = Sides.NOT_SET
    // Both entries must be present; a missing item makes the !! throw a NullPointerException
    // instead of counting as false.
    if (this.getSideItem(Side.LEFT)!! && this.getSideItem(Side.RIGHT)!! ) {
        returnSides = Sides.BOTH
    }
    else {
        if (this.getSideItem(Side.LEFT)!!) {
            returnSides = Sides.LEFT
        } else if (this.getSideItem(Side.RIGHT)!!) {
            returnSides = Sides.RIGHT
        }
    }
    return returnSides
}

/**
 * Returns the other side value of a Sides value.
 */
fun Sides.otherSide(): Sides = when (this) {
    Sides.LEFT -> Sides.RIGHT
    Sides.RIGHT -> Sides.LEFT
    // Works as a complement within the two sides: NOT_SET maps to BOTH and BOTH maps to NOT_SET.
    Sides.NOT_SET -> Sides.BOTH
    else -> Sides.NOT_SET
}

/**
 * Converts the value to [ActionSide].
 * @return the corresponding [ActionSide] value if any, else null.
 */
fun Sides.toActionSide(): ActionSide? = if (this == Sides.LEFT) {
    ActionSide.LEFT
} else if (this == Sides.RIGHT) {
    ActionSide.RIGHT
} else if (this == Sides.BOTH) {
    ActionSide.BOTH
} else {
    // NOT_SET has no ActionSide counterpart, so callers must handle null.
    null
}

/**
 * Checks whether other Sides instance is contained in this Sides.
 */
fun Sides.contains(otherSides: Sides): Boolean =
    (otherSides == this) || (this == Sides.BOTH) || (otherSides == Sides.NOT_SET)
