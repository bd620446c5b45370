package com.galvemex.mobilesdk.services.health

/**
 * HealthRecords holds read records from health data storage.
 */
public data class HealthRecords<T : HealthValue>(
    /**
     * The records read from health data storage.
     */
    val records: List<HealthRecord<T>>,
)
