/*
 * Builds titles for fitting sessions in a short or long form. Both public extensions pass the
 * session's type and a caller-supplied number to internalGetDisplayTitle, which picks a string
 * resource by type. Only remote sessions use the number, and only they differ between the short
 * and long forms.
 */
package com.galvemex.mobileapps.userinterface.asyncds.common

import android.content.Context
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionType

fun FittingSession.getShortDisplayTitle(
    context: Context,
    remoteFittingSessionNumber: Int
): String {
    val sessionType: FittingSessionType = this.sessionType

    return internalGetDisplayTitle(context, sessionType, remoteFittingSessionNumber, true)
}

fun FittingSession.getLongDisplayTitle(
    context: Context,
    remoteFittingSessionNumber: Int
): String {
    val sessionType: FittingSessionType = this.sessionType

    return internalGetDisplayTitle(context, sessionType, remoteFittingSessionNumber, false)
}

private fun internalGetDisplayTitle(
    context: Context,
    sessionType: FittingSessionType,
    remoteFittingSessionNumber: Int,
    shortVersion: Boolean
): String {
    // The when is used as an expression, so the compiler requires every FittingSessionType value
    // to be handled here.
    val displayTitle = when (sessionType) {
        FittingSessionType.BASE_FITTING -> {
            // The base fitting title ignores both shortVersion and remoteFittingSessionNumber, so
            // its short and long titles are identical.
            context.resources.getString(R.string.ads_message_original_adjustment)
        }
        FittingSessionType.REMOTE_SESSION -> {
            if (shortVersion) {
                // The short and long resources receive the same session number and differ only in
                // their text template.
                getStringResource(
                    context,
                    R.string.ads_message_adjustment_title_short,
                    remoteFittingSessionNumber
                )
            } else {
                getStringResource(
                    context,
                    R.string.ads_message_adjustment_title_long, remoteFittingSessionNumber
                )
            }
        }
    }
    return displayTitle
}

private fun getStringResource(context: Context, id: Int, placeholder: Int): String {
    // The number is passed as the single format argument of the string resource.
    return context.resources.getString(id, placeholder)
}
