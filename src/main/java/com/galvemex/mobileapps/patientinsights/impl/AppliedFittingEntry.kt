/*
 * Names the applied_fitting table and its key and session-id columns for the database helper.
 */
package com.galvemex.mobileapps.patientinsights.impl

object AppliedFittingEntry {
  internal val TABLE_NAME = "applied_fitting"
  internal val PRIMARY_KEY_COLUMN_NAME = "primary_key"
  internal val SESSION_COLUMN_NAME = "session_id"
}
