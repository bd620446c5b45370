/*
 * Obtains the basic remote control service from the service provider held by the required
 * interface, passing each argument through under the provider's parameter names. It then writes a
 * debug log line naming the core variant. Besides choosing the log text, the variant is only
 * forwarded to the provider and does not change how the instance is obtained here.
 */
package com.galvemex.mobilesdk.services.factories.remotecontrol

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceBase
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory
import kotlinx.coroutines.CoroutineScope

internal object BasicRemoteControlServiceFactory {

    fun create(
        mobileCoreVariant: MobileCoreVariant,
        pairedDevices: Set<PairedDevice>,
        requiredInterface: RequiredInterface,
        connectionManager: NativeConnectionManager,
        firmwareCompatibilityValidators: List<FirmwareCompatibilityConnectDeviceValidator>,
        pairedDeviceStorage: PairedDeviceStorage,
        remoteControlFactory: RemoteControlFactory,
        coroutineScope: CoroutineScope
    ): BasicRemoteControlServiceBase {
        // The provider call comes before logging, so the message is written only once construction
        // has returned; if the provider throws, nothing is logged.
        val instance = requiredInterface.serviceProvider.getBasicRemoteControlService(
            mobileCoreVariant = mobileCoreVariant,
            connectionManager = connectionManager,
            deviceSet = pairedDevices,
            requiredInterface = requiredInterface,
            pairedDeviceStorage = pairedDeviceStorage,
            rcFactory = remoteControlFactory,
            firmwareCompatibilityValidators = firmwareCompatibilityValidators,
            coroutineScope = coroutineScope
        )

        // Only logging depends on the variant; a value other than LEGACY or NATIVE logs nothing,
        // and the instance is still returned.
        when (mobileCoreVariant) {
            MobileCoreVariant.LEGACY -> {
                requiredInterface.logger.debug(TAG, INITIALIZATION_MESSAGE_LEGACY)
            }

            MobileCoreVariant.NATIVE -> {
                requiredInterface.logger.debug(TAG, INITIALIZATION_MESSAGE_NATIVE)
            }

            else -> {
            }
        }

        return instance
    }

    /**
     * These constants are not private, so other code in the module can refer to the exact logged
     * text.
     */
    const val INITIALIZATION_MESSAGE_NATIVE = "Initializing Native BasicRemoteControlService"
    const val INITIALIZATION_MESSAGE_LEGACY = "Initializing Legacy BasicRemoteControlService"
}
