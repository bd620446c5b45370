/*
 * Shows a confirm-or-cancel dialog, drawn in Compose through optimaThemeComposeView, for the
 * program passed in the arguments. onCreate reads that program, resolves RemoveOAPViewModel,
 * initialises it with this dialog and the program, and passes it to processNavigationEvents.
 * onCreateView must run afterwards, since it reads the view model's handlers and removedProgram.
 * The dialog cancels on an outside touch and dims the screen behind it.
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
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.composable.RemoveOAPDialog
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem

internal class RemoveOAPFragment : BluetoothPermissionDialogFragmentBase<RemoveOAPViewModel>() {

    /**
     * Unlike ProgramCustomizationFragment, only the width flag is overridden here, so the height
     * is left to the base class.
     */
    override fun getIsWidthMatchParent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This uses the same key and the same API 33 split as ProgramCustomizationFragment. The
        // default CarouselItem() applies when the typed overload finds nothing.
        val program: CarouselItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    "selectedProgram",
                    CarouselItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable("selectedProgram") as CarouselItem
            } ?: CarouselItem()

        viewModel = ViewModelResolver.resolve(RemoveOAPViewModel::class.java)

        viewModel.initializeViews(this, program)

        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        optimaThemeComposeView(inflater, container) {
            with(viewModel) {
                RemoveOAPDialog(
                    ::onConfirmClicked,
                    ::onCancelClicked,
                    removedProgram
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setDimAmount(0.85f)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Will hide the dialog when click outside
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
}
