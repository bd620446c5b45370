/*
 * Completes a pending save-as-new request. When the service holds a saveOrReplaceCallback, the
 * preset adjustment is stopped as a successful user request and the caller is told of success.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState

internal class SaveAsNewCustomProgramCallback(private val service: AdvancedRemoteControlServiceImpl, private val name: String) :
    () -> Unit {
    override fun invoke() {
        val result = service.saveOrReplaceCallback
        if (result != null) {
            service.rcPresetToAdjust?.stopAdjustment(AdjustmentState.STOPPED_USER_REQUEST_SUCCESS)
            result(AsyncResult.Success(Unit))
        }
        service.logger.debug(service.TAG, "Executed save new custom program with name '$name'.")
        // Cleared on every run, even when no callback was pending, which lifts the
        // save-in-progress block that UpdateActiveCustomProgramAction checks.
        service.saveOrReplaceCallback = null
    }
}
