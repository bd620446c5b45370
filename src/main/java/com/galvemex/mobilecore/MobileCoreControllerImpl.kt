/*
 * Builds, holds and tears down the single MobileCoreController, which owns the Bluetooth,
 * discovery, pairing, serializer and analytics services and a native MCBridge. The companion get()
 * fills the nullable backing fields in a fixed order, creates the bridge last, and only then
 * publishes the object as the singleton. The public and internal getters return those fields or
 * throw MobileCoreControllerNotConfiguredException while they are null. cleanUp() first refuses to
 * run during discovery or pairing, then disposes everything and clears the singleton so get() can
 * build a fresh instance.
 */
package com.galvemex.mobilecore

import android.content.Context
import android.os.Handler

import com.galvemex.mobilecore.exception.MobileCoreControllerNotConfiguredException
import com.galvemex.mobilecore.extensions.asyncCond

/**
 * This class is used to create a [MobileCoreController] instance.
 *
 */
class MobileCoreControllerImpl() :MobileCoreController() {

    /**
     * Backing fields stay null until get() assigns them; cleanUp() sets them back to null, after
     * which the matching getters throw.
     */
    private var _pairingServiceImpl: PairingServiceImpl? = null
    private var _deviceDiscoveryServiceImpl: DeviceDiscoveryServiceImpl? = null
    private var _bluetoothAdapterServiceImpl: BluetoothAdapterServiceImpl? = null
    private var _deviceSerializerImpl: DeviceSerializerImpl? = null
    private var _analyticsLoggerServiceImpl: AnalyticsLoggerServiceImpl? = null
    private var _analyticsLogger: AnalyticsLoggerImpl? = null
    private var _mcBridge: MCBridge? = null
    private var _logService: LogService? = null
    private var _mccHandler: Handler? = null
    private var _transactionalityBugService: TransactionalityBugService? = null

    /**
     * addPairedDevice only adds to this list inside a block passed to handler.asyncCond.
     */
    internal override val pairedDevices = ArrayList<DeviceImpl>()
    /**
     * The same stack adapter object backs the Bluetooth adapter service and is handed to
     * MCBridge.create, so both work against one Bluetooth stack.
     */
    private var bluetoothStackAdapterImpl: BluetoothStackAdapterImpl? = null
    /**
     * Assigned in get() and read by cleanUp(), which needs it to have been set.
     */
    internal override lateinit var deviceRepository: DeviceRepository
    internal override var discoveredDeviceListener: DeviceDiscoveryService.DiscoveredDeviceListener? = null


    /**
     * Logs through the nullable field, so no log line appears if _logService is still null. The
     * add itself goes through the handler getter, which throws before anything is scheduled if no
     * handler is set.
     */
    internal override fun addPairedDevice(device: DeviceImpl) {
        _logService?.info(TAG, "pairedDevices.add")
        handler.asyncCond {
            // Duplicates are decided by DeviceImpl equality: adding an equal device twice leaves
            // one entry.
            if (!pairedDevices.contains(device)) {
                pairedDevices.add(device)
            }
        }
    }

    /**
     * See [MobileCoreController.bluetoothAdapterService]
     */
    override val bluetoothAdapterService: BluetoothAdapterService
        get() {
            // Every getter below follows this pattern: return the backing field, or throw
            // MobileCoreControllerNotConfiguredException when get() has not set it or cleanUp()
            // has cleared it.
            return _bluetoothAdapterServiceImpl ?: throw MobileCoreControllerNotConfiguredException()
        }

    /**
     * See [MobileCoreController.deviceDiscoveryService]
     */
    override val deviceDiscoveryService: DeviceDiscoveryService
        get() {
            return _deviceDiscoveryServiceImpl ?: throw MobileCoreControllerNotConfiguredException()
        }

    /**
     * See [MobileCoreController.pairingService]
     */
    override val pairingService: PairingService
        get() {
            return _pairingServiceImpl ?: throw MobileCoreControllerNotConfiguredException()
        }

    /**
     * See [MobileCoreController.deviceSerializer]
     */
    override val deviceSerializer: DeviceSerializer
        get() {
            return _deviceSerializerImpl ?: throw MobileCoreControllerNotConfiguredException()
        }

    /**
     * See [MobileCoreController.analyticsLoggerService]
     */
    override val analyticsLoggerService: AnalyticsLoggerService
        get() {
            return _analyticsLoggerServiceImpl ?: throw MobileCoreControllerNotConfiguredException()
        }

