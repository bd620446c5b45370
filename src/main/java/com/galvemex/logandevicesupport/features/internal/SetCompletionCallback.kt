/*
 * Adapts a dispatch-queue completion to a single-result callback by forwarding the first device's
 * result and ignoring the rest of the list.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult

internal class SetCompletionCallback(
    private val completion: (LDSResult<Unit>) -> Unit,
) : (Boolean, List<Pair<LDSDevice, LDSResult<Unit>>>) -> Unit {

    override fun invoke(
        success: Boolean,
        list: List<Pair<LDSDevice, LDSResult<Unit>>>,
    ) {
        // first() throws on an empty list, so at least one entry must be passed.
        completion(list.first().second)
    }
}
