/*
 * Shows the settings for an optional app program as a full-screen dialog whose body is a Compose
 * screen hosted inside a data-binding layout. The companion factory packs the program type and a
 * preview flag into the arguments. onCreate reads these back, resolves either the preview view
 * model or the advanced-settings view model, initializes it with this fragment, and starts
 * handling its navigation events. onCreateView then renders ProgramsSettingsPreview from that view
 * model's state and callbacks. This order matters, because the view model must be assigned in
 * onCreate before the Compose content reads it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.BluetoothPermissionDialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.OptionalAppProgramPreviewFragmentBinding
import com.galvemex.mobileapps.userinterface.designsystem.OptimaTheme
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedSettingsViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.ProgramsSettingsPreview
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview.OptionalAppProgramPreviewViewModel

class AdvancedSettingsOAPPreviewFragment : BluetoothPermissionDialogFragmentBase<AdvancedSettingsOAPPreviewViewModel>() {

    companion object {
        private const val KEY_ARG_OAP_TO_PREVIEW_PROGRAM_TYPE = "key_arg_oap_to_preview_program_type"
        private const val KEY_ARG_OAP_IS_PREVIEW = "key_arg_oap_is_preview"

        /**
         * The arguments bundle is the only way the program type and preview flag reach the
         * fragment, and onCreate reads both with requireArguments, which throws for an instance
         * created without any arguments.
         */
        fun getInstance(optionalAppProgramType: ProgramType,
                        isPreview: Boolean): AdvancedSettingsOAPPreviewFragment {
            val args = Bundle().apply {
                putSerializable(KEY_ARG_OAP_TO_PREVIEW_PROGRAM_TYPE, optionalAppProgramType)
                putBoolean(KEY_ARG_OAP_IS_PREVIEW, isPreview)
            }
            return AdvancedSettingsOAPPreviewFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * The flag is read lazily on first use in onCreate and reused by the Compose content, and a
     * missing key reads as false, which selects the advanced-settings view model.
     */
    private val oapIsPreviewArg: Boolean by lazy { requireArguments().getBoolean(KEY_ARG_OAP_IS_PREVIEW) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above the typed getSerializable is used, and a missing value falls back to
        // ProgramType.NO_PROGRAM; older versions use the untyped overload and cast the result.
        val programType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(
                    KEY_ARG_OAP_TO_PREVIEW_PROGRAM_TYPE,
                    ProgramType::class.java
            ) ?: ProgramType.NO_PROGRAM
        } else {
            requireArguments().getSerializable(KEY_ARG_OAP_TO_PREVIEW_PROGRAM_TYPE) as ProgramType
        }
        // When the preview flag is set, the preview view model is resolved and given the program
        // type; otherwise the advanced-settings view model is resolved and initialized without it.
        viewModel = if (oapIsPreviewArg) {
            (ViewModelResolver.resolve(OptionalAppProgramPreviewViewModel::class.java) as OptionalAppProgramPreviewViewModel).apply {
                initializeViews(this@AdvancedSettingsOAPPreviewFragment, programType)
            }
        } else {
            (ViewModelResolver.resolve(AdvancedSettingsViewModel::class.java) as AdvancedSettingsViewModel).apply {
                initializeViews(this@AdvancedSettingsOAPPreviewFragment)
            }
        }
        // Whichever view model was chosen must also be a NavigationViewModelBase, or this cast
        // throws.
        processNavigationEvents(viewModel as NavigationViewModelBase)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<OptionalAppProgramPreviewFragmentBinding>(
            inflater,
            R.layout.optional_app_program_preview_fragment,
            container, false)
        binding.viewModel = binding.viewModel
        // Every argument comes from viewModel cast to AdvancedSettingsOAPPreviewViewModel, so both
        // view models resolved in onCreate must be of that type; the save and cancel buttons are
        // wired as method references on it.
        binding.composeView.setContent {
            OptimaTheme {
                ProgramsSettingsPreview(oapIsPreviewArg, (viewModel as AdvancedSettingsOAPPreviewViewModel).previewTitleText, (viewModel as AdvancedSettingsOAPPreviewViewModel)::onSaveButtonClicked, (viewModel as AdvancedSettingsOAPPreviewViewModel)::onCancelButtonClicked, (viewModel as AdvancedSettingsOAPPreviewViewModel).sliderStates, (viewModel as AdvancedSettingsOAPPreviewViewModel).valueEqualizer, (viewModel as AdvancedSettingsOAPPreviewViewModel).valueEqualizerPresets, (viewModel as AdvancedSettingsOAPPreviewViewModel).UpdateValueMethods())
            }
        }
        return binding.root
    }

    /**
     * Tapping outside the dialog does not dismiss it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window animation can only be set once a dialog exists, and the null-safe chain skips
        // it when the fragment has no dialog.
        dialog?.window?.attributes?.windowAnimations = R.style.OptionalAppProgramPreview
    }

    /**
     * Together with the height override, this makes the dialog fill its parent in both directions.
     */
    override fun getIsWidthMatchParent() = true

    override fun getIsHeightMatchParent() = true
}
