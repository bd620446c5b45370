/*
 * Gives one read path to the set of paired devices and picks the backing store by
 * mobileCoreVariant. NATIVE reads the device repository's flow, while LEGACY reads the current
 * value held by PairedDeviceStorage. Both stores are Lazy, and this class touches only the store
 * of the active variant.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilecore.device.repository.DeviceRepository
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toPairedDevice

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

internal class DeviceStorageWrapper(
    private val mobileCoreVariant: MobileCoreVariant,
    private val pairedDeviceStorage: Lazy<PairedDeviceStorage>,
    private val deviceRepository: Lazy<DeviceRepository>,
    private val requiredInterface: RequiredInterface
) {
    @get:Throws(InterruptedException::class)
    val devices: Set<PairedDevice> get() {
        return when (mobileCoreVariant) {
            MobileCoreVariant.NATIVE -> {
                // runBlocking blocks the calling thread until the flow's first emission arrives,
                // which is why the getter declares InterruptedException; later emissions are
                // ignored.
                runBlocking {
                    deviceRepository.value.getDevices().first()
                }.map {
                    // Each repository device is converted with the SDK's logger and handler, and
                    // toSet drops entries that are equal.
                    it.toPairedDevice(requiredInterface.logger, requiredInterface.handler)
                }.toSet()
            }
            MobileCoreVariant.LEGACY -> {
                pairedDeviceStorage.value.pairedDevices.value
            }
        }
    }
}
