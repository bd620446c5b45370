package com.galvemex.mobilecore

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.galvemex.mobilecore.exception.MobileCoreControllerNotConfiguredException
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * Contains the entry point to the mobilecore API.
 *
 * Is the DeviceFactory for discovered and paired devices
 * to have a single source of truth, keep track of
 * devices and to provide system level Bluetooth functions
 * delegated to other classes.
 *
 */
abstract class MobileCoreController internal constructor() {

    /** Use to define features and behaviour of the library. */
    data class MobileCoreConfiguration @JvmOverloads constructor(
        /**
         * Defines if the new high density supported should be used
         */
        val developmentHdSupport: Boolean = false,

        /**
         * Defines if bimodal devices should be blocked from various operations
         * as long as a bimodal configuration -like balancing- is active.
         */
        val blockBimodalDevices: Boolean = true,
    )

    companion object {
        const val TAG = "MobileCoreController"
        /**
         * Backing field for the singleton; null means not configured or already disposed.
         */
        private var sharedInstanceImpl: MobileCoreController? = null

        /**
         * Accessor for Singleton instance
         *
         * @return MobileCoreController instance
         */
        @JvmStatic
        val sharedInstance: MobileCoreController get() = sharedInstanceImpl ?: throw MobileCoreControllerNotConfiguredException()

        /**
         * Has to be called before the MobileCoreController can be used. Creates a Singleton
         * instance of MobileCoreController. Do not call on Main Looper.
         *
         * @param context            The application context which should be used
         * @param handler            The handler to execute backend operations, may not be the main handler
         * @param infoAccessPoint    InfoAccessPoint object which should be used
         */
        @JvmStatic
        @JvmOverloads
        fun configure(
            context: Context,
            handler: Handler,
            infoAccessPoint: InfoAccessPoint,
            logService: LogService = LogServiceImpl(),
            configuration: MobileCoreConfiguration = MobileCoreConfiguration()
        ) {
            // Configuring is one-shot: a second call throws instead of replacing the live
            // instance, so [dispose] must run before configuring again.
            if (null != sharedInstanceImpl) throw Exception("Failed to configure MobileCoreController, reason: already configured")
            // Backend work is posted to this handler, so it must not share the main looper; the
            // check compares loopers, so any handler on the main thread is rejected.
            if (handler.looper == Looper.getMainLooper()) throw Exception("Failed to configure MobileCoreController, reason: handler is on main thread")

            // The instance is assigned only after both checks pass, so a rejected call leaves the
            // controller unconfigured and [sharedInstance] keeps throwing.
            sharedInstanceImpl = MobileCoreControllerImpl.get(
                context,
                handler,
                infoAccessPoint,
                logService,
                configuration
            )
        }

        /**
         * Same as [configure] using the default log service.
         */
        @JvmStatic
        fun configure(
            context: Context,
            handler: Handler,
            infoAccessPoint: InfoAccessPoint,
            configuration: MobileCoreConfiguration
        ) {
            // Delegates with a fresh LogServiceImpl so callers can pass a configuration without
            // naming a log service.
            configure(context, handler, infoAccessPoint, LogServiceImpl(), configuration)
        }

        /**
         * Should be called when library is no longer required to disable it.
         * Also see [cleanUp].
         */
        @JvmStatic
        fun dispose() {
            // Disposing twice, or before configuring, throws rather than doing nothing.
            if (sharedInstanceImpl == null) {
                throw Exception("Failed to dispose MobileCoreController, reason: already disposed/not configured")
            } else {
                // Cleanup runs before the reference is cleared; if cleanUp throws, the instance
                // stays set and the failure is rethrown with only its message.
                try {
                    sharedInstance.cleanUp()
                    // Clearing the reference makes [sharedInstance] throw again and allows a later
                    // [configure].
                    sharedInstanceImpl = null
                } catch (e:Exception) {
                    throw Exception("Failed to dispose MobileCoreController, reason: ${e.message}")
                }

            }
        }
    }

    abstract val logService: LogService
    internal abstract val mcBridge: MCBridge
    internal abstract val handler: Handler
    abstract val deviceDiscoveryService: DeviceDiscoveryService
    internal abstract val deviceDiscoveryServiceImpl: DeviceDiscoveryServiceImpl
    abstract val pairingService: PairingService
    internal abstract val pairingServiceImpl: PairingServiceImpl
    abstract val bluetoothAdapterService: BluetoothAdapterService
    abstract val deviceSerializer: DeviceSerializer
    /**
     * Mutable so the implementation can swap the repository after construction.
     */
    internal abstract var deviceRepository: DeviceRepository
    internal abstract var discoveredDeviceListener: DeviceDiscoveryService.DiscoveredDeviceListener?
    internal abstract val transactionalityBugService: TransactionalityBugService
    internal abstract val pairedDevices: ArrayList<DeviceImpl>
    abstract val analyticsLoggerService: AnalyticsLoggerService
    internal abstract val analyticsLoggerImpl: AnalyticsLoggerImpl

    internal abstract fun addPairedDevice(device: DeviceImpl)
    /**
     * Called by [dispose] before the singleton reference is cleared.
     */
    internal abstract fun cleanUp()
}
