/*
 * Decorates a ServiceProvider and chooses which basic remote control service to build for a set of
 * paired devices. If every device's main brand is in a fixed list, it configures the shared
 * LdsManager when needed and returns an LdsBasicRemoteControlServiceImpl. Otherwise it forwards
 * all arguments unchanged to the wrapped provider. LdsManager setup is skipped whenever LdsManager
 * already reports itself configured.
 */
package com.galvemex.mobilesdk

import android.content.Context

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.lds.LdsManager
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.InfoRepositoryWrapper
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.ServiceProvider
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceBase
import com.galvemex.mobilesdk.services.remotecontrol.internal.LdsBasicRemoteControlServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory

import kotlinx.coroutines.CoroutineScope

/**
 * defaultServiceProvider handles every set that is not LDS-only. The mobileCoreVariant property is
 * used only when configuring LdsManager, and defaults to LEGACY.
 */
internal class LdsServiceProvider(
    private val defaultServiceProvider: ServiceProvider,
    private val context: Context,
    private val logger: Logger,
    private val mobileCoreVariant: MobileCoreVariant = MobileCoreVariant.LEGACY,
) : ServiceProvider {

    // Brands served by the LDS remote control service
    private val ldsRemoteBrands: List<MainBrand> = listOf(
        MainBrand.SENNHEISER,
        MainBrand.UNITRON,
        MainBrand.HANSATON,
        MainBrand.VISTA,
    )

    /**
     * The mobileCoreVariant parameter shadows the property, so inside this method the name refers
     * to the per-call argument that is forwarded to the fallback.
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
        // A mixed set falls back: one listed-brand device plus one unlisted device goes to the
        // default provider. An empty set has no device outside the list, so it takes the LDS
        // branch.
        return if (deviceSet.any { it.mainBrand !in ldsRemoteBrands }) {
            defaultServiceProvider.getBasicRemoteControlService(mobileCoreVariant, connectionManager, deviceSet, requiredInterface, pairedDeviceStorage, rcFactory, firmwareCompatibilityValidators, coroutineScope, connectionService)
        } else {
            requiredInterface.logger.logMessage(MessageSeverity.DEBUG, TAG, "Initialize LdsBasicRemoteControlService.")
            // Configuration uses this provider's own context, logger and variant, not those inside
            // requiredInterface.
            initLdsIfRequired()
            // On this path only deviceSet, requiredInterface and connectionService are used; the
            // connection manager, storage, factory, validators and scope are ignored.
            LdsBasicRemoteControlServiceImpl(deviceSet, requiredInterface, connectionService)
        }
    }

    private fun initLdsIfRequired() {
        // Checking the flag means only the first LDS-only request triggers configuration; later
        // calls skip straight to building the service.
        if (!LdsManager.configured) {
            // The info repository comes from the GalvemexMobile shared instance, so that instance
            // must already exist when an LDS-only device set is first served.
            LdsManager.configure(context, logger, InfoRepositoryWrapper(infoRepository = GalvemexMobile.shared.infoRepositoryForwardCompatibilityDecorator), mobileCoreVariant)
        }
    }
}
