/*
 * Keeps references to the customization, rename and delete dialog fragments so view models can
 * dismiss them. Each setter must run before its field is read, or the lateinit access throws. A
 * later call replaces the earlier fragment.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit

import androidx.fragment.app.DialogFragment

class CustomizationManager {
    lateinit var customizationDialogFragment: DialogFragment
    lateinit var changeNameDialogFragment: DialogFragment
    lateinit var deleteOAPDialogFragment: DialogFragment
    fun setCustomizationDialog (customizationDialogFragment: DialogFragment) {
        this.customizationDialogFragment = customizationDialogFragment
    }
    fun setChangeNameDialog (changeNameDialogFragment: DialogFragment) {
        this.changeNameDialogFragment = changeNameDialogFragment
    }
    fun setDeleteOAPDialog (deleteOAPDialogFragment: DialogFragment) {
        this.deleteOAPDialogFragment = deleteOAPDialogFragment
    }

}
