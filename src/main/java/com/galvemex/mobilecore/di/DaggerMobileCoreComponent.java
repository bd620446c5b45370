/*
 * Wires the mobile core's object graph with Dagger. A builder collects six caller-supplied values,
 * and the component turns them and four modules into providers for the Bluetooth, pairing,
 * discovery, device, protocol and SAM objects. Construction only wires providers; objects are
 * built lazily on the first get() that reaches them. Providers wrapped in DoubleCheck hold one
 * instance per component, and the rest yield a fresh object per get(). A DelegateFactory closes
 * the loop in which discovery indirectly needs the pairing service that itself needs discovery.
 */
package com.galvemex.mobilecore.di;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.MasterKey;

import com.galvemex.mobilecore.BimodalDeviceBlocking;
import com.galvemex.mobilecore.MobileCoreLib;
import com.galvemex.mobilecore.bluetooth.BluetoothLoggerFactory;
import com.galvemex.mobilecore.bluetooth.BluetoothLoggerFactory_Impl;
import com.galvemex.mobilecore.bluetooth.BluetoothLogger_Factory;
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothAdapter;
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothAdapter_Factory;
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDeviceFactory;
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDeviceFactory_Impl;
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice_Factory;
import com.galvemex.mobilecore.bluetooth.gatt.GattDeviceFactory;
import com.galvemex.mobilecore.bluetooth.gatt.GattDeviceFactory_Impl;
import com.galvemex.mobilecore.bluetooth.gatt.GattDevice_Factory;
import com.galvemex.mobilecore.bluetooth.gatt.WatchGattCallbackFactory;
import com.galvemex.mobilecore.bluetooth.gatt.WatchGattCallbackFactory_Impl;
import com.galvemex.mobilecore.bluetooth.gatt.WatchGattCallback_Factory;
import com.galvemex.mobilecore.bluetooth.pairing.PairingLogger;
import com.galvemex.mobilecore.bluetooth.pairing.PairingService;
import com.galvemex.mobilecore.bluetooth.pairing.PairingService_Factory;
import com.galvemex.mobilecore.bluetooth.pairing.GalvemexPairingHandler_Factory;
import com.galvemex.mobilecore.bluetooth.pairing.repository.SecureStorage;
import com.galvemex.mobilecore.bluetooth.pairing.repository.SecureStorage_Factory;
import com.galvemex.mobilecore.bluetooth.scan.BluetoothScanner;
import com.galvemex.mobilecore.bluetooth.scan.BluetoothScanner_Factory;
import com.galvemex.mobilecore.bluetooth.scan.WatchScanCallbackFactory;
import com.galvemex.mobilecore.bluetooth.scan.WatchScanCallbackFactory_Impl;
import com.galvemex.mobilecore.bluetooth.scan.WatchScanCallback_Factory;
import com.galvemex.mobilecore.device.DeviceFactory;
import com.galvemex.mobilecore.device.DeviceFactory_Impl;
import com.galvemex.mobilecore.device.DeviceImpl_Factory;
import com.galvemex.mobilecore.device.DeviceLoggerFactory;
import com.galvemex.mobilecore.device.DeviceLoggerFactory_Impl;
import com.galvemex.mobilecore.device.DeviceLogger_Factory;
import com.galvemex.mobilecore.device.UnpairedOperationsFactory;
import com.galvemex.mobilecore.device.UnpairedOperationsFactory_Impl;
import com.galvemex.mobilecore.device.UnpairedOperations_Factory;
import com.galvemex.mobilecore.device.connection.ConnectionFactory;
import com.galvemex.mobilecore.device.connection.ConnectionFactory_Impl;
import com.galvemex.mobilecore.device.connection.ConnectionImpl_Factory;
import com.galvemex.mobilecore.device.connection.ConnectionLoggerFactory;
import com.galvemex.mobilecore.device.connection.ConnectionLoggerFactory_Impl;
import com.galvemex.mobilecore.device.connection.ConnectionLogger_Factory;
import com.galvemex.mobilecore.device.connection.ConnectionOperationsExecutorFactory;
import com.galvemex.mobilecore.device.connection.ConnectionOperationsExecutorFactory_Impl;
import com.galvemex.mobilecore.device.connection.ConnectionOperationsExecutor_Factory;
import com.galvemex.mobilecore.device.file.FileAccessFactory;
import com.galvemex.mobilecore.device.file.FileAccessFactory_Impl;
import com.galvemex.mobilecore.device.file.FileAccessImpl_Factory;
import com.galvemex.mobilecore.device.file.FileAllocationTableFactory;
import com.galvemex.mobilecore.device.file.FileAllocationTableFactory_Impl;
import com.galvemex.mobilecore.device.file.FileAllocationTable_Factory;
import com.galvemex.mobilecore.device.file.FileLoggerFactory;
import com.galvemex.mobilecore.device.file.FileLoggerFactory_Impl;
import com.galvemex.mobilecore.device.file.FileLogger_Factory;
import com.galvemex.mobilecore.device.fragmentation.FragmentationAccessFactory;
import com.galvemex.mobilecore.device.fragmentation.FragmentationAccessFactory_Impl;
import com.galvemex.mobilecore.device.fragmentation.FragmentationAccessImpl_Factory;
import com.galvemex.mobilecore.device.fragmentation.FragmentationLoggerFactory;
import com.galvemex.mobilecore.device.fragmentation.FragmentationLoggerFactory_Impl;
import com.galvemex.mobilecore.device.fragmentation.FragmentationLogger_Factory;
import com.galvemex.mobilecore.device.hp.HpAccessFactory;
import com.galvemex.mobilecore.device.hp.HpAccessFactory_Impl;
import com.galvemex.mobilecore.device.hp.HpAccessImpl_Factory;
import com.galvemex.mobilecore.device.hp.HpAccessLoggerFactory;
import com.galvemex.mobilecore.device.hp.HpAccessLoggerFactory_Impl;
import com.galvemex.mobilecore.device.hp.HpAccessLogger_Factory;
import com.galvemex.mobilecore.device.infodb.DimensionRepositoryFactory_Factory;
import com.galvemex.mobilecore.device.infodb.InfoAccessPoint;
import com.galvemex.mobilecore.device.infodb.InfoAccessRepository;
import com.galvemex.mobilecore.device.infodb.InfoAccessRepository_Factory;
import com.galvemex.mobilecore.device.infodb.InfoAccessXmlParserFactory;
import com.galvemex.mobilecore.device.infodb.InfoAccessXmlParserFactory_Impl;
import com.galvemex.mobilecore.device.infodb.InfoAccessXmlParser_Factory;
import com.galvemex.mobilecore.device.memory.MemoryAccessFactory;
import com.galvemex.mobilecore.device.memory.MemoryAccessFactory_Impl;
import com.galvemex.mobilecore.device.memory.MemoryAccessImpl_Factory;
import com.galvemex.mobilecore.device.memory.MemoryLoggerFactory;
import com.galvemex.mobilecore.device.memory.MemoryLoggerFactory_Impl;
import com.galvemex.mobilecore.device.memory.MemoryLogger_Factory;
import com.galvemex.mobilecore.device.repository.DeviceRepositoryImpl;
import com.galvemex.mobilecore.device.repository.DeviceRepositoryImpl_Factory;
import com.galvemex.mobilecore.device.repository.DeviceRepositoryLogger;
import com.galvemex.mobilecore.device.repository.DeviceRepositoryLogger_Factory;
import com.galvemex.mobilecore.device.sam.SamAccessFactory;
import com.galvemex.mobilecore.device.sam.SamAccessFactory_Impl;
import com.galvemex.mobilecore.device.sam.SamAccessImpl_Factory;
import com.galvemex.mobilecore.device.sam.SamLoggerFactory;
import com.galvemex.mobilecore.device.sam.SamLoggerFactory_Impl;
import com.galvemex.mobilecore.device.sam.SamLogger_Factory;
import com.galvemex.mobilecore.device.sam.SamNotifierFactory;
import com.galvemex.mobilecore.device.sam.SamNotifierFactory_Impl;
import com.galvemex.mobilecore.device.sam.SamNotifier_Factory;
import com.galvemex.mobilecore.device.sam.SamReaderFactory;
import com.galvemex.mobilecore.device.sam.SamReaderFactory_Impl;
import com.galvemex.mobilecore.device.sam.SamReader_Factory;
import com.galvemex.mobilecore.device.sam.SamRequestPayloadCreator_Factory;
import com.galvemex.mobilecore.device.sam.SamRequestValidatorFactory;
import com.galvemex.mobilecore.device.sam.SamRequestValidatorFactory_Impl;
import com.galvemex.mobilecore.device.sam.SamRequestValidator_Factory;
import com.galvemex.mobilecore.device.sam.SamWriterFactory;
import com.galvemex.mobilecore.device.sam.SamWriterFactory_Impl;
import com.galvemex.mobilecore.device.sam.SamWriter_Factory;
import com.galvemex.mobilecore.device.sam.cache.ArrayObjectCache_Factory;
import com.galvemex.mobilecore.device.sam.cache.NotifierObjectCache_Factory;
import com.galvemex.mobilecore.device.sam.cache.SamCacheFactory;
import com.galvemex.mobilecore.device.sam.cache.SamCacheFactory_Impl;
import com.galvemex.mobilecore.device.sam.cache.SamCacheLoggerFactory;
import com.galvemex.mobilecore.device.sam.cache.SamCacheLoggerFactory_Impl;
import com.galvemex.mobilecore.device.sam.cache.SamCacheLogger_Factory;
import com.galvemex.mobilecore.device.sam.cache.SamCacheStateHandlerFactory;
import com.galvemex.mobilecore.device.sam.cache.SamCacheStateHandlerFactory_Impl;
import com.galvemex.mobilecore.device.sam.cache.SamCacheStateHandler_Factory;
import com.galvemex.mobilecore.device.sam.cache.SamCache_Factory;
import com.galvemex.mobilecore.device.sam.cache.SingularObjectCache_Factory;
import com.galvemex.mobilecore.discovery.BluetoothAdvertisementProcessorFactory;
import com.galvemex.mobilecore.discovery.BluetoothAdvertisementProcessorFactory_Impl;
import com.galvemex.mobilecore.discovery.DiscoveryLogger;
import com.galvemex.mobilecore.discovery.DiscoveryLogger_Factory;
import com.galvemex.mobilecore.discovery.DiscoveryServiceImpl;
import com.galvemex.mobilecore.discovery.DiscoveryServiceImpl_Factory;
import com.galvemex.mobilecore.discovery.GalvemexBluetoothAdvertisementProcessor_Factory;
import com.galvemex.mobilecore.loggers.Logger;
import com.galvemex.mobilecore.protocols.Crc32Factory;
import com.galvemex.mobilecore.protocols.Crc32Factory_Impl;
import com.galvemex.mobilecore.protocols.Crc32_Factory;
import com.galvemex.mobilecore.protocols.ProtocolRouterFactory;
import com.galvemex.mobilecore.protocols.ProtocolRouterFactory_Impl;
import com.galvemex.mobilecore.protocols.ProtocolRouterLoggerFactory;
import com.galvemex.mobilecore.protocols.ProtocolRouterLoggerFactory_Impl;
import com.galvemex.mobilecore.protocols.ProtocolRouterLogger_Factory;
import com.galvemex.mobilecore.protocols.ProtocolRouter_Factory;
import com.galvemex.mobilecore.protocols.ProtocolsFactories;
import com.galvemex.mobilecore.protocols.ProtocolsFactories_Factory;
import com.galvemex.mobilecore.protocols.fragmentation.FragmentationFactory;
import com.galvemex.mobilecore.protocols.fragmentation.FragmentationFactory_Impl;
import com.galvemex.mobilecore.protocols.fragmentation.Fragmentation_Factory;
import com.galvemex.mobilecore.protocols.frog.FrogFactory;
import com.galvemex.mobilecore.protocols.frog.FrogFactory_Impl;
import com.galvemex.mobilecore.protocols.frog.FrogLoggerFactory;
import com.galvemex.mobilecore.protocols.frog.FrogLoggerFactory_Impl;
import com.galvemex.mobilecore.protocols.frog.FrogLogger_Factory;
import com.galvemex.mobilecore.protocols.frog.Frog_Factory;
import com.galvemex.mobilecore.protocols.hp.HpFactory;
import com.galvemex.mobilecore.protocols.hp.HpFactory_Impl;
import com.galvemex.mobilecore.protocols.hp.Hp_Factory;
import com.galvemex.mobilecore.protocols.notification.NotificationFactory;
import com.galvemex.mobilecore.protocols.notification.NotificationFactory_Impl;
import com.galvemex.mobilecore.protocols.notification.Notification_Factory;
import com.galvemex.mobilecore.utils.PriorityQueue_Factory;
import com.galvemex.mobilecore.utils.SystemTime_Factory;
import com.galvemex.mobilecore.utils.Telemetry;
import com.galvemex.mobilecore.utils.Telemetry_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The private constructor keeps this holder from being instantiated, so the only way to get a
 * component is builder() followed by Builder.build().
 */
