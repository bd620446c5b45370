/*
 * Extension on FirmwareUpdateWriter for the connectivity-app boot selection step: it calls
 * updateStateForIdentification with the state, reports SET_BOOT_SELECTION_CONNECTIVITY_APP, then
 * sets boot selection from the update data.
 */
package com.galvemex.firmwareupdate.update

import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.update.model.DeviceUpdateData

internal suspend fun FirmwareUpdateWriter.writeConnectivityAppBootSelection(
    state: DeviceUpdateState,
    deviceUpdateData: DeviceUpdateData
) {
    updateStateForIdentification(state)
    updateProgressManager.updateStage(device, UpdateStage.SET_BOOT_SELECTION_CONNECTIVITY_APP)
    setBootSelection(deviceUpdateData.bootSelectionParametersConnectivityApp)
}
