/*
 * Routes a set-active-program result: a failure is passed on with its error, while any other
 * result first runs service.computeState and only then reports success through
 * SetActiveProgramSuccessCompletion.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.features.common.LDSResult

internal class SetActiveProgramResultHandler(
    private val completion: (LDSResult<Unit>) -> Unit,
    private val service: ProgramServiceImpl
) : (LDSResult<Unit>) -> Unit {
    override fun invoke(p1: LDSResult<Unit>) {
        if (p1 is LDSResult.Failure) {
            completion(LDSResult.Failure(p1.error))
        } else {
            service.computeState(SetActiveProgramSuccessCompletion(completion))
        }
    }
}