public final class DaggerMobileCoreComponent {
  private DaggerMobileCoreComponent() {
  }

  /**
   * Returns a new, empty Builder on each call, so separate callers never share half-set state. The
   * builder's build() fails until all six setters have been called on that builder.
   */
  public static MobileCoreComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the six values the graph can't create for itself. A setter called twice overwrites
   * its field, so the last value wins, and each setter returns this so calls can be chained.
   */
  private static final class Builder implements MobileCoreComponent.Builder {
    /**
     * Each of these six fields stays null until its setter runs. build() relies on that null to
     * detect a value the caller never supplied.
     */
    private InfoAccessPoint infoDbAccess;

    private MobileCoreLib mobileCoreLib;

    private Context applicationContext;

    private Logger logger;

    private BimodalDeviceBlocking bimodalDeviceBlocking;

    private Job masterJob;

    private Builder() {
    }

    @Override
    public Builder infoDbAccess(InfoAccessPoint db) {
      // checkNotNull throws NullPointerException right here, so a null argument fails at the
      // setter call rather than later inside build() or a provider; the other five setters follow
      // the same rule.
      this.infoDbAccess = Preconditions.checkNotNull(db);
      return this;
    }

    @Override
    public Builder mobileCoreLib(MobileCoreLib mobileCoreLib) {
      this.mobileCoreLib = Preconditions.checkNotNull(mobileCoreLib);
      return this;
    }

