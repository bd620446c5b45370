/*
 * Shows the prompt dialog at most once per activity intent. It reads the prompt-response map from
 * the intent, and if the map is present and the intent is not yet flagged, it hands the map to a
 * new FxFragment, flags the intent, and shows the fragment.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.patientinsights.fx.ResponseType
import com.galvemex.mobileapps.userinterface.notification.getNotificationResponseContent

abstract class FxNotificationDialogServiceBase {

    open fun showFxPromptDialog(fragmentActivity: FragmentActivity) {
        val fxPrompModel: HashMap<String, String>? = getNotificationResponseContent(
                fragmentActivity.intent,
                ResponseType.PROMPT_RESPONSE
            )

        if (fxPrompModel != null && !wasNotificationContentShownInCurrentInstance(fragmentActivity.intent)) {
            val fxFragment = FxFragment()
            val args = Bundle()
            args.putSerializable("NotificationContent", fxPrompModel)
            fxFragment.arguments = args
            // The flag is set before show, so a later call that sees this same Intent object skips
            // the dialog.
            fragmentActivity.intent?.let { intent ->
                markNotificationContentShown(intent)
            }
            fxFragment.show(fragmentActivity.supportFragmentManager, "FxFragment")
        }
    }

    private fun markNotificationContentShown(intent: Intent) : Intent =
        intent.putExtra(FxFragment.FX_NOTIFICATION_CONTENT_SHOWN_KEY, true)

    /**
     * Missing extras or a missing key both read as false, so a fresh intent counts as not shown.
     */
    private fun wasNotificationContentShownInCurrentInstance(intent: Intent) : Boolean =
        intent.extras?.getBoolean(FxFragment.FX_NOTIFICATION_CONTENT_SHOWN_KEY) ?: false
}
