/*
 * Lists the states that DBUtils.getDatabaseState can report for the health database file.
 */
package com.galvemex.health.db

internal enum class DBState {
    OK_ENCRYPTED,
    OK_NOT_ENCRYPTED,
    NOT_EXISTS,
    UNKNOWN
}
