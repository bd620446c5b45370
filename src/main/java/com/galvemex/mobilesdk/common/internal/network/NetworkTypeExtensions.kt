/*
 * Maps the SDK network type onto the firmware-update model, kind for kind.
 */
package com.galvemex.mobilesdk.common.internal.network

/**
 * Cellular's radio type is dropped because the target Cellular takes no value; Other keeps its
 * name.
 */
internal fun NetworkType.toFirmwareUpdateNetworkType(): com.galvemex.firmwareupdate.model.NetworkType =
    when (this) {
        NetworkType.Ethernet -> com.galvemex.firmwareupdate.model.NetworkType.Ethernet
        NetworkType.Wifi -> com.galvemex.firmwareupdate.model.NetworkType.Wifi
        is NetworkType.Cellular -> com.galvemex.firmwareupdate.model.NetworkType.Cellular
        is NetworkType.Other -> com.galvemex.firmwareupdate.model.NetworkType.Other(networkName = networkName)
    }
