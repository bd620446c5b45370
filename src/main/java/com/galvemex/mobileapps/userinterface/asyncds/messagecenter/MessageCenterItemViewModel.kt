/*
 * Presents one fitting session as a message center row. The title and date are recomputed on each
 * read from the session, the context and the remote display number. A click hands the callback a
 * Bundle holding the session id and that number. The adapter calls markIfFirstUnreadFitting while
 * binding, and setRemoteFittingDisplayNumber must run before the title is read to affect it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.galvemex.mobileapps.userinterface.asyncds.common.getDisplayDate
import com.galvemex.mobileapps.userinterface.asyncds.common.getShortDisplayTitle
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionType

/**
 * View model of a message center list item, associated with a fitting session.
 */
internal class MessageCenterItemViewModel(
    private val context: Context,
    private val fittingSession: FittingSession,
    private val onItemClicked: (Bundle) -> Unit
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {
    /**
     * This stays 0 for every session that is not a remote session, because the setter ignores
     * those sessions.
     */
    private var remoteFittingDisplayNumber: Int = 0

    var isFirstUnread = false
        private set

    val fittingSessionState: FittingSessionState get() = fittingSession.state
    /**
     * Recomputed on every access, so it reflects the display number at the moment the binding
     * reads it.
     */
    val fittingSessionTitle get() = fittingSession.getShortDisplayTitle(context, remoteFittingDisplayNumber)
    val creationDate get() = getDisplayDate(fittingSession.createdDate, context, fittingSession.id)

    fun onItemClicked() {
        // Pass the session id and display number to the click handler.
        val bundle = bundleOf(
            "ads_message_details_session_id" to fittingSession.id,
            "ads_message_details_display_number" to remoteFittingDisplayNumber,
        )

        // This resolves to the constructor's (Bundle) -> Unit callback, not a recursive call,
        // because the member function takes no arguments.
        onItemClicked(bundle)
    }

    fun markIfFirstUnreadFitting(iterablePosition: Int) {
        // Only position 0 counts. A pending session at position 1 stays unmarked even when the
        // item at position 0 is not pending.
        if (iterablePosition == 0 && fittingSessionState == FittingSessionState.PENDING) {
            isFirstUnread = true
        }
    }

    override fun registerObservers() = Unit

    override fun unregisterObservers() = Unit

    fun setRemoteFittingDisplayNumber(fittingNumber: Int) {
        // Example: calling this with 3 on a remote session makes both the title and the click
        // bundle use 3. For any other session type the number stays 0.
        if (fittingSession.sessionType == FittingSessionType.REMOTE_SESSION) {
            remoteFittingDisplayNumber = fittingNumber
        }
    }
}
