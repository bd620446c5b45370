/*
 * Adds a DialogFragment extension that returns a Compose view sized for dialog content. The view
 * gets its context from requireContext, so the fragment must be attached or IllegalStateException
 * is thrown.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.composable

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment

fun DialogFragment.dialogFragmentComposeView(context: Context, content: @Composable () -> Unit): View {
    // Uses the fragment's current dialog, and builds a new Dialog from the given context only when
    // that is null.
    return DialogFragmentComposeView(requireContext(), { dialog ?: Dialog(context) }).apply {
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        // Disposes the composition when the view leaves the window, not when the fragment's
        // lifecycle ends.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

        setContent { content() }
    }
}
