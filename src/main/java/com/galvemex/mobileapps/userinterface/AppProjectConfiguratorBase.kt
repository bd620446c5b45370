/*
 * Fills the app's dependency container for the user-interface layer in two passes. configure
 * registers a few ready-made objects: the constructor's Context and Application, an
 * ActivityWrapper holding null and one Moshi. It then registers, class by class, view models,
 * factories, managers, workflow managers and services. A call with one class keys that class by
 * itself, and a call with two classes makes the first resolvable under the second type.
 * postConfigure resolves the Context that configure put in and registers objects built from it, so
 * it depends on configure having run on the same container.
 */
package com.galvemex.mobileapps.userinterface

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager

import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences

import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentService
import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentServiceImpl
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentService
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentServiceImpl
import com.galvemex.mobileapps.application.demo.DemoModeNameProvider
import com.galvemex.mobileapps.application.health.service.demo.DemoHealthDataManager
import com.galvemex.mobileapps.application.health.service.demo.DemoHealthDataManagerImpl
import com.galvemex.mobileapps.application.repositories.local.ActivityMinutesGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.StepGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.impl.PersistedActivityMinutesGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.impl.PersistedStepGoalsRepository
import com.galvemex.mobileapps.application.repositories.room.provider.DaoProvider
import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.ditutility.registerSingletonInstance
import com.galvemex.mobileapps.userinterface.apikeys.WebSecretConfigurator
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel
import com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpViewModel
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.ApplyAdjustmentDialogViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.HandleAvailabilityErrorViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionDialogViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionWorkflow
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.DeviceDisconnectedViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.LowBatteryViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.NetworkDisconnectedViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel
import com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModelFactory
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel
import com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsViewModel
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.FittingSessionProvider
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManagerImpl
import com.galvemex.mobileapps.userinterface.background.workers.factory.BackgroundWorkerFactory
import com.galvemex.mobileapps.userinterface.common.APICallManager
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.ConnectionManager
import com.galvemex.mobileapps.userinterface.common.NotificationBadgeService
import com.galvemex.mobileapps.userinterface.common.ResourceManager
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesServiceImpl
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogViewModel
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModel
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProviderImpl
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityViewModel
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelActivityBase
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsServiceImpl
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsServiceManager
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigManager
import com.galvemex.mobileapps.userinterface.common.patient.demo.DemoPatientInsightsService
import com.galvemex.mobileapps.userinterface.common.permission.notifications.NotificationsPermissionViewModel
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityWrapper
import com.galvemex.mobileapps.userinterface.common.utility.createEncryptedSharedPreferences
import com.galvemex.mobileapps.userinterface.common.utility.ObservableBooleanState
import com.galvemex.mobileapps.userinterface.demo.DemoBarViewModel
import com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel
import com.galvemex.mobileapps.userinterface.demo.DemoModeNameProviderImpl
import com.galvemex.mobileapps.userinterface.demo.EmulationDatasetSelectionViewModel
import com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel
import com.galvemex.mobileapps.userinterface.home.NavigationViewModel
import com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.impl.ActivityManager
import com.galvemex.mobileapps.userinterface.insightsactivation.ActivateInsightsUseCase
import com.galvemex.mobileapps.userinterface.insightsactivation.FittingIdentifierHashSource
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsDeactivationHistory
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsDotHistory
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsEmptyViewModel
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsNotActivatedViewModel
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusCheckerImpl
import com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel
import com.galvemex.mobileapps.userinterface.introduction.LocationFdaWarningViewModel
import com.galvemex.mobileapps.userinterface.introduction.OnboardingViewModel
import com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel
import com.galvemex.mobileapps.userinterface.more.MoreViewModel
import com.galvemex.mobileapps.userinterface.navigation.NavControllerSource
import com.galvemex.mobileapps.userinterface.navigation.NavControllerSourceImpl
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel
import com.galvemex.mobileapps.userinterface.onboardingworkflow.ScreenController
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingBluetoothInstructionsViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingCompletedViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingConnectingViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModelFactory
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingErrorViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIncompatibleDeviceViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingInstructionsViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIntroductionViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.DiscoveredDeviceViewModelFactory
import com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth.PairingEnableBluetoothViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedSettingsViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemFactory
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.EqualizerViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager.SafetyPopUpDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog.BatteryStateViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.activeprogram.HDAlignmentActiveProgramDialogViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.doubletap.HDAlignmentDoubleTapViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview.OptionalAppProgramPreviewViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.EnvironmentRatingData
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.ListsItemViewModelFactory
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingSelectionViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingSubmittedViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.TouchSoundsDialogManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.AdvancedVolumeControlViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.ClassicVolumeControlViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeControlSliderManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.ChangeProgramNameViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.CustomizationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.ProgramCustomizationViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.RemoveOAPViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.boost.BoostConfigurationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.presentation.TutorialViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.presentation.VolumeControlSliderViewModel
import com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel
import com.galvemex.mobileapps.userinterface.settings.SettingsSpinnerViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.PostUnpairWorkerImpl
import com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.demomode.DemoModeViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DisableAllWirelessProtocolsConfirmationDialogViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.AnalyticsResetConfirmationDialogViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricItemViewModelFactory
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.DeviceItemViewModelFactory
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.DevicesItemViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesViewModel
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.PostUnpairWorker
import com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnViewModel
import com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore
import com.galvemex.mobileapps.userinterface.settings.insights.InsightsSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.notifications.NotificationCenterViewModel
import com.galvemex.mobileapps.userinterface.settings.patientratings.RatingDeactivationDialogViewModel
import com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel
import com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.TapControlAdjustmentViewModel
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider.TapAdjustmentProvider
import com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModelBase
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.presentation.UsageViewModel
import com.galvemex.mobileapps.userinterface.settings.usage.settings.presentation.HealthGoalSettingsViewModel
import com.galvemex.mobileapps.userinterface.startup.RoutingViewModel
import com.galvemex.mobileapps.userinterface.startup.StartupInitializer
import com.galvemex.mobileapps.userinterface.startup.StartupInitializerImpl
import com.galvemex.mobileapps.userinterface.support.SupportViewModel
import com.galvemex.mobileapps.userinterface.support.SupportViewModelImpl
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryViewModel
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageViewModel
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.LocationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Open so that a subclass can add registrations. An override of configure or postConfigure that
 * skips the super call drops every registration made here, including the Context that
 * postConfigure resolves. The two constructor values are used only as the first two registered
 * instances. postConfigure reads the Context back from the container through a local of the same
 * name, which shadows the property.
 */
