/*
 * Declares a device feature that publishes each paired device's remaining battery usage time
 * through an observable and lets callers set the reading interval, with the result delivered to a
 * callback.
 */
package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

public interface BatteryRemainingUsageTimeDeviceFeature : DeviceFeature {
    @Throws(SMException::class)
    public fun setReadingInterval(interval: Long, result: (AsyncResult<Unit, SMError>) -> Unit)

    public val remainingUsageTime: Observable<Map<PairedDevice, BatteryRemainingUsageTime>>

    public companion object {
        // 30000 ms is 30 seconds; the name marks it as the polling minimum.
        public const val MIN_BATTERY_REMAINING_USAGE_TIME_POLLING_INTERVAL_MS: Long = 30000
    }
}
