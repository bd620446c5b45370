/*
 * Defines what the support screen needs from its view model: the buttons to show, a handler for
 * button clicks, and a flag for unseen coach messages.
 */
package com.galvemex.mobileapps.userinterface.support

import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.support.data.SupportButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class SupportViewModel : NavigationViewModelBase(), EmptyPermissionProvider {

    abstract fun onSupportButtonClicked(button: SupportButton)

    /**
     * Stays fixed at false unless a subclass overrides it.
     */
    open val areAnyCoachMessagesUnseen: StateFlow<Boolean> = MutableStateFlow(false)
    abstract val supportButtons: List<SupportButton>
}
