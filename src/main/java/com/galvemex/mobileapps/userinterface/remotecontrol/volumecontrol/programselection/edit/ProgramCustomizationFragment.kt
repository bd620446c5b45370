/*
 * Shows a dialog for customising one program, using a data-bound layout that hosts a Compose view.
 * onCreate reads the program from the arguments, resolves ProgramCustomizationViewModel, gives it
 * this dialog and the program, then passes the view model to processNavigationEvents. onCreateView
 * draws ProgramCustomization from that view model's state and handlers, so onCreate must finish
 * first. The other overrides set up the dialog window: it cancels on an outside touch, dims what
 * is behind it and uses a window animation style.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.BluetoothPermissionDialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.ProgramCustomisationFragmentBinding
import com.galvemex.mobileapps.userinterface.designsystem.OptimaTheme
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.composable.ProgramCustomization
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem

internal class ProgramCustomizationFragment :
    BluetoothPermissionDialogFragmentBase<ProgramCustomizationViewModel>() {

    companion object {
        /**
         * Argument key for the serialized CarouselItem. The view model builds its bundles with the
         * same literal string, so the two must stay equal.
         */
        const val selectedProgram = "selectedProgram"
    }

    override fun getIsWidthMatchParent(): Boolean = true

    override fun getIsHeightMatchParent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 added the typed getSerializable overload, and older versions need the deprecated
        // untyped call plus a cast. If the typed call finds no entry, it returns null and a
        // default CarouselItem() is used. requireArguments throws when the fragment has no
        // arguments at all.
        val program: CarouselItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    selectedProgram,
                    CarouselItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(selectedProgram) as CarouselItem
            } ?: CarouselItem()

        viewModel = ViewModelResolver.resolve(ProgramCustomizationViewModel::class.java)
        // This must run here, before onCreateView, because the composable reads the lateinit
        // selectedProgram that this call sets.
        viewModel.initializeViews(this, program)

        processNavigationEvents(viewModel)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ProgramCustomisationFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.program_customisation_fragment,
                container, false
            )

        binding.composeView.setContent {
            OptimaTheme {
                with(viewModel) {
                    // Inside with(viewModel), selectedProgram resolves to the view model's
                    // CarouselItem, not to this fragment's companion key string, because the
                    // innermost receiver wins.
                    ProgramCustomization(
                        ::onChangeProgramNameClicked,
                        ::onRemoveFromActiveProfilesClicked,
                        ::onCloseClicked,
                        selectedProgram,
                        showRemoveOption
                    )
                }
            }
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Will hide the dialog when click outside
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setDimAmount(0.85f)
        dialog?.window?.attributes?.windowAnimations = R.style.OptionalAppProgramPreview
    }
}
