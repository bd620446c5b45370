/*
 * Extension on FirmwareUpdateWriter for the final main-app boot selection step: it calls
 * updateStateForIdentification with the state, reports
 * SET_BOOT_SELECTION_FINAL_MAIN_APP_CONNECTIVITY_LEVEL, then sets boot selection from
 * finalMainAppConnectivityLevel.
 */
package com.galvemex.firmwareupdate.update

import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.update.model.DeviceUpdateData

internal suspend fun FirmwareUpdateWriter.writeMainAppBootSelection(
    state: DeviceUpdateState,
    deviceUpdateData: DeviceUpdateData
) {
    updateStateForIdentification(state)
    updateProgressManager.updateStage(device, UpdateStage.SET_BOOT_SELECTION_FINAL_MAIN_APP_CONNECTIVITY_LEVEL)
    setBootSelection(deviceUpdateData.finalMainAppConnectivityLevel)
}
