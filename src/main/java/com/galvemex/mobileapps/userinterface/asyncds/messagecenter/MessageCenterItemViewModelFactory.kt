/*
 * Factory that keeps a Context and passes it, together with the given fitting session and
 * Bundle-taking click callback, into each new MessageCenterItemViewModel, so callers need not hold
 * a Context themselves.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter

import android.content.Context
import android.os.Bundle
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession

/**
 * Builds the message center's list item view models, one per fitting session.
 */
class MessageCenterItemViewModelFactory(private val context: Context) {
    internal fun createMessageCenterItemViewModel(fittingSession: FittingSession, onItemClicked: (Bundle) -> Unit): MessageCenterItemViewModel {
        return MessageCenterItemViewModel(context, fittingSession, onItemClicked)
    }
}
