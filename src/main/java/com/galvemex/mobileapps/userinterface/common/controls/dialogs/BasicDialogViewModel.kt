/*
 * View model for a basic dialog whose close button dismisses the fragment passed to
 * initializeViews.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.view.View
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class BasicDialogViewModel: ViewModelBase() {

    private var dialogFragment: DialogFragmentBase<BasicDialogViewModel>? = null

    //BINDABLE FUNCTIONS
    
    fun onCloseButtonClicked(view: View) {
        // Does nothing before initializeViews runs. Allowing state loss lets the dialog close even
        // after the fragment's state has been saved.
        dialogFragment?.dismissAllowingStateLoss()
    }
    
    fun initializeViews(dialogFragment: DialogFragmentBase<BasicDialogViewModel>) {
        this.dialogFragment = dialogFragment
    }
}
