/*
 * Exposes a set of service objects that live behind a native handle to Java callers. The static
 * factory hands a NativeTypeProvider to native code, which returns the provider instance. Each
 * abstract getter in the outer class is implemented by the nested proxy as a one-line forward to a
 * matching native method, passing the stored handle. The proxy releases the native side at most
 * once, either through an explicit _djinni_private_destroy call or from finalize, and an atomic
 * flag guards that release. Callers obtain the provider through create, fetch services through the
 * getters, and may release it explicitly when done.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.analytics.UserPropertyRepository;
import com.galvemex.mobileapps.application.AdaptiveBandwidthService;
import com.galvemex.mobileapps.application.AdvancedControlAvailabilityService;
import com.galvemex.mobileapps.application.AmbientBalanceService;
import com.galvemex.mobileapps.application.AutoOnService;
import com.galvemex.mobileapps.application.BassTrebleService;
import com.galvemex.mobileapps.application.BatteryStateService;
import com.galvemex.mobileapps.application.BigDataWebConfigurator;
import com.galvemex.mobileapps.application.ClarityService;
import com.galvemex.mobileapps.application.ComfortService;
import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.application.DeveloperService;
import com.galvemex.mobileapps.application.DirectionalityService;
import com.galvemex.mobileapps.application.DoubleTapService;
import com.galvemex.mobileapps.application.FileSystemAccessService;
import com.galvemex.mobileapps.application.FittingIdentifierHashService;
import com.galvemex.mobileapps.application.HDAlignmentService;
import com.galvemex.mobileapps.application.HIDataCaptureService;
import com.galvemex.mobileapps.application.HIUsageService;
import com.galvemex.mobileapps.application.MetricsService;
import com.galvemex.mobileapps.application.MicAttenuationService;
import com.galvemex.mobileapps.application.OptionalAppProgramService;
import com.galvemex.mobileapps.application.ProgramService;
import com.galvemex.mobileapps.application.SharedClientDataService;
import com.galvemex.mobileapps.application.SteeringOverrideService;
import com.galvemex.mobileapps.application.TinnitusNoiserService;
import com.galvemex.mobileapps.application.VolumeService;
import com.galvemex.mobileapps.application.WearingTimeService;
import com.galvemex.mobileapps.application.XDomainEqualizerService;
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo;
import com.galvemex.mobileapps.applicationstaterepository.UserConsent;
import com.galvemex.mobileapps.patientinsights.FxMonitorService;
import com.galvemex.mobileapps.patientinsights.PatientRatingService;
import com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService;
import com.galvemex.mobileapps.requiredinterface.AuthenticationService;
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync;
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync;
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync;
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService;
import com.galvemex.mobileapps.userinterface.EmulationDatasetService;
import com.galvemex.mobileapps.userinterface.SideSelectionService;
import com.galvemex.mobileapps.userinterface.SubmitWearingTimeService;
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteSupportService;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract, and the only concrete subclass in this file is the private nested proxy, so callers
 * depend on the getter signatures and never on the proxy type.
 */
public abstract class CommonTypeProvider {
    /**
     * Entry point for obtaining a provider. The single argument is all that crosses to native code
     * here, so anything the native side needs from the platform has to be reachable through the
     * NativeTypeProvider getters.
     */
    public static CommonTypeProvider create(NativeTypeProvider nativeTypeProvider)
    {
        // Forwards to the native static factory and returns its result unchanged. The proxy
        // constructor's zero check means no proxy can exist around a zero handle.
        return CppProxy.create(nativeTypeProvider);
    }

