/*
 * Handles the confirmation dialog's two buttons. OK asks the developer service to disable all
 * wireless protocols and then closes the dialog; Cancel only closes it.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu

import android.view.View
import com.galvemex.mobileapps.application.DeveloperService
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class DisableAllWirelessProtocolsConfirmationDialogViewModel(
    private val developerService: DeveloperService
): ViewModelBase() {

    /**
     * Set only by initializeViews. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogFragment: DialogFragmentBase<DisableAllWirelessProtocolsConfirmationDialogViewModel>

    //region Events
    fun onOkButtonClicked(view: View) {
        // The request is asynchronous, and the dialog closes without waiting for it to finish.
        developerService.disableAllWirelessProtocolsAsync()
        dialogFragment.dismiss()
    }

    fun onCancelButtonClicked(view: View) {
        dialogFragment.dismiss()
    }
    //endregion

    //region -- Helpers --
    fun initializeViews(dialogFragment: DialogFragmentBase<DisableAllWirelessProtocolsConfirmationDialogViewModel>) {
        this.dialogFragment = dialogFragment
    }
    //endregion
}
