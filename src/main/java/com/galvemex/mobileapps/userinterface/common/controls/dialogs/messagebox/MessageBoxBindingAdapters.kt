/*
 * Data binding adapters that set a view's top or bottom margin from an Int in pixels; a view whose
 * layout params are not MarginLayoutParams is left unchanged.
 */
@file:JvmName("MessageBoxViewModelKt")

package com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the message box layout (its generated binding calls them through
 * MessageBoxViewModelKt): the view model hands the margins in pixels.
 */
@BindingAdapter("layout_marginTop")
fun setLayoutMarginTop(view: View, margin: Int) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = margin
    // Reassigning layoutParams requests a new layout; changing the margin field alone would not.
    view.layoutParams = params
}

@BindingAdapter("layout_marginBottom")
fun setLayoutMarginBottom(view: View, margin: Int) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = margin
    view.layoutParams = params
}