    /**
     * The getters below match the proxy overrides one for one. Adding a service means declaring it
     * here, overriding it in the proxy and adding a matching private native method. Skipping the
     * override makes the concrete proxy fail to compile.
     */
    public abstract UserConsent getUserConsent();
    public abstract ConnectedDeviceInfo getConnectedDeviceInfo();
    public abstract UserPropertyRepository getUserPropertyRepository();
    public abstract DeviceDescriptorService getDeviceDescriptorService();
    public abstract EmulationDatasetService getEmulationDatasetService();
    public abstract SideSelectionService getSideSelectionService();
    public abstract SubmitWearingTimeService getSubmitWearingTimeService();
    public abstract AuthenticationService getAuthenticationService();
    public abstract RemoteSupportService getRemoteSupportService();
    public abstract AsyncDSSessionInfoService getAsyncDSSessionInfoService();
    public abstract BluetoothAdapterWorkflowServiceAsync getBluetoothAdapterWorkflowServiceAsync();
    public abstract DiscoveryWorkflowServiceAsync getDiscoveryWorkflowServiceAsync();
    public abstract PairingWorkflowServiceAsync getPairingWorkflowServiceAsync();
    public abstract DemoService getDemoService();
    public abstract ConnectionService getConnectionService();
    public abstract VolumeService getVolumeService();
    public abstract MicAttenuationService getMicAttenuationService();
    public abstract AdvancedControlAvailabilityService getAdvancedControlAvailabilityService();
    public abstract ProgramService getProgramService();
    public abstract HDAlignmentService getHDAlignmentService();
    public abstract BatteryStateService getBatteryStateService();
    public abstract WearingTimeService getWearingTimeService();
    public abstract MetricsService getMetricsService();
    public abstract AmbientBalanceService getAmbientBalanceService();
    public abstract TinnitusNoiserService getTinnitusNoiserService();
    public abstract HIDataCaptureService getHIDataCaptureService();
    public abstract HIUsageService getHIUsageService();
    public abstract DeveloperService getDeveloperService();
    public abstract FileSystemAccessService getFileSystemAccessService();
    public abstract AdaptiveBandwidthService getAdaptiveBandwidthService();
    public abstract AutoOnService getAutoOnService();
    public abstract FittingIdentifierHashService getFittingIdentifierHashService();
    public abstract XDomainEqualizerService getXDomainEqualizerService();
    public abstract BigDataWebConfigurator getBigDataWebConfigurator();
    public abstract SharedClientDataService getSharedClientDataService();
    public abstract DoubleTapService getDoubleTapService();
    public abstract ComfortService getComfortService();
    public abstract ClarityService getClarityService();
    public abstract DirectionalityService getDirectionalityService();
    public abstract SteeringOverrideService getSteeringOverrideService();
    public abstract OptionalAppProgramService getOptionalAppProgramService();
    public abstract BassTrebleService getBassTrebleService();
    public abstract PatientRatingService getPatientRatingService();
    public abstract SituationProblemTypeMapper getSituationProblemTypeMapper();
    public abstract FxMonitorService getFxMonitorService();
    public abstract WebConfigurator getWebConfigurator();

    /**
     * Concrete provider backed by a native object. It is private and final, and no Java code in
     * this file calls its constructor, so every instance is obtained through create.
     */
    private static final class CppProxy extends CommonTypeProvider
    {
        /**
         * Opaque handle to the native object, fixed at construction. It is the only value each
         * native getter and nativeDestroy receive to locate their target.
         */
        private final long nativeRef;
        /**
         * Becomes true once release has begun. It is atomic so that an explicit destroy racing
         * with finalize still hands the handle to nativeDestroy only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected with an unchecked exception before the field is set. If 0
            // is passed, the RuntimeException propagates to whoever invoked the constructor and no
            // proxy is produced, so every live proxy holds a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Static native, so it runs without a Java instance. It receives the platform provider and
         * returns the object that the outer create passes back to its caller.
         */
        public static native CommonTypeProvider create(NativeTypeProvider nativeTypeProvider);

