/*
 * Builds the application's inversion-of-control container in ordered phases: a list of
 * configurators registers native and subsystem types, a CommonTypeProvider is created on top of a
 * provider that reads those registrations back, and each of its services is registered as a
 * singleton instance. A final phase resolves a few objects whose concrete implementations need
 * dependencies that only exist after the common types are registered, and initializes them. The
 * registrar and resolver passed to bootstrap are shared by every phase, so writes through the
 * registrar must be visible through the resolver for the later phases to work.
 */
package com.galvemex.mobileapps.bootstrapper.impl

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.ProjectConfigurator
import com.galvemex.mobileapps.analytics.UserPropertyRepository
import com.galvemex.mobileapps.analytics.impl.FirebaseAnalytics
import com.galvemex.mobileapps.application.AdaptiveBandwidthService
import com.galvemex.mobileapps.application.AdvancedControlAvailabilityService
import com.galvemex.mobileapps.application.AmbientBalanceService
import com.galvemex.mobileapps.application.AutoOnService
import com.galvemex.mobileapps.application.BassTrebleService
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.BigDataWebConfigurator
import com.galvemex.mobileapps.application.ClarityService
import com.galvemex.mobileapps.application.ComfortService
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.DataLogger
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DeveloperService
import com.galvemex.mobileapps.application.DirectionalityService
import com.galvemex.mobileapps.application.DoubleTapService
import com.galvemex.mobileapps.application.FileSystemAccessService
import com.galvemex.mobileapps.application.FittingIdentifierHashService
import com.galvemex.mobileapps.application.HDAlignmentService
import com.galvemex.mobileapps.application.HIDataCaptureService
import com.galvemex.mobileapps.application.HIUsageService
import com.galvemex.mobileapps.application.MetricsService
import com.galvemex.mobileapps.application.MicAttenuationService
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.SharedClientDataService
import com.galvemex.mobileapps.application.SteeringOverrideService
import com.galvemex.mobileapps.application.TinnitusNoiserService
import com.galvemex.mobileapps.application.VolumeService
import com.galvemex.mobileapps.application.WearingTimeService
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.bootstrapper.CommonTypeProvider
import com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator.CommunicationChannelMobileCoreContainerConfigurator
import com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator.CoreUtilitiesContainerConfigurator
import com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator.CrashlyticsLogger
import com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator.PlatformAbstractionContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.ditutility.ResolveFailedException
import com.galvemex.mobileapps.patientinsights.FxMonitorService
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.requiredinterface.AuthenticationService
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService
import com.galvemex.mobileapps.userinterface.EmulationDatasetService
import com.galvemex.mobileapps.userinterface.LoganProjectConfigurator
import com.galvemex.mobileapps.userinterface.SideSelectionService
import com.galvemex.mobileapps.userinterface.SubmitWearingTimeService
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteSupportService

/**
 * Responsible for bootstrapping containers
 */
internal class ContainerBootstrapper
{
    // Built once per ContainerBootstrapper, when the instance is constructed, so a second
    // bootstrap call on the same instance would configure these same configurator objects again.
    // Their order here is kept when they are spliced in after the app configurator.
    private val subSystemProjectConfigurators = listOf(
        ProjectConfigurator(),
        com.galvemex.mobileapps.analytics.optima.ProjectConfigurator(),
        com.galvemex.mobileapps.glue.ProjectConfigurator(),
        com.galvemex.mobileapps.patientinsights.ProjectConfigurator(),
        LoganProjectConfigurator(),
        com.galvemex.mobileapps.application.ProjectConfigurator()
    )

    /**
     * Bootstraps and initializes the IoC container
     */
    @Throws(ResolveFailedException::class)
    fun bootstrap(
        registrar: ContainerRegistrar,
        resolver: ContainerResolver,
        appProjectConfigurator: ContainerConfigurator
    ) {
        // Must run first: the provider created below resolves every native type through the same
        // container, so the common types cannot be built until these registrations exist.
        registerNativeTypes(registrar, resolver, appProjectConfigurator)

        // Wraps the resolver instead of copying anything out of it, so it sees the registrations
        // just made and any made later.
        val nativeTypeProvider = ContainerBasedNativeTypeProvider(resolver)
        // The !! turns a null result from create into a NullPointerException here, stopping the
        // bootstrap before any common type is registered.
        val commonTypeProvider = CommonTypeProvider.create(nativeTypeProvider)!!
        resolveAndRegisterCommonTypes(commonTypeProvider, registrar)

        // Runs last because it resolves UserConsent, UserPropertyRepository, AuthenticationService
        // and BigDataWebConfigurator, which only enter the container in the previous step.
        finalizeDeferredInitializedNativeTypes(resolver)
    }

   // Registration is done in two passes over one list: every configurator's configure runs before
   // any postConfigure, so a postConfigure step that resolves types can rely on registrations made
   // by any configurator, including those later in the list.
   private fun registerNativeTypes(
        containerRegistrar: ContainerRegistrar,
        containerResolver: ContainerResolver,
        appProjectConfigurator: ContainerConfigurator
    ) {
        // Order is the app's own configurator, then the six subsystem configurators in their
        // declared order, then core utilities, platform abstraction and the mobile-core
        // communication channel, ten entries in all; the spread operator expands the subsystem
        // list into the varargs of listOf.
        val containerConfigurators = listOf(
            appProjectConfigurator,
            *subSystemProjectConfigurators.toTypedArray(),
            CoreUtilitiesContainerConfigurator(),
            PlatformAbstractionContainerConfigurator(),
            CommunicationChannelMobileCoreContainerConfigurator()
        )

        containerConfigurators.forEach { containerConfigurator ->
            containerConfigurator.configure(containerRegistrar)
        }

        // postConfigure receives both resolver and registrar, so it can read what the first pass
        // registered and still add more, and it walks the configurators in the same order as
        // configure.
        containerConfigurators.forEach { containerConfigurator ->
            containerConfigurator.postConfigure(containerResolver, containerRegistrar)
        }
    }

