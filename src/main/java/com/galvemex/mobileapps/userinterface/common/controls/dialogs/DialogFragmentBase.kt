package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.common.framework.ViewModel

/**
 * Base dialog fragment with a view model: the subclass sets [viewModel] while it creates its view
 * or dialog, and the dialog drives the view model's lifecycle from its own.
 */
abstract class DialogFragmentBase<T : ViewModel?> : DialogFragment() {

    // region Members

    private var _viewModel: T? = null

    /**
     * The view model of this dialog; set by the subclass.
     */
    open var viewModel: T
        get() = _viewModel ?: throw IllegalStateException("The view model of ${javaClass.simpleName} is not set")
        set(value) {
            _viewModel = value
        }

    // endregion

    // region Properties

    /**
     * Whether the dialog window takes the whole width of the screen; false wraps its content.
     */
    open fun getIsWidthMatchParent(): Boolean = false

    /**
     * Whether the dialog window takes the whole height of the screen; false wraps its content.
     */
    open fun getIsHeightMatchParent(): Boolean = false

    // endregion

    // region Lifecycle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        _viewModel?.create()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            if (getIsWidthMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (getIsHeightMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        _viewModel?.start()
    }

    override fun onResume() {
        super.onResume()
        _viewModel?.resume()
    }

    override fun onPause() {
        super.onPause()
        _viewModel?.pause()
    }

    override fun onStop() {
        super.onStop()
        _viewModel?.stop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _viewModel?.saveInstanceState()
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewModel?.onCleared()
    }

    // endregion
}
