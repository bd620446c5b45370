/*
 * Data-binding adapters that let layout XML load a bundled asset page into a WebView and tint
 * floating action buttons.
 */
package com.galvemex.mobileapps.userinterface.common

import android.content.res.ColorStateList
import android.webkit.WebView
import androidx.databinding.BindingAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The file name is resolved against the app's assets folder.
 */
@BindingAdapter("srcFromAssetFileName")
fun setSrcFromAssetFileName(view: WebView, fileName: String) =
    view.loadUrl("file:///android_asset/$fileName")

@BindingAdapter("fabBackgroundTint")
fun setFabBackgroundTint(view: FloatingActionButton, colorResId: Int) {
    // Expects a color resource ID, not a color value, and resolves it through the view's context.
    view.backgroundTintList = ColorStateList.valueOf(view.context.getColor(colorResId))
}

@BindingAdapter("fabTint")
fun setFabTint(view: FloatingActionButton, colorResId: Int) {
    view.imageTintList = ColorStateList.valueOf(view.context.getColor(colorResId))
}
