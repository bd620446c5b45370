/*
 * Adapts an LDSResult-taking callback so that whatever result arrives, failures included, the
 * wrapped completion receives LDSResult.Success(Unit).
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.features.common.LDSResult

internal class CreateAvailableAndSupportedInstancesCompletion(
    val completion: (LDSResult<Unit>) -> Unit
) : (LDSResult<Unit>) -> Unit {
    override fun invoke(p1: LDSResult<Unit>) {
        completion(LDSResult.Success(Unit))
    }
}
