package com.galvemex.mobilesdk.services.health

import java.util.Date

/**
 * The pseudo-reconstructed time period of a [HealthRecord].
 *
 * Since firmware does not store the date of records, it is the app's responsibility to reconstruct a pseudo time locally,
 * using the time the record was received and the sequence number of data points in the record.
 * Using this information, the SDK will return pseudo-real minimum and maximum dates before and after which records could have been generated.
 * In a continuous reception scenario, the time period will be very small, but it could vary greatly in case e.g. of 3rd party connectivity or disconnection,
 * effectively reducing the accuracy of the dates since the SDK has no certainty whether the instrument was stored before, or after the event took place.
 */
public data class HealthReconstructedTime(
    /**
     * The minimum start date for the time interval, or null if the interval is open.
     */
    public val minStart: Date?,
    /**
     * The maximum end date for the time interval. The end date is not optional.
     */
    public val maxEnd: Date,
    /**
     * The accuracy of the reconstructed time period.
     */
    public val accuracy: Accuracy,
) {
    /**
     * The accuracy of the pseudo-reconstructed time period.
     */
    public enum class Accuracy {
        /**
         * The time reconstruction was done without breaking the intervals batch continuously.
         *
         * The [HealthRecords] batch has a `minStart` date set.
         */
        EXACT,

        /**
         * The time reconstruction was approximated because of a 3rd party or library app interruption during reading.
         *
         * The [HealthRecords] batch has an open starting date (a `null` `minStart` value).
         */
        APPROXIMATE
    }
}
