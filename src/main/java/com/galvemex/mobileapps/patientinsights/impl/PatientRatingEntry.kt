/*
 * Names the patient_rating table, which stores rating save requests as text beside a collection
 * time.
 */
package com.galvemex.mobileapps.patientinsights.impl

object PatientRatingEntry {
  internal val TABLE_NAME = "patient_rating"
  internal val PRIMARY_KEY_COLUMN_NAME = "primary_key"
  internal val RATING_COLUMN_NAME = "rating_save_request"
  internal val COLLECTION_TIME_COLUMN_NAME = "collection_time"
}
