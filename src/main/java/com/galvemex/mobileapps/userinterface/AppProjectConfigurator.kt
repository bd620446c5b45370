/*
 * Adds this app's dependency registrations on top of the base configurator. It calls the base
 * `configure` first and then adds bindings to the same registrar. Four services are registered by
 * class with `registerSingleton`, and one view model with `registerType`. Fixed pre-built
 * instances are registered for the app-mode delay, the More screen, patient insights and the
 * support button.
 */
package com.galvemex.mobileapps.userinterface

import android.content.Context

import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.AdsNotificationDialogService
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigProvider
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationNotificationRegisterer
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsConfig
import com.galvemex.mobileapps.userinterface.more.MoreScreenConfig
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.FxNotificationDialogService
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.ScreenNavigationService
import com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel
import com.galvemex.mobileapps.userinterface.support.SupportButtonConfig
import com.galvemex.mobileapps.userinterface.support.SupportButtonConfigImpl
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.config.AppModeDelayConfiguration

class AppProjectConfigurator(
    private val context: Context,
    private val application: android.app.Application
) : AppProjectConfiguratorBase(context, application) {

    override fun configure(registrar: ContainerRegistrar) {
        // The base registrations run first, so every binding below is added after them on the same
        // registrar.
        super.configure(registrar)

        with(registrar) {
            registerSingleton(ScreenNavigationService::class.java)
            registerSingleton(FxNotificationDialogService::class.java)
            registerSingleton(InsightsActivationNotificationRegisterer::class.java)
            registerSingleton(AdsNotificationDialogService::class.java)
            // This view model goes through `registerType` rather than `registerSingleton`, unlike
            // the four services above it.
            registerType(HearingAidsViewModel::class.java)

            // The instance is built here with the value 5, so resolving
            // `AppModeDelayConfiguration` yields this one object rather than one the container
            // constructs.
            registerSingletonInstance(
                AppModeDelayConfiguration(5),
                AppModeDelayConfiguration::class.java
            )
            registerSingletonInstance(
                MoreScreenConfig(displayFdaWarningTitle = true),
                MoreScreenConfig::class.java
            )

            // The normal and demo configs are identical, with every flag false, so insights,
            // coach, ratings, success check and notification center are all off in both modes.
            registerSingletonInstance(
                PatientInsightsConfigProvider(
                    insightsConfig = InsightsConfig(
                        showInsights = false,
                        showCoach = false,
                        showRatings = false,
                        showSuccessCheck = false,
                        showNotificationCenter = false
                    ),
                    demoInsightsConfig = InsightsConfig(
                        showInsights = false,
                        showCoach = false,
                        showRatings = false,
                        showSuccessCheck = false,
                        showNotificationCenter = false
                    )
                ),
                PatientInsightsConfigProvider::class.java
            )

            // `SupportButtonConfigImpl` is passed without a constructor call, so it is an object
            // declaration; it is bound under the `SupportButtonConfig` interface, which is the
            // type callers resolve.
            registerSingletonInstance(SupportButtonConfigImpl, SupportButtonConfig::class.java)
        }
    }
}
