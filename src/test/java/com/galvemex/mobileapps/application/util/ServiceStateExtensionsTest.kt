/*
 * Checks two small helpers. CanExecuteState counts as runnable only when both of its flags are
 * true. Each side enum of the app's services converts to the library enum constant of the same
 * name.
 */
package com.galvemex.mobileapps.application.util

import com.galvemex.mobileapps.application.CanExecuteState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ServiceStateExtensionsTest {

    @Test
    fun anActionCanRunOnlyWhenSupportedAndAvailable() {
        // Only the combination with both flags true passes; either flag false is enough to block
        // the action.
        assertTrue(CanExecuteState(true, true).isSupportedAndAvailable())
        assertFalse(CanExecuteState(true, false).isSupportedAndAvailable())
        assertFalse(CanExecuteState(false, true).isSupportedAndAvailable())
    }

    @Test
    fun sidesOfTheServicesMapOntoTheLibrarySidesOneToOne() {
        // Iterating values() covers every constant, including later additions, and a name match
        // for each constant means no two constants share a target.
        for (sides in com.galvemex.mobileapps.audiologicalcore.Sides.values()) {
            assertEquals(sides.name, sides.toLibSides().name)
        }
        for (side in com.galvemex.mobileapps.audiologicalcore.Side.values()) {
            assertEquals(side.name, side.toLibSide().name)
        }
        for (actionSide in com.galvemex.audiologicalcore.ActionSide.values()) {
            assertEquals(actionSide.name, actionSide.toLoganActionSide().name)
        }
    }
}
