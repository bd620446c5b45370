package com.galvemex.mobileapps.userinterface.common.controls.dialogs.error

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

/**
 * View model of the error dialog; the dialog takes its title, message and side from its arguments,
 * so the view model holds no state of its own.
 */
class ErrorDialogViewModel : ViewModelBase()
