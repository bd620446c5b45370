package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService

/**
 * HealthService provides access to health.
 *
 * The health service provides access to many health functions. These functions are grouped by area in the relevant subtype.
 */
public interface HealthService : DeviceService {
    /**
     * Analytics provides access to the data analytics functions of health, such as acceleration or environment sound.
     */
    public val analytics: HealthAnalyticsProvider

    /**
     * Live values provides access to the health related real time values.
     */
    public val liveValues: HealthLiveValuesProvider

    /**
     * Sync provides access to functions related to the synchronization of recorded health data to external services.
     */
    public val sync: HealthSyncProvider

    /**
     * Interface for managing statistics.
     */
    public val statistics: HealthStatisticsProvider

    /**
     * UserProfile provides access to users profile management of health-related information.
     */
    public val userProfile: HealthUserProfileProvider

    /**
     * Interface for interacting with health data storages.
     */
    public val records: HealthRecordsProvider

    /**
     * Whether the device is supported for this particular health library-application.
     *
     * If `false`, the library-application should hide or disable any user interface element that could lead the user to the health modules. You can retrieve this property in an `observable`.
     */
    public val healthSupportedState: Observable<Boolean>

    /**
     * Erases all patient data stored on the device.
     * Only if the result succeeds, the data is really deleted.
     */
    public fun deleteAllData(result: (AsyncResult<Unit, SMError>) -> Unit)
}


