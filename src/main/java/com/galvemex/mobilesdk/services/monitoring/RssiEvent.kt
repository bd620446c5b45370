package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import java.util.UUID

/**
 * An event that represents the device signal strength ([RSSI](https://en.wikipedia.org/wiki/Received_signal_strength_indication))
 *
 * @property uuid The unique identifier of the event
 * @property payload The result of signal strength (RSSI) reading for each device
 */
data class RssiEvent(
    val uuid: UUID,
    val payload: Map<PairedDevice, AsyncResult<Int, SMError>>
)
