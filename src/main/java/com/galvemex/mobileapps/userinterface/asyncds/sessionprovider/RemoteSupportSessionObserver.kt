/*
 * Turns remote support service state callbacks into two optional lambdas and runs both on the main
 * thread. Availability errors are always delivered first, and sessions are delivered afterwards
 * only under the condition below. Because of that order, a provider sees updated availability
 * before it processes the session list.
 */
package com.galvemex.mobileapps.userinterface.asyncds.sessionprovider

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionResult
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityResult
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteSupportServiceObserver

internal class RemoteSupportSessionObserver(
    private val onSessionsChanged: ((List<FittingSession>) -> Unit)? = null,
    private val onAvailabilityChanged: ((List<RemoteFittingAvailabilityError>) -> Unit)? = null
) : RemoteSupportServiceObserver() {
    override fun onStateChanged(
        availabilityResult: RemoteFittingAvailabilityResult,
        fittingSessionResult: FittingSessionResult?
    ) {
        // Posting means the lambdas run later on the main thread, whatever thread the service
        // calls from.
        ThreadHelper.postOnMainThread(Runnable {
            onAvailabilityChanged?.invoke(availabilityResult.errors)

            // A null result or a null session list becomes an empty list.
            val fittingSessions = fittingSessionResult?.fittingSessions?.toList() ?: listOf()
            // An empty list is forwarded only when the service reports it can execute, so an
            // unavailable service does not wipe cached sessions.
            if (availabilityResult.canExecute || fittingSessions.isNotEmpty()) {
                onSessionsChanged?.invoke(fittingSessions)
            }
        })
    }
}
