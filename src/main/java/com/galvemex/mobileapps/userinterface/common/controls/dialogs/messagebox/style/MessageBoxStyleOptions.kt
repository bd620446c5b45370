/*
 * Each option maps to a fixed Int so it can be stored in a Bundle; the values 0 to 3 must stay
 * distinct because the reading side maps back by value.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.style

/**
 * The styles a [com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxDialogFragment]
 * can be asked for; [optionValue] travels in the dialog's arguments bundle and
 * MessageBoxViewModel maps it back to a [MessageBoxStyle].
 */
enum class MessageBoxStyleOptions(val optionValue: Int) {
    DEFAULT(0),
    SAFETY_INFO(1),
    WITH_CENTERED_TEXT_ONLY(2),
    TOUCH_AND_SCREEN_LOCK(3)
}
