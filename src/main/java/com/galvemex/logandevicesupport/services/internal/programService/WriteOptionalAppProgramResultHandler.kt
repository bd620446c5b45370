package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.features.common.LDSResult

internal class WriteOptionalAppProgramResultHandler(
    private val service: ProgramServiceImpl,
    private val completion: (LDSResult<Unit>) -> Unit
) : (LDSResult<Unit>) -> Unit {
    override fun invoke(p1: LDSResult<Unit>) {
        // The write result is ignored; state is recomputed and Success reported even after a
        // failed write.
        service.computeState(WriteOptionalAppProgramSuccessCompletion(completion))
    }
}
