package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor

/**
 * Side of the connected device.
 */
enum class Side {
    /**
     * CROS role is carried separately in CrosSide.
     */
    LEFT,
    RIGHT
}