    @Override
    public Builder applicationContext(Context applicationContext) {
      // This context reaches the Bluetooth manager, the encrypted preferences and master key, the
      // Bluetooth adapter wrapper, GATT devices, connections and the discovery service, all
      // through applicationContextProvider.
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public Builder logger(Logger logger) {
      // Each area logger wired in initialize and initialize2 (pairing, Bluetooth, connection,
      // Frog, protocol router, SAM cache, SAM, memory, file, HP access, fragmentation, device,
      // device repository, discovery) is built from this one Logger instance, as is
      // InfoAccessRepository.
      this.logger = Preconditions.checkNotNull(logger);
      return this;
    }

    @Override
    public Builder bimodalDeviceBlocking(BimodalDeviceBlocking bimodalDeviceBlocking) {
      this.bimodalDeviceBlocking = Preconditions.checkNotNull(bimodalDeviceBlocking);
      return this;
    }

    @Override
    public Builder masterJob(Job masterJob) {
      // This single Job is handed to the IO-dispatcher scope factory, to SamNotifier and to
      // PairingService, so all three receive the same object.
      this.masterJob = Preconditions.checkNotNull(masterJob);
      return this;
    }

    @Override
    public MobileCoreComponent build() {
      // The checks run in this fixed order, and each throws IllegalStateException for a null
      // field. When several values are missing, the message names the first unset one. For
      // example, with neither infoDbAccess nor logger set, it reports InfoAccessPoint.
      Preconditions.checkBuilderRequirement(infoDbAccess, InfoAccessPoint.class);
      Preconditions.checkBuilderRequirement(mobileCoreLib, MobileCoreLib.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      Preconditions.checkBuilderRequirement(logger, Logger.class);
      Preconditions.checkBuilderRequirement(bimodalDeviceBlocking, BimodalDeviceBlocking.class);
      Preconditions.checkBuilderRequirement(masterJob, Job.class);
      // The four modules are created with their no-argument constructors, so callers can't
      // substitute them. Each build() makes an independent component. Two builds give two
      // DeviceRepositoryImpl singletons and two PairingService singletons, because the DoubleCheck
      // caches live in each component's own fields.
      return new MobileCoreComponentImpl(new CoroutinesModule(), new AndroidBluetoothModule(), new SharedPreferencesModule(), new LoggerModule(), infoDbAccess, mobileCoreLib, applicationContext, logger, bimodalDeviceBlocking, masterJob);
    }
  }

  /**
   * Holds one provider per binding. Fields are assigned only in initialize and initialize2 and
   * never reassigned, so the graph's shape is fixed once the constructor returns. Objects
   * themselves are only created when an accessor or a consumer calls get().
   */
  private static final class MobileCoreComponentImpl implements MobileCoreComponent {
    private final MobileCoreComponentImpl mobileCoreComponentImpl = this;

    /**
     * The six providers built with InstanceFactory return the exact object passed to the builder
     * on every get(); they never create anything.
     */
    private Provider<InfoAccessPoint> infoDbAccessProvider;

    private Provider<MobileCoreLib> mobileCoreLibProvider;

    private Provider<Context> applicationContextProvider;

    private Provider<Logger> loggerProvider;

    private Provider<BimodalDeviceBlocking> bimodalDeviceBlockingProvider;

    private Provider<Job> masterJobProvider;

    /**
     * Built by the coroutines module from masterJobProvider and getIoDispatcherProvider. It isn't
     * wrapped in DoubleCheck, so the module method is invoked again for each get() that reaches
     * it.
     */
    private Provider<CoroutineScope> getScopeWithIoDispatcherProvider;

    /**
     * Unscoped: each get() asks the module again. provideBluetoothAdapterProvider pulls a
     * BluetoothManager through this provider each time it is asked itself.
     */
    private Provider<BluetoothManager> provideBluetoothManagerProvider;

    private Provider<BluetoothAdapter> provideBluetoothAdapterProvider;

    /**
     * Unscoped, but its only consumer is the DoubleCheck-wrapped encrypted preferences provider.
     * So in this component the key is requested once per successful preferences creation, not per
     * lookup.
     */
    private Provider<MasterKey> provideEncryptedMasterKeyProvider;

    private Provider<SharedPreferences> provideEncryptedSharedPreferencesProvider;

    /**
     * Comes from LoggerModule wrapping the root Logger. SecureStorage and PairingService both take
     * it.
     */
    private Provider<PairingLogger> providePairingLoggerProvider;

    private Provider<SecureStorage> secureStorageProvider;

    private Provider<InfoAccessXmlParserFactory> infoAccessXmlParserFactoryProvider;

    private Provider<InfoAccessRepository> infoAccessRepositoryProvider;

    private Provider<DeviceLoggerFactory> deviceLoggerFactoryProvider;

    private Provider<FragmentationLoggerFactory> fragmentationLoggerFactoryProvider;

    /**
     * Fields typed as concrete *_Factory classes rather than Provider hold the delegates passed to
     * the matching *_Impl.createFactoryProvider call. That call yields the factory-interface
     * provider which consumers actually receive.
     */
    private InfoAccessXmlParser_Factory infoAccessXmlParserProvider;

    /**
     * Cached per component. It is created while discoveryServiceImplProvider is still an empty
     * DelegateFactory placeholder. That works because nothing calls get() until the constructor
     * has finished and initialize2 has attached the real provider.
     */
    private Provider<PairingService> pairingServiceProvider;

    private Provider<GalvemexBluetoothAdapter> galvemexBluetoothAdapterProvider;

    private Provider<BluetoothScanner> bluetoothScannerProvider;

    private BluetoothLogger_Factory bluetoothLoggerProvider;

    private GattDevice_Factory gattDeviceProvider;

    private GalvemexBluetoothDevice_Factory galvemexBluetoothDeviceProvider;

    private ConnectionLogger_Factory connectionLoggerProvider;

    private Provider<ConnectionFactory> connectionFactoryProvider;

    private Provider<DiscoveryLogger> discoveryLoggerProvider;

    private Provider<BluetoothAdvertisementProcessorFactory> bluetoothAdvertisementProcessorFactoryProvider;

    /**
     * Declared as Provider, but assigned a DelegateFactory in initialize. Its real DoubleCheck
     * provider is attached in initialize2, and a get() before that would throw
     * IllegalStateException.
     */
    private Provider<DiscoveryServiceImpl> discoveryServiceImplProvider;

    private Provider<DeviceRepositoryLogger> deviceRepositoryLoggerProvider;

    /**
     * Cached, so getDeviceRepository() and PairingService share the same DeviceRepositoryImpl
     * instance.
     */
    private Provider<DeviceRepositoryImpl> deviceRepositoryImplProvider;

    private HpAccessLogger_Factory hpAccessLoggerProvider;

    private Provider<HpAccessLoggerFactory> hpAccessLoggerFactoryProvider;

    private Provider<ProtocolRouterLoggerFactory> protocolRouterLoggerFactoryProvider;

    private ProtocolRouter_Factory protocolRouterProvider;

    private Provider<SamCacheLoggerFactory> samCacheLoggerFactoryProvider;

    private Provider<SamCacheStateHandlerFactory> samCacheStateHandlerFactoryProvider;

    private Provider<SamCacheFactory> samCacheFactoryProvider;

    private Provider<SamReaderFactory> samReaderFactoryProvider;

    private Provider<SamWriterFactory> samWriterFactoryProvider;

    private Provider<SamAccessFactory> samAccessFactoryProvider;

    private SamCacheLogger_Factory samCacheLoggerProvider;

    private Provider<ProtocolsFactories> protocolsFactoriesProvider;

    private Provider<FileAllocationTableFactory> fileAllocationTableFactoryProvider;

    private Provider<FileLoggerFactory> fileLoggerFactoryProvider;

    private FileLogger_Factory fileLoggerProvider;

    private Provider<FileAccessFactory> fileAccessFactoryProvider;

    private Provider<SamRequestValidatorFactory> samRequestValidatorFactoryProvider;

    private Provider<UnpairedOperationsFactory> unpairedOperationsFactoryProvider;

    private Provider<DeviceFactory> deviceFactoryProvider;

    private GalvemexBluetoothAdvertisementProcessor_Factory galvemexBluetoothAdvertisementProcessorProvider;

    private FragmentationLogger_Factory fragmentationLoggerProvider;

    private MemoryLogger_Factory memoryLoggerProvider;

    /**
     * Cached per component and fed by a SystemTime provider. Every ConnectionImpl built here
     * receives the same Telemetry object.
     */
    private Provider<Telemetry> telemetryProvider;

    private Provider<HpAccessFactory> hpAccessFactoryProvider;

    private FileAllocationTable_Factory fileAllocationTableProvider;

    private SamWriter_Factory samWriterProvider;

    private SamReader_Factory samReaderProvider;

    private Provider<MemoryLoggerFactory> memoryLoggerFactoryProvider;

    private MemoryAccessImpl_Factory memoryAccessImplProvider;

    private Provider<MemoryAccessFactory> memoryAccessFactoryProvider;

    private FileAccessImpl_Factory fileAccessImplProvider;

    private FragmentationAccessImpl_Factory fragmentationAccessImplProvider;

    private Provider<FragmentationAccessFactory> fragmentationAccessFactoryProvider;

    private HpAccessImpl_Factory hpAccessImplProvider;

    private SamLogger_Factory samLoggerProvider;

    private Provider<SamLoggerFactory> samLoggerFactoryProvider;

    private SamAccessImpl_Factory samAccessImplProvider;

    private DeviceLogger_Factory deviceLoggerProvider;

    private DeviceImpl_Factory deviceImplProvider;

    private Provider<ConnectionOperationsExecutorFactory> connectionOperationsExecutorFactoryProvider;

    private ConnectionOperationsExecutor_Factory connectionOperationsExecutorProvider;

    private ConnectionImpl_Factory connectionImplProvider;

    /**
     * The default dispatcher goes only to the XML info parser. The IO dispatcher below is used
     * both directly and through the IO scope provider.
     */
    private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

    /**
     * Consumed directly by DeviceRepositoryImpl and PairingService, and indirectly by every
     * consumer of getScopeWithIoDispatcherProvider.
     */
    private Provider<CoroutineDispatcher> getIoDispatcherProvider;

    private Provider<BluetoothLoggerFactory> bluetoothLoggerFactoryProvider;

    private Provider<ConnectionLoggerFactory> connectionLoggerFactoryProvider;

    private Provider<Crc32Factory> crc32FactoryProvider;

    private Crc32_Factory crc32Provider;

    private Provider<FragmentationFactory> fragmentationFactoryProvider;

    private Fragmentation_Factory fragmentationProvider;

    private Provider<FrogFactory> frogFactoryProvider;

    private Provider<FrogLoggerFactory> frogLoggerFactoryProvider;

    private FrogLogger_Factory frogLoggerProvider;

    private Frog_Factory frogProvider;

    private Provider<GattDeviceFactory> gattDeviceFactoryProvider;

    private Provider<HpFactory> hpFactoryProvider;

    private Hp_Factory hpProvider;

    private Provider<NotificationFactory> notificationFactoryProvider;

    private Notification_Factory notificationProvider;

    private Provider<ProtocolRouterFactory> protocolRouterFactoryProvider;

    private ProtocolRouterLogger_Factory protocolRouterLoggerProvider;

    private SamCache_Factory samCacheProvider;

    private SamCacheStateHandler_Factory samCacheStateHandlerProvider;

    private Provider<SamNotifierFactory> samNotifierFactoryProvider;

    private SamNotifier_Factory samNotifierProvider;

    private SamRequestValidator_Factory samRequestValidatorProvider;

    private Provider<GalvemexBluetoothDeviceFactory> galvemexBluetoothDeviceFactoryProvider;

    private UnpairedOperations_Factory unpairedOperationsProvider;

    private Provider<WatchGattCallbackFactory> watchGattCallbackFactoryProvider;

    private WatchGattCallback_Factory watchGattCallbackProvider;

    private Provider<WatchScanCallbackFactory> watchScanCallbackFactoryProvider;

    private WatchScanCallback_Factory watchScanCallbackProvider;

    /**
     * The call order matters. initialize2 reads fields that initialize assigns, including
     * loggerProvider, infoAccessRepositoryProvider, unpairedOperationsFactoryProvider,
     * bluetoothScannerProvider and the DelegateFactory. Swapping the two calls would pass nulls
     * into those factories and into setDelegate.
     */
    private MobileCoreComponentImpl(final CoroutinesModule coroutinesModuleParam,
        final AndroidBluetoothModule androidBluetoothModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam,
        final LoggerModule loggerModuleParam, final InfoAccessPoint db,
        final MobileCoreLib mobileCoreLib, final Context applicationContext, final Logger logger,
        final BimodalDeviceBlocking bimodalDeviceBlocking, final Job masterJob) {
      initialize(coroutinesModuleParam, androidBluetoothModuleParam, sharedPreferencesModuleParam, loggerModuleParam, db, mobileCoreLib, applicationContext, logger, bimodalDeviceBlocking, masterJob);
      initialize2(coroutinesModuleParam, androidBluetoothModuleParam, sharedPreferencesModuleParam, loggerModuleParam, db, mobileCoreLib, applicationContext, logger, bimodalDeviceBlocking, masterJob);
    }

    /**
     * Assignments follow dependency order because each create(...) captures a field's current
     * value. A field read above its own assignment would be captured as null. For example,
     * getIoDispatcherProvider is set before the scope provider that consumes it.
     */
    private void initialize(final CoroutinesModule coroutinesModuleParam,
        final AndroidBluetoothModule androidBluetoothModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam,
        final LoggerModule loggerModuleParam, final InfoAccessPoint db,
        final MobileCoreLib mobileCoreLib, final Context applicationContext, final Logger logger,
        final BimodalDeviceBlocking bimodalDeviceBlocking, final Job masterJob) {
      // masterJob and the IO dispatcher must exist before the scope provider. That scope is reused
      // by the adapter wrapper, SecureStorage, DeviceImpl, DeviceRepositoryImpl,
      // UnpairedOperations and DiscoveryServiceImpl.
      this.masterJobProvider = InstanceFactory.create(masterJob);
      this.getIoDispatcherProvider = CoroutinesModule_GetIoDispatcherFactory.create(coroutinesModuleParam);
      this.getScopeWithIoDispatcherProvider = CoroutinesModule_GetScopeWithIoDispatcherFactory.create(coroutinesModuleParam, masterJobProvider, getIoDispatcherProvider);
      this.applicationContextProvider = InstanceFactory.create(applicationContext);
      // The adapter is obtained from the manager, which is obtained from the application context.
      // Both are unscoped, so each adapter request walks this chain again.
      this.provideBluetoothManagerProvider = AndroidBluetoothModule_ProvideBluetoothManagerFactory.create(androidBluetoothModuleParam, applicationContextProvider);
      this.provideBluetoothAdapterProvider = AndroidBluetoothModule_ProvideBluetoothAdapterFactory.create(androidBluetoothModuleParam, provideBluetoothManagerProvider);
      // Cached, so each BluetoothScanner, GalvemexBluetoothDevice and ConnectionImpl receives the
      // same wrapper. DeviceRepositoryImpl instead gets the platform BluetoothAdapter from
      // provideBluetoothAdapterProvider.
      this.galvemexBluetoothAdapterProvider = DoubleCheck.provider(GalvemexBluetoothAdapter_Factory.create(applicationContextProvider, provideBluetoothAdapterProvider, getScopeWithIoDispatcherProvider));
      this.watchScanCallbackProvider = WatchScanCallback_Factory.create();
      this.watchScanCallbackFactoryProvider = WatchScanCallbackFactory_Impl.createFactoryProvider(watchScanCallbackProvider);
      // BluetoothScanner is unscoped: every get() yields a new scanner, though all share the
      // cached adapter wrapper. Its only consumer here is the cached DiscoveryServiceImpl, so one
      // scanner is built per component through that path.
      this.bluetoothScannerProvider = BluetoothScanner_Factory.create(galvemexBluetoothAdapterProvider, watchScanCallbackFactoryProvider);
      this.infoDbAccessProvider = InstanceFactory.create(db);
      this.getDefaultDispatcherProvider = CoroutinesModule_GetDefaultDispatcherFactory.create(coroutinesModuleParam);
      // The parser receives the default dispatcher, not the IO one. Consumers reach it only
      // through the parser factory built on the next line.
      this.infoAccessXmlParserProvider = InfoAccessXmlParser_Factory.create(getDefaultDispatcherProvider);
      this.infoAccessXmlParserFactoryProvider = InfoAccessXmlParserFactory_Impl.createFactoryProvider(infoAccessXmlParserProvider);
      this.loggerProvider = InstanceFactory.create(logger);
      // Unscoped: each get() builds a new InfoAccessRepository. DeviceImpl, DeviceRepositoryImpl
      // and the advertisement processor each pull one. The dimension repository factory provider
      // is created inline here and isn't stored in a field.
      this.infoAccessRepositoryProvider = InfoAccessRepository_Factory.create(infoDbAccessProvider, infoAccessXmlParserFactoryProvider, DimensionRepositoryFactory_Factory.create(), loggerProvider);
      // The pairing logger comes from LoggerModule rather than an assisted factory, and it isn't
      // cached. It is used by SecureStorage and PairingService, which are both cached, so in
      // practice each pulls it once.
      this.providePairingLoggerProvider = LoggerModule_ProvidePairingLoggerFactory.create(loggerModuleParam, loggerProvider);
      // Resolved in initialize2 once its dependencies exist.
      this.discoveryServiceImplProvider = new DelegateFactory<>();
      this.provideEncryptedMasterKeyProvider = SharedPreferencesModule_ProvideEncryptedMasterKeyFactory.create(sharedPreferencesModuleParam, applicationContextProvider);
      // Cached per component. Because the master key provider feeding it is unscoped, this caching
      // is what limits key requests to one successful creation.
      this.provideEncryptedSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory.create(sharedPreferencesModuleParam, applicationContextProvider, provideEncryptedMasterKeyProvider));
      // Cached per component. DeviceImpl and DeviceRepositoryImpl both consume it, so every device
      // built here and the repository see the same SecureStorage instance.
      this.secureStorageProvider = DoubleCheck.provider(SecureStorage_Factory.create(getScopeWithIoDispatcherProvider, provideEncryptedSharedPreferencesProvider, providePairingLoggerProvider));
      this.mobileCoreLibProvider = InstanceFactory.create(mobileCoreLib);
      this.watchGattCallbackProvider = WatchGattCallback_Factory.create();
      this.watchGattCallbackFactoryProvider = WatchGattCallbackFactory_Impl.createFactoryProvider(watchGattCallbackProvider);
      this.bluetoothLoggerProvider = BluetoothLogger_Factory.create(loggerProvider);
      this.bluetoothLoggerFactoryProvider = BluetoothLoggerFactory_Impl.createFactoryProvider(bluetoothLoggerProvider);
      // GattDevice takes the BluetoothManager directly rather than the adapter wrapper. It also
      // takes MobileCoreLib, the GATT callback factory and the Bluetooth logger factory.
      this.gattDeviceProvider = GattDevice_Factory.create(applicationContextProvider, mobileCoreLibProvider, provideBluetoothManagerProvider, watchGattCallbackFactoryProvider, bluetoothLoggerFactoryProvider);
      this.gattDeviceFactoryProvider = GattDeviceFactory_Impl.createFactoryProvider(gattDeviceProvider);
      // Each GalvemexBluetoothDevice combines the cached adapter wrapper with a GattDevice
      // factory. Its factory goes to DeviceImpl and UnpairedOperations.
      this.galvemexBluetoothDeviceProvider = GalvemexBluetoothDevice_Factory.create(galvemexBluetoothAdapterProvider, gattDeviceFactoryProvider);
      this.galvemexBluetoothDeviceFactoryProvider = GalvemexBluetoothDeviceFactory_Impl.createFactoryProvider(galvemexBluetoothDeviceProvider);
      this.telemetryProvider = DoubleCheck.provider(Telemetry_Factory.create(SystemTime_Factory.create()));
      this.bimodalDeviceBlockingProvider = InstanceFactory.create(bimodalDeviceBlocking);
      // SamRequestPayloadCreator_Factory.create() is called separately here and for SamReader and
      // SamWriter. None of them is wrapped in DoubleCheck, so nothing here makes those consumers
      // share a creator instance.
      this.connectionOperationsExecutorProvider = ConnectionOperationsExecutor_Factory.create(SamRequestPayloadCreator_Factory.create());
      this.connectionOperationsExecutorFactoryProvider = ConnectionOperationsExecutorFactory_Impl.createFactoryProvider(connectionOperationsExecutorProvider);
      this.connectionLoggerProvider = ConnectionLogger_Factory.create(loggerProvider);
      this.connectionLoggerFactoryProvider = ConnectionLoggerFactory_Impl.createFactoryProvider(connectionLoggerProvider);
      // ConnectionImpl gets a GalvemexPairingHandler provider created inline and not cached. So
      // nothing here makes connections share a handler object with PairingService, which gets its
      // own provider. The bimodal blocking instance and the cached telemetry are shared.
      this.connectionImplProvider = ConnectionImpl_Factory.create(GalvemexPairingHandler_Factory.create(), applicationContextProvider, galvemexBluetoothAdapterProvider, telemetryProvider, bimodalDeviceBlockingProvider, connectionOperationsExecutorFactoryProvider, connectionLoggerFactoryProvider);
      this.connectionFactoryProvider = ConnectionFactory_Impl.createFactoryProvider(connectionImplProvider);
      this.hpProvider = Hp_Factory.create();
      this.hpFactoryProvider = HpFactory_Impl.createFactoryProvider(hpProvider);
      this.notificationProvider = Notification_Factory.create();
      this.notificationFactoryProvider = NotificationFactory_Impl.createFactoryProvider(notificationProvider);
      this.crc32Provider = Crc32_Factory.create();
      this.crc32FactoryProvider = Crc32Factory_Impl.createFactoryProvider(crc32Provider);
      this.fragmentationProvider = Fragmentation_Factory.create();
      this.fragmentationFactoryProvider = FragmentationFactory_Impl.createFactoryProvider(fragmentationProvider);
      this.frogLoggerProvider = FrogLogger_Factory.create(loggerProvider);
      this.frogLoggerFactoryProvider = FrogLoggerFactory_Impl.createFactoryProvider(frogLoggerProvider);
      this.frogProvider = Frog_Factory.create(frogLoggerFactoryProvider);
      this.frogFactoryProvider = FrogFactory_Impl.createFactoryProvider(frogProvider);
      // Bundles five protocol factories (Hp, Notification, Crc32, Fragmentation, Frog) into one
      // unscoped ProtocolsFactories object. Each ProtocolRouter receives that bundle.
      this.protocolsFactoriesProvider = ProtocolsFactories_Factory.create(hpFactoryProvider, notificationFactoryProvider, crc32FactoryProvider, fragmentationFactoryProvider, frogFactoryProvider);
      this.protocolRouterLoggerProvider = ProtocolRouterLogger_Factory.create(loggerProvider);
      this.protocolRouterLoggerFactoryProvider = ProtocolRouterLoggerFactory_Impl.createFactoryProvider(protocolRouterLoggerProvider);
      // Each router gets the protocol bundle and a router logger factory. The resulting router
      // factory goes to DeviceImpl and UnpairedOperations.
      this.protocolRouterProvider = ProtocolRouter_Factory.create(protocolsFactoriesProvider, protocolRouterLoggerFactoryProvider);
      this.protocolRouterFactoryProvider = ProtocolRouterFactory_Impl.createFactoryProvider(protocolRouterProvider);
      this.samRequestValidatorProvider = SamRequestValidator_Factory.create();
      this.samRequestValidatorFactoryProvider = SamRequestValidatorFactory_Impl.createFactoryProvider(samRequestValidatorProvider);
      // SamReader and SamWriter share samRequestValidatorFactoryProvider. Each gets its own inline
      // payload-creator provider.
      this.samReaderProvider = SamReader_Factory.create(SamRequestPayloadCreator_Factory.create(), samRequestValidatorFactoryProvider);
      this.samReaderFactoryProvider = SamReaderFactory_Impl.createFactoryProvider(samReaderProvider);
      this.samWriterProvider = SamWriter_Factory.create(SamRequestPayloadCreator_Factory.create(), samRequestValidatorFactoryProvider);
      this.samWriterFactoryProvider = SamWriterFactory_Impl.createFactoryProvider(samWriterProvider);
      // SamNotifier takes the caller's masterJob directly rather than going through the IO scope.
      this.samNotifierProvider = SamNotifier_Factory.create(masterJobProvider);
      this.samNotifierFactoryProvider = SamNotifierFactory_Impl.createFactoryProvider(samNotifierProvider);
      this.samCacheLoggerProvider = SamCacheLogger_Factory.create(loggerProvider);
      this.samCacheLoggerFactoryProvider = SamCacheLoggerFactory_Impl.createFactoryProvider(samCacheLoggerProvider);
      // The three object caches are created inline, and their providers aren't stored in fields.
      // SamCacheStateHandler below reuses the same SAM cache logger factory provider.
      this.samCacheProvider = SamCache_Factory.create(NotifierObjectCache_Factory.create(), SingularObjectCache_Factory.create(), ArrayObjectCache_Factory.create(), samCacheLoggerFactoryProvider);
      this.samCacheFactoryProvider = SamCacheFactory_Impl.createFactoryProvider(samCacheProvider);
      this.samCacheStateHandlerProvider = SamCacheStateHandler_Factory.create(samCacheLoggerFactoryProvider);
      this.samCacheStateHandlerFactoryProvider = SamCacheStateHandlerFactory_Impl.createFactoryProvider(samCacheStateHandlerProvider);
      this.samLoggerProvider = SamLogger_Factory.create(loggerProvider);
      this.samLoggerFactoryProvider = SamLoggerFactory_Impl.createFactoryProvider(samLoggerProvider);
      // SamAccessImpl combines the reader, writer, notifier, cache, cache state handler and SAM
      // logger factories. Its factory is one of the accessors handed to DeviceImpl.
      this.samAccessImplProvider = SamAccessImpl_Factory.create(samReaderFactoryProvider, samWriterFactoryProvider, samNotifierFactoryProvider, samCacheFactoryProvider, samCacheStateHandlerFactoryProvider, samLoggerFactoryProvider);
      this.samAccessFactoryProvider = SamAccessFactory_Impl.createFactoryProvider(samAccessImplProvider);
      this.memoryLoggerProvider = MemoryLogger_Factory.create(loggerProvider);
      this.memoryLoggerFactoryProvider = MemoryLoggerFactory_Impl.createFactoryProvider(memoryLoggerProvider);
      this.memoryAccessImplProvider = MemoryAccessImpl_Factory.create(memoryLoggerFactoryProvider);
      this.memoryAccessFactoryProvider = MemoryAccessFactory_Impl.createFactoryProvider(memoryAccessImplProvider);
      // FileAllocationTable has no dependencies. FileAccessImpl below receives both its factory
      // and the file logger factory.
      this.fileAllocationTableProvider = FileAllocationTable_Factory.create();
      this.fileAllocationTableFactoryProvider = FileAllocationTableFactory_Impl.createFactoryProvider(fileAllocationTableProvider);
      this.fileLoggerProvider = FileLogger_Factory.create(loggerProvider);
      this.fileLoggerFactoryProvider = FileLoggerFactory_Impl.createFactoryProvider(fileLoggerProvider);
      this.fileAccessImplProvider = FileAccessImpl_Factory.create(fileAllocationTableFactoryProvider, fileLoggerFactoryProvider);
      this.fileAccessFactoryProvider = FileAccessFactory_Impl.createFactoryProvider(fileAccessImplProvider);
      this.hpAccessLoggerProvider = HpAccessLogger_Factory.create(loggerProvider);
      this.hpAccessLoggerFactoryProvider = HpAccessLoggerFactory_Impl.createFactoryProvider(hpAccessLoggerProvider);
      // HP access and fragmentation access each take only their own logger factory, built from the
      // shared root Logger.
      this.hpAccessImplProvider = HpAccessImpl_Factory.create(hpAccessLoggerFactoryProvider);
      this.hpAccessFactoryProvider = HpAccessFactory_Impl.createFactoryProvider(hpAccessImplProvider);
      this.fragmentationLoggerProvider = FragmentationLogger_Factory.create(loggerProvider);
      this.fragmentationLoggerFactoryProvider = FragmentationLoggerFactory_Impl.createFactoryProvider(fragmentationLoggerProvider);
      this.fragmentationAccessImplProvider = FragmentationAccessImpl_Factory.create(fragmentationLoggerFactoryProvider);
      this.fragmentationAccessFactoryProvider = FragmentationAccessFactory_Impl.createFactoryProvider(fragmentationAccessImplProvider);
      this.deviceLoggerProvider = DeviceLogger_Factory.create(loggerProvider);
      this.deviceLoggerFactoryProvider = DeviceLoggerFactory_Impl.createFactoryProvider(deviceLoggerProvider);
      // DeviceImpl takes twelve inputs: the IO scope, SecureStorage, InfoAccessRepository, the
      // Bluetooth device and connection factories, the router factory, five accessor factories and
      // a logger factory. Only SecureStorage comes from a DoubleCheck provider; the other inputs
      // are unwrapped providers.
      this.deviceImplProvider = DeviceImpl_Factory.create(getScopeWithIoDispatcherProvider, secureStorageProvider, infoAccessRepositoryProvider, galvemexBluetoothDeviceFactoryProvider, connectionFactoryProvider, protocolRouterFactoryProvider, samAccessFactoryProvider, memoryAccessFactoryProvider, fileAccessFactoryProvider, hpAccessFactoryProvider, fragmentationAccessFactoryProvider, deviceLoggerFactoryProvider);
      // The only consumer of this device factory is DeviceRepositoryImpl on the next lines.
      this.deviceFactoryProvider = DeviceFactory_Impl.createFactoryProvider(deviceImplProvider);
      this.deviceRepositoryLoggerProvider = DeviceRepositoryLogger_Factory.create(loggerProvider);
      // Cached per component. It receives both the IO scope and the raw IO dispatcher, the
      // platform BluetoothAdapter, the device factory, InfoAccessRepository and its logger.
      this.deviceRepositoryImplProvider = DoubleCheck.provider(DeviceRepositoryImpl_Factory.create(getScopeWithIoDispatcherProvider, getIoDispatcherProvider, secureStorageProvider, provideBluetoothAdapterProvider, deviceFactoryProvider, infoAccessRepositoryProvider, deviceRepositoryLoggerProvider));
      // Cached per component. It takes discoveryServiceImplProvider while that is still an empty
      // DelegateFactory. That is harmless because PairingService is only built by a later get(),
      // after initialize2 has set the delegate.
      this.pairingServiceProvider = DoubleCheck.provider(PairingService_Factory.create(GalvemexPairingHandler_Factory.create(), providePairingLoggerProvider, discoveryServiceImplProvider, deviceRepositoryImplProvider, masterJobProvider, getIoDispatcherProvider));
      // UnpairedOperations needs PairingService. PairingService needs DiscoveryServiceImpl, which
      // reaches UnpairedOperations through the advertisement processor factory wired in
      // initialize2. The DelegateFactory is what lets this cycle be expressed.
      this.unpairedOperationsProvider = UnpairedOperations_Factory.create(getScopeWithIoDispatcherProvider, pairingServiceProvider, protocolRouterFactoryProvider, galvemexBluetoothDeviceFactoryProvider);
      this.unpairedOperationsFactoryProvider = UnpairedOperationsFactory_Impl.createFactoryProvider(unpairedOperationsProvider);
    }

    /**
     * Builds the discovery side, which needs unpairedOperationsFactoryProvider and other providers
     * from initialize. It then completes the DelegateFactory that PairingService already holds.
     */
    private void initialize2(final CoroutinesModule coroutinesModuleParam,
        final AndroidBluetoothModule androidBluetoothModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam,
        final LoggerModule loggerModuleParam, final InfoAccessPoint db,
        final MobileCoreLib mobileCoreLib, final Context applicationContext, final Logger logger,
        final BimodalDeviceBlocking bimodalDeviceBlocking, final Job masterJob) {
      // Unscoped. The same provider is passed to both the advertisement processor and
      // DiscoveryServiceImpl.
      this.discoveryLoggerProvider = DiscoveryLogger_Factory.create(loggerProvider);
      // The priority queue provider is created inline and not cached. So nothing here makes
      // processors share a queue. All processors do share InfoAccessRepository's provider, the
      // unpaired-operations factory and the bimodal blocking instance.
      this.galvemexBluetoothAdvertisementProcessorProvider = GalvemexBluetoothAdvertisementProcessor_Factory.create(PriorityQueue_Factory.create(), infoAccessRepositoryProvider, unpairedOperationsFactoryProvider, discoveryLoggerProvider, bimodalDeviceBlockingProvider);
      this.bluetoothAdvertisementProcessorFactoryProvider = BluetoothAdvertisementProcessorFactory_Impl.createFactoryProvider(galvemexBluetoothAdvertisementProcessorProvider);
      // setDelegate may run only once; a second call throws IllegalStateException. Afterward, the
      // reference PairingService holds and getDiscoveryService() both resolve to this one cached
      // DiscoveryServiceImpl.
      DelegateFactory.setDelegate(discoveryServiceImplProvider, DoubleCheck.provider(DiscoveryServiceImpl_Factory.create(getScopeWithIoDispatcherProvider, applicationContextProvider, bluetoothScannerProvider, bluetoothAdvertisementProcessorFactoryProvider, discoveryLoggerProvider)));
    }

    @Override
    public DeviceRepositoryImpl getDeviceRepository() {
      // The first call builds DeviceRepositoryImpl lazily. DoubleCheck locks around creation, so
      // concurrent first calls still produce one instance. Later calls return the cached object.
      return deviceRepositoryImplProvider.get();
    }

    @Override
    public DiscoveryServiceImpl getDiscoveryService() {
      // Goes through the DelegateFactory to the DoubleCheck provider set in initialize2. It
      // therefore returns the same DiscoveryServiceImpl that PairingService is given.
      return discoveryServiceImplProvider.get();
    }
  }
}
