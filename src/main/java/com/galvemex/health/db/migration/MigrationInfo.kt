/*
 * Lists seven migration steps, one per version change from 1 through 8, in ascending order; a new
 * schema version needs its step appended.
 */
package com.galvemex.health.db.migration

/** The manual migrations handed to Room, one per version step. */
internal object MigrationInfo {
    val migrations: Array<androidx.room.migration.Migration> = arrayOf(
        Migration1to2(),
        Migration2to3(),
        Migration3to4(),
        Migration4to5(),
        Migration5to6(),
        Migration6to7(),
        Migration7to8(),
    )
}
