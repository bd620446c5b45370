/*
 * Forwards SessionProvider session events to optional callbacks, each run on the main thread
 * through ThreadHelper. A callback left null turns its event into a no-op, so callers pass only
 * the events they care about.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession

class AdsFittingSessionProviderObserver(
    private val onDataChanged: (() -> Unit)? = null,
    private val onAvailabilityChanged: (() -> Unit)? = null,
    private val onNewlyAcknowledgedSession: ((FittingSession) -> Unit)? = null,
    private val onNewlyAppliedSession: ((FittingSession) -> Unit)? = null
) : SessionProvider.SessionObserver {
    override fun onDataSetChanged() =
        ThreadHelper.postOnMainThread { onDataChanged?.invoke() }

    override fun onFittingSessionsStateChanged(
        newlyAcknowledgedSession: FittingSession?,
        newlyAppliedSession: FittingSession?
    ) =
        ThreadHelper.postOnMainThread {
            // One state change may carry both sessions. The acknowledged session is delivered
            // before the applied one, and a null session skips its callback.
            newlyAcknowledgedSession?.let { onNewlyAcknowledgedSession?.invoke(it) }
            newlyAppliedSession?.let { onNewlyAppliedSession?.invoke(it) }
        }

    override fun onAvailabilityChanged() =
        ThreadHelper.postOnMainThread { onAvailabilityChanged?.invoke() }
}
