package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.features.common.LDSResult

internal class WriteOptionalAppProgramResultHandler(
    private val service: ProgramServiceImpl,
    private val completion: (LDSResult<Unit>) -> Unit
) : (LDSResult<Unit>) -> Unit {
    override fun invoke(p1: LDSResult<Unit>) {
        // A failure is passed on with its error; only on success is state recomputed and Success
        // reported.
        if (p1 is LDSResult.Failure) {
            completion(LDSResult.Failure(p1.error))
        } else {
            service.computeState(WriteOptionalAppProgramSuccessCompletion(completion))
        }
    }
}
