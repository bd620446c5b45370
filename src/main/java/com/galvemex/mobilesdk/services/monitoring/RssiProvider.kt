package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result
import java.util.UUID

/**
 * Facilitates subscribing to read the device signal strength ([RSSI](https://en.wikipedia.org/wiki/Received_signal_strength_indication))
 * of connected devices.
 */
interface RssiProvider {
    /**
     * Starts sending events with the latest
     * signal strength ([RSSI](https://en.wikipedia.org/wiki/Received_signal_strength_indication))
     * values for the specified device(s) on the specified interval.
     *
     * @param readInterval The interval for the RSSI readings.
     * See [READ_INTERVAL_MIN_VALUE] for the minimum accepted value.
     * @param devices The collection of paired devices to read the values for.
     * @param event Callback to be raised when an RSSI reading is available.
     * @return A [Result] with a **UUID** as Success a subscription identifier that can be used to stop the subscription
     * or a [SMError] in case the subscription was not created successfully.
     */
    @Throws(SMException::class)
    fun startObservingRssi(
        readInterval: Int, devices: Set<PairedDevice>, event: (RssiEvent) -> Unit
    ): Result<UUID, SMError>

    /**
     * Stop sending new events with the latest
     * signal strength ([RSSI](https://en.wikipedia.org/wiki/Received_signal_strength_indication))
     *
     * @param uuid The UUID of the subscription to unsubscribe.
     * Should match the value returned by [startObservingRssi].
     */
    fun stopObservingRssi(uuid: UUID)

    /**
     * Holds the lower bound for readInterval in startObservingRssi, so callers can check their
     * value against it before subscribing. The interface only documents this minimum; enforcing
     * it, and the unit of the interval, is left to each implementation. An interval below 100 is
     * outside the documented range, and an implementation may reject it with an SMError in the
     * Result or throw an SMException.
     */
    companion object {
        /**
         * The minimum accepted reading interval for the readInterval parameter on the
         * [startObservingRssi] function.
         */
        const val READ_INTERVAL_MIN_VALUE = 100
    }
}
