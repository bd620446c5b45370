package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

/**
 * Backs the preparation step screen: it shows either the ready text or the retry text and forwards
 * the continue and close clicks to the host.
 */
internal class PreparationViewModel(private val context: Context) : ViewModelBase() {

    interface PrepareStepHost {
        fun initializePrepareStepCommands(configurator: (() -> Unit, () -> Unit) -> Unit)
    }

    /**
     * Formatted into the first bullet text as the minimum battery charge; 50 shows as the number
     * in that string resource.
     */
    private val minimumBatteryChargePercentage = 50
    private lateinit var onContinue: () -> Unit
    private lateinit var onCancel: () -> Unit
    private var areViewsInitialized = false
    private var showRetryText: Int
    private var showReadyText: Int

    /**
     * Both texts stay hidden until initializeViews picks exactly one of them.
     */
    init {
        showRetryText = View.GONE
        showReadyText = View.GONE
    }

    override fun start() {
        super.start()

        // start throws if initializeViews has not run, because the click handlers depend on the
        // host delegates.
        ensureViewsAreInitialized()
    }

    @Bindable
    fun getBulletOneText(): String = context.getString(R.string.ads_apply_adjustment_dialog_prep_point_charged, minimumBatteryChargePercentage)

    /**
     * Initializes the [PreparationViewModel] for the user interface depending on whether it performing a fresh step or a retry.
     *
     * @param host  The host responsible for the visual presentation of this step.
     * @param retry Indicates whether to initialize the views for a fresh step or a retry.
     */
    fun initializeViews(host: PrepareStepHost, retry: Boolean) {
        host.initializePrepareStepCommands(this::internalCommandConfigurator)

        // Exactly one text is visible: a retry shows the retry text and a fresh step shows the
        // ready text.
        if (retry) {
            setShowRetryText(View.VISIBLE)
            setShowReadyText(View.GONE)
        } else {
            setShowRetryText(View.GONE)
            setShowReadyText(View.VISIBLE)
        }

        areViewsInitialized = true
    }

    /**
     * Triggered when the user clicks on the Continue button.
     *
     * @param view The clicked button.
     */
    fun onContinueButtonClicked(view: View) {
        // Throws if the host never called the configurator, since onContinue is lateinit.
        onContinue()
    }

    @Bindable
    fun getShowRetryText(): Int = showRetryText

    private fun setShowRetryText(value: Int) {
        showRetryText = value
        // The setter notifies data binding so the visibility change reaches a layout that is
        // already bound.
        notifyPropertyChanged(BR.showRetryText)
    }

    @Bindable
    fun getShowReadyText(): Int = showReadyText

    private fun setShowReadyText(value: Int) {
        showReadyText = value
        notifyPropertyChanged(BR.showReadyText)
    }

    /**
     * Triggered when the user clicks on the close button.
     *
     * @param view The clicked button.
     */
    fun onCloseButtonClicked(view: View) {
        // Like continue, this needs the host to have configured the cancel handler first.
        onCancel()
    }

    /**
     * Ensures that the views have been initialized.
     *
     * @throws RuntimeException if the view has not been initialized.
     */
    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * Configures the continue and cancel commands for this step.
     *
     * @param continueHandler The delegate for the continue command.
     * @param cancelHandler   The delegate for the cancel command.
     */
    private fun internalCommandConfigurator(continueHandler: () -> Unit, cancelHandler: () -> Unit) {
        onContinue = continueHandler
        onCancel = cancelHandler
    }
}
