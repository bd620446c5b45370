package com.galvemex.mobileapps.userinterface.common.framework

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Base fragment of a screen with a view model: the subclass sets [viewModel] while it creates its
 * view, and the fragment drives the view model's lifecycle from its own.
 */
abstract class FragmentBase<T : ViewModel?> : Fragment() {

    // region Members

    private var _viewModel: T? = null

    /**
     * The view model of this screen; set by the subclass in onCreateView.
     */
    open var viewModel: T
        get() = _viewModel ?: throw IllegalStateException("The view model of ${javaClass.simpleName} is not set")
        set(value) {
            _viewModel = value
        }

    /**
     * True once the subclass has set the view model.
     */
    protected val isViewModelSet: Boolean
        get() = _viewModel != null

    // endregion

    // region Lifecycle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        _viewModel?.create()
    }

    override fun onStart() {
        super.onStart()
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

    /**
     * Called by the hosting activity after the system handled the back button.
     *
     * @return true if the view model handled it
     */
    open fun onBackPressed(): Boolean = _viewModel?.backPressed() ?: false

    // endregion
}
