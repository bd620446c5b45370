/*
 * Provides the production ServiceProvider. Each call logs a debug line through the required
 * interface's logger and then constructs a new BasicRemoteControlServiceImpl.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceBase
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory
import kotlinx.coroutines.CoroutineScope

internal class ServiceProviderImpl : ServiceProvider {
    /**
     * Kotlin overrides inherit the interface's default values, so an omitted connectionService is
     * still built by ConnectionServiceFactory. The connectionManager, pairedDeviceStorage,
     * validators and coroutine scope reach the service only through that connection service.
     */
    override fun getBasicRemoteControlService(
        mobileCoreVariant: MobileCoreVariant,
        connectionManager: NativeConnectionManager,
        deviceSet: Set<PairedDevice>,
        requiredInterface: RequiredInterface,
        pairedDeviceStorage: PairedDeviceStorage,
        rcFactory: RemoteControlFactory,
        firmwareCompatibilityValidators: List<FirmwareCompatibilityConnectDeviceValidator>,
        coroutineScope: CoroutineScope,
        connectionService: ConnectionService
    ): BasicRemoteControlServiceBase {
        requiredInterface.logger.logMessage(MessageSeverity.DEBUG, TAG, "Initialize BasicRemoteControlService.")
        // Only the variant, devices, required interface, factory and connection service are passed
        // on. Callers see the result only as a BasicRemoteControlServiceBase.
        return BasicRemoteControlServiceImpl(
            mobileCoreVariant,
            deviceSet,
            requiredInterface,
            rcFactory,
            connectionService
        )
    }
}
