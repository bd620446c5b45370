/*
 * Converts side enums in both directions between the imported Side and the fully qualified Side.
 */
package com.galvemex.mobileapps.application.util

import com.galvemex.audiologicalcore.Side

/**
 * LEFT maps to LEFT and RIGHT to RIGHT, with no other cases.
 */
fun com.galvemex.mobileapps.audiologicalcore.Side.toLibSide(): Side = when (this) {
    com.galvemex.mobileapps.audiologicalcore.Side.LEFT -> Side.LEFT
    com.galvemex.mobileapps.audiologicalcore.Side.RIGHT -> Side.RIGHT
}

/**
 * The inverse of toLibSide, so a round trip returns the input.
 */
fun Side.toLoganSide(): com.galvemex.mobileapps.audiologicalcore.Side = when (this) {
    Side.LEFT -> com.galvemex.mobileapps.audiologicalcore.Side.LEFT
    Side.RIGHT -> com.galvemex.mobileapps.audiologicalcore.Side.RIGHT
}
