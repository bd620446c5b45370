/*
 * Alert dialog built entirely from its arguments bundle. getInstance stores the title, the message
 * and the action side's name under fixed keys, and onCreateDialog reads the title and message
 * back, so the arguments still hold them when the fragment is recreated. A null title gives a
 * dialog with no title.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs.error

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galvemex.audiologicalcore.ActionSide

/**
 * Shows an error message, with an optional title, for the side(s) it concerns; one button closes it.
 */
class ErrorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was created without arguments, for example when
        // getInstance was not used.
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(TITLE_KEY))
            .setMessage(arguments.getString(MESSAGE_KEY))
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        private const val TITLE_KEY = "Title"
        private const val MESSAGE_KEY = "Message"
        private const val ACTION_SIDE_KEY = "ActionSide"

        /**
         * Overload without a title.
         */
        fun getInstance(message: String, actionSide: ActionSide): ErrorDialogFragment =
            getInstance(null, message, actionSide)

        fun getInstance(title: String?, message: String, actionSide: ActionSide): ErrorDialogFragment =
            ErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(MESSAGE_KEY, message)
                    putString(ACTION_SIDE_KEY, actionSide.name)
                }
            }
    }
}
