/*
 * Turns the per-device results of a dispatch into one outcome. Failures are gathered into a list
 * the caller supplies, and completion gets Success only when that list is empty.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult

internal class SetErrorCollector(
    private val errorFound: MutableList<LDSError>,
    private val completion: (LDSResult<Unit>) -> Unit,
) : (Boolean, List<Pair<LDSDevice, LDSResult<Unit>>>) -> Unit {

    override fun invoke(
        success: Boolean,
        list: List<Pair<LDSDevice, LDSResult<Unit>>>,
    ) {
        list.forEach {
            if (it.second is LDSResult.Failure) {
                errorFound.add((it.second as LDSResult.Failure).error)
            }
        }
        // The list is never cleared here, so errors added by an earlier call still force Failure.
        // For example, two devices with one Failure add one error and report GeneralError.
        if (errorFound.isEmpty()) {
            completion(LDSResult.Success(Unit))
        } else {
            completion(LDSResult.Failure(LDSError.GeneralError("Failed to sync all devices")))
        }
    }
}
