/*
 * Declares how the SDK obtains a basic remote control service: one factory method that takes the
 * connection manager, paired devices, storage, validators and coroutine scope and returns a
 * BasicRemoteControlServiceBase. If the caller leaves out connectionService, the default builds
 * one from those same arguments through ConnectionServiceFactory with
 * ConnectionUsage.RemoteControl. An implementation therefore only has to use the finished
 * connection service.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionUsage
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.factories.connection.ConnectionServiceFactory
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceBase
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory
import kotlinx.coroutines.CoroutineScope

internal interface ServiceProvider {
    @Throws(SMException::class)
    fun getBasicRemoteControlService(
        mobileCoreVariant: MobileCoreVariant = MobileCoreVariant.LEGACY,
        connectionManager: NativeConnectionManager,
        deviceSet: Set<PairedDevice>,
        requiredInterface: RequiredInterface,
        pairedDeviceStorage: PairedDeviceStorage,
        rcFactory: RemoteControlFactory,
        firmwareCompatibilityValidators: List<@JvmSuppressWildcards FirmwareCompatibilityConnectDeviceValidator>,
        coroutineScope: CoroutineScope,
        connectionService: ConnectionService =
            ConnectionServiceFactory.create(
                mobileCoreVariant,
                deviceSet,
                requiredInterface,
                connectionManager,
                pairedDeviceStorage,
                firmwareCompatibilityValidators,
                ConnectionUsage.RemoteControl,
                coroutineScope
            )
    ): BasicRemoteControlServiceBase
}
