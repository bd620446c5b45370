/*
 * Turns a Boolean callback into an LDSResult completion: whichever flag arrives, the wrapped
 * completion gets LDSResult.Success(Unit).
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.features.common.LDSResult

internal class ReadAndComputeStateCompletion(
    val completion: (LDSResult<Unit>) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        completion(LDSResult.Success(Unit))
    }
}
