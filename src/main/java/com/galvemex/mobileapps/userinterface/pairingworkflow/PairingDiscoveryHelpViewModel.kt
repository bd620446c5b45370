/*
 * View model for the discovery help dialog. It holds the image and description resource IDs the
 * layout binds, and its close handler dismisses the dialog that created it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.fragment.app.DialogFragment

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class PairingDiscoveryHelpViewModel(
    val imageResourceID: Int,
    val descriptionResourceID: Int,
    private val dialogFragment: DialogFragment,
) : ViewModelBase() {
    fun onCloseButtonClicked(view: View) {
        dialogFragment.dismiss()
    }

    companion object {
        /**
         * Binding adapters that accept Int resource IDs for android:src and android:text, so a
         * layout can bind imageResourceID and descriptionResourceID directly; they apply wherever
         * an Int is bound to these attributes.
         */
        @JvmStatic
        @BindingAdapter("android:src")
        fun setImageViewResource(imageView: ImageView, resource: Int) {
            imageView.setImageResource(resource)
        }

        @JvmStatic
        @BindingAdapter("android:text")
        fun setTextViewResource(textView: TextView, resource: Int) {
            textView.setText(resource)
        }
    }
}