    internal override val mcBridge: MCBridge
        get() {
            return _mcBridge ?: throw MobileCoreControllerNotConfiguredException()
        }

    internal override val analyticsLoggerImpl: AnalyticsLoggerImpl
        get() {
            return _analyticsLogger ?: throw MobileCoreControllerNotConfiguredException()
        }

    override val logService: LogService
        get() {
            return _logService ?: throw MobileCoreControllerNotConfiguredException()
        }

    internal override val transactionalityBugService: TransactionalityBugService
        get() {
            return _transactionalityBugService ?: throw MobileCoreControllerNotConfiguredException()
        }

    /**
     * Same backing field as deviceDiscoveryService, exposed with its concrete type for internal
     * callers.
     */
    internal override val deviceDiscoveryServiceImpl: DeviceDiscoveryServiceImpl
        get() {
            return _deviceDiscoveryServiceImpl ?: throw MobileCoreControllerNotConfiguredException()
        }

    internal override val pairingServiceImpl: PairingServiceImpl
        get() {
            return _pairingServiceImpl ?: throw MobileCoreControllerNotConfiguredException()
        }

    internal override val handler: Handler
        get() {
            return _mccHandler ?: throw MobileCoreControllerNotConfiguredException()
        }

    /**
     * Both checks run before any disposal, so if either throws, every service is still in place
     * and cleanUp() can be called again later.
     */
    internal override fun cleanUp() {
        validateDeviceDiscoveryServiceCanBeDisposed()
        validatePairingServiceCanBeDisposed()
        _pairingServiceImpl?.dispose()
        _pairingServiceImpl = null
        _deviceDiscoveryServiceImpl?.dispose()
        _deviceDiscoveryServiceImpl = null
        discoveredDeviceListener = null

        // The stack adapter is only dropped, not disposed, here, after the adapter service built
        // on it has been disposed.
        _bluetoothAdapterServiceImpl?.dispose()
        _bluetoothAdapterServiceImpl = null
        bluetoothStackAdapterImpl = null
        _deviceSerializerImpl?.dispose()
        _deviceSerializerImpl = null
        _analyticsLoggerServiceImpl?.dispose()
        _analyticsLoggerServiceImpl = null
        _analyticsLogger = null
        // Unlike the fields above, deviceRepository is not cleared, only told to clean up.
        deviceRepository.cleanUp()
        // The bridge is terminated after the services and repository are released and before the
        // handler is dropped.
        _mcBridge?.terminate()
        _mcBridge = null
        _mccHandler = null

        // Clearing the singleton is the step that lets a later get() pass its "instance exist"
        // check.
        instance = null
    }

    /**
     * Does nothing when the discovery service is already null; otherwise throws a plain Exception
     * while discovery runs.
     */
    private fun validateDeviceDiscoveryServiceCanBeDisposed() {
        _deviceDiscoveryServiceImpl?.let {
            if (it.isDiscoveryRunning()) {
                throw Exception("Cannot dispose DeviceDiscoveryService, reason: discovery is running")
            }
        }
    }

    /**
     * Does nothing when the pairing service is already null; otherwise throws while a pairing is
     * in progress.
     */
    private fun validatePairingServiceCanBeDisposed() {
        _pairingServiceImpl?.let {
            if (it.isPairingInProcess()) {
                throw Exception("Cannot dispose DeviceDiscoveryService, reason: pairing in progress")
            }
        }
    }

    /**
     * Adapts the platform threading queue to the mobilecore SequentialDispatchQueue interface;
     * get() passes MCBridge a factory that wraps one new platform queue per queue name.
     */
    class DispatchQueueImpl(private val queue: com.galvemex.platformabstraction.threading.SequentialDispatchQueue) : com.galvemex.mobilecore.SequentialDispatchQueue {

        override fun enqueue(operation: com.galvemex.mobilecore.Operation?) {
            queue.enqueue {
                // A null operation is accepted by enqueue and only fails with NullPointerException
                // when the queue later runs this block.
                operation!!.execute()
            }
        }

        override fun shutdown() {
            queue.shutdown()
        }
    }

