package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

/**
 * An object to create the view model associated with an optional app program list item.
 */
class OptionalAppProgramListItemFactory(
        private val programNameTranslationManager: ProgramNameTranslationManager,
        private val optionalAppProgramService: OptionalAppProgramService,
        private val activityManager: ActivityManager,
        private val analyticsLogger: AnalyticsLogger
        ) {

    /**
     * Creates the view model for a given optional app program
     *
     * @param optionalAppProgram The optional app program
     * @return A newly created OptionalAppProgramListItemViewModel
     */
    fun createOptionalAppProgramListItemViewModel(optionalAppProgram: OptionalAppProgram): OptionalAppProgramListItemViewModel {
        // Every call builds a new view model sharing the factory's services, so items hold no
        // state in common beyond those services.
        return OptionalAppProgramListItemViewModel(optionalAppProgram, optionalAppProgramService, programNameTranslationManager, activityManager, analyticsLogger)
    }
}
