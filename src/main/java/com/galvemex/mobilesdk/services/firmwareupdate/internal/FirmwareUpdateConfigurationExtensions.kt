/*
 * Returns a lambda that reads the configuration's current network type on every call and converts
 * it to the firmware update component's type.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.firmwareupdate.model.NetworkType
import com.galvemex.mobilesdk.common.internal.network.toFirmwareUpdateNetworkType
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateConfiguration

internal fun FirmwareUpdateConfiguration.firmwareUpdateNetworkTypeProvider(): () -> NetworkType {
    return {
        networkTypeProvider().toFirmwareUpdateNetworkType()
    }
}
