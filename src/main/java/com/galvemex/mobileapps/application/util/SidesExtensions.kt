/*
 * Converts the fully qualified Sides into the imported Sides by matching names.
 */
package com.galvemex.mobileapps.application.util

import com.galvemex.audiologicalcore.Sides

/**
 * NOT_SET maps to NOT_SET, so an unset value stays unset.
 */
fun com.galvemex.mobileapps.audiologicalcore.Sides.toLibSides(): Sides = when (this) {
    com.galvemex.mobileapps.audiologicalcore.Sides.NOT_SET -> Sides.NOT_SET
    com.galvemex.mobileapps.audiologicalcore.Sides.LEFT -> Sides.LEFT
    com.galvemex.mobileapps.audiologicalcore.Sides.RIGHT -> Sides.RIGHT
    com.galvemex.mobileapps.audiologicalcore.Sides.BOTH -> Sides.BOTH
}
