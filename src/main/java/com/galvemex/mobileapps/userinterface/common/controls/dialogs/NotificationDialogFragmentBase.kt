/*
 * Base for notification dialogs that sizes the dialog window relative to the screen. It will not
 * show if a fragment tagged with the subclass's simple name is already present. It also will not
 * show if the caller-supplied canExecute predicate returns false.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

internal abstract class NotificationDialogFragmentBase<TViewModel: ViewModelBase>: DialogFragmentBase<TViewModel>() {
    /**
     * Defaults to always allowing display; setCanExecute replaces it and must be called before
     * show.
     */
    protected var canExecutePredicate: () -> Boolean = { true }

    fun setCanExecute(canExecute : () -> Boolean) {
        canExecutePredicate = canExecute
    }

    override fun getIsWidthMatchParent(): Boolean =
         false
    
    override fun show(manager: FragmentManager, tag: String?) {
        if (canShowDialog(manager)) {
            super.show(manager, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)

        // use custom dialog background
        dialog.window?.setBackgroundDrawableResource(R.drawable.all_dialog_background)

        // NOTE: only possible after super.onCreateDialog was called
        val width = (0.85 * resources.displayMetrics.widthPixels).toInt()
        // On a 1080 × 2400 screen this gives 918 × 1320 pixels.
        val height = (0.55 * resources.displayMetrics.heightPixels).toInt()
        dialog.window?.setLayout(width, height)
        
        return dialog
    }
    
    /**
     * The lookup uses the class simple name, not the tag passed to show. Duplicates are therefore
     * caught only when callers show the dialog under that name.
     */
    private fun canShowDialog(fragmentManager: FragmentManager): Boolean {
        return fragmentManager.findFragmentByTag(this::class.java.simpleName) == null &&
                canExecutePredicate()
    }
}
