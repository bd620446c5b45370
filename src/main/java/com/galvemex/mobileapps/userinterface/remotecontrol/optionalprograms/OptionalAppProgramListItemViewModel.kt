package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawable

/**
 * A view model for a single entry in the optional app program list.
 */
class OptionalAppProgramListItemViewModel internal constructor(
        val optionalAppProgram: OptionalAppProgram,
        private val optionalAppProgramService: OptionalAppProgramService,
        private val programNameTranslationManager: ProgramNameTranslationManager,
        private val activityManager: ActivityManager,
        private val analyticsLogger: AnalyticsLogger
) : ViewModelBase() {

    /**
     * Written only by setProgramAdded; isProgramAdded() and the click handlers read
     * optionalAppProgram.isAdded instead.
     */
    private var isProgramAdded: Boolean = false

    /**
     * An empty or null custom name counts as absent, so the translated original name with its
     * instance number is shown.
     */
    @get:Bindable
    val programName: String
        get() = optionalAppProgram.programLegacy.customName?.run { if (isNotEmpty()) this else null }
                ?: optionalAppProgram.programLegacy.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)

    @get:Bindable
    val programResId: Int
        @DrawableRes get() = optionalAppProgram.programLegacy.toDrawable()

    /**
     * The bound value follows the program itself, not the field set by setProgramAdded.
     */
    @Bindable
    fun isProgramAdded(): Boolean {
        return optionalAppProgram.isAdded
    }

    fun setProgramAdded(value: Boolean) {
        this.isProgramAdded = value
        // Data binding id of the programAdded property
        notifyPropertyChanged(113)
    }

    /**
     * Handles click events on the quick-add button. Adds the optional program in case it's not
     * added yet, removes it otherwise.
     *
     * @param view The view for which the clicks are intercepted.
     */
    fun onQuickAddRemoveProfileClicked(view: View) {
        // Local copy so the branch and the service call use the same program.
        val optionalAppProgram = optionalAppProgram

        if (optionalAppProgram.isAdded) {
            // Logged before the async call, so the event is recorded even if the change later
            // fails.
            logAnalytics(Event.oapRemove)
            optionalAppProgramService.removeOptionalProgramAsync(optionalAppProgram)
        } else {
            logAnalytics(Event.oapAdd)
            optionalAppProgramService.addOptionalProgramAsync(optionalAppProgram)
        }
    }

    /**
     * Handles click events on the profile icon. If the program is already added, marks it as
     * active and starts the volume control, otherwise opens its preview.
     *
     * @param view The view for which the clicks are intercepted.
     */
    fun onProfilePreviewClicked(view: View) {
        // Added programs open volume control directly; others only get a preview.
        if (optionalAppProgram.isAdded) {
            markAsActiveAndOpenVolumeControl()
        } else {
            openPreview()
        }
    }

    /**
     * Sets the current OAP as the active program and opens volume control
     */
    private fun markAsActiveAndOpenVolumeControl() {
        optionalAppProgramService.setActiveProgramAsync(optionalAppProgram.program)
        // Clears the activities above NavigationActivity so volume control comes to the front.
        activityManager.startActivityClearTop(NavigationActivity::class.java, null)
    }

    /**
     * Opens Preview Fragment for current optional app program
     */
    private fun openPreview() {
        (activityManager.currentActivity as FragmentActivity)
                .takeIf { it.isValid() }
                ?.let {
                    AdvancedSettingsOAPPreviewFragment.getInstance(optionalAppProgram.program.getProgramType(),
                            isPreview = true)
                            .also {
                                // Logged only when a preview is actually shown.
                                logAnalytics(Event.oapPreviewProgram)
                            }
                            .show(it.supportFragmentManager, "AdvancedSettingsOAPPreviewFragment")
                }

    }

    private fun logAnalytics(eventToLog: Event) {
        val builder = analyticsLogger.makeEventBuilder()
        // Uses the displayed name, so a custom name is what gets logged.
        builder.withString(Parameter.program, programName)
        analyticsLogger.logEvent(eventToLog, builder)
    }
}
