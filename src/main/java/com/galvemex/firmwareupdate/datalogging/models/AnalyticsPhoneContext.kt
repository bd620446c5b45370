/*
 * Immutable snapshot of the phone's OS, model, battery level and network type; the network type
 * may be null.
 */
package com.galvemex.firmwareupdate.datalogging.models

import com.galvemex.firmwareupdate.model.NetworkType

internal data class AnalyticsPhoneContext(
    val phoneOperatingSystem: String,
    val phoneModel: String,
    val phoneOperatingSystemVersion: String,
    val phoneBatteryLevel: Float,
    val phoneNetworkType: NetworkType?
)
