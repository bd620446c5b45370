/*
 * Wraps a nullable `DevicePrivateLabel` as a firmware-update `PrivateLabel`, whose name is "No"
 * when the label is absent.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.mobilecore.DevicePrivateLabel

internal class PrivateLabel(val privateLabel: DevicePrivateLabel?) : com.galvemex.firmwareupdate.firmwaredevice.PrivateLabel {

    override val name: String
        get() = privateLabel?.name ?: "No"

}
