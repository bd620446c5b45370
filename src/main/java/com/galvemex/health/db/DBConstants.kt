/*
 * Holds database constants shared in the db package, here IGNORE_ID set to -1L.
 */
package com.galvemex.health.db

internal object DBConstants {
    const val IGNORE_ID = -1L

}
