/*
 * Builds a completion handler for a batch of per-device results: it collects each failure's error
 * into the caller's errorFound list, then reports either one success or one generic failure.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult

internal fun VolumeFeatureImpl.setPersistentCompletion(
    errorFound: MutableList<LDSError>,
    completion: (LDSResult<Unit>) -> Unit
): (Boolean, List<Pair<LDSDevice, LDSResult<Unit>>>) -> Unit = { _, devices ->
    devices.forEach {
        if (it.second is LDSResult.Failure) {
            errorFound.add((it.second as LDSResult.Failure).error)
        }
    }
    if (errorFound.isEmpty()) completion(LDSResult.Success(Unit)
    ) else {
        // The individual errors are not passed to completion; only the generic message is.
        completion(
            LDSResult.Failure(
                LDSError.GeneralError(
                    "Failed to sync all devices"
                )
            ))
    }
}
