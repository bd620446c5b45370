/*
 * Builds the discovery service for a mobile core variant, reading only the matching lazy mobile
 * core. Because Lazy computes its value on first access, this call never initializes the other
 * variant's core.
 */
package com.galvemex.mobilesdk.services.factories.discovery

import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.MobileCoreLib
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import com.galvemex.mobilesdk.services.discovery.internal.DiscoveryServiceImpl
import com.galvemex.mobilesdk.services.discovery.internal.NativeDiscoveryServiceImpl
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant

import kotlin.Lazy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerDispatcher

object DiscoveryServiceFactory {
    fun create(
        mobileCoreVariant: MobileCoreVariant,
        requiredInterface: RequiredInterface,
        legacyMobileCore: Lazy<MobileCoreController>,
        handlerDispatcher: HandlerDispatcher,
        nativeMobileCore: Lazy<MobileCoreLib>,
        coroutineScope: CoroutineScope
    ): DiscoveryService =
        when (mobileCoreVariant) {
            // NATIVE runs on the given coroutine scope and ignores handlerDispatcher.
            MobileCoreVariant.NATIVE -> {
                NativeDiscoveryServiceImpl(
                    nativeDiscoveryService = nativeMobileCore.value.discoveryService,
                    requiredInterface = requiredInterface,
                    scope = coroutineScope
                )
            }
            // LEGACY runs on the handler dispatcher and ignores the coroutine scope.
            MobileCoreVariant.LEGACY -> DiscoveryServiceImpl(
                mcDiscoveryService = legacyMobileCore.value.deviceDiscoveryService,
                requiredInterface = requiredInterface,
                dispatcher = handlerDispatcher
            )
        }
}
