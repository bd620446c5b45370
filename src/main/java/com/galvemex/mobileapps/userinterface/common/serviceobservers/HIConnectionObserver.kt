/*
 * Extension functions that reduce a per-side ConnectionState collection to a Sides value. Each one
 * filters Side.values() on a state test and folds the matches together with or, starting from
 * Sides.NOT_SET. When no side matches, the result is Sides.NOT_SET.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.or
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.audiologicalcore.get

fun SideCollection<ConnectionState>.toConnectedSides(): Sides =
    Side.values().filter { this[it] == ConnectionState.CONNECTED }
        .fold(Sides.NOT_SET) { acc, side ->
            acc or side
        }

fun SideCollection<ConnectionState>.toDisconnectedGaveUpSides(): Sides =
    Side.values().filter { this[it] == ConnectionState.DISCONNECTED_GAVE_UP }
        .fold(Sides.NOT_SET) { acc, side ->
            acc or side
        }

fun SideCollection<ConnectionState>.toDisconnectedSides(): Sides =
    Side.values().filter {
        // DISCONNECTED_GAVE_UP is counted here too, so a side that gave up appears both in this
        // result and in toDisconnectedGaveUpSides.
        this[it] == ConnectionState.DISCONNECTED || this[it] == ConnectionState.DISCONNECTED_GAVE_UP ||
            this[it] == ConnectionState.DISCONNECTED_CHARGING || this[it] == ConnectionState.DISCONNECTED_IDLE
    }
        .fold(Sides.NOT_SET) { acc, side ->
            acc or side
        }
