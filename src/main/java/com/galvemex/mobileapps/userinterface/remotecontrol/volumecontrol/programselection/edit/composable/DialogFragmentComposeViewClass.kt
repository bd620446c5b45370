/*
 * A compose view whose content can be set or replaced at any time. The content is kept in compose
 * state, so the view redraws with the latest lambda.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.composable

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/**
 * The compose view of a dialog fragment's content (see dialogFragmentComposeView); dialogProvider
 * gives the dialog it is shown in.
 */
class DialogFragmentComposeView(context: Context, val dialogProvider: () -> Dialog) : AbstractComposeView(context) {

    /**
     * Null until setContent is called, and Content draws nothing meanwhile.
     */
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    fun setContent(content: @Composable () -> Unit) {
        this.content.value = content
        // When the view is already attached, the composition is created at once. Otherwise it is
        // created when the view attaches.
        if (isAttachedToWindow) createComposition()
    }

    @Composable
    override fun Content() {
        content.value?.invoke()
    }
}
