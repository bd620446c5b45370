/*
 * Shows a full-width dialog with a transparent window background, filled from a string map passed
 * in its arguments under "NotificationContent". On view creation it reads that map, or an empty
 * map if the argument is missing or of another type. It then resolves a NotificationViewModel
 * through ViewModelResolver and lets it initialize the bound views before making it the fragment's
 * view model and binding it to the layout.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.FxDialogfragmentBinding

class FxFragment : DialogFragmentBase<NotificationViewModelBase>() {

    companion object {
        const val FX_NOTIFICATION_CONTENT_SHOWN_KEY = "fx_notification_content_shown"

        /**
         * Accepts a map only when it is non-null and has both the contentTitle and contentBody
         * keys; the values are not checked, so empty strings pass.
         */
        fun isValidNotification(content: HashMap<String, String>?): Boolean {
            return content != null && content.containsKey("contentTitle") && content.containsKey("contentBody")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FxDialogfragmentBinding>(
            inflater,
            R.layout.fx_dialogfragment,
            container,
            false
        )

        @Suppress("UNCHECKED_CAST")
        val content =
            requireArguments().getSerializable("NotificationContent") as? HashMap<String, String> ?: HashMap()
        // This runs before viewModel is reassigned below, so the error goes to any view model set
        // earlier; with none set, the safe call does nothing.
        if (content.isEmpty()) {
            viewModel?.displayError()
        }

        val resolved = ViewModelResolver.resolve(NotificationViewModel::class.java)
        val fragmentImpl = resolved as NotificationViewModel
        fragmentImpl.initializeViews(this, content, binding)
        viewModel = fragmentImpl
        binding.viewModel = viewModel

        return binding.root
    }

    override fun getIsWidthMatchParent(): Boolean {
        return true
    }
}
