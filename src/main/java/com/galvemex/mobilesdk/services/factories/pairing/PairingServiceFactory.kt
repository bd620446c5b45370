/*
 * Chooses a PairingService implementation from the mobile core variant. Dependencies that belong
 * to only one variant arrive as Lazy values, and only the chosen branch reads .value, so the other
 * variant's core and storage are never initialized. Both implementations get the same required
 * interface and the same two callbacks.
 */
package com.galvemex.mobilesdk.services.factories.pairing

import android.content.SharedPreferences

import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.MobileCoreLib
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.pairing.PairingService
import com.galvemex.mobilesdk.services.pairing.internal.NativePairingServiceImpl
import com.galvemex.mobilesdk.services.pairing.internal.PairingServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory

import kotlinx.coroutines.CoroutineScope

internal object PairingServiceFactory {

    /**
     * isAnyServiceUsing and cleanUpServiceInstances are passed unchanged to either implementation.
     */
    fun create(
        mobileCoreVariant: MobileCoreVariant,
        requiredInterface: RequiredInterface,
        legacyMobileCore: Lazy<MobileCoreController>,
        pairedDeviceStorage: Lazy<PairedDeviceStorage>,
        remoteControlFactory: RemoteControlFactory,
        isAnyServiceUsing: (Set<PairedDevice>) -> Boolean,
        cleanUpServiceInstances: () -> Unit,
        nativeMobileCore: Lazy<MobileCoreLib>,
        coroutineScope: CoroutineScope,
        sharedPreferences: SharedPreferences
    ): PairingService = when (mobileCoreVariant) {
        // This branch initializes legacyMobileCore and pairedDeviceStorage; nativeMobileCore,
        // coroutineScope and sharedPreferences are not used here.
        MobileCoreVariant.LEGACY -> PairingServiceImpl(
            mcPairingService = legacyMobileCore.value.pairingService,
            pairedDeviceStorage = pairedDeviceStorage.value,
            rcFactory = remoteControlFactory,
            requiredInterface = requiredInterface,
            isAnyServiceUsing = isAnyServiceUsing,
            cleanUpServiceInstances = cleanUpServiceInstances,
        )
        // This branch initializes only nativeMobileCore; legacyMobileCore and pairedDeviceStorage
        // stay uninitialized, and remoteControlFactory is not passed on.
        MobileCoreVariant.NATIVE -> NativePairingServiceImpl(
            deviceRepository = nativeMobileCore.value.deviceRepository,
            scope = coroutineScope,
            sharedPreferences = sharedPreferences,
            requiredInterface = requiredInterface,
            isAnyServiceUsing = isAnyServiceUsing,
            cleanUpServiceInstances = cleanUpServiceInstances,
        )
    }
}
