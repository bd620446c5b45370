/*
 * Replaces the base prompt-dialog flow with an empty override, so calling it shows nothing.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import androidx.fragment.app.FragmentActivity

class FxNotificationDialogService : FxNotificationDialogServiceBase() {

    override fun showFxPromptDialog(
        fragmentActivity: FragmentActivity
    ) {
    }
}
