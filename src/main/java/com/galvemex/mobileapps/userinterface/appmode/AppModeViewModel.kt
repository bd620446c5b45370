/*
 * Holds the state behind the app-mode selection screen and exposes it as bindable properties for
 * data binding. Construction seeds the advanced/classic choice from AppModeManager, and
 * currentAppModeIsAdvanced keeps the last saved choice. Tapping a mode changes only the pending
 * choice, which cascades through the private setters to update the radio drawables and the confirm
 * button. Confirm persists the pending choice and advances the workflow, while back navigates away
 * and reverts to the saved choice. initViews is expected right after construction to pick the
 * onboarding or more-screen layout variant.
 */
package com.galvemex.mobileapps.userinterface.appmode

import android.view.View

import androidx.databinding.Bindable

import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager

class AppModeViewModel(
    private val appModeManager: AppModeManager,
    private val appModeWorkflowManager: AppModeWorkflowManager
) : NavigationViewModelBase(), EmptyPermissionProvider {

    private var _isInMoreScreen: Boolean = false

    private var _onBoardingCardViewVisibility: Int = View.VISIBLE

    private var _isAdvancedAppModeEnabled: Boolean = false
    /**
     * Last mode saved through AppModeManager, kept apart from the pending choice; the confirm
     * button compares against it and the back button reverts to it.
     */
    private var currentAppModeIsAdvanced: Boolean = false

    private var _advancedModeDrawableRes: Int = 0
    private var _classicModeDrawableRes: Int = 0

    /**
     * These defaults match what updateMoreScreenBindingsVisibility sets when isInMoreScreen is
     * false.
     */
    private var _moreScreenDescriptionVisibility: Int = View.GONE
    private var _moreScreenTitleVisibility: Int = View.INVISIBLE

    private var _confirmButtonVisibility: Int = View.GONE

    init {
        // Initial state is written to the backing fields directly, without change notifications
        val isAdvancedAppModeEnabled = getIsAdvancedAppModeEnabled()
        currentAppModeIsAdvanced = isAdvancedAppModeEnabled
        _isAdvancedAppModeEnabled = isAdvancedAppModeEnabled

        _advancedModeDrawableRes =
            if (isAdvancedAppModeEnabled)
                R.drawable.ic_radio_checked
            else
                R.drawable.ic_radio_unchecked

        _classicModeDrawableRes =
            if (isAdvancedAppModeEnabled)
                R.drawable.ic_radio_unchecked
            else
                R.drawable.ic_radio_checked
    }

    @get:Bindable
    var isAdvancedAppModeEnabled: Boolean
        get() = _isAdvancedAppModeEnabled
        /**
         * Each assignment notifies the binding and then cascades: the radio drawables follow the
         * new value, and the confirm-button rule runs last. So the button ends up VISIBLE only
         * when the pending choice differs from the saved one and the screen is the more-screen
         * variant. For example, with classic saved and the more-screen shown, tapping advanced
         * gives VISIBLE, and tapping classic again gives GONE.
         */
        private set(value) {
            _isAdvancedAppModeEnabled = value
            notifyPropertyChanged(BR.isAdvancedAppModeEnabled)

            updateAdvancedModeBindingsVisibility(isAdvancedAppModeEnabled)
            updateConfirmButtonVisibility(isAdvancedAppModeEnabled, isInMoreScreen)
        }

    @get:Bindable
    var advancedModeDrawableRes: Int
        get() = _advancedModeDrawableRes
        private set(value) {
            _advancedModeDrawableRes = value
            notifyPropertyChanged(BR.advancedModeDrawableRes)
        }

    @get:Bindable
    var classicModeDrawableRes: Int
        get() = _classicModeDrawableRes
        private set(value) {
            _classicModeDrawableRes = value
            notifyPropertyChanged(BR.classicModeDrawableRes)
        }

    @get:Bindable
    var isInMoreScreen: Boolean
        get() = _isInMoreScreen
        /**
         * Setting this flag, even to false, re-applies the title, description and onboarding-card
         * visibilities and recomputes the confirm button.
         */
        private set(value) {
            _isInMoreScreen = value
            notifyPropertyChanged(BR.inMoreScreen)

            updateMoreScreenBindingsVisibility(isInMoreScreen)
            updateConfirmButtonVisibility(isAdvancedAppModeEnabled, isInMoreScreen)
        }

    @get:Bindable
    var moreScreenDescriptionVisibility: Int
        get() = _moreScreenDescriptionVisibility
        private set(value) {
            _moreScreenDescriptionVisibility = value
            notifyPropertyChanged(BR.moreScreenDescriptionVisibility)
        }

    @get:Bindable
    var moreScreenTitleVisibility: Int
        get() = _moreScreenTitleVisibility
        private set(value) {
            _moreScreenTitleVisibility = value
            notifyPropertyChanged(BR.moreScreenTitleVisibility)
        }

    @get:Bindable
    var onBoardingCardViewVisibility: Int
        get() = _onBoardingCardViewVisibility
        private set(value) {
            _onBoardingCardViewVisibility = value
            notifyPropertyChanged(BR.onBoardingCardViewVisibility)
        }

    @get:Bindable
    var confirmButtonVisibility: Int
        get() = _confirmButtonVisibility
        private set(value) {
            _confirmButtonVisibility = value
            notifyPropertyChanged(BR.confirmButtonVisibility)
        }

    /**
     * Goes through the property setter rather than the backing field, so the dependent
     * visibilities are pushed to the binding.
     */
    fun initViews(isInMoreScreen: Boolean) {
        this.isInMoreScreen = isInMoreScreen
    }

    /**
     * Reassigning the saved value discards an unconfirmed selection, which resets the radio
     * drawables and hides the confirm button.
     */
    fun onBackButtonClicked(view: View) {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_more))
        isAdvancedAppModeEnabled = currentAppModeIsAdvanced
    }

    fun onHelpButtonClicked(view: View) {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_app_mode_help))
    }

    /**
     * The pending choice is persisted and recorded as the saved one before the workflow manager
     * moves on.
     */
    fun onConfirmButtonClicked(view: View) {
        updateIsAdvancedAppModeEnabled()
        appModeWorkflowManager.onNextButtonClick()
    }

    fun advancedModeSelected(view: View) {
        isAdvancedAppModeEnabled = true
    }

    fun classicModeSelected(view: View) {
        isAdvancedAppModeEnabled = false
    }

    /**
     * Only a stored CLASSIC counts as classic; NOT_SPECIFIED, which is returned when nothing has
     * been saved, is shown as advanced.
     */
    private fun getIsAdvancedAppModeEnabled(): Boolean {
        return appModeManager.getAppMode() != AppMode.CLASSIC
    }

    private fun updateIsAdvancedAppModeEnabled() {
        appModeManager.saveIsAdvancedAppMode(isAdvancedAppModeEnabled)
        currentAppModeIsAdvanced = isAdvancedAppModeEnabled
    }

    private fun updateMoreScreenBindingsVisibility(isInMoreScreen: Boolean) {
        if (isInMoreScreen) {
            moreScreenDescriptionVisibility = View.VISIBLE
            onBoardingCardViewVisibility = View.GONE
            moreScreenTitleVisibility = View.VISIBLE
        } else {
            moreScreenDescriptionVisibility = View.GONE
            onBoardingCardViewVisibility = View.VISIBLE
            moreScreenTitleVisibility = View.INVISIBLE
        }
    }

    /**
     * Both drawables are set together in each branch, so exactly one radio is shown checked.
     */
    private fun updateAdvancedModeBindingsVisibility(isAdvancedAppModeEnabled: Boolean) {
        if (isAdvancedAppModeEnabled) {
            advancedModeDrawableRes = R.drawable.ic_radio_checked
            classicModeDrawableRes = R.drawable.ic_radio_unchecked
        } else {
            advancedModeDrawableRes = R.drawable.ic_radio_unchecked
            classicModeDrawableRes = R.drawable.ic_radio_checked
        }
        confirmButtonVisibility =
            if (isAdvancedAppModeEnabled != currentAppModeIsAdvanced) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun updateConfirmButtonVisibility(
        isAdvancedAppModeEnabled: Boolean,
        isInMoreScreen: Boolean
    ) {
        confirmButtonVisibility =
            if (isAdvancedAppModeEnabled != currentAppModeIsAdvanced && isInMoreScreen) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * No observers are registered here, so both hooks are empty.
     */
    override fun registerObservers() {}

    override fun unregisterObservers() {}
}
