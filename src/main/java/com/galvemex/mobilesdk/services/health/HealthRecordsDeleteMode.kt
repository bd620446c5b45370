package com.galvemex.mobilesdk.services.health

/**
 * HealthRecordsDeleteMode is a sealed class defining how records are deleted.
 */
public sealed class HealthRecordsDeleteMode {
    /**
     * Delete all records from the device.
     */
    class All(
        /**
         * Whether the devices should be rebooted (true) or not (false).
         * Default: false.
         */
        val rebootDevices: Boolean = false
    ) : HealthRecordsDeleteMode()

    /**
     * Delete the records with an unknown start date.
     */
    object UnknownStartDate : HealthRecordsDeleteMode()
}
