/*
 * Returns null as the update metadata for the given device.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice

private suspend fun noUpdateMetadata(device: FirmwareUpdateDevice) = null
