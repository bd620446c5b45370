package com.galvemex.mobilesdk.services.health

/**
 * HealthRecord holds aggregate [HealthValue]s of storage data with contextual information.
 */
public data class HealthRecord<T>(
    /**
     * The aggregate value of storage data.
     *
     * The type of value depends on what [HealthInterval] the record was read from.
     */
    val value: T,
    /**
     * The contextual information about the received aggregate value of storage data.
     */
    val context: HealthRecordContext,
)
