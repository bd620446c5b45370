/*
 * Shows a preview of one optional app program as a dialog. getInstance stores the ProgramType in
 * the fragment's arguments, and onCreateView reads it back, resolves the view model, initializes
 * it with this fragment and that type, and binds it to the layout. Touches outside the dialog do
 * not close it, and the window animation style is applied once the view exists.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.OptionalAppProgramPreviewFragmentBinding

/**
 * Wrapper fragment for [OptionalAppProgramPreviewViewModel] which is responsible for
 * handling UI's lifecycle.
 */
internal class OptionalAppProgramPreviewFragment :
    DialogFragmentBase<OptionalAppProgramPreviewViewModel>() {

    override fun getIsWidthMatchParent(): Boolean =
         true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: OptionalAppProgramPreviewFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.optional_app_program_preview_fragment,
            container,
            false
        )

        // requireArguments throws if no arguments are set, and the cast fails if the key is
        // missing, so create this fragment only through getInstance.
        val optionalAppProgramType =
            requireArguments().getSerializable(KEY_ARG_OAP_TO_PREVIEW_PROGRAM_TYPE) as ProgramType
        // The view model is initialized before it is given to the binding, so the layout's first
        // evaluation sees the initialized state.
        viewModel = ViewModelResolver.resolve(OptionalAppProgramPreviewViewModel::class.java).apply {
            initializeViews(this@OptionalAppProgramPreviewFragment, optionalAppProgramType)
        }
        binding.viewModel = this.viewModel

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * The dialog is created before the view, so its window is already available here for setting
     * the animation style.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up the animation
        this.dialog?.window?.attributes?.windowAnimations = R.style.OptionalAppProgramPreview
    }

    companion object {
        /**
         * The same key is used for writing in getInstance and for reading in onCreateView, so
         * change both together.
         */
        private const val KEY_ARG_OAP_TO_PREVIEW_PROGRAM_TYPE = "key_arg_oap_to_preview_program_type"

        /**
         * Get [OptionalAppProgramPreviewFragment] instance.
         * @param optionalAppProgramType Preview program type.
         * @return [OptionalAppProgramPreviewFragment] instance.
         */
        fun getInstance(optionalAppProgramType: ProgramType): OptionalAppProgramPreviewFragment {
            return OptionalAppProgramPreviewFragment().apply {
                // Passing the type in the arguments Bundle, not a field, lets it survive when the
                // system recreates the fragment.
                arguments = Bundle().apply {
                    putSerializable(KEY_ARG_OAP_TO_PREVIEW_PROGRAM_TYPE, optionalAppProgramType)
                }
            }
        }
    }
}