open class AppProjectConfiguratorBase(private val context: Context, private val application: Application) : AbstractContainerConfigurator() {
    /**
     * Only registers and resolves nothing. The choice between registerSingleton and registerType
     * is made class by class below, so switching the call for a class changes how the container
     * provides it to every caller. Several simple class names occur in more than one package here:
     * WebSecretConfigurator, PrivacyPolicyViewModel and ActivityManager. Those are written out in
     * full wherever the imported one is not meant.
     */
    override fun configure(registrar: ContainerRegistrar) {
        // This is the Context that postConfigure resolves to build the preferences, the DAOs and
        // the AssetManager. Without it, that resolve has nothing to return.
        registrar.registerSingletonInstance(context, Context::class.java)
        registrar.registerSingletonInstance(application, Application::class.java)
        // configure is given no activity, so the shared wrapper is created holding null. Code that
        // resolves ActivityWrapper gets this one object, which starts out without an activity.
        registrar.registerSingletonInstance(ActivityWrapper(null), ActivityWrapper::class.java)
        // The imported user-interface WebSecretConfigurator is the class built. It is keyed under
        // the application-layer class of the same simple name, which is why that one is spelled
        // out in full.
        registrar.registerSingleton(
            WebSecretConfigurator::class.java,
            com.galvemex.mobileapps.application.WebSecretConfigurator::class.java
        )

        // These five are keyed only by their own class, with no interface mapping, so a caller
        // must ask for exactly these types.
        registrar.registerSingleton(TutorialViewModel::class.java)
        registrar.registerSingleton(SingleFragmentActivityViewModel::class.java)
        registrar.registerSingleton(SingleFragmentToolbarActivityViewModel::class.java)
        registrar.registerSingleton(ProgramNameTranslationManager::class.java)
        registrar.registerSingleton(NotificationBadgeService::class.java)
        // Common Controls
        registrar.registerType(ErrorDialogViewModel::class.java)
        // The two shared dialog view models use registerType, unlike the demo and onboarding view
        // models around them, which use registerSingleton.
        registrar.registerType(MessageBoxViewModel::class.java)

        //DemoMode
        registrar.registerSingleton(DemoBarViewModel::class.java)
        // The demo bar, exit dialog and dataset selection view models all use registerSingleton
        // and are keyed by their own class.
        registrar.registerSingleton(DemoModeExitDialogViewModel::class.java)
        registrar.registerSingleton(EmulationDatasetSelectionViewModel::class.java)

        // Onboarding Workflow
        registrar.registerSingleton(OnboardingViewModel::class.java)
        // The imported PrivacyPolicyViewModel used on the next line is the introduction one. The
        // settings and insights-activation classes with the same simple name are registered
        // further down by full name, and each is a separate key.
        registrar.registerSingleton(DataSharingViewModel::class.java)
        registrar.registerSingleton(PrivacyPolicyViewModel::class.java)
        registrar.registerSingleton(LocationFdaWarningViewModel::class.java)
        // FdaWarningViewModel uses registerType while LocationFdaWarningViewModel uses
        // registerSingleton. They are distinct keys, and neither resolves to the other.
        registrar.registerType(FdaWarningViewModel::class.java)

        // In the pairing group every view model uses registerSingleton except the enable-Bluetooth
        // and introduction view models, which use registerType.
        registrar.registerSingleton(PairingBluetoothInstructionsViewModel::class.java)
        registrar.registerSingleton(PairingCompletedViewModel::class.java)
        registrar.registerSingleton(PairingConnectingViewModel::class.java)
        registrar.registerSingleton(PairingDiscoveryHelpViewModel::class.java)
        // The help view model and its factory are registered as two separate classes, so both the
        // view model and the factory can be resolved directly.
        registrar.registerSingleton(PairingDiscoveryHelpViewModelFactory::class.java)
        registrar.registerSingleton(PairingDiscoveryViewModel::class.java)
        registrar.registerType(PairingEnableBluetoothViewModel::class.java)
        registrar.registerSingleton(PairingErrorViewModel::class.java)
        registrar.registerSingleton(PairingIncompatibleDeviceViewModel::class.java)
        registrar.registerType(PairingIntroductionViewModel::class.java)
        // The factory for discovered-device item view models is registered on its own; no item
        // view model class is registered in this group.
        registrar.registerSingleton(DiscoveredDeviceViewModelFactory::class.java)

        // In the remote-control group, the main screen, the launcher, the tinnitus noiser, device
        // status, the optional program list and program provider, and the mic attenuation and
        // boost managers use registerSingleton. The dialog, preview and equalizer view models that
        // follow use registerType.
        registrar.registerSingleton(RemoteControlViewModel::class.java)
        // NavigationViewModel is registered here under its own class and again further down under
        // NavigationViewModelBase. Both keys exist, so asking for either type finds a
        // registration.
        registrar.registerType(NavigationViewModel::class.java)
        registrar.registerSingleton(AdvancedControlLauncherViewModel::class.java)
        registrar.registerSingleton(TinnitusNoiserViewModel::class.java)
        registrar.registerSingleton(HearingDeviceStatusViewModel::class.java)
        registrar.registerSingleton(OptionalAppProgramListViewModel::class.java)
        registrar.registerSingleton(MicAttenuationManager::class.java)
        registrar.registerSingleton(ProgramProviderViewModel::class.java)
        registrar.registerSingleton(BoostConfigurationManager::class.java)
        // The equalizer preset list item factory uses registerType, unlike the pairing and metrics
        // factories, which use registerSingleton.
        registrar.registerType(AdvancedControlEqualizerPresetListItemFactory::class.java)

        // From here to the log helper every class uses registerType: the notification, battery,
        // alignment and idle dialogs, the previews, advanced settings and the equalizer.
        registrar.registerType(NotificationViewModel::class.java)
        registrar.registerType(BatteryStateViewModel::class.java)
        registrar.registerType(HDAlignmentActiveProgramDialogViewModel::class.java)
        registrar.registerType(HDAlignmentDoubleTapViewModel::class.java)
        registrar.registerType(IdleDialogViewModel::class.java)
        registrar.registerType(OptionalAppProgramPreviewViewModel::class.java)
        registrar.registerType(AdvancedSettingsViewModel::class.java)
        registrar.registerType(AdvancedSettingsOAPPreviewViewModel::class.java)
        registrar.registerType(EqualizerViewModel::class.java)
        // A helper class registered among the view models, also through registerType and keyed by
        // its own class.
        registrar.registerType(RemoteControlValueUpdateLogHelper::class.java)

        // This is the settings spinner; the settings PrivacyPolicyViewModel on the next line is
        // spelled out in full because the imported simple name already means the introduction
        // class.
        registrar.registerSingleton(SettingsSpinnerViewModel::class.java)
        registrar.registerSingleton(com.galvemex.mobileapps.userinterface.settings.appsettings.PrivacyPolicyViewModel::class.java)
        registrar.registerSingleton(AnalyticsViewModel::class.java)
        registrar.registerSingleton(AboutViewModel::class.java)

        // All developer-menu view models, the metric item factory and the device-management
        // classes below use registerSingleton.
        registrar.registerSingleton(DeveloperMenuViewModel::class.java)
        registrar.registerSingleton(MetricItemViewModelFactory::class.java)
        registrar.registerSingleton(MetricsViewModel::class.java)
        registrar.registerSingleton(HIStateViewModel::class.java)
        registrar.registerSingleton(InsightsViewModel::class.java)
        registrar.registerSingleton(DisableAllWirelessProtocolsConfirmationDialogViewModel::class.java)
        registrar.registerSingleton(FileSystemViewModel::class.java)
        registrar.registerSingleton(DeveloperAnalyticsViewModel::class.java)
        registrar.registerSingleton(AnalyticsResetConfirmationDialogViewModel::class.java)
        // The device item factory and DevicesItemViewModel are registered separately, so each can
        // be resolved directly.
        registrar.registerSingleton(DeviceItemViewModelFactory::class.java)
        registrar.registerSingleton(DevicesItemViewModel::class.java)
        registrar.registerSingleton(ManageDevicesViewModel::class.java)
        // UsageViewModelBase is keyed by itself. UsageViewModel, registered further down, is also
        // keyed only by its own class, and no line here maps one to the other.
        registrar.registerSingleton(UsageViewModelBase::class.java)
        registrar.registerSingleton(RoutingViewModel::class.java)
        registrar.registerSingleton(PairingInstructionsViewModel::class.java)
        // LocationViewModel uses registerType, while the routing and pairing-instructions view
        // models just above use registerSingleton.
        registrar.registerType(LocationViewModel::class.java)

        // Settings -> Hearing Aids
        registrar.registerType(AutoOnViewModel::class.java)
        // WideBandViewModel uses registerSingleton, whereas the auto-on view model just above uses
        // registerType.
        registrar.registerSingleton(WideBandViewModel::class.java)

        // The program edit and program detail view models both use registerSingleton.
        registrar.registerSingleton(EditProgramViewModel::class.java)
        registrar.registerSingleton(ProgramDetailsViewModel::class.java)

        //Tap Control
        registrar.registerType(TapControlViewModel::class.java)
        // Both tap control view models use registerType. The no-connections view model and the
        // adjustment provider below use registerSingleton.
        registrar.registerType(TapControlAdjustmentViewModel::class.java)
        registrar.registerSingleton(NoConnectionsViewModel::class.java)
        registrar.registerSingleton(TapAdjustmentProvider::class.java)

        // Callers ask for SupportViewModel. No line here registers SupportViewModelImpl under its
        // own class.
        registrar.registerType(SupportViewModelImpl::class.java, SupportViewModel::class.java)
        registrar.registerType(MoreViewModel::class.java)
        registrar.registerType(NotificationCenterViewModel::class.java)
        // This is the second key for NavigationViewModel; it lets code that asks for
        // NavigationViewModelBase get this class.
        registrar.registerType(NavigationViewModel::class.java, NavigationViewModelBase::class.java)

        // Translation Manager
        registrar.registerSingleton(TranslationManager::class.java)

        // ADS / Messages
        registrar.registerSingleton(AdsWorkflow::class.java)
        // The message center item factory uses registerSingleton, while the message center and
        // message details view models below use registerType.
        registrar.registerSingleton(MessageCenterItemViewModelFactory::class.java)
        // Callers ask for SessionProvider and get FittingSessionProvider, built through
        // registerSingleton.
        registrar.registerSingleton(FittingSessionProvider::class.java, SessionProvider::class.java)
        //ADS / Availability
        registrar.registerSingleton(AvailabilityErrorResolutionWorkflow::class.java)

        // All the ADS screens and dialog steps from here through the new-message dialog use
        // registerType, while AdsWorkflow and the availability workflow above use
        // registerSingleton.
        registrar.registerType(AdsInsightsNotEnabledViewModel::class.java)
        registrar.registerType(MessageCenterViewModel::class.java)
        registrar.registerType(MessageDetailsViewModel::class.java)

        // The apply-adjustment dialog view model and its three step view models are registered as
        // separate classes.
        registrar.registerType(ApplyAdjustmentDialogViewModel::class.java)
        registrar.registerType(PreparationViewModel::class.java)
        registrar.registerType(ApplicationResultViewModel::class.java)
        registrar.registerType(HandleAvailabilityErrorViewModel::class.java)

        // The availability-error dialog view model and one view model for each error case it
        // covers are each registered by their own class.
        registrar.registerType(AvailabilityErrorResolutionDialogViewModel::class.java)
        registrar.registerType(DeviceDisconnectedViewModel::class.java)
        registrar.registerType(NetworkDisconnectedViewModel::class.java)
        registrar.registerType(LowBatteryViewModel::class.java)
        registrar.registerType(UnsupportedObjectViewModel::class.java)
        registrar.registerType(MessageAvailableDialogViewModel::class.java)

        // The notifications permission view model uses registerType and is keyed by its own class.
        registrar.registerType(NotificationsPermissionViewModel::class.java)

        // In the insights group, the settings, not-activated, activation and empty view models use
        // registerType. The rating deactivation dialog, privacy policy, use case and hash source
        // use registerSingleton.
        registrar.registerType(InsightsSettingsViewModel::class.java)
        registrar.registerSingleton(RatingDeactivationDialogViewModel::class.java)
        registrar.registerType(InsightsNotActivatedViewModel::class.java)
        // Neither class is imported, so both are written in full. Callers ask for
        // InsightsActivationViewModel and get InsightsActivationViewModelImpl.
        registrar.registerType(com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModelImpl::class.java, com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel::class.java)
        registrar.registerType(InsightsEmptyViewModel::class.java)
        // This is the third class named PrivacyPolicyViewModel, the insights-activation one,
        // spelled out in full and keyed separately from the other two.
        registrar.registerSingleton(com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.PrivacyPolicyViewModel::class.java)
        registrar.registerSingleton(ActivateInsightsUseCase::class.java)
        registrar.registerSingleton(FittingIdentifierHashSource::class.java)

        // It is keyed only by its own class, so a caller asking for UsageViewModelBase gets the
        // base registration above, not this class.
        registrar.registerSingleton(UsageViewModel::class.java)
        // Both persistent services are reached through their interfaces, each backed by a
        // registerSingleton of its Impl class.
        registrar.registerSingleton(StepsPersistentServiceImpl::class.java, StepsPersistentService::class.java)
        registrar.registerSingleton(ActivityMinutesPersistentServiceImpl::class.java, ActivityMinutesPersistentService::class.java)
        // Callers ask for BackgroundServiceManager and get BackgroundServiceManagerImpl. The
        // worker factory on the next line is keyed by its own class.
        registrar.registerSingleton(BackgroundServiceManagerImpl::class.java, BackgroundServiceManager::class.java)
        registrar.registerSingleton(BackgroundWorkerFactory::class.java)
        // HealthGoalSettingsViewModel uses registerType, unlike UsageViewModel above.
        registrar.registerType(HealthGoalSettingsViewModel::class.java)

        // Unlike the other interface mappings in this group, which use registerSingleton, the
        // coroutine scope provider uses registerType.
        registrar.registerType(CoroutineScopeProviderImpl::class.java, CoroutineScopeProvider::class.java)

        // The app mode view model, its help view model and AppModeManager all use
        // registerSingleton.
        registrar.registerSingleton(AppModeViewModel::class.java)
        registrar.registerSingleton(AppModeHelpViewModel::class.java)
        registrar.registerSingleton(AppModeManager::class.java)

        // Callers ask for NavControllerSource and get NavControllerSourceImpl through
        // registerSingleton.
        registrar.registerSingleton(NavControllerSourceImpl::class.java, NavControllerSource::class.java)

        // SafetyPopUpDialogManager is keyed by its own class through registerSingleton.
        registrar.registerSingleton(SafetyPopUpDialogManager::class.java)

        // AppearanceManager uses registerSingleton and AppearanceViewModel uses registerType.
        registrar.registerSingleton(AppearanceManager::class.java)
        registrar.registerType(AppearanceViewModel::class.java)

        // Everything in the volume control group uses registerType, including the two managers
        // here. CustomizationManager, used by the program editing screens, is registered further
        // down with registerSingleton.
        registrar.registerType(VolumeControlSliderManager::class.java)
        registrar.registerType(TouchSoundsDialogManager::class.java)
        registrar.registerType(ClassicVolumeControlViewModel::class.java)
        registrar.registerType(AdvancedVolumeControlViewModel::class.java)
        registrar.registerType(VolumeControlViewModel::class.java)
        registrar.registerType(VolumeControlSliderViewModel::class.java)
        registrar.registerType(ProgramCustomizationViewModel::class.java)
        registrar.registerType(ChangeProgramNameViewModel::class.java)
        registrar.registerType(RemoveOAPViewModel::class.java)

        // WorkflowService and every workflow manager use registerSingleton. The welcome,
        // insights-activation and app-mode managers come after the screen controller and
        // onboarding mappings.
        registrar.registerSingleton(WorkflowService::class.java)
        registrar.registerSingleton(PairingWorkflowManager::class.java)
        registrar.registerSingleton(IntroductionWorkflowManager::class.java)
        registrar.registerSingleton(LocationWorkflowManager::class.java)
        registrar.registerSingleton(BluetoothAdapterWorkflowManager::class.java)
        // Callers ask for WorkflowScreenControllable and get ScreenController.
        registrar.registerSingleton(ScreenController::class.java, WorkflowScreenControllable::class.java)
        // Callers ask for OnboardingWorkflowManagerBase and get OnboardingWorkflowManager. No line
        // keys OnboardingWorkflowManager under its own class.
        registrar.registerSingleton(
            OnboardingWorkflowManager::class.java,
            OnboardingWorkflowManagerBase::class.java
        )

        registrar.registerSingleton(WelcomeWorkflowManager::class.java)
        registrar.registerSingleton(InsightsActivationWorkflowManager::class.java)
        registrar.registerSingleton(AppModeWorkflowManager::class.java)
        // DemoModeViewModel uses registerType, while the demo bar and dialogs near the top use
        // registerSingleton.
        registrar.registerType(DemoModeViewModel::class.java)

        // CustomizationManager uses registerSingleton, while the program customization, rename and
        // removal view models use registerType.
        registrar.registerSingleton(CustomizationManager::class.java)

        // The rating data and every rating-flow view model and list item factory below use
        // registerSingleton.
        registrar.registerSingleton(EnvironmentRatingData::class.java)
        registrar.registerSingleton(RatingSelectionViewModel::class.java)
        registrar.registerSingleton(RatingEnvironmentViewModel::class.java)
        registrar.registerSingleton(RatingIssueViewModel::class.java)
        registrar.registerSingleton(RatingDetailsViewModel::class.java)
        registrar.registerSingleton(RatingSubmittedViewModel::class.java)
        registrar.registerSingleton(ListsItemViewModelFactory::class.java)
        // The interface is imported from the application package and the implementation from the
        // same package. Callers ask for DemoHealthDataManager and get DemoHealthDataManagerImpl
        // through registerType.
        registrar.registerType(DemoHealthDataManagerImpl::class.java, DemoHealthDataManager::class.java)
        // Here the interface comes from the application package and the implementation from the
        // user-interface demo package. The mapping uses registerSingleton.
        registrar.registerSingleton(DemoModeNameProviderImpl::class.java, DemoModeNameProvider::class.java)

        // The onboarding navigation view model uses registerSingleton and is keyed by its own
        // class.
        registrar.registerSingleton(OnboardingNavigationViewModel::class.java)

        // APICallManager uses registerSingleton and ResourceManager uses registerType.
        registrar.registerSingleton(APICallManager::class.java)
        registrar.registerType(ResourceManager::class.java)

        // AppRatingManager uses registerSingleton and the Play Store rating view model uses
        // registerType.
        registrar.registerSingleton(AppRatingManager::class.java)
        registrar.registerType(PlayStoreRatingViewModel::class.java)

        // An activity base class, registered through registerType like the view models.
        registrar.registerType(ViewModelActivityBase::class.java)

        // Callers ask for InsightsStatusChecker and get InsightsStatusCheckerImpl.
        registrar.registerSingleton(InsightsStatusCheckerImpl::class.java, InsightsStatusChecker::class.java)

        // Only the nested Factory is registered, not ObservableBooleanState itself.
        registrar.registerSingleton(ObservableBooleanState.Factory::class.java)
        // The two insights history classes use registerSingleton and are keyed by their own class.
        registrar.registerSingleton(InsightsDeactivationHistory::class.java)
        registrar.registerSingleton(InsightsDotHistory::class.java)

        // The coach history and coach message view models use registerType.
        registrar.registerType(CoachHistoryViewModel::class.java)
        registrar.registerType(CoachMessageViewModel::class.java)

        // Callers ask for CoachMessagesService and get CoachMessagesServiceImpl through
        // registerSingleton.
        registrar.registerSingleton(CoachMessagesServiceImpl::class.java, CoachMessagesService::class.java)
        // PatientInsightsServiceImpl and DemoPatientInsightsService are keyed only by their own
        // class. A caller asking for PatientInsightsService gets PatientInsightsServiceManager,
        // not either of these.
        registrar.registerType(PatientInsightsServiceImpl::class.java)
        registrar.registerType(DemoPatientInsightsService::class.java)
        registrar.registerSingleton(PatientInsightsServiceManager::class.java, PatientInsightsService::class.java)
        // PatientInsightsConfigManager is keyed by its own class through registerSingleton.
        registrar.registerSingleton(PatientInsightsConfigManager::class.java)

        // One Moshi is built right away and shared as an instance. KotlinJsonAdapterFactory lets
        // it build reflection-based adapters for Kotlin classes, taking their constructor
        // parameters, nullability and default values into account.
        registrar.registerSingletonInstance(
            instance = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build(),
            classType = Moshi::class.java
        )
        // ConnectionManager uses registerSingleton and InsightFeaturesLocalStore uses
        // registerSingleton. The startup initializer and post-unpair worker between them are
        // interface mappings through registerType.
        registrar.registerSingleton(ConnectionManager::class.java)
        registrar.registerType(StartupInitializerImpl::class.java, StartupInitializer::class.java)
        registrar.registerType(PostUnpairWorkerImpl::class.java, PostUnpairWorker::class.java)
        registrar.registerSingleton(InsightFeaturesLocalStore::class.java)
    }

