/*
 * Connects to the SDK's legacy mobile core. Construction fetches the shared SDK's legacy
 * controller and then captures the Bluetooth adapter, discovery and pairing services from
 * MobileCoreController.sharedInstance. terminate disposes the shared SDK, which also disposes that
 * controller, so each proxy should be terminated once.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.mobilecorebridge

import com.galvemex.mobilecore.BluetoothAdapterService
import com.galvemex.mobilecore.DeviceDiscoveryService
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.PairingService
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.getLegacyMobileCoreController

internal class MobileCoreProxy {
    internal val bluetoothAdapterService: BluetoothAdapterService
    internal val discoveryService: DeviceDiscoveryService
    internal val pairingService: PairingService

    init {
        val mobileSdk = GalvemexMobile.shared
        // The return value is not kept; this call comes before the three sharedInstance reads
        // below.
        mobileSdk.getLegacyMobileCoreController()

        bluetoothAdapterService = MobileCoreController.sharedInstance.bluetoothAdapterService
        discoveryService = MobileCoreController.sharedInstance.deviceDiscoveryService
        pairingService = MobileCoreController.sharedInstance.pairingService
    }

    fun terminate() {
        // The SDK's dispose also disposes the controller it produced (a second dispose of the
        // controller throws).
        GalvemexMobile.shared.dispose()
    }
}
