/*
 * Names the session table, which stores create-session requests as text with a collection time.
 */
package com.galvemex.mobileapps.patientinsights.impl

object SessionEntry {
  internal val TABLE_NAME = "session"
  internal val PRIMARY_KEY_COLUMN_NAME = "primary_key"
  internal val SESSION_COLUMN_NAME = "create_session_request"
  internal val COLLECTION_TIME_COLUMN_NAME = "collection_time"
}
