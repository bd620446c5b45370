package com.galvemex.mobileapps.userinterface.common.framework

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.SinglefragmentToolbarActivityBinding

/**
 * Base class for activities that present a single fragment (one taking over the full page) that also shares
 * a toolbar with title and back button
 */
abstract class SingleFragmentToolbarActivityBase(fragmentBase: FragmentBase<*>) : SingleFragmentActivityBase(fragmentBase) {
    // region Members

    private var singleFragmentToolbarActivityViewModel: SingleFragmentToolbarActivityViewModel? = null

    // endregion
    // region Initialize methods
    override fun initializeUserInterface() {
        // Replaces the base layout; calling super here would inflate a second layout and bind the
        // wrong view model.
        val dataBinding = DataBindingUtil.setContentView<SinglefragmentToolbarActivityBinding>(this, R.layout.singlefragment_toolbar_activity)
        this.initializeViewModel()
        dataBinding.viewModel = this.singleFragmentToolbarActivityViewModel
    }
    // endregion
    // region Lifecycle
    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume so values from the overridable getters are picked up again after
        // returning to this activity.
        this.initializeViewModel()
    }
    // endregion
    // region Properties
    /**
     * Get the resource id of the where to get the text for the activity title from.
     *
     * @return the resource id of the name
     */
    abstract val activityTitleResourceId: Int

    /**
     * Show back button by default
     *
     * @return true by default
     */
    open fun getIsActivityBackButtonVisible(): Boolean = true

    /**
     * Hide action button by default
     *
     * @return false by default
     */
    open fun getIsActivityMenuActionButtonVisible(): Boolean = false

    /**
     * Gets the resource to show for the menu action button
     */
    open val activityMenuActionButtonResourceId: Int
        get() = R.drawable.close_toolbar

    /**
     * Gets the menu action button action handler
     */
    open val activityMenuActionButtonAction: (() -> Unit)?
        get() = this.singleFragmentToolbarActivityViewModel?.let {it::onClose}
    // endregion
    // region Private methods
    private fun initializeViewModel() {
        // The new view model is stored before the click handler is taken, so the handler refers to it
        val model = ViewModelResolver.resolve(SingleFragmentToolbarActivityViewModel::class.java)
        // Must be an abstract property safe to read during onCreate, because this runs from
        // initializeUserInterface before subclass onCreate code.
        model.nameResourceId = this.activityTitleResourceId
        model.isMenuBackButtonVisible = this.getIsActivityBackButtonVisible()
        model.isMenuActionButtonVisible = this.getIsActivityMenuActionButtonVisible()
        model.menuActionButtonResourceId = this.activityMenuActionButtonResourceId
        this.singleFragmentToolbarActivityViewModel = model
        model.menuActionButtonOnClickHandler = this.activityMenuActionButtonAction
    }
    // endregion
}
