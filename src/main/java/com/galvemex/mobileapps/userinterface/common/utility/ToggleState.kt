/*
 * Contract for a labelled on/off setting, observed as a flow and changed through onCheckedChanged.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import kotlinx.coroutines.flow.StateFlow

interface ToggleState {
    val nameStringId: Int
    val descriptionStringId: Int
    fun onCheckedChanged(checked: Boolean)
    val checked: StateFlow<Boolean?>
}
