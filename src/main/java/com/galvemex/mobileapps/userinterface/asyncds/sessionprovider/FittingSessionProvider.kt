/*
 * Keeps a cached list of fitting sessions and availability errors from the remote support service,
 * and passes changes on to registered session observers. The first observer registration
 * subscribes to the remote support service, the demo service and connectivity, and marks the
 * provider initialized. Marking a session read and applying one both require that subscription. An
 * incoming session list is compared with the cache. A same-sized list in which a cached session
 * changed state yields a targeted state notification. Any other difference replaces the cache,
 * signals a full data-set change and updates the new-message dialog flags.
 */
package com.galvemex.mobileapps.userinterface.asyncds.sessionprovider

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.userinterface.asyncds.common.NetworkConnectivityObserver
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogFragment
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.requiredinterface.ApplyFittingResultReceiver
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteSupportService

class FittingSessionProvider(
    private val remoteSupportService: RemoteSupportService,
    private val webConnectivity: WebConnectivity,
    private val activityManager: ActivityManager,
    private val demoService: DemoService
) : SessionProvider {

    override var fittingSessions = listOf<FittingSession>()
    override var availabilityErrors = listOf<RemoteFittingAvailabilityError>()
    /**
     * Set to true only by listenForChanges and never reset, so unregistering every observer does
     * not unsubscribe or allow a later re-subscription.
     */
    private var isProviderInitialized = false

    /**
     * Kept free of duplicates by registerObserver; iterated in registration order by every notify
     * method.
     */
    private val observers = mutableListOf<SessionProvider.SessionObserver>()

    /**
     * Returns null both when no session has the id and when several share it.
     */
    override fun getFittingSession(id: String): FittingSession? = fittingSessions.singleOrNull { it.id == id }

    override fun registerObserver(observer: SessionProvider.SessionObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)

            // The first registration only subscribes, and the cache fills once the service
            // reports. Later registrations get an immediate onDataSetChanged so they can read the
            // current cache.
            when (isProviderInitialized) {
                false -> listenForChanges()
                else -> notifyDataSetUpdated(observer)
            }
        }
    }

    override fun unregisterObserver(observer: SessionProvider.SessionObserver) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }

    override fun hasUnreadSessions(): Boolean {
        // A session counts as unread only while its state is PENDING.
        return fittingSessions.any { it.state == FittingSessionState.PENDING }
    }

    override fun isAdsAvailable(): Boolean {
        // Any single availability error disables this.
        return availabilityErrors.none()
    }

    override fun markFittingSessionAsRead(id: String) {
        // Throws IllegalArgumentException until some observer has registered; the outcome arrives
        // through the service, not here.
        require(isProviderInitialized)

        remoteSupportService.markFittingReadAsync(id)
    }

    override fun applyFittingSession(id: String, resultReceiver: ApplyFittingResultReceiver) {
        require(isProviderInitialized)

        remoteSupportService.applyFittingAsync(id, resultReceiver)
    }

    override fun fetch() {
        // Results come back asynchronously through remoteSupportSessionObserver, which updates the
        // cache.
        remoteSupportService.getSessionsAsync()
    }

    private fun listenForChanges() {
        remoteSupportService.registerObserverAsync(remoteSupportSessionObserver)
        demoService.registerObserverAsync(demoServiceObserver)
        webConnectivity.registerObserver(networkConnectivityObserver)
        isProviderInitialized = true
    }

    /**
     * True only when the cache is non-empty, both lists have the same size, and some received
     * session matches a cached id with a different state. For example, cache [A:PENDING,
     * B:PENDING] and received [A:APPLIED, B:PENDING] gives true, while received [A:APPLIED] gives
     * false because the sizes differ.
     */
    private fun cachedDataIsUpdatedFrom(receivedFittingSessions: List<FittingSession>) =
        receivedFittingSessions.any { receivedSession ->
            fittingSessions
                .map { it.id }
                .contains(receivedSession.id) &&
                    fittingSessions.singleOrNull { it.id == receivedSession.id }?.state != receivedSession.state
        } && fittingSessions.isNotEmpty() &&
                fittingSessions.size == receivedFittingSessions.size


    /**
     * Compares position by position, so the same sessions in another order count as different.
     */
    private fun areSessionListsEqual(list1: List<FittingSession>, list2: List<FittingSession>) =
        list1.size == list2.size
                && list1.zip(list2).all { (session1, session2) ->
            session1.id == session2.id &&
                    session1.state == session2.state
        }

    /**
     * Uses reference identity, so freshly created error objects with equal contents still count as
     * a change.
     */
    private fun areAvailabilityErrorListsEqual(list1: List<RemoteFittingAvailabilityError>, list2: List<RemoteFittingAvailabilityError>) =
        list1.size == list2.size
                && list1.zip(list2).all { (error1, error2) ->
            error1 === error2
        }

    /**
     * False when the session is not cached yet, so brand-new sessions are never reported as newly
     * applied.
     */
    private fun isNewlyAppliedSession(newSession: FittingSession) =
        fittingSessions.find { it.id == newSession.id }?.let { oldSession ->
            oldSession.state != FittingSessionState.APPLIED && newSession.state == FittingSessionState.APPLIED
        } ?: false

    private fun isNewlyAcknowledgedSession(newSession: FittingSession) =
        fittingSessions.find { it.id == newSession.id }?.let { oldSession ->
            oldSession.state != FittingSessionState.ACKNOWLEDGED && newSession.state == FittingSessionState.ACKNOWLEDGED
        } ?: false

    /**
     * Skipped before initialization, so a connectivity event cannot trigger a fetch before the
     * service observer is registered.
     */
    private fun refreshCache() {
        if (isProviderInitialized) {
            fetch()
        }
    }

    private fun clearCache() {
        // Leaves availabilityErrors untouched; only sessions are emptied.
        fittingSessions = listOf()
        notifyDataSetUpdated()
    }

    private fun notifyDataSetUpdated() {
        for (observer in observers) {
            observer.onDataSetChanged()
        }
    }

    private fun notifyAvailabilityChanged() {
        for (observer in observers) {
            observer.onAvailabilityChanged()
        }
    }

    private fun notifyDataSetUpdated(observer: SessionProvider.SessionObserver) {
        observer.onDataSetChanged()
    }

    private fun notifyDataUpdated(newlyAcknowledged: FittingSession?, newlyApplied: FittingSession?) {
        for (observer in observers) {
            observer.onFittingSessionsStateChanged(newlyAcknowledged, newlyApplied)
        }
    }

    private val remoteSupportSessionObserver = RemoteSupportSessionObserver(
        onSessionsChanged = { receivedFittingSessions ->
            if (!areSessionListsEqual(receivedFittingSessions, fittingSessions)) {
                // The true branch handles state transitions of known sessions, and the false
                // branch handles any other difference.
                when (cachedDataIsUpdatedFrom(receivedFittingSessions)) {
                    true -> {
                        // If several sessions became APPLIED at once, only the last one in
                        // received order is reported.
                        val newlyAppliedFittingSession =
                            receivedFittingSessions.lastOrNull { receivedSession -> receivedSession.state == FittingSessionState.APPLIED && isNewlyAppliedSession(receivedSession) }
                        val newlyAcknowledgedSession =
                            receivedFittingSessions.lastOrNull { receivedSession -> receivedSession.state == FittingSessionState.ACKNOWLEDGED && isNewlyAcknowledgedSession(receivedSession) }
                        // Other transitions, such as a move back to PENDING, are dropped here. The
                        // cache keeps the old list, so the same list is compared against it again
                        // next time.
                        if (newlyAppliedFittingSession != null || newlyAcknowledgedSession != null) {
                            fittingSessions = receivedFittingSessions
                            notifyDataUpdated(newlyAcknowledgedSession, newlyAppliedFittingSession)
                        }
                    }
                    false -> {
                        fittingSessions = receivedFittingSessions
                        notifyDataSetUpdated()
                        // Records that session data arrived. If a new-message notification came
                        // first, it consumes that flag and hands the current activity and this
                        // provider to the dialog.
                        MessageAvailableDialogFragment.apply {
                            hasNewSessionDataArrived = true
                            if (hasNewMessageNotificationArrived) {
                                hasNewMessageNotificationArrived = false
                                markDialogShownForCurrentSessions(activityManager.currentActivity, this@FittingSessionProvider)
                            }
                        }
                    }
                }
            }
        },
        onAvailabilityChanged = { receivedAvailabilityErrors ->
            if (!areAvailabilityErrorListsEqual(receivedAvailabilityErrors, availabilityErrors)) {
                // Stored before notifying so observers read the new errors through
                // availabilityErrors.
                availabilityErrors = receivedAvailabilityErrors
                notifyAvailabilityChanged()
            }
        }
    )

    private val networkConnectivityObserver = NetworkConnectivityObserver {
        // The callback fires on any connectivity change, but the cache refreshes only when the
        // connection reports internet access.
        if (webConnectivity.isConnectedToInternet) {
            refreshCache()
        }
    }

    /**
     * Both callback arguments are ignored, so every demo-service event empties the session cache.
     */
    private val demoServiceObserver = DemoServiceObserver { _, _ ->
        clearCache()
    }
}
