package com.galvemex.mobilesdk.services.health

/**
 * HealthRecordContext holds contextual information for an aggregate value of received storage data.
 */
public data class HealthRecordContext(
    /**
     * The time interval of the [HealthRecord].
     */
    val interval: HealthInterval,
    /**
     * The pseudo-reconstructed time period of the [HealthRecord].
     */
    val reconstructedTime: HealthReconstructedTime,
    /**
     * The sequence number of the record within the records batch.
     *
     * The batch is identified by the request start date, while the records ordering by their sequence number is managed by the SDK.
     * `null` when the record's sequence number is unreliable, for any reason.
     * When this happens, the library application is advised to discard the record.
     */
    val sequenceNumber: Int?,
    /**
     * The device that records health information was read from.
     */
    val deviceInfo: DeviceInfo,
)
