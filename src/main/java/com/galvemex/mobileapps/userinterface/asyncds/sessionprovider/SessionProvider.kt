/*
 * Defines the contract for a cached store of fitting sessions and availability errors, plus the
 * observer interface it notifies. Callers register observers to start receiving data, read the
 * exposed lists, and request read-marking, applying or refetching, whose results arrive later
 * through the callbacks.
 */
package com.galvemex.mobileapps.userinterface.asyncds.sessionprovider

import com.galvemex.mobileapps.userinterface.requiredinterface.ApplyFittingResultReceiver
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

interface SessionProvider {

    val fittingSessions: List<FittingSession>
    val availabilityErrors: List<RemoteFittingAvailabilityError>

    fun getFittingSession(id: String): FittingSession?

    fun registerObserver(observer: SessionObserver)

    fun unregisterObserver(observer: SessionObserver)

    fun hasUnreadSessions(): Boolean

    fun isAdsAvailable(): Boolean

    fun markFittingSessionAsRead(id: String)

    fun applyFittingSession(id: String, resultReceiver: ApplyFittingResultReceiver)

    fun fetch()

    /**
     * onDataSetChanged signals a replaced session list, and onFittingSessionsStateChanged signals
     * specific transitions.
     */
    interface SessionObserver {
        fun onDataSetChanged()
        // Either argument may be null when only one kind of transition occurred.
        fun onFittingSessionsStateChanged(newlyAcknowledgedSession: FittingSession?, newlyAppliedSession: FittingSession?)
        fun onAvailabilityChanged()
    }
}
