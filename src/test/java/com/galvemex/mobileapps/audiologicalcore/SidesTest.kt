/*
 * Checks the side algebra. Sides behaves as a set over left and right under or, xOr and and, and
 * BOTH splits into left then right. ActionSide.BOTH contains each single side but is not a single
 * side itself.
 */
package com.galvemex.mobileapps.audiologicalcore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SidesTest {

    @Test
    fun sidesCombineAsSetsOfLeftAndRight() {
        assertEquals(Sides.BOTH, Sides.LEFT or Sides.RIGHT)
        assertEquals(Sides.LEFT, Sides.NOT_SET or Side.LEFT)
        // xOr with BOTH flips membership: LEFT xOr BOTH leaves RIGHT, and BOTH xOr BOTH leaves
        // NOT_SET.
        assertEquals(Sides.RIGHT, Sides.LEFT xOr Sides.BOTH)
        assertEquals(Sides.NOT_SET, Sides.BOTH xOr Sides.BOTH)
        assertEquals(Sides.LEFT, Sides.LEFT and Sides.BOTH)
        assertEquals(Sides.NOT_SET, Sides.LEFT and Sides.RIGHT)
        assertEquals(listOf(Side.LEFT, Side.RIGHT), Sides.BOTH.toSide())
    }

    @Test
    fun actionSideBothCoversEachSideButIsNoSingleSide() {
        assertTrue(Side.RIGHT in ActionSide.BOTH)
        assertFalse(ActionSide.BOTH in ActionSide.LEFT)
        // For BOTH, toSingleSideOrDefault falls back to LEFT, while toSingleSide throws with the
        // message checked below.
        assertEquals(Side.LEFT, ActionSide.BOTH.toSingleSideOrDefault())
        assertEquals(
            "Value not supported",
            runCatching { ActionSide.BOTH.toSingleSide() }.exceptionOrNull()?.message
        )
    }
}