        /**
         * Releases the native object named by the handle. Its only caller in this file is
         * _djinni_private_destroy, which limits it to one run per proxy.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Public so an owner can release the native side at a chosen moment instead of waiting for
         * garbage collection. Calling it again, or letting finalize run afterwards, does nothing
         * further.
         */
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous value and stores true in one atomic step, so of two
            // concurrent callers exactly one sees false.
            boolean destroyed = this.destroyed.getAndSet(true);
            // Only the caller that moved the flag from false to true releases the handle. A first
            // call sees false and destroys; a second call sees true and skips.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs if the garbage collector finalizes the unreachable proxy. This gives a fallback
         * release for owners that never called _djinni_private_destroy.
         */
        protected void finalize() throws java.lang.Throwable
        {
            // Goes through the guarded method, not nativeDestroy directly, so that an earlier
            // explicit release is not repeated.
            _djinni_private_destroy();
            // Chained after the release so that superclass finalization still runs. Neither
            // CommonTypeProvider nor this class adds anything above Object here.
            super.finalize();
        }

        /**
         * Every override below has the same shape. The public method passes this proxy's handle to
         * a private native method with the same name prefixed by native_ and returns that method's
         * result. Nothing is cached on the Java side, so each call crosses into native code again.
         */
        @Override
        public UserConsent getUserConsent()
        {
            // Only nativeRef is read here. The destroyed flag is not consulted by this getter or
            // by any of the others.
            return native_getUserConsent(this.nativeRef);
        }
        /**
         * The _nativeRef parameter carries the handle. Because this is an instance method, the
         * native implementation also receives this proxy as its receiver.
         */
        private native UserConsent native_getUserConsent(long _nativeRef);

        @Override
        public ConnectedDeviceInfo getConnectedDeviceInfo()
        {
            return native_getConnectedDeviceInfo(this.nativeRef);
        }
        private native ConnectedDeviceInfo native_getConnectedDeviceInfo(long _nativeRef);

        @Override
        public UserPropertyRepository getUserPropertyRepository()
        {
            return native_getUserPropertyRepository(this.nativeRef);
        }
        private native UserPropertyRepository native_getUserPropertyRepository(long _nativeRef);

        @Override
        public DeviceDescriptorService getDeviceDescriptorService()
        {
            return native_getDeviceDescriptorService(this.nativeRef);
        }
        private native DeviceDescriptorService native_getDeviceDescriptorService(long _nativeRef);

        @Override
        public EmulationDatasetService getEmulationDatasetService()
        {
            return native_getEmulationDatasetService(this.nativeRef);
        }
        private native EmulationDatasetService native_getEmulationDatasetService(long _nativeRef);

        @Override
        public SideSelectionService getSideSelectionService()
        {
            return native_getSideSelectionService(this.nativeRef);
        }
        private native SideSelectionService native_getSideSelectionService(long _nativeRef);

        @Override
        public SubmitWearingTimeService getSubmitWearingTimeService()
        {
            return native_getSubmitWearingTimeService(this.nativeRef);
        }
        private native SubmitWearingTimeService native_getSubmitWearingTimeService(long _nativeRef);

        @Override
        public AuthenticationService getAuthenticationService()
        {
            return native_getAuthenticationService(this.nativeRef);
        }
        private native AuthenticationService native_getAuthenticationService(long _nativeRef);

        @Override
        public RemoteSupportService getRemoteSupportService()
        {
            return native_getRemoteSupportService(this.nativeRef);
        }
        private native RemoteSupportService native_getRemoteSupportService(long _nativeRef);

        @Override
        public AsyncDSSessionInfoService getAsyncDSSessionInfoService()
        {
            return native_getAsyncDSSessionInfoService(this.nativeRef);
        }
        private native AsyncDSSessionInfoService native_getAsyncDSSessionInfoService(long _nativeRef);

        /**
         * This is the first of three workflow getters whose types end in Async. On the Java side
         * they forward exactly like the rest, and no threading or callback handling happens in
         * this class.
         */
        @Override
        public BluetoothAdapterWorkflowServiceAsync getBluetoothAdapterWorkflowServiceAsync()
        {
            return native_getBluetoothAdapterWorkflowServiceAsync(this.nativeRef);
        }
        private native BluetoothAdapterWorkflowServiceAsync native_getBluetoothAdapterWorkflowServiceAsync(long _nativeRef);

        @Override
        public DiscoveryWorkflowServiceAsync getDiscoveryWorkflowServiceAsync()
        {
            return native_getDiscoveryWorkflowServiceAsync(this.nativeRef);
        }
        private native DiscoveryWorkflowServiceAsync native_getDiscoveryWorkflowServiceAsync(long _nativeRef);

