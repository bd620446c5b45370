/*
 * Adapts a mobilecore DevicePrivateLabel to PrivateLabel, copying its name once at construction.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import com.galvemex.firmwareupdate.firmwaredevice.PrivateLabel
import com.galvemex.mobilecore.DevicePrivateLabel

class WrappedLabel(label: DevicePrivateLabel) : PrivateLabel {
    override val name: String = label.name
}