    /**
     * Runs with both a resolver and a registrar, so it can read what configure registered and then
     * add objects built from it. It registers everything here as ready-made instances.
     */
    override fun postConfigure(containerResolver: ContainerResolver, containerRegistrar: ContainerRegistrar) {
        // This local shadows the constructor's context property. The value comes from the
        // container, so it is whatever Context was registered under that key, normally the one
        // from configure.
        val context = containerResolver.resolve(Context::class.java)
        // These default preferences are the object callers get when they ask for
        // SharedPreferences. The encrypted store registered below has its own key, and asking for
        // SharedPreferences never returns it.
        containerRegistrar.registerSingletonInstance(
            instance = PreferenceManager.getDefaultSharedPreferences(context),
            classType = SharedPreferences::class.java
        )
        // The two repository interfaces are held as class objects and used as the classType keys
        // for the instances built below.
        val stepsRepository = StepGoalsRepository::class.java
        val activityMinutesRepository = ActivityMinutesGoalsRepository::class.java
        // If resolve gives null, the !! throws a NullPointerException at this point. After it,
        // Kotlin treats context as non-null, which is why the following calls need no further
        // check.
        val stepsDao = DaoProvider.provideStepsDAO(context!!)
        val activityMinutesDao = DaoProvider.provideActivityMinutesDao(context)
        // The goal repositories are built by hand around the DAOs from DaoProvider and registered
        // as instances under their interfaces, so callers ask for StepGoalsRepository or
        // ActivityMinutesGoalsRepository.
        containerRegistrar.registerSingletonInstance(
            instance = PersistedStepGoalsRepository(stepsDao),
            classType = stepsRepository
        )
        // This is the activity-minutes repository, wrapping the DAO taken from DaoProvider with
        // the same context.
        containerRegistrar.registerSingletonInstance(
            instance = PersistedActivityMinutesGoalsRepository(activityMinutesDao),
            classType = activityMinutesRepository
        )
        // The encrypted preferences are built once here. Code that needs them must ask for the
        // EncryptedSharedPreferences type, because the SharedPreferences key holds the default
        // store.
        containerRegistrar.registerSingletonInstance(
            instance = createEncryptedSharedPreferences(context),
            classType =  EncryptedSharedPreferences::class.java
        )
        // The resolved context's AssetManager is shared as an instance under AssetManager.
        containerRegistrar.registerSingletonInstance(context.assets, AssetManager::class.java)
        // One ActivityManager is built with the resolver itself, and that single object is
        // registered under two keys below.
        val activityManager = ActivityManager(containerResolver)
        // The user-interface ActivityManager class is imported, so the common.utility type of the
        // same simple name is spelled out as the key.
        containerRegistrar.registerSingletonInstance(
            activityManager,
            com.galvemex.mobileapps.userinterface.common.utility.ActivityManager::class.java
        )
        // This is the same object as the one just above. Code asking for ActivityProvider and code
        // asking for the common.utility ActivityManager therefore share one instance and its
        // state.
        containerRegistrar.registerSingletonInstance(activityManager, ActivityProvider::class.java)
    }
}
