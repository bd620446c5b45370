/*
 * Forwards only the first device's result from a dispatch-queue completion to the single-result
 * callback. first() throws if the list is empty.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult

internal class SetPersistentCompletionCallback(
    private val completion: (LDSResult<Unit>) -> Unit,
) : (Boolean, List<Pair<LDSDevice, LDSResult<Unit>>>) -> Unit {

    override fun invoke(
        success: Boolean,
        list: List<Pair<LDSDevice, LDSResult<Unit>>>,
    ) {
        completion(list.first().second)
    }
}
