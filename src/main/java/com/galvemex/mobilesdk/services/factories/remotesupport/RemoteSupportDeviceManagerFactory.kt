/*
 * Picks the remote support device manager implementation from the core variant. The native one is
 * built with the connection manager and coroutine scope, and the legacy one with an Android
 * Handler. Both get the same paired devices and logger. Callers must pass every argument whatever
 * the variant, since each branch ignores the ones it does not need.
 */
package com.galvemex.mobilesdk.services.factories.remotesupport

import android.os.Handler
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.remotesupport.internal.LegacyRemoteSupportDeviceManager
import com.galvemex.mobilesdk.services.remotesupport.internal.NativeRemoteSupportDeviceManager
import com.galvemex.mobilesdk.services.remotesupport.internal.RemoteSupportDeviceManager
import kotlinx.coroutines.CoroutineScope

internal object RemoteSupportDeviceManagerFactory {

    /**
     * The when has no else branch, so it must name every variant; adding a variant breaks
     * compilation until it gets a branch here.
     */
    fun create(
        mobileCoreVariant: MobileCoreVariant,
        pairedDevices: Set<PairedDevice>,
        connectionManager: NativeConnectionManager,
        logger: Logger,
        scope: CoroutineScope,
        handler: Handler
    ): RemoteSupportDeviceManager = when (mobileCoreVariant) {
        // The handler is not used for the native variant.
        MobileCoreVariant.NATIVE -> createNativeRemoteSupportDeviceManager(pairedDevices, connectionManager, scope, logger)
        // The connection manager and scope are not used for the legacy variant.
        MobileCoreVariant.LEGACY -> createLegacyRemoteSupportDeviceManager(logger, handler, pairedDevices)
    }

    private fun createNativeRemoteSupportDeviceManager(
        pairedDevices: Set<PairedDevice>,
        connectionManager: NativeConnectionManager,
        scope: CoroutineScope,
        logger: Logger
    ) = NativeRemoteSupportDeviceManager(
        pairedDevices = pairedDevices,
        nativeConnectionManager = connectionManager,
        scope = scope,
        logger = logger,
    )

    private fun createLegacyRemoteSupportDeviceManager(
        logger: Logger,
        handler: Handler,
        pairedDevices: Set<PairedDevice>
    ) = LegacyRemoteSupportDeviceManager(
        logger = logger,
        handler = handler,
        pairedDevices = pairedDevices
    )
}
