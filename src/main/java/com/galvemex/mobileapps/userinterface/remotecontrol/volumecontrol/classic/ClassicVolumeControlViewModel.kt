/*
 * Classic-mode volume control view model that passes most dependencies to VolumeControlViewModel,
 * in a different order than the constructor declares them. The slider manager is kept as a public
 * property because the fragment binds slider state and handlers directly to it. start and stop tie
 * the slider manager to the base lifecycle, each running the base step first.
 * BluetoothConnectRequiredProvider is implemented, but this class adds no members for it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic

import android.content.Context

import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequiredProvider
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationNotificationRegisterer
import com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager.SafetyPopUpDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.TouchSoundsDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeControlSliderManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.boost.BoostConfigurationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

/**
 * View model implementing the classic volume control mode.
 */
internal class ClassicVolumeControlViewModel(
    programProviderViewModel: ProgramProviderViewModel,
    platformLogger: PlatformLogger,
    programNameTranslationManager: ProgramNameTranslationManager,
    patientRatingService: PatientRatingService,
    insightsActivationNotificationRegisterer: InsightsActivationNotificationRegisterer,
    touchSoundsDialogManager: TouchSoundsDialogManager,
    safetyPopUpDialogManager: SafetyPopUpDialogManager,
    context: Context,
    val volumeControlVerticalSliderManager: VolumeControlSliderManager,
    boostConfigurationManager: BoostConfigurationManager,
    appRatingManager: AppRatingManager,
    activityManager: ActivityManager,
) : VolumeControlViewModel(programProviderViewModel, programNameTranslationManager, platformLogger, context, boostConfigurationManager, safetyPopUpDialogManager, patientRatingService, touchSoundsDialogManager, insightsActivationNotificationRegisterer, appRatingManager, activityManager), BluetoothConnectRequiredProvider {

    /**
     * The base class starts first, then the slider manager, so any base setup is in place before
     * the sliders start.
     */
    override fun start() {
        super.start()

        volumeControlVerticalSliderManager.start()
    }

    /**
     * Same order as start, not reversed: the base class stops first and the slider manager stops
     * last.
     */
    override fun stop() {
        super.stop()

        volumeControlVerticalSliderManager.stop()
    }
}
