/*
 * Finishes a successful active custom program update. It stops the preset adjustment as a
 * user-requested success, logs the requested name and reports Success.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState

internal class UpdateActiveCustomProgramCallback(
    private val service: AdvancedRemoteControlServiceImpl,
    private val name: String?,
    private val result: ((AsyncResult<Unit, SMError>) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        service.rcPresetToAdjust?.stopAdjustment(AdjustmentState.STOPPED_USER_REQUEST_SUCCESS)
        service.logger.debug(service.TAG, "Updated active custom program with name \"$name\".")
        // With a null result nothing is reported, and unlike the save-as-new callback,
        // saveOrReplaceCallback is left untouched.
        result?.invoke(AsyncResult.Success(Unit))
    }
}
