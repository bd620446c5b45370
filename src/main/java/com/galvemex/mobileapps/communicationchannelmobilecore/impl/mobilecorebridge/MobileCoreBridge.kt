/*
 * Implements the mobile core bridge over the SDK's legacy mobile core. All sub-bridges are built
 * at construction and handed out by the getters. One PairedDeviceRepository is shared by the
 * reader, connection, writer, notifier and device-channel-access bridges, and one
 * DiscoveredDeviceRepository is shared by the discovery and pairing bridges. activate creates a
 * MobileCoreProxy and passes its services to the adapter, discovery and pairing bridges;
 * deactivate detaches them and terminates the proxy. The two calls must alternate, or the require
 * checks throw IllegalArgumentException.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.mobilecorebridge

import android.content.Context
import com.galvemex.mobileapps.communicationchannelmobilecore.ActivationStatus
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.ErrorObserver
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.bluetoothadapter.BluetoothAdapterBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection.ConnectionRepositoryBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery.DiscoveredDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery.DiscoveryBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing.PairingBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.devicechannelaccess.DeviceChannelAccessRepositoryBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess.DeviceObjectNotifierRepositoryBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess.DeviceObjectReaderRepositoryBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess.DeviceObjectWriterRepositoryBridge
import com.galvemex.mobileapps.platformabstraction.PlatformLogger

internal class MobileCoreBridge(
    private val context: Context,
    private val platformLogger: PlatformLogger,
) : com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge() {
    /**
     * Non-null only between activate and deactivate; both methods check it to enforce the
     * alternation.
     */
    private var proxy: MobileCoreProxy? = null
    /**
     * Starts as DEACTIVE and is changed only by activate and deactivate.
     */
    private var currentStatus = ActivationStatus.DEACTIVE
    /**
     * Holds observers in registration order; registerObserver keeps each observer in the list only
     * once.
     */
    private val observers = ArrayList<ErrorObserver>()

    /**
     * All five device-object, connection and channel-access bridges get this same instance, so
     * they work on one set of paired devices.
     */
    private val pairedDeviceRepository = PairedDeviceRepository()
    private val bluetoothAdapterBridge = BluetoothAdapterBridge(context)

    /**
     * The discovery and pairing bridges both get this same instance.
     */
    private val discoveredDeviceRepository = DiscoveredDeviceRepository()
    private val discoveryService = DiscoveryBridge(discoveredDeviceRepository)

    private val pairingBridgeImpl = PairingBridge(discoveredDeviceRepository)

    private val deviceObjectReaderRepositoryBridge = DeviceObjectReaderRepositoryBridge(pairedDeviceRepository)

    private val connectionRepositoryBridge = ConnectionRepositoryBridge(pairedDeviceRepository)

    private val deviceObjectWriterRepositoryBridge = DeviceObjectWriterRepositoryBridge(pairedDeviceRepository)

    private val deviceObjectNotifierRepositoryBridge = DeviceObjectNotifierRepositoryBridge(pairedDeviceRepository)

    private val deviceChannelAccessRepositoryBridge = DeviceChannelAccessRepositoryBridge(pairedDeviceRepository)

    /**
     * Returns the common-side logger of the General category, not the native one that this class
     * writes to.
     */
    override fun getLogger(): BridgeLogger {
        return Logger.general.common
    }

    override fun activate() {
        // A second activate without deactivate throws here, before a second proxy is created.
        require(proxy == null)
        proxy = MobileCoreProxy()

        // proxy was just assigned, so both the !! here and the ?. below see a non-null value.
        bluetoothAdapterBridge.service = proxy!!.bluetoothAdapterService

        discoveryService.service = proxy?.discoveryService
        pairingBridgeImpl.service = proxy?.pairingService

        // The status becomes ACTIVE only after the services are attached.
        currentStatus = ActivationStatus.ACTIVE

        Logger.general.log(BridgeLogLevel.DEBUG, "MobileCore is initialized")
    }

    override fun deactivate() {
        // Calling deactivate when not active throws IllegalArgumentException.
        require(proxy != null)

        // The services are detached from the bridges before terminate disposes the SDK.
        bluetoothAdapterBridge.service = null
        discoveryService.service = null
        pairingBridgeImpl.service = null
        proxy?.terminate()

        currentStatus = ActivationStatus.DEACTIVE

        // Clearing the proxy lets the next activate pass its require check.
        proxy = null

        Logger.general.log(BridgeLogLevel.DEBUG, "MobileCore is terminated")
    }

    override fun getPairingBridge(): com.galvemex.mobileapps.communicationchannelmobilecore.PairingBridge {
        return pairingBridgeImpl
    }

    override fun registerObserver(observer: ErrorObserver?) {
        // A null observer throws IllegalArgumentException instead of being stored.
        require(observer != null)

        Logger.general.log(BridgeLogLevel.DEBUG, "Request to register an observer")

        // The check uses equals, so registering the same observer twice only logs a message.
        if (observers.contains(observer)) {
            Logger.general.log(BridgeLogLevel.DEBUG, "Observer is already registered")
        } else {
            observers.add(observer)
            Logger.general.log(BridgeLogLevel.DEBUG, "Observer registered")
        }
    }

    override fun unregisterObserver(observer: ErrorObserver?) {
        require(observer != null)

        // remove returns false when the observer is absent; the "Observer unregistered" line below
        // is logged in both cases.
        if (!observers.remove(observer)) {
            Logger.general.log(BridgeLogLevel.DEBUG, "Observer is not registered")
        }

        Logger.general.log(BridgeLogLevel.DEBUG, "Observer unregistered")
    }

    override fun getBluetoothAdapterBridge(): BluetoothAdapterBridge {
        return bluetoothAdapterBridge
    }

    override fun getConnectionRepositoryBridge(): ConnectionRepositoryBridge {
        return connectionRepositoryBridge
    }

    override fun getDeviceChannelAccessRepositoryBridge(): DeviceChannelAccessRepositoryBridge {
        return deviceChannelAccessRepositoryBridge
    }

    override fun getDeviceObjectNotifierRepositoryBridge(): DeviceObjectNotifierRepositoryBridge {
        return deviceObjectNotifierRepositoryBridge
    }

    override fun getDeviceObjectReaderRepositoryBridge(): DeviceObjectReaderRepositoryBridge {
        return deviceObjectReaderRepositoryBridge
    }

    override fun getDeviceObjectWriterRepositoryBridge(): DeviceObjectWriterRepositoryBridge {
        return deviceObjectWriterRepositoryBridge
    }

    override fun getDiscoveryBridge(): DiscoveryBridge {
        return discoveryService
    }

    /**
     * Reports the value last set by activate or deactivate; the initial value is DEACTIVE.
     */
    override fun getStatus(): ActivationStatus {
        return currentStatus
    }
}
