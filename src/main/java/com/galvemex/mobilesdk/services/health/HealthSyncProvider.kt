package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import java.util.Date

/**
 * Provides Health Sync functionality for fetching health records from FT/DT.
 */
@Suppress("UNUSED")
public interface HealthSyncProvider {

    /**
     * The request count passed to syncHealthData should stay within
     * MIN_ALLOWED_NUMBER_OF_RECORDS_PER_REQUEST and MAX_ALLOWED_NUMBER_OF_RECORDS_PER_REQUEST,
     * that is from 1 to 50, with 20 used when no value is given. Asking for more records than a
     * device holds is not an error, since the device answers with all the records it has. A device
     * may also return fewer than requested even when more unread records remain, so one call does
     * not promise a full catch-up. The result map is keyed by paired device, and each device gets
     * its own AsyncResult, so one device can fail while others succeed. Every field of
     * HealthSyncData is nullable, so callers must handle a metric that comes back as null.
     * Starting a new sync while syncState is IN_PROGRESS produces an error.
     */
    public companion object {
        /**
         * Default value of the records count which FT / DT should respond with. If the requested number of records is
         * higher than the number of records currently available on the hearing device, then FT / DT respond with all
         * available records.
         */
        public const val DEFAULT_NUMBER_OF_RECORDS_PER_REQUEST = 20

        /**
         * Minimal value for the records count.
         */
        public const val MIN_ALLOWED_NUMBER_OF_RECORDS_PER_REQUEST = 1

        /**
         * Maximum allowed value for the records count which FT / DT should respond with.
         */
        public const val MAX_ALLOWED_NUMBER_OF_RECORDS_PER_REQUEST = 50
    }

    /**
     * Current synchronization state.
     */
    public val syncState: Observable<HealthSyncState>

    /**
     * Provides property for enabling or disabling health syncing.
     */
    public var syncEnabledState: Observable<HealthSyncEnabledState>

    /**
     * Enables synchronization of health records from FT/DT to your device.
     */
    public fun enableSync()

    /**
     * Disables synchronization of health records between FT/DT and your device. Currently unused health records that are already
     * synced will not be deleted from your device.
     */
    public fun disableSync()

    /**
     * The latest supported metrics for each hearing device.
     * May differ from devicesSupportedMetrics in case the device storage is not updated to the latest firmware.
     */
    public val devicesSupportedMetricsInLatestVersion: Observable<Map<PairedDevice, Set<HealthRecordsMetric>>>

    /**
     * The device storage might not be in sync with the latest firmware version that supports new metrics.
     * Only these subset of metrics could be synced from the devices.
     */
    public val devicesSupportedMetrics: Observable<Map<PairedDevice, Set<HealthRecordsMetric>>>

    /**
     * The latest sync times of each hearing device.
     */
    public val lastSyncDates: Observable<Map<PairedDevice, Date?>>

    /**
     * Fetches all health data since the last synchronization.
     *
     * **Important**
     * Only health records from paired devices are fetched. Unpaired devices are ignored.
     *
     * @param numberOfRecordsPerRequest Limits the number of records returned per request.
     * Some devices limit number of available records and will return only this number of records even if there are more unread records available on the device.
     * Keep in mind that this is mandatory part of the protocol between FT/DT and SDK.
     *
     * @param result Synchronized Health data for each hearing device. [AsyncResult] to [result] closure, which contains (and can be handled by)
     *      switch on [ResultState]
     *          [com.galvemex.mobilesdk.services.common.ResultState.SUCCEEDED] - Returns with [HealthSyncData] for each paired device.
     *          [com.galvemex.mobilesdk.services.common.ResultState.FAILED] - Returns with error.
     */
    public fun syncHealthData(
        numberOfRecordsPerRequest: Int = DEFAULT_NUMBER_OF_RECORDS_PER_REQUEST,
        result: (Map<PairedDevice, AsyncResult<HealthSyncData, SMError>>) -> Unit
    )
}