    companion object {
        /**
         * Holds the one live controller; set at the end of get() and cleared by cleanUp().
         */
        private var instance: MobileCoreControllerImpl? = null
        private const val TAG = "MobileCoreController"
        /**
         * Loads the native library when the companion is first initialised, so the JNI code is
         * present before get() creates the MCBridge.
         */
        init {
            System.loadLibrary("MobileCoreJni")
        }

        /**
         * Creates an instance of [MobileCoreController]
         * @param context Application context. This must outlive the MobileCoreController.
         * @param handler Handler used for events dispatching
         * @param infoAccessPoint InfoAccessPoint used by entire Mobile Core implementation
         * @return An instance of[MobileCoreController], if instance already exists then an [Exception] is thrown to identify that there can be only one instance of MobileCoreController at one time.
         */
        @Throws(Exception::class)
        fun get(context: Context,
                handler: Handler,
                infoAccessPoint: InfoAccessPoint
        ) : MobileCoreController {
            // Uses a new LogServiceImpl and a default MobileCoreConfiguration.
            return get(
                    context,
                    handler,
                    infoAccessPoint,
                    LogServiceImpl(),
                    MobileCoreController.MobileCoreConfiguration())
        }

        /**
         * Creates an instance of [MobileCoreController]
         * @param context Application context. This must outlive the MobileCoreController
         * @param handler Handler used for events dispatching
         * @param infoAccessPoint InfoAccessPoint used by entire Mobile Core implementation
         * @param configuration The MCC Configuration.
         * @param logService A destination for all Mobile Core log output.
         * @return An instance of [MobileCoreController], if instance already exists then an [Exception] is thrown to identify that there can be only one instance of MobileCoreController at one time.
         */
        @Throws(Exception::class)
        fun get(context: Context,
                handler: Handler,
                infoAccessPoint: InfoAccessPoint,
                logService: LogService,
                configuration: MobileCoreController.MobileCoreConfiguration) : MobileCoreController {

            // A second get() fails until cleanUp() has cleared the current instance; the error is
            // logged to the caller's logService before the throw.
            if (instance != null) {
                logService.error(TAG, "Cannot create instance of MobileCoreController, reason: instance exist, dispose the existing instance first")
                throw Exception("Cannot create instance of MobileCoreController, reason: instance exist, dispose the existing instance first")
            }

            logService.info(TAG, "Creating new instance of MobileCoreController")
            // Only BluetoothStackAdapterImpl receives this lock.
            val lock = Object() // Lock for synchronization
            // The singleton is assigned only after its services are built, so an exception in any
            // step leaves instance unset and a later get() may try again.
            val i = MobileCoreControllerImpl()
            // The discovery, pairing, serializer and analytics services below receive i while
            // _logService, _transactionalityBugService, deviceRepository and _mcBridge are still
            // unset, so those getters would throw if read during that construction.
            i._mccHandler = handler
            i.bluetoothStackAdapterImpl = BluetoothStackAdapterImpl(logService, context, lock)
            i._bluetoothAdapterServiceImpl = BluetoothAdapterServiceImpl.get(i.bluetoothStackAdapterImpl!!)
            i._deviceDiscoveryServiceImpl = DeviceDiscoveryServiceImpl.get(i, logService)
            i._pairingServiceImpl = PairingServiceImpl.get(i, logService)
            i._deviceSerializerImpl = DeviceSerializerImpl.get(i)
            i._analyticsLoggerServiceImpl = AnalyticsLoggerServiceImpl.get(i)
            i._analyticsLogger = AnalyticsLoggerImpl()
            i._logService = logService
            i._transactionalityBugService = TransactionalityBugService(context)

            // Built after every service field is filled, and receives both the controller and the
            // log service.
            i.deviceRepository = DeviceRepository(i, logService)

            // The bridge is created last and gets callbacks through MCCallbackImpl(i), after all
            // other fields are in place. Its two configuration flags come straight from the
            // caller's MobileCoreConfiguration.
            i._mcBridge = MCBridge.create(
                    logService,
                    i._analyticsLogger,
                    i.bluetoothStackAdapterImpl,
                    BleDeviceFactoryImpl(logService, context),
                    DeviceIdentitySerializerImpl(),
                    ExecutorImpl(logService),
                    { queueName -> DispatchQueueImpl(com.galvemex.platformabstraction.threading.SequentialDispatchQueue(queueName)) },
                    infoAccessPoint,
                    configuration.developmentHdSupport,
                    configuration.blockBimodalDevices,
                    MCCallbackImpl(i))
            // Reached only when every step above has succeeded.
            instance = i
            return i
        }
    }
}
