/*
 * Shows a loading dialog that a touch outside cannot cancel, and lets other code close it. The
 * dialog is found through the fragment manager by a tag, which is the class's simple name.
 * onCreateView inflates the binding, resolves the view model and hands it the binding and this
 * fragment before binding it. onStart then sizes the window. The companion skips showing when a
 * fragment with that tag already exists or when the host is the splash screen, and dismissal runs
 * an optional handler only if the dialog was found.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogFragment
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsLoadingDialogFragmentBinding
import com.galvemex.mobileapps.userinterface.startup.SplashScreenActivity

class AdsLoadingDialogFragment : DialogFragmentBase<AdsLoadingDialogViewModel>() {
    override fun getIsWidthMatchParent(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<AdsLoadingDialogFragmentBinding>(
            inflater,
            R.layout.ads_loading_dialog_fragment,
            container,
            false
        )

        // initializeViews must run here, before the view model is started, or its start throws;
        // the binding gets the view model only after that set-up.
        viewModel = ViewModelResolver.resolve(AdsLoadingDialogViewModel::class.java).also {
            it.initializeViews(binding, this)
        }
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()

        // The size is applied in onStart, after super.onStart, when the dialog and its window
        // exist; with no dialog the safe calls make it a no-op.
        setDialogDimensions()
    }

    private fun setDialogDimensions() {
        // The window is 91.6% of the screen width and half its height, truncated; for example, a
        // 1080x2400 screen gives 989 x 1200 pixels.
        val width = (resources.displayMetrics.widthPixels * 0.916).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.5).toInt()

        dialog?.window?.setLayout(width, height)
    }

    companion object {
        fun showAdsDeepLinkLoadingDialog(fragmentActivity: FragmentActivity) {
            if (canShowAdsDeepLinkLoadingDialog(fragmentActivity)) {
                // MessageAvailableDialogFragment.onNewNotification is called only when the dialog
                // is actually about to be shown.
                MessageAvailableDialogFragment.onNewNotification()
                AdsLoadingDialogFragment().show(
                    fragmentActivity.supportFragmentManager,
                    AdsLoadingDialogFragment::class.java.simpleName
                )
            }
        }

        fun dismissAdsLoadingDialog(
            supportFragmentManager: FragmentManager,
            postDismissHandler: (() -> Unit)? = null) {
            val fragment: DialogFragment? =
                supportFragmentManager.findFragmentByTag(AdsLoadingDialogFragment::class.java.simpleName) as? DialogFragment
            // If no fragment carries the tag, nothing is dismissed and postDismissHandler is not
            // invoked either, so a handler such as a workflow start is skipped.
            fragment?.let {
                fragment.dismiss()
                postDismissHandler?.invoke()
            }
        }

        private fun canShowAdsDeepLinkLoadingDialog(fragmentActivity: FragmentActivity): Boolean {
            // The dialog is never shown over SplashScreenActivity, whatever the fragment manager
            // holds.
            if (fragmentActivity is SplashScreenActivity) {
                return false
            }

            return fragmentActivity.supportFragmentManager.findFragmentByTag(AdsLoadingDialogFragment::class.java.simpleName) == null
        }
    }
}