        @Override
        public PairingWorkflowServiceAsync getPairingWorkflowServiceAsync()
        {
            return native_getPairingWorkflowServiceAsync(this.nativeRef);
        }
        private native PairingWorkflowServiceAsync native_getPairingWorkflowServiceAsync(long _nativeRef);

        @Override
        public DemoService getDemoService()
        {
            return native_getDemoService(this.nativeRef);
        }
        private native DemoService native_getDemoService(long _nativeRef);

        /**
         * Fetched through the same handle as every other getter, so it comes from the same native
         * object as the volume, program and battery services that follow.
         */
        @Override
        public ConnectionService getConnectionService()
        {
            return native_getConnectionService(this.nativeRef);
        }
        private native ConnectionService native_getConnectionService(long _nativeRef);

        @Override
        public VolumeService getVolumeService()
        {
            return native_getVolumeService(this.nativeRef);
        }
        private native VolumeService native_getVolumeService(long _nativeRef);

        @Override
        public MicAttenuationService getMicAttenuationService()
        {
            return native_getMicAttenuationService(this.nativeRef);
        }
        private native MicAttenuationService native_getMicAttenuationService(long _nativeRef);

        @Override
        public AdvancedControlAvailabilityService getAdvancedControlAvailabilityService()
        {
            return native_getAdvancedControlAvailabilityService(this.nativeRef);
        }
        private native AdvancedControlAvailabilityService native_getAdvancedControlAvailabilityService(long _nativeRef);

        @Override
        public ProgramService getProgramService()
        {
            return native_getProgramService(this.nativeRef);
        }
        private native ProgramService native_getProgramService(long _nativeRef);

        @Override
        public HDAlignmentService getHDAlignmentService()
        {
            return native_getHDAlignmentService(this.nativeRef);
        }
        private native HDAlignmentService native_getHDAlignmentService(long _nativeRef);

        @Override
        public BatteryStateService getBatteryStateService()
        {
            return native_getBatteryStateService(this.nativeRef);
        }
        private native BatteryStateService native_getBatteryStateService(long _nativeRef);

        @Override
        public WearingTimeService getWearingTimeService()
        {
            return native_getWearingTimeService(this.nativeRef);
        }
        private native WearingTimeService native_getWearingTimeService(long _nativeRef);

        @Override
        public MetricsService getMetricsService()
        {
            return native_getMetricsService(this.nativeRef);
        }
        private native MetricsService native_getMetricsService(long _nativeRef);

        @Override
        public AmbientBalanceService getAmbientBalanceService()
        {
            return native_getAmbientBalanceService(this.nativeRef);
        }
        private native AmbientBalanceService native_getAmbientBalanceService(long _nativeRef);

        @Override
        public TinnitusNoiserService getTinnitusNoiserService()
        {
            return native_getTinnitusNoiserService(this.nativeRef);
        }
        private native TinnitusNoiserService native_getTinnitusNoiserService(long _nativeRef);

        /**
         * Same forwarding path. Each call yields whatever object native code returns for this
         * handle at that moment, since the Java side keeps no copy.
         */
        @Override
        public HIDataCaptureService getHIDataCaptureService()
        {
            return native_getHIDataCaptureService(this.nativeRef);
        }
        private native HIDataCaptureService native_getHIDataCaptureService(long _nativeRef);

        @Override
        public HIUsageService getHIUsageService()
        {
            return native_getHIUsageService(this.nativeRef);
        }
        private native HIUsageService native_getHIUsageService(long _nativeRef);

        @Override
        public DeveloperService getDeveloperService()
        {
            return native_getDeveloperService(this.nativeRef);
        }
        private native DeveloperService native_getDeveloperService(long _nativeRef);

        @Override
        public FileSystemAccessService getFileSystemAccessService()
        {
            return native_getFileSystemAccessService(this.nativeRef);
        }
        private native FileSystemAccessService native_getFileSystemAccessService(long _nativeRef);

