/*
 * Tracks focus through onFocusEvent and watches keyboard visibility only while the field is
 * focused. The keyboard must have shown at least once since focus was gained before its hiding
 * clears focus. A field focused while the keyboard is closed therefore keeps its focus.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.utils

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager

/**
 * Clears the focus of a text field when the keyboard it opened is closed, so the field does not
 * stay focused (with its cursor) once the keyboard is gone.
 */
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    // Mirrors the field's focus as last reported by onFocusEvent.
    var isFocused by remember { mutableStateOf(false) }
    // Reset on each new focus, and set once the keyboard is seen visible.
    var keyboardAppearedSinceFocused by remember { mutableStateOf(false) }
    // The effect stays in the composition only while focused, so losing focus cancels it.
    if (isFocused) {
        val isImeVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current
        // Restarts on each change of keyboard visibility. For example, if the keyboard goes
        // hidden, shown, hidden, the second hide clears focus.
        LaunchedEffect(isImeVisible) {
            if (isImeVisible) {
                keyboardAppearedSinceFocused = true
            } else if (keyboardAppearedSinceFocused) {
                focusManager.clearFocus()
            }
        }
    }
    onFocusEvent {
        // Only real changes are acted on, so repeated events with the same focus do not reset the
        // flag.
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            if (isFocused) {
                keyboardAppearedSinceFocused = false
            }
        }
    }
}
