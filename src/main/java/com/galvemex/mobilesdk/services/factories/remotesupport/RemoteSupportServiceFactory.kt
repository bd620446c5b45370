/*
 * Builds the remote support service by making one coroutine scope and creating the
 * variant-specific device manager with it. It then passes that scope and manager to
 * RemoteSupportServiceImpl, together with the context, logger and network configuration from the
 * required interface. The manager is created first because the service takes it as a constructor
 * argument.
 */
package com.galvemex.mobilesdk.services.factories.remotesupport

import android.os.Handler
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.remotesupport.RemoteSupportConfiguration
import com.galvemex.mobilesdk.services.remotesupport.internal.RemoteSupportDeviceManager
import com.galvemex.mobilesdk.services.remotesupport.internal.RemoteSupportServiceImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal object RemoteSupportServiceFactory {

    fun create(
        mobileCoreVariant: MobileCoreVariant,
        pairedDevices: Set<PairedDevice>,
        connectionManager: NativeConnectionManager,
        requiredInterface: RequiredInterface,
        configuration: RemoteSupportConfiguration,
        dispatcher: CoroutineDispatcher,
        handler: Handler
    ): RemoteSupportServiceImpl {
        // A new Job means the scope is not a child of any caller's job. The manager and service
        // share it, so cancelling it cancels coroutines launched by either.
        val scope = CoroutineScope(dispatcher + Job())
        // The handler parameter goes only to the device manager, while the service below receives
        // requiredInterface.handler instead.
        val remoteSupportDeviceManager = RemoteSupportDeviceManagerFactory.create(
            mobileCoreVariant = mobileCoreVariant,
            pairedDevices = pairedDevices,
            connectionManager = connectionManager,
            logger = requiredInterface.logger,
            scope = scope,
            handler = handler
        )

        return RemoteSupportServiceImpl(
            context = requiredInterface.context,
            handler = requiredInterface.handler,
            logger = requiredInterface.logger,
            networkConfig = requiredInterface.networkConfig,
            configuration = configuration,
            pairedDevices = pairedDevices,
            deviceManager = remoteSupportDeviceManager,
            scope = scope
        )
    }
}
