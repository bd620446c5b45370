package com.galvemex.mobileapps.audiologicalcore

private val ALL_ACTION_SIDES = arrayListOf(ActionSide.LEFT, ActionSide.RIGHT, ActionSide.BOTH)

/**
 * Returns the shared list itself, not a copy.
 */
fun getAllActionSides(): List<ActionSide> = ALL_ACTION_SIDES

private val LEFT_SIDES = arrayListOf(Side.LEFT)
private val RIGHT_SIDES = arrayListOf(Side.RIGHT)
private val ALL_SIDES = arrayListOf(Side.LEFT, Side.RIGHT)

/**
 * Transforms into the corresponding [Side] value.
 */
fun ActionSide.toSingleSide(): Side {
    return when(this) {
        ActionSide.LEFT -> Side.LEFT
        ActionSide.RIGHT -> Side.RIGHT
        else -> throw IllegalArgumentException("Value not supported")
    }
}

/**
 * Transforms into the corresponding [Side] value.
 * In case of [ActionSide.BOTH] the left side is returned.
 */
fun ActionSide.toSingleSideOrDefault(): Side {
    // Unlike toSingleSide, never throws for BOTH; it picks the left side.
    return if(this == ActionSide.BOTH) Side.LEFT else this.toSingleSide()
}

/**
 * Returns whether this action side value covers also the specified [otherActionSide].
 * Also returns true if both the action sides are the same left and right respectively.
 */
operator fun ActionSide.contains(otherActionSide: ActionSide) : Boolean {
    // BOTH covers every value, including BOTH; LEFT does not cover BOTH.
    return this == otherActionSide || this == ActionSide.BOTH
}

/**
 * Returns whether this action side value covers also the specified [side].
 */
operator fun ActionSide.contains(side: Side) : Boolean {
    return this.contains(side.toActionSide())
}

/**
 * Returns whether this action side value covers left.
 */
fun ActionSide.containsLeft() : Boolean {
    return this.contains(ActionSide.LEFT)
}

/**
 * Returns whether this action side value covers right.
 */
fun ActionSide.containsRight() : Boolean {
    return this.contains(ActionSide.RIGHT)
}

fun ActionSide.isBoth() : Boolean {
    return this == ActionSide.BOTH
}

fun ActionSide.isLeft(): Boolean {
    return this == ActionSide.LEFT
}



fun ActionSide.isRight(): Boolean {
    return this == ActionSide.RIGHT
}

fun ActionSide.isLeftOrRight(): Boolean {
    return this == ActionSide.LEFT || this == ActionSide.RIGHT
}

/**
 * Transforms into the corresponding list of [Side] values.
 */
fun ActionSide.toSide(): List<Side> {
    return when {
        this == ActionSide.LEFT -> LEFT_SIDES
        this == ActionSide.RIGHT -> RIGHT_SIDES
        else -> ALL_SIDES
    }
}

/**
 * Merges both values as Sides; the result is null whenever Sides.toActionSide() yields no
 * ActionSide, for example LEFT or RIGHT giving BOTH.
 */
infix fun ActionSide.or(otherActionSide: ActionSide) : ActionSide? {
    return this.toSides().or(otherActionSide.toSides()).toActionSide()
}

/**
 * Intersection: BOTH and RIGHT gives RIGHT, LEFT and LEFT gives LEFT, LEFT and RIGHT share no side
 * and give null.
 */
infix fun ActionSide.and(otherActionSide: ActionSide) : ActionSide? {
    return when {
        this == ActionSide.BOTH -> otherActionSide
        otherActionSide == ActionSide.BOTH -> this
        this == otherActionSide -> this
        else -> null
    }
}

/**
 * Returns the other side (i.e. left/right) than this.
 * @throws IllegalArgumentException if this is [ActionSide.BOTH].
 */
fun ActionSide.otherSide() : ActionSide {
    when {
        this == ActionSide.BOTH -> throw IllegalArgumentException("otherSide undefined.")
        this == ActionSide.LEFT -> return ActionSide.RIGHT
        else -> return ActionSide.LEFT
    }
}

/**
 * Returns any side that is part of this action side value.
 * Useful for determining which side to consider when dealing with non-symmetric functions (e.g. volume control) when both
 * side are selected.
 */
fun ActionSide.anySide(): Side {
    return if (this == ActionSide.BOTH) Side.LEFT else this.toSingleSide()
}

/**
 * Transforms into the corresponding [Sides] value.
 */
fun ActionSide.toSides(): Sides {
    return when(this) {
        ActionSide.LEFT -> Sides.LEFT
        ActionSide.RIGHT -> Sides.RIGHT
        else -> Sides.BOTH
    }
}