        @Override
        public AdaptiveBandwidthService getAdaptiveBandwidthService()
        {
            return native_getAdaptiveBandwidthService(this.nativeRef);
        }
        private native AdaptiveBandwidthService native_getAdaptiveBandwidthService(long _nativeRef);

        @Override
        public AutoOnService getAutoOnService()
        {
            return native_getAutoOnService(this.nativeRef);
        }
        private native AutoOnService native_getAutoOnService(long _nativeRef);

        @Override
        public FittingIdentifierHashService getFittingIdentifierHashService()
        {
            return native_getFittingIdentifierHashService(this.nativeRef);
        }
        private native FittingIdentifierHashService native_getFittingIdentifierHashService(long _nativeRef);

        @Override
        public XDomainEqualizerService getXDomainEqualizerService()
        {
            return native_getXDomainEqualizerService(this.nativeRef);
        }
        private native XDomainEqualizerService native_getXDomainEqualizerService(long _nativeRef);

        /**
         * A configurator type rather than a service, but it is obtained in the same way, keyed
         * only by the stored handle.
         */
        @Override
        public BigDataWebConfigurator getBigDataWebConfigurator()
        {
            return native_getBigDataWebConfigurator(this.nativeRef);
        }
        private native BigDataWebConfigurator native_getBigDataWebConfigurator(long _nativeRef);

        @Override
        public SharedClientDataService getSharedClientDataService()
        {
            return native_getSharedClientDataService(this.nativeRef);
        }
        private native SharedClientDataService native_getSharedClientDataService(long _nativeRef);

        @Override
        public DoubleTapService getDoubleTapService()
        {
            return native_getDoubleTapService(this.nativeRef);
        }
        private native DoubleTapService native_getDoubleTapService(long _nativeRef);

        @Override
        public ComfortService getComfortService()
        {
            return native_getComfortService(this.nativeRef);
        }
        private native ComfortService native_getComfortService(long _nativeRef);

        @Override
        public ClarityService getClarityService()
        {
            return native_getClarityService(this.nativeRef);
        }
        private native ClarityService native_getClarityService(long _nativeRef);

        @Override
        public DirectionalityService getDirectionalityService()
        {
            return native_getDirectionalityService(this.nativeRef);
        }
        private native DirectionalityService native_getDirectionalityService(long _nativeRef);

        @Override
        public SteeringOverrideService getSteeringOverrideService()
        {
            return native_getSteeringOverrideService(this.nativeRef);
        }
        private native SteeringOverrideService native_getSteeringOverrideService(long _nativeRef);

        @Override
        public OptionalAppProgramService getOptionalAppProgramService()
        {
            return native_getOptionalAppProgramService(this.nativeRef);
        }
        private native OptionalAppProgramService native_getOptionalAppProgramService(long _nativeRef);

        @Override
        public BassTrebleService getBassTrebleService()
        {
            return native_getBassTrebleService(this.nativeRef);
        }
        private native BassTrebleService native_getBassTrebleService(long _nativeRef);

        @Override
        public PatientRatingService getPatientRatingService()
        {
            return native_getPatientRatingService(this.nativeRef);
        }
        private native PatientRatingService native_getPatientRatingService(long _nativeRef);

        @Override
        public SituationProblemTypeMapper getSituationProblemTypeMapper()
        {
            return native_getSituationProblemTypeMapper(this.nativeRef);
        }
        private native SituationProblemTypeMapper native_getSituationProblemTypeMapper(long _nativeRef);

        @Override
        public FxMonitorService getFxMonitorService()
        {
            return native_getFxMonitorService(this.nativeRef);
        }
        private native FxMonitorService native_getFxMonitorService(long _nativeRef);

        @Override
        public WebConfigurator getWebConfigurator()
        {
            return native_getWebConfigurator(this.nativeRef);
        }
        /**
         * As with every native_ method here, a missing native implementation is reported only when
         * the method is first invoked, through an UnsatisfiedLinkError, and not when the class
         * loads.
         */
        private native WebConfigurator native_getWebConfigurator(long _nativeRef);
    }
}