    // Reads each service from the common type provider once and passes that object to
    // registerSingletonInstance together with the class object of its interface, which is the type
    // later resolves ask for.
    private fun resolveAndRegisterCommonTypes(
        commonTypeProvider: CommonTypeProvider,
        containerRegistrar: ContainerRegistrar
    ) {
        // The class argument is the key consumers resolve by, so pairing an instance with the
        // wrong class would register it where nothing looks for it. UserConsent and
        // UserPropertyRepository registered here are resolved again in
        // finalizeDeferredInitializedNativeTypes.
        containerRegistrar.registerSingletonInstance(commonTypeProvider.userConsent, UserConsent::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.connectedDeviceInfo, ConnectedDeviceInfo::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.userPropertyRepository, UserPropertyRepository::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.deviceDescriptorService, DeviceDescriptorService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.emulationDatasetService, EmulationDatasetService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.sideSelectionService, SideSelectionService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.submitWearingTimeService, SubmitWearingTimeService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.demoService, DemoService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.connectionService, ConnectionService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.volumeService, VolumeService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.micAttenuationService, MicAttenuationService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.advancedControlAvailabilityService, AdvancedControlAvailabilityService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.programService, ProgramService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.hdAlignmentService, HDAlignmentService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.batteryStateService, BatteryStateService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.wearingTimeService, WearingTimeService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.metricsService, MetricsService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.ambientBalanceService, AmbientBalanceService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.tinnitusNoiserService, TinnitusNoiserService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.hiDataCaptureService, HIDataCaptureService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.hiUsageService, HIUsageService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.developerService, DeveloperService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.adaptiveBandwidthService, AdaptiveBandwidthService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.autoOnService, AutoOnService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.fileSystemAccessService, FileSystemAccessService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.fittingIdentifierHashService, FittingIdentifierHashService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.xDomainEqualizerService, XDomainEqualizerService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.sharedClientDataService, SharedClientDataService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.doubleTapService, DoubleTapService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.comfortService, ComfortService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.clarityService, ClarityService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.directionalityService, DirectionalityService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.steeringOverrideService, SteeringOverrideService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.optionalAppProgramService, OptionalAppProgramService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.bassTrebleService, BassTrebleService::class.java)
        // From AuthenticationService down to PairingWorkflowServiceAsync the types come from
        // required-interface packages, yet the common type provider supplies these instances too,
        // so they are registered the same way as the application services above.
        containerRegistrar.registerSingletonInstance(commonTypeProvider.authenticationService, AuthenticationService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.remoteSupportService, RemoteSupportService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.asyncDSSessionInfoService, AsyncDSSessionInfoService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.bluetoothAdapterWorkflowServiceAsync, BluetoothAdapterWorkflowServiceAsync::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.discoveryWorkflowServiceAsync, DiscoveryWorkflowServiceAsync::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.pairingWorkflowServiceAsync, PairingWorkflowServiceAsync::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.patientRatingService, PatientRatingService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.situationProblemTypeMapper, SituationProblemTypeMapper::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.fxMonitorService, FxMonitorService::class.java)
        containerRegistrar.registerSingletonInstance(commonTypeProvider.webConfigurator, WebConfigurator::class.java)
        // BigDataWebConfigurator is needed again below, where it is resolved to initialize the
        // application DataLogger implementation.
        containerRegistrar.registerSingletonInstance(commonTypeProvider.bigDataWebConfigurator, BigDataWebConfigurator::class.java)
    }

    /**
     * Initializes instances of objects that could not previously be constructed
     * because construction of dependencies is deferred
     */
    @Throws(ResolveFailedException::class)
    private fun finalizeDeferredInitializedNativeTypes(containerResolver: ContainerResolver) {
        // Each of these lookups runs whatever concrete type comes back, while the !! checks on the
        // results run only inside the branch that uses them, so a null dependency only fails when
        // its initialize call is actually reached.
        val analyticsLogger = containerResolver.resolve(AnalyticsLogger::class.java)
        val userConsent = containerResolver.resolve(UserConsent::class.java)
        val userPropertyRepository = containerResolver.resolve(UserPropertyRepository::class.java)
        // Only the FirebaseAnalytics implementation is initialized; any other AnalyticsLogger is
        // left as the container built it, and the consent and user property objects resolved above
        // then go unused.
        if (analyticsLogger is FirebaseAnalytics) {
            analyticsLogger.initialize(
                userConsent!!,
                userPropertyRepository!!
            )
        }

        val authenticationService = containerResolver.resolve(AuthenticationService::class.java)
        val bigDataWebConfigurator = containerResolver.resolve(BigDataWebConfigurator::class.java)
        val dataLogger = containerResolver.resolve(DataLogger::class.java)

        // The fully qualified name is needed because the imported DataLogger is the interface; the
        // check picks out the application impl class, which alone gets initialize with the
        // authentication service and the big data configurator.
        if (dataLogger is com.galvemex.mobileapps.application.impl.DataLogger)
            dataLogger.initialize(authenticationService!!, bigDataWebConfigurator!!)

        val platformLogger = containerResolver.resolve(PlatformLogger::class.java)
        // Crash logging is initialized with user consent only when the container's PlatformLogger
        // is this CrashlyticsLogger; a null UserConsent fails the !! here, after the analytics and
        // data logger initialization have already run.
        if (platformLogger is CrashlyticsLogger) {
            val userConsentForCrashlytics = containerResolver.resolve(UserConsent::class.java)
            platformLogger.initialize(userConsentForCrashlytics!!)
        }
    }
}
