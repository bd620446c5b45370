/*
 * Chooses the connection service implementation for a mobile core variant and passes each
 * implementation only the dependencies it uses. NATIVE builds a NativeConnectionService driven by
 * the native connection manager and the caller's coroutine scope. LEGACY builds a
 * LegacyConnectionService that takes the connection usage, paired device storage and connect
 * validators instead.
 */
package com.galvemex.mobilesdk.services.factories.connection

import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionUsage
import com.galvemex.mobilesdk.services.common.internal.connection.LegacyConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionService
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant

import kotlinx.coroutines.CoroutineScope

internal object ConnectionServiceFactory {
    fun create(
        mobileCoreVariant: MobileCoreVariant,
        pairedDevices: Set<PairedDevice>,
        requiredInterface: RequiredInterface,
        connectionManager: NativeConnectionManager,
        pairedDeviceStorage: PairedDeviceStorage,
        connectDeviceValidators: List<ConnectDeviceValidator>,
        connectionUsage: ConnectionUsage,
        coroutineScope: CoroutineScope
    ):
        ConnectionService {
        // Parameters the chosen branch does not use are ignored: connectionUsage,
        // pairedDeviceStorage and connectDeviceValidators matter only for LEGACY, and
        // connectionManager and coroutineScope only for NATIVE. Both branches share the logger and
        // handler from the required interface.
        return when (mobileCoreVariant) {
            MobileCoreVariant.NATIVE ->
                NativeConnectionService(
                    devices = pairedDevices,
                    connectionManager = connectionManager,
                    logger = requiredInterface.logger,
                    handler = requiredInterface.handler,
                    scope = coroutineScope
                )

            MobileCoreVariant.LEGACY ->
                LegacyConnectionService(
                    devices = pairedDevices,
                    logger = requiredInterface.logger,
                    handler = requiredInterface.handler,
                    connectionUsage = connectionUsage,
                    deviceStorage = pairedDeviceStorage,
                    connectDeviceValidators = connectDeviceValidators
                )
        }
    }
}
