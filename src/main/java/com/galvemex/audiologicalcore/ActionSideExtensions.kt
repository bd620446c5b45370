/*
 * Converts ActionSide to and from Side and Sides, and gives it set-like tests and operators. Union
 * is handed off to the Sides `or` operator, while intersection is worked out directly here.
 * Conversions to a single Side either throw on BOTH or fall back to LEFT.
 */
package com.galvemex.audiologicalcore

/**
 * These lists are returned as they are, so callers get the same instances on every call.
 */
private val AllActionSides = arrayListOf(ActionSide.LEFT, ActionSide.RIGHT, ActionSide.BOTH)
private val LeftSides = arrayListOf(Side.LEFT)
private val RightSides = arrayListOf(Side.RIGHT)
private val AllSides = arrayListOf(Side.LEFT, Side.RIGHT)

fun getAllActionSides(): List<ActionSide> = AllActionSides

fun ActionSide.toSingleSide(): Side {
    return when (this) {
        ActionSide.LEFT -> Side.LEFT
        ActionSide.RIGHT -> Side.RIGHT
        else -> throw IllegalArgumentException("Value not supported")
    }
}

fun ActionSide.toSingleSideOrDefault() = if (this == ActionSide.BOTH) {
    Side.LEFT
} else {
    toSingleSide()
}

/**
 * BOTH contains every value; otherwise only an equal value counts, so LEFT contains BOTH is false.
 */
fun ActionSide.contains(otherActionSide: ActionSide) = equals(otherActionSide) || this == ActionSide.BOTH

infix fun ActionSide.contains(side: Side) = contains(side.toActionSide())

fun ActionSide.containsLeft() = contains(ActionSide.LEFT)
fun ActionSide.containsRight() = contains(ActionSide.RIGHT)
fun ActionSide.isBoth() = this == ActionSide.BOTH
fun ActionSide.isLeft() = this == ActionSide.LEFT
fun ActionSide.isRight() = this == ActionSide.RIGHT
fun ActionSide.isLeftOrRight() = this == ActionSide.LEFT || this == ActionSide.RIGHT

fun ActionSide.toSide(): List<Side> {
    return when (this) {
        ActionSide.LEFT -> LeftSides
        ActionSide.RIGHT -> RightSides
        else -> AllSides
    }
}

/**
 * Goes through Sides, e.g. LEFT or RIGHT gives Sides.BOTH, which maps back to BOTH; null cannot
 * come back here.
 */
infix fun ActionSide.or(otherActionSide: ActionSide): ActionSide? {
    val ret = toSides() or otherActionSide.toSides()
    return ret.toActionSide()
}

/**
 * This is intersection: LEFT and RIGHT share nothing, so the result is null.
 */
infix fun ActionSide.and(otherActionSide: ActionSide): ActionSide? {
    return when {
        this == ActionSide.BOTH -> otherActionSide
        otherActionSide == ActionSide.BOTH -> this
        this == otherActionSide -> this
        else -> null
    }
}

fun ActionSide.otherSide(): ActionSide {
    require(this != ActionSide.BOTH) { "otherSide undefined." }
    return if (this == ActionSide.LEFT) {
        ActionSide.RIGHT
    } else {
        ActionSide.LEFT
    }
}

/**
 * Gives the same result as toSingleSideOrDefault.
 */
fun ActionSide.anySide(): Side {
    return if (this == ActionSide.BOTH) {
        Side.LEFT
    } else {
        toSingleSide()
    }
}

fun ActionSide.toSides(): Sides {
    return when (this) {
        ActionSide.LEFT -> Sides.LEFT
        ActionSide.RIGHT -> Sides.RIGHT
        else -> Sides.BOTH
    }
}
