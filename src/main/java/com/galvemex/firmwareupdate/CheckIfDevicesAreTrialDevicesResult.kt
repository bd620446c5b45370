/*
 * Logs the trial-device check, then returns whether any value is true, rethrowing a failed check.
 */
package com.galvemex.firmwareupdate

internal suspend fun FirmwareUpdateComponentImpl.checkIfDevicesAreTrialDevicesResult(): Boolean {
    val result = runTrialDeviceCheck()
    logger.logCheckTrialDevicesResult(result)
    return result.map { it.containsValue(true) }.getOrThrow()
}
