/*
 * Stand-in for the native library OptimaCommonPackage: the plain common types that the shadow of
 * CommonTypeProvider.create returns. Services the app drives (demo, connection, connected devices,
 * volume, programs, pairing, authentication, emulation data sets, side selection) are in InMemoryServices,
 * those that read what the devices offer (mute, advanced controls, adaptive bandwidth, optional
 * programs, device descriptors, wearing time, usage, battery) and the remote support service in their own
 * files; the others here keep the observers registered and the values set, answer getters with
 * what was set and answer receivers with the empty answer of a core with no hearing device
 * connected. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

final class InMemoryCommonTypeProvider extends CommonTypeProvider {
    private final StandInCore core;
    private final com.galvemex.mobileapps.applicationstaterepository.UserConsent userConsent;
    private final com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo connectedDeviceInfo;
    private final com.galvemex.mobileapps.analytics.UserPropertyRepository userPropertyRepository;
    private final com.galvemex.mobileapps.userinterface.DeviceDescriptorService deviceDescriptorService;
    private final com.galvemex.mobileapps.userinterface.EmulationDatasetService emulationDatasetService;
    private final com.galvemex.mobileapps.userinterface.SideSelectionService sideSelectionService;
    private final com.galvemex.mobileapps.userinterface.SubmitWearingTimeService submitWearingTimeService;
    private final com.galvemex.mobileapps.requiredinterface.AuthenticationService authenticationService;
    private final com.galvemex.mobileapps.userinterface.requiredinterface.RemoteSupportService remoteSupportService;
    private final com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService asyncDSSessionInfoService;
    private final com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync bluetoothAdapterWorkflowServiceAsync;
    private final com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync discoveryWorkflowServiceAsync;
    private final com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync pairingWorkflowServiceAsync;
    private final com.galvemex.mobileapps.application.DemoService demoService;
    private final com.galvemex.mobileapps.application.ConnectionService connectionService;
    private final com.galvemex.mobileapps.application.VolumeService volumeService;
    private final com.galvemex.mobileapps.application.MicAttenuationService micAttenuationService;
    private final com.galvemex.mobileapps.application.AdvancedControlAvailabilityService advancedControlAvailabilityService;
    private final com.galvemex.mobileapps.application.ProgramService programService;
    private final com.galvemex.mobileapps.application.HDAlignmentService hDAlignmentService;
    private final com.galvemex.mobileapps.application.BatteryStateService batteryStateService;
    private final com.galvemex.mobileapps.application.WearingTimeService wearingTimeService;
    private final com.galvemex.mobileapps.application.MetricsService metricsService;
    private final com.galvemex.mobileapps.application.AmbientBalanceService ambientBalanceService;
    private final com.galvemex.mobileapps.application.TinnitusNoiserService tinnitusNoiserService;
    private final com.galvemex.mobileapps.application.HIDataCaptureService hIDataCaptureService;
    private final com.galvemex.mobileapps.application.HIUsageService hIUsageService;
    private final com.galvemex.mobileapps.application.DeveloperService developerService;
    private final com.galvemex.mobileapps.application.FileSystemAccessService fileSystemAccessService;
    private final com.galvemex.mobileapps.application.AdaptiveBandwidthService adaptiveBandwidthService;
    private final com.galvemex.mobileapps.application.AutoOnService autoOnService;
    private final com.galvemex.mobileapps.application.FittingIdentifierHashService fittingIdentifierHashService;
    private final com.galvemex.mobileapps.application.XDomainEqualizerService xDomainEqualizerService;
    private final com.galvemex.mobileapps.application.BigDataWebConfigurator bigDataWebConfigurator;
    private final com.galvemex.mobileapps.application.SharedClientDataService sharedClientDataService;
    private final com.galvemex.mobileapps.application.DoubleTapService doubleTapService;
    private final com.galvemex.mobileapps.application.ComfortService comfortService;
    private final com.galvemex.mobileapps.application.ClarityService clarityService;
    private final com.galvemex.mobileapps.application.DirectionalityService directionalityService;
    private final com.galvemex.mobileapps.application.SteeringOverrideService steeringOverrideService;
    private final com.galvemex.mobileapps.application.OptionalAppProgramService optionalAppProgramService;
    private final com.galvemex.mobileapps.application.BassTrebleService bassTrebleService;
    private final com.galvemex.mobileapps.patientinsights.PatientRatingService patientRatingService;
    private final com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper situationProblemTypeMapper;
    private final com.galvemex.mobileapps.patientinsights.FxMonitorService fxMonitorService;
    private final com.galvemex.mobileapps.patientinsights.WebConfigurator webConfigurator;

    InMemoryCommonTypeProvider(NativeTypeProvider nativeTypeProvider) {
        this.core = new StandInCore(nativeTypeProvider);
        this.userConsent = new InMemoryUserConsent(core);
        this.connectedDeviceInfo = new InMemoryServices.ConnectedDeviceInfo(core);
        this.userPropertyRepository = new InMemoryUserPropertyRepository(core);
        this.deviceDescriptorService = new InMemoryDeviceDescriptorService(core);
        this.emulationDatasetService = new InMemoryServices.EmulationDatasetService(core);
        this.sideSelectionService = new InMemoryServices.SideSelectionService(core);
        this.submitWearingTimeService = new InMemorySubmitWearingTimeService(core);
        this.authenticationService = new InMemoryServices.AuthenticationService(core);
        this.remoteSupportService = new InMemoryRemoteSupportService(core);
        this.asyncDSSessionInfoService = new InMemoryAsyncDSSessionInfoService(core);
        this.bluetoothAdapterWorkflowServiceAsync = new InMemoryServices.BluetoothAdapterWorkflowServiceAsync(core);
        this.discoveryWorkflowServiceAsync = new InMemoryServices.DiscoveryWorkflowServiceAsync(core);
        this.pairingWorkflowServiceAsync = new InMemoryServices.PairingWorkflowServiceAsync(core);
        this.demoService = new InMemoryServices.DemoService(core, (InMemoryServices.EmulationDatasetService) emulationDatasetService);
        this.connectionService = new InMemoryServices.ConnectionService(core, connectedDeviceInfo);
        this.volumeService = new InMemoryServices.VolumeService(core);
        this.micAttenuationService = new InMemoryMicAttenuationService(core);
        this.advancedControlAvailabilityService = new InMemoryAdvancedControlAvailabilityService(core);
        this.programService = new InMemoryServices.ProgramService(core);
        this.hDAlignmentService = new InMemoryHDAlignmentService(core);
        this.batteryStateService = new InMemoryBatteryStateService(core);
        this.wearingTimeService = new InMemoryWearingTimeService(core);
        this.metricsService = new InMemoryMetricsService(core);
        this.ambientBalanceService = new InMemoryAmbientBalanceService(core);
        this.tinnitusNoiserService = new InMemoryTinnitusNoiserService(core);
        this.hIDataCaptureService = new InMemoryHIDataCaptureService(core);
        this.hIUsageService = new InMemoryHIUsageService(core);
        this.developerService = new InMemoryDeveloperService(core);
        this.fileSystemAccessService = new InMemoryFileSystemAccessService(core);
        this.adaptiveBandwidthService = new InMemoryAdaptiveBandwidthService(core);
        this.autoOnService = new InMemoryAutoOnService(core);
        this.fittingIdentifierHashService = new InMemoryFittingIdentifierHashService(core, connectionService);
        this.xDomainEqualizerService = new InMemoryXDomainEqualizerService(core);
        this.bigDataWebConfigurator = new InMemoryBigDataWebConfigurator(core);
        this.sharedClientDataService = new InMemorySharedClientDataService(core);
        this.doubleTapService = new InMemoryDoubleTapService(core);
        this.comfortService = new InMemoryComfortService(core);
        this.clarityService = new InMemoryClarityService(core);
        this.directionalityService = new InMemoryDirectionalityService(core);
        this.steeringOverrideService = new InMemorySteeringOverrideService(core);
        this.optionalAppProgramService = new InMemoryOptionalAppProgramService(core, (InMemoryServices.ProgramService) programService);
        this.bassTrebleService = new InMemoryBassTrebleService(core);
        this.patientRatingService = new InMemoryPatientRatingService(core);
        this.situationProblemTypeMapper = new InMemorySituationProblemTypeMapper(core);
        this.fxMonitorService = new InMemoryFxMonitorService(core);
        this.webConfigurator = new InMemoryWebConfigurator(core);
    }

    @Override
    public com.galvemex.mobileapps.applicationstaterepository.UserConsent getUserConsent() {
        return userConsent;
    }

    @Override
    public com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo getConnectedDeviceInfo() {
        return connectedDeviceInfo;
    }

    @Override
    public com.galvemex.mobileapps.analytics.UserPropertyRepository getUserPropertyRepository() {
        return userPropertyRepository;
    }

    @Override
    public com.galvemex.mobileapps.userinterface.DeviceDescriptorService getDeviceDescriptorService() {
        return deviceDescriptorService;
    }

    @Override
    public com.galvemex.mobileapps.userinterface.EmulationDatasetService getEmulationDatasetService() {
        return emulationDatasetService;
    }

    @Override
    public com.galvemex.mobileapps.userinterface.SideSelectionService getSideSelectionService() {
        return sideSelectionService;
    }

    @Override
    public com.galvemex.mobileapps.userinterface.SubmitWearingTimeService getSubmitWearingTimeService() {
        return submitWearingTimeService;
    }

    @Override
    public com.galvemex.mobileapps.requiredinterface.AuthenticationService getAuthenticationService() {
        return authenticationService;
    }

    @Override
    public com.galvemex.mobileapps.userinterface.requiredinterface.RemoteSupportService getRemoteSupportService() {
        return remoteSupportService;
    }

    @Override
    public com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService getAsyncDSSessionInfoService() {
        return asyncDSSessionInfoService;
    }

    @Override
    public com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync getBluetoothAdapterWorkflowServiceAsync() {
        return bluetoothAdapterWorkflowServiceAsync;
    }

    @Override
    public com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync getDiscoveryWorkflowServiceAsync() {
        return discoveryWorkflowServiceAsync;
    }

    @Override
    public com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync getPairingWorkflowServiceAsync() {
        return pairingWorkflowServiceAsync;
    }

    @Override
    public com.galvemex.mobileapps.application.DemoService getDemoService() {
        return demoService;
    }

    @Override
    public com.galvemex.mobileapps.application.ConnectionService getConnectionService() {
        return connectionService;
    }

    @Override
    public com.galvemex.mobileapps.application.VolumeService getVolumeService() {
        return volumeService;
    }

    @Override
    public com.galvemex.mobileapps.application.MicAttenuationService getMicAttenuationService() {
        return micAttenuationService;
    }

    @Override
    public com.galvemex.mobileapps.application.AdvancedControlAvailabilityService getAdvancedControlAvailabilityService() {
        return advancedControlAvailabilityService;
    }

    @Override
    public com.galvemex.mobileapps.application.ProgramService getProgramService() {
        return programService;
    }

    @Override
    public com.galvemex.mobileapps.application.HDAlignmentService getHDAlignmentService() {
        return hDAlignmentService;
    }

    @Override
    public com.galvemex.mobileapps.application.BatteryStateService getBatteryStateService() {
        return batteryStateService;
    }

    @Override
    public com.galvemex.mobileapps.application.WearingTimeService getWearingTimeService() {
        return wearingTimeService;
    }

    @Override
    public com.galvemex.mobileapps.application.MetricsService getMetricsService() {
        return metricsService;
    }

    @Override
    public com.galvemex.mobileapps.application.AmbientBalanceService getAmbientBalanceService() {
        return ambientBalanceService;
    }

    @Override
    public com.galvemex.mobileapps.application.TinnitusNoiserService getTinnitusNoiserService() {
        return tinnitusNoiserService;
    }

    @Override
    public com.galvemex.mobileapps.application.HIDataCaptureService getHIDataCaptureService() {
        return hIDataCaptureService;
    }

    @Override
    public com.galvemex.mobileapps.application.HIUsageService getHIUsageService() {
        return hIUsageService;
    }

    @Override
    public com.galvemex.mobileapps.application.DeveloperService getDeveloperService() {
        return developerService;
    }

    @Override
    public com.galvemex.mobileapps.application.FileSystemAccessService getFileSystemAccessService() {
        return fileSystemAccessService;
    }

    @Override
    public com.galvemex.mobileapps.application.AdaptiveBandwidthService getAdaptiveBandwidthService() {
        return adaptiveBandwidthService;
    }

    @Override
    public com.galvemex.mobileapps.application.AutoOnService getAutoOnService() {
        return autoOnService;
    }

    @Override
    public com.galvemex.mobileapps.application.FittingIdentifierHashService getFittingIdentifierHashService() {
        return fittingIdentifierHashService;
    }

    @Override
    public com.galvemex.mobileapps.application.XDomainEqualizerService getXDomainEqualizerService() {
        return xDomainEqualizerService;
    }

    @Override
    public com.galvemex.mobileapps.application.BigDataWebConfigurator getBigDataWebConfigurator() {
        return bigDataWebConfigurator;
    }

    @Override
    public com.galvemex.mobileapps.application.SharedClientDataService getSharedClientDataService() {
        return sharedClientDataService;
    }

    @Override
    public com.galvemex.mobileapps.application.DoubleTapService getDoubleTapService() {
        return doubleTapService;
    }

    @Override
    public com.galvemex.mobileapps.application.ComfortService getComfortService() {
        return comfortService;
    }

    @Override
    public com.galvemex.mobileapps.application.ClarityService getClarityService() {
        return clarityService;
    }

    @Override
    public com.galvemex.mobileapps.application.DirectionalityService getDirectionalityService() {
        return directionalityService;
    }

    @Override
    public com.galvemex.mobileapps.application.SteeringOverrideService getSteeringOverrideService() {
        return steeringOverrideService;
    }

    @Override
    public com.galvemex.mobileapps.application.OptionalAppProgramService getOptionalAppProgramService() {
        return optionalAppProgramService;
    }

    @Override
    public com.galvemex.mobileapps.application.BassTrebleService getBassTrebleService() {
        return bassTrebleService;
    }

    @Override
    public com.galvemex.mobileapps.patientinsights.PatientRatingService getPatientRatingService() {
        return patientRatingService;
    }

    @Override
    public com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper getSituationProblemTypeMapper() {
        return situationProblemTypeMapper;
    }

    @Override
    public com.galvemex.mobileapps.patientinsights.FxMonitorService getFxMonitorService() {
        return fxMonitorService;
    }

    @Override
    public com.galvemex.mobileapps.patientinsights.WebConfigurator getWebConfigurator() {
        return webConfigurator;
    }

    /** In-memory UserConsent: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryUserConsent extends com.galvemex.mobileapps.applicationstaterepository.UserConsent {
        private final StandInCore core;

        InMemoryUserConsent(StandInCore core) {
            this.core = core;
        }

        @Override
        public Boolean isOptOutEnabled() {
            return core.get(this, "setOptOutEnabled", (Boolean) null);
        }

        @Override
        public void setOptOutEnabled(final boolean enable) {
            core.set(this, "setOptOutEnabled", enable);
        }

        @Override
        public void registerObserver(final com.galvemex.mobileapps.applicationstaterepository.UserConsentObserver observer) {
            core.register(this, "Observer", observer);
        }

        @Override
        public void unregisterObserver(final com.galvemex.mobileapps.applicationstaterepository.UserConsentObserver observer) {
            core.unregister(this, "Observer", observer);
        }
    }

    /** In-memory UserPropertyRepository: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryUserPropertyRepository extends com.galvemex.mobileapps.analytics.UserPropertyRepository {
        private final StandInCore core;

        InMemoryUserPropertyRepository(StandInCore core) {
            this.core = core;
        }

        @Override
        public java.util.ArrayList<com.galvemex.mobileapps.analytics.UserProperty> getUserProperties() {
            return core.get(this, "setUserProperties", (java.util.ArrayList<com.galvemex.mobileapps.analytics.UserProperty>) new java.util.ArrayList<com.galvemex.mobileapps.analytics.UserProperty>());
        }

        @Override
        public void registerObserver(final com.galvemex.mobileapps.analytics.UserPropertyObserver observer) {
            core.register(this, "Observer", observer);
        }

        @Override
        public void unregisterObserver(final com.galvemex.mobileapps.analytics.UserPropertyObserver observer) {
            core.unregister(this, "Observer", observer);
        }
    }

    /** In-memory SubmitWearingTimeService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemorySubmitWearingTimeService extends com.galvemex.mobileapps.userinterface.SubmitWearingTimeService {
        private final StandInCore core;

        InMemorySubmitWearingTimeService(StandInCore core) {
            this.core = core;
        }

        @Override
        public boolean isSupported() {
            return core.get(this, "setSupported", false);
        }

        @Override
        public void submitDataAsync() {
            core.set(this, "submitDataAsync");
        }
    }

    /** In-memory AsyncDSSessionInfoService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryAsyncDSSessionInfoService extends com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService {
        private final StandInCore core;

        InMemoryAsyncDSSessionInfoService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void getInfoAsync() {
            core.set(this, "getInfoAsync");
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }
    }

    /** In-memory HDAlignmentService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryHDAlignmentService extends com.galvemex.mobileapps.application.HDAlignmentService {
        private final StandInCore core;

        InMemoryHDAlignmentService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.HDAlignmentServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.HDAlignmentServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }
    }

    /** In-memory MetricsService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryMetricsService extends com.galvemex.mobileapps.application.MetricsService {
        private final StandInCore core;

        InMemoryMetricsService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void getReadMetricsAsync(final com.galvemex.mobileapps.audiologicalcore.Side side, final com.galvemex.mobileapps.application.MetricReceiver callback) {
            core.set(this, "getReadMetricsAsync", side); core.answerEmpty(callback);
        }

        @Override
        public void getWriteMetricsAsync(final com.galvemex.mobileapps.audiologicalcore.Side side, final com.galvemex.mobileapps.application.MetricReceiver callback) {
            core.set(this, "getWriteMetricsAsync", side); core.answerEmpty(callback);
        }

        @Override
        public void getConnectionMetricsAsync(final com.galvemex.mobileapps.audiologicalcore.Side side, final com.galvemex.mobileapps.application.MetricReceiver callback) {
            core.set(this, "getConnectionMetricsAsync", side); core.answerEmpty(callback);
        }

        @Override
        public void getNotificationMetricsAsync(final com.galvemex.mobileapps.audiologicalcore.Side side, final com.galvemex.mobileapps.application.MetricReceiver callback) {
            core.set(this, "getNotificationMetricsAsync", side); core.answerEmpty(callback);
        }
    }

    /** In-memory AmbientBalanceService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryAmbientBalanceService extends com.galvemex.mobileapps.application.AmbientBalanceService {
        private final StandInCore core;

        InMemoryAmbientBalanceService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void setStepAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide side, final byte step) {
            core.set(this, "setStepAsync", side, step);
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.AmbientBalanceServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.AmbientBalanceServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }
    }

    /** In-memory TinnitusNoiserService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryTinnitusNoiserService extends com.galvemex.mobileapps.application.TinnitusNoiserService {
        private final StandInCore core;

        InMemoryTinnitusNoiserService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void setStepAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide side, final byte step) {
            core.set(this, "setStepAsync", side, step);
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.TinnitusNoiserServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.TinnitusNoiserServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }
    }

    /** In-memory HIDataCaptureService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryHIDataCaptureService extends com.galvemex.mobileapps.application.HIDataCaptureService {
        private final StandInCore core;

        InMemoryHIDataCaptureService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.HIDataCaptureServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.HIDataCaptureServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }

        @Override
        public void captureHIStateAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide actionSide) {
            core.set(this, "captureHIStateAsync", actionSide);
        }
    }

    /** In-memory DeveloperService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryDeveloperService extends com.galvemex.mobileapps.application.DeveloperService {
        private final StandInCore core;

        InMemoryDeveloperService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void disableAllWirelessProtocolsAsync() {
            core.set(this, "disableAllWirelessProtocolsAsync");
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.DeveloperServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.DeveloperServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }
    }

    /** In-memory FileSystemAccessService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryFileSystemAccessService extends com.galvemex.mobileapps.application.FileSystemAccessService {
        private final StandInCore core;

        InMemoryFileSystemAccessService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.FileSystemAccessServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.FileSystemAccessServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }

        @Override
        public void readSharedClientDataAsync() {
            core.set(this, "readSharedClientDataAsync");
        }

        @Override
        public void writeSharedClientDataAsync(final com.galvemex.mobileapps.audiologicalcore.Side side, final byte[] data) {
            core.set(this, "writeSharedClientDataAsync", side, data);
        }
    }

    /** In-memory AutoOnService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryAutoOnService extends com.galvemex.mobileapps.application.AutoOnService {
        private final StandInCore core;

        InMemoryAutoOnService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.AutoOnServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.AutoOnServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }
    }

    /** In-memory XDomainEqualizerService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryXDomainEqualizerService extends com.galvemex.mobileapps.application.XDomainEqualizerService {
        private final StandInCore core;

        InMemoryXDomainEqualizerService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void setBandsStepsAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide side, final java.util.ArrayList<Byte> xdomEqualizerBands) {
            core.set(this, "setBandsStepsAsync", side, xdomEqualizerBands);
        }

        @Override
        public void previewBandsStepsAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide side, final java.util.ArrayList<Byte> xdomEqualizerBands) {
            core.set(this, "previewBandsStepsAsync", side, xdomEqualizerBands);
        }

        @Override
        public void resetAsync(final com.galvemex.mobileapps.application.OnFinishedReceiver resetCallback) {
            core.set(this, "resetAsync"); core.answerEmpty(resetCallback);
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.XDomainEqualizerServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.XDomainEqualizerServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }
    }

    /** In-memory BigDataWebConfigurator: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryBigDataWebConfigurator extends com.galvemex.mobileapps.application.BigDataWebConfigurator {
        private final StandInCore core;

        InMemoryBigDataWebConfigurator(StandInCore core) {
            this.core = core;
        }

        @Override
        public String getApiKey() {
            return core.get(this, "setApiKey", "");
        }

        @Override
        public String getClientId() {
            return core.get(this, "setClientId", "");
        }

        @Override
        public String getClientSecret() {
            return core.get(this, "setClientSecret", "");
        }

        @Override
        public String getAuthenticationEndpoint() {
            return core.get(this, "setAuthenticationEndpoint", "");
        }

        @Override
        public String getPerformanceReportEndpoint() {
            return core.get(this, "setPerformanceReportEndpoint", "");
        }
    }

    /** In-memory SharedClientDataService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemorySharedClientDataService extends com.galvemex.mobileapps.application.SharedClientDataService {
        private final StandInCore core;

        InMemorySharedClientDataService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void getSharedClientDataAsync() {
            core.set(this, "getSharedClientDataAsync");
        }

        @Override
        public void setOtcFittingDataAsync(final com.galvemex.mobileapps.application.OtcFittingType otcFittingType, final long initialFittingDate, final long lastFittingDate, final com.galvemex.mobileapps.application.WriteSharedClientDataCallback callback) {
            core.set(this, "setOtcFittingDataAsync", otcFittingType, initialFittingDate, lastFittingDate); core.answerEmpty(callback);
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.SharedClientDataServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.SharedClientDataServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }
    }

    /** In-memory DoubleTapService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryDoubleTapService extends com.galvemex.mobileapps.application.DoubleTapService {
        private final StandInCore core;

        InMemoryDoubleTapService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void setEnabledAsync(final boolean enabled) {
            core.set(this, "setEnabledAsync", enabled);
        }

        @Override
        public void setTapGestureTypeAsync(final com.galvemex.mobileapps.audiologicalcore.Side side, final com.galvemex.mobileapps.application.TapGestureType tapGestureType) {
            core.set(this, "setTapGestureTypeAsync", side, tapGestureType);
        }

        @Override
        public void setTapSensitivityAsync(final com.galvemex.mobileapps.audiologicalcore.Side side, final com.galvemex.mobileapps.application.TapSensitivity tapSensitivity) {
            core.set(this, "setTapSensitivityAsync", side, tapSensitivity);
        }

        @Override
        public void syncDoubleTapConfigurationAsync() {
            core.set(this, "syncDoubleTapConfigurationAsync");
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.DoubleTapServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.DoubleTapServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }
    }

    /** In-memory ComfortService: the comfort control of the connected devices (StandInSoundControl). */
    static final class InMemoryComfortService extends com.galvemex.mobileapps.application.ComfortService {
        private final StandInSoundControl<com.galvemex.mobileapps.application.ComfortServiceObserver> control;

        InMemoryComfortService(StandInCore core) {
            this.control = new StandInSoundControl<>(core, this, com.galvemex.communicationtypes.generated.DeviceObjectId.COMFORT_CONTROL.getValue(),
                    (observer, sides, left, right, both, canSet) -> observer.onStateChanged(sides, left, right, both, canSet));
        }

        @Override
        public void setValueAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide actionSide, final double value) {
            control.set(actionSide, value, false);
        }

        @Override
        public void previewValueAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide actionSide, final double value) {
            control.set(actionSide, value, true);
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.ComfortServiceObserver observer) {
            control.register(observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.ComfortServiceObserver observer) {
            control.unregister(observer);
        }
    }

    /** In-memory ClarityService: the clarity control of the connected devices (StandInSoundControl). */
    static final class InMemoryClarityService extends com.galvemex.mobileapps.application.ClarityService {
        private final StandInSoundControl<com.galvemex.mobileapps.application.ClarityServiceObserver> control;

        InMemoryClarityService(StandInCore core) {
            this.control = new StandInSoundControl<>(core, this, com.galvemex.communicationtypes.generated.DeviceObjectId.CLARITY_CONTROL.getValue(),
                    (observer, sides, left, right, both, canSet) -> observer.onStateChanged(sides, left, right, both, canSet));
        }

        @Override
        public void setValueAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide actionSide, final double value) {
            control.set(actionSide, value, false);
        }

        @Override
        public void previewValueAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide actionSide, final double value) {
            control.set(actionSide, value, true);
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.ClarityServiceObserver observer) {
            control.register(observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.ClarityServiceObserver observer) {
            control.unregister(observer);
        }
    }

    /** In-memory DirectionalityService: the directionality control of the connected devices (StandInSoundControl). */
    static final class InMemoryDirectionalityService extends com.galvemex.mobileapps.application.DirectionalityService {
        private final StandInSoundControl<com.galvemex.mobileapps.application.DirectionalityServiceObserver> control;

        InMemoryDirectionalityService(StandInCore core) {
            this.control = new StandInSoundControl<>(core, this, com.galvemex.communicationtypes.generated.DeviceObjectId.DIRECTIONALITY_CONTROL.getValue(),
                    (observer, sides, left, right, both, canSet) -> observer.onStateChanged(sides, left, right, both, canSet));
        }

        @Override
        public void setValueAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide side, final double degrees) {
            control.set(side, degrees, false);
        }

        @Override
        public void previewValueAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide side, final double degrees) {
            control.set(side, degrees, true);
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.DirectionalityServiceObserver observer) {
            control.register(observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.DirectionalityServiceObserver observer) {
            control.unregister(observer);
        }
    }

    /** In-memory SteeringOverrideService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemorySteeringOverrideService extends com.galvemex.mobileapps.application.SteeringOverrideService {
        private final StandInCore core;

        InMemorySteeringOverrideService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void setSteeringOverrideAsync(final com.galvemex.mobileapps.audiologicalcore.ActionSide side, final com.galvemex.mobileapps.application.SteeringOverride override) {
            core.set(this, "setSteeringOverrideAsync", side, override);
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.application.SteeringOverrideServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.application.SteeringOverrideServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }
    }

    /** In-memory BassTrebleService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryBassTrebleService extends com.galvemex.mobileapps.application.BassTrebleService {
        private final StandInCore core;

        InMemoryBassTrebleService(StandInCore core) {
            this.core = core;
        }

    }

    /** In-memory SituationProblemTypeMapper: keeps the observers registered and the values set, and answers with them. */
    static final class InMemorySituationProblemTypeMapper extends com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper {
        private final StandInCore core;

        InMemorySituationProblemTypeMapper(StandInCore core) {
            this.core = core;
        }

        @Override
        public java.util.ArrayList<com.galvemex.mobileapps.patientinsights.ProblemType> getProblemTypes(final com.galvemex.mobileapps.patientinsights.Situation situation) {
            return core.get(this, "setProblemTypes", (java.util.ArrayList<com.galvemex.mobileapps.patientinsights.ProblemType>) new java.util.ArrayList<com.galvemex.mobileapps.patientinsights.ProblemType>());
        }
    }

    /** In-memory FxMonitorService: keeps the observers registered and the values set, and answers with them. */
    static final class InMemoryFxMonitorService extends com.galvemex.mobileapps.patientinsights.FxMonitorService {
        private final StandInCore core;

        InMemoryFxMonitorService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void setEnabledAsync(final boolean enabled) {
            core.set(this, "setEnabledAsync", enabled);
        }

        @Override
        public void registerObserverAsync(final com.galvemex.mobileapps.patientinsights.FxMonitorServiceObserver observer) {
            core.register(this, "ObserverAsync", observer);
        }

        @Override
        public void unregisterObserverAsync(final com.galvemex.mobileapps.patientinsights.FxMonitorServiceObserver observer) {
            core.unregister(this, "ObserverAsync", observer);
        }
    }

    /**
     * In-memory WebConfigurator: answers with the values set; the endpoints of the insights cloud
     * (Fx response, response feedback, patient rating) are the web endpoint setting (StandInWeb),
     * and the core's environment is the test environment.
     */
    static final class InMemoryWebConfigurator extends com.galvemex.mobileapps.patientinsights.WebConfigurator {
        private final StandInCore core;

        InMemoryWebConfigurator(StandInCore core) {
            this.core = core;
        }

        @Override
        public String getApiKey() {
            return core.get(this, "setApiKey", "");
        }

        @Override
        public String getClientId() {
            return core.get(this, "setClientId", "");
        }

        @Override
        public String getClientSecret() {
            return core.get(this, "setClientSecret", "");
        }

        @Override
        public String getAuthenticationEndpoint() {
            return core.get(this, "setAuthenticationEndpoint", "");
        }

        @Override
        public String getFittingSessionStorageEndpoint() {
            return core.get(this, "setFittingSessionStorageEndpoint", "");
        }

        @Override
        public String getFxMonitorEndpoint() {
            return core.get(this, "setFxMonitorEndpoint", "");
        }

        @Override
        public String getFxResponseEndpoint() {
            return core.get(this, "setFxResponseEndpoint", StandInWeb.endpoint());
        }

        @Override
        public String getPatientRatingEndpoint() {
            return core.get(this, "setPatientRatingEndpoint", StandInWeb.endpoint());
        }

        @Override
        public String getPatientRatingFeedbackEndpoint() {
            return core.get(this, "setPatientRatingFeedbackEndpoint", "");
        }

        @Override
        public String getSupportPageEndpoint() {
            return core.get(this, "setSupportPageEndpoint", "");
        }

        @Override
        public java.util.ArrayList<String> getNotificationTypes() {
            return core.get(this, "setNotificationTypes", (java.util.ArrayList<String>) new java.util.ArrayList<String>());
        }

        @Override
        public String getResponseFeedbackEndpoint() {
            return core.get(this, "setResponseFeedbackEndpoint", StandInWeb.endpoint());
        }

        @Override
        public com.galvemex.mobileapps.application.EnvironmentType getEnvironmentType() {
            return core.get(this, "setEnvironmentType", com.galvemex.mobileapps.application.EnvironmentType.TEST);
        }
    }
}
