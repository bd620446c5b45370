/*
 * Shows the confirmation dialog for deactivating ratings. onCreate resolves the view model and
 * connects its navigation events. onCreateDialog clears the window background. onCreateView
 * inflates the data-bound layout, gives the binding and this fragment to the view model, and then
 * binds the view model into the layout. The view model's start throws unless initializeViews has
 * already run, and onCreateView relies on viewModel having been set in onCreate.
 */
package com.galvemex.mobileapps.userinterface.settings.patientratings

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
import com.galvemex.mobileapps.userinterface.databinding.RatingdeactivationDialogfragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents

class RatingDeactivationDialogFragment : DialogFragmentBase<RatingDeactivationDialogViewModel>() {
    override fun getIsWidthMatchParent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel must be assigned here, because onCreateView dereferences it when the layout is
        // inflated.
        viewModel = ViewModelResolver.resolve(RatingDeactivationDialogViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The transparent drawable replaces the window's default background, so only what the
        // inflated layout draws itself is visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog machinery attaches the returned root view
        // itself.
        val ratingdeactivationDialogfragmentBinding: RatingdeactivationDialogfragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.ratingdeactivation_dialogfragment,
                container,
                false
            )

        // This runs before the binding variable is set, so the edit text and fragment references
        // are stored and the initialized flag is raised before anything calls start.
        viewModel.initializeViews(ratingdeactivationDialogfragmentBinding, this)

        ratingdeactivationDialogfragmentBinding.viewModel = viewModel

        return ratingdeactivationDialogfragmentBinding.root
    }
}
