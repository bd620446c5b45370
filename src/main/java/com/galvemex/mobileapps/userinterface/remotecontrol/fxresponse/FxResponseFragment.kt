/*
 * Shows a full-width dialog with a transparent window background, filled with content for a
 * notification response id taken from the fragment arguments. The id is read in onCreateDialog,
 * which runs before onCreateView. In onCreateView, a present id causes the layout's animation,
 * image and text views to be handed to a resolved FxResponseViewModel, which loads the content
 * into them. That view model is then bound to the layout.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fxresponse

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.FxresponseDialogfragmentBinding

class FxResponseFragment : DialogFragmentBase<FxResponseViewModel>() {

    private var responseId: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stays null when there are no arguments or no "NotificationResponseId" key, and
        // onCreateView relies on this value being set here first.
        responseId = arguments?.getString("NotificationResponseId")
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        val binding: FxresponseDialogfragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fxresponse_dialogfragment, container, false)
        val notificationTextSection = binding.root.findViewById<TextView>(R.id.notification_text)

        viewModel = ViewModelResolver.resolve(FxResponseViewModel::class.java)

        // A null or empty id dismisses the dialog without starting any load. The binding still
        // receives the view model either way.
        if (responseId == null || responseId!!.isEmpty()) {
            dismiss()
        }
        else {
            val animationView = binding.root.findViewById<LottieAnimationView>(R.id.notification_animation_view)
            val imageView = binding.root.findViewById<ImageView>(R.id.notification_image_view)
            viewModel.initializeViews(this, responseId!!, animationView, imageView, notificationTextSection)
        }
        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * Asks DialogFragmentBase to stretch the dialog to the full width.
     */
    override fun getIsWidthMatchParent() = true
}
