/*
 * Shows the rename dialog for a program picked in the carousel, taking that program from the
 * fragment arguments under "selectedProgram". onCreate resolves the view model, hands it this
 * fragment and the item, then starts handling its navigation events. onCreateView builds a Compose
 * dialog that reads the view model's state flows and sends button presses and text edits back to
 * its methods.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.BluetoothPermissionDialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.OptimaTheme
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.composable.ChangeProgramNameDialog
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.composable.dialogFragmentComposeView
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem

internal class ChangeProgramNameFragment : BluetoothPermissionDialogFragmentBase<ChangeProgramNameViewModel>() {
    override fun getIsWidthMatchParent(): Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 on, the typed getSerializable is used and a missing argument falls back to a
        // default CarouselItem. On older versions the plain cast needs the argument to be present.
        val toCustomiseProgram = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("selectedProgram", CarouselItem::class.java)
                ?: CarouselItem()
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("selectedProgram") as CarouselItem
        }

        // viewModel must be set here, before processNavigationEvents and before onCreateView reads
        // it. initializeViews stores this fragment as the rename dialog, so the view model can
        // dismiss it later.
        viewModel = ViewModelResolver.resolve(ChangeProgramNameViewModel::class.java).apply {
            initializeViews(this@ChangeProgramNameFragment, toCustomiseProgram)
        }
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = dialogFragmentComposeView(requireContext()) {
        OptimaTheme {
            viewModel.apply {
                // The confirm and cancel buttons call the view model's methods, and every text
                // edit goes through setNewProgramName into the newProgramName flow that is shown
                // again.
                ChangeProgramNameDialog(
                    ::onConfirmClicked,
                    ::onCancelClicked,
                    confirmButtonEnabled,
                    newProgramName,
                    ::setNewProgramName,
                    currentProgramName
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window only exists once the dialog is created, so the dim is set here; the null-safe
        // calls skip it when there is no dialog.
        dialog?.window?.setDimAmount(0.85f)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Closing the dialog by tapping outside does not go through onCancelClicked.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
}
