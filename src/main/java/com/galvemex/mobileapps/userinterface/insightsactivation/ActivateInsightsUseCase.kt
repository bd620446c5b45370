/*
 * Activates patient insights in two steps. It first suspends until the hash source emits a
 * non-null fitting identifier hash. It then wraps the callback-based automatic activation call in
 * a cancellable coroutine and returns the result that the receiver hands back.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.SubmitActivationCodeReceiver
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

class ActivateInsightsUseCase(
    private val fittingIdentifierHashSource: FittingIdentifierHashSource,
    private val patientRatingService: PatientRatingService
) {
    suspend fun activateInsights(): PatientRatingActivationResult {
        val fittingIdentifierHash = getFittingIdentifierHash()
        return activateInsights(fittingIdentifierHash)
    }

    private suspend fun activateInsights(fittingIdentifierHash: String): PatientRatingActivationResult = suspendCancellableCoroutine {
        // The second argument is the raw time-zone offset in whole seconds, ignoring daylight
        // saving; for UTC+2 that is 7,200,000 ms, giving 7200.
        patientRatingService.activateAutomaticallyAsync(
            fittingIdentifierHash,
            TimeZone.getDefault().rawOffset.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds.toInt(),
            object : SubmitActivationCodeReceiver() {
                override fun receive(result: PatientRatingActivationResult) {
                    it.resume(result)
                }
            }
        )
    }

    /**
     * Suspends, possibly without end, until a non-null hash arrives; first() then stops
     * collecting, which closes the callback flow and unregisters its observer.
     */
    private suspend fun getFittingIdentifierHash(): String {
        return fittingIdentifierHashSource
            .fittingIdentifierHashFlow
            .filterNotNull()
            .first()
    }
}
