/*
 * Moves Bluetooth pairings saved by an older SDK in SharedPreferences into the native
 * DeviceRepository. A caller checks isMigrationNeeded, which is true only when the repository has
 * no devices and the stored flag is unset, and then calls migratePairedDevices. Each saved JSON
 * string is decoded, its Bluetooth address is pulled out of the paired-device handle, and its
 * legacy descriptor is mapped to a DeviceDescriptor. The resulting StorableDevice entries are
 * stored one by one. The flag is then set even when nothing was found, so later checks return
 * false.
 */
package com.galvemex.mobilesdk.services.pairing.internal

import android.content.SharedPreferences

import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.device.descriptor.Version as MCVersion
import com.galvemex.mobilecore.device.descriptor.descriptors.BaseProductId
import com.galvemex.mobilecore.device.descriptor.descriptors.BinauralGroupIdHd
import com.galvemex.mobilecore.device.descriptor.descriptors.ContraSerialNumber
import com.galvemex.mobilecore.device.descriptor.descriptors.CrosIdentification
import com.galvemex.mobilecore.device.descriptor.descriptors.DeviceLabel
import com.galvemex.mobilecore.device.descriptor.descriptors.DeviceOptions
import com.galvemex.mobilecore.device.descriptor.descriptors.DeviceSide
import com.galvemex.mobilecore.device.descriptor.descriptors.DeviceTestState
import com.galvemex.mobilecore.device.descriptor.descriptors.Distributor
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingSide
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingType
import com.galvemex.mobilecore.device.descriptor.descriptors.FlexMode
import com.galvemex.mobilecore.device.descriptor.descriptors.HearingSystemType
import com.galvemex.mobilecore.device.descriptor.descriptors.LastPermanentProductId
import com.galvemex.mobilecore.device.descriptor.descriptors.MainBrand
import com.galvemex.mobilecore.device.descriptor.descriptors.PrivateLabel
import com.galvemex.mobilecore.device.descriptor.descriptors.ProductId as MCProductId
import com.galvemex.mobilecore.device.descriptor.descriptors.ProductType
import com.galvemex.mobilecore.device.descriptor.descriptors.ProductVersion
import com.galvemex.mobilecore.device.descriptor.descriptors.Receiver
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.device.descriptor.descriptors.ShellType
import com.galvemex.mobilecore.device.descriptor.descriptors.TransactionalityVersion
import com.galvemex.mobilecore.device.descriptor.descriptors.UpdateState
import com.galvemex.mobilecore.device.repository.DeviceRepository
import com.galvemex.mobilesdk.common.Version
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.ProductId

import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

/**
 * sharedPreferences serves two purposes: it supplies the legacy pairing set, and it holds the
 * migration flag.
 */
class LegacyPairingMigrator(
    private val deviceRepository: DeviceRepository,
    val sharedPreferences: SharedPreferences,
    val logger: Logger
) {

    // The handle embeds the device identity as HTML-escaped JSON
    private fun getBluetoothAddressFromPairedDeviceHandle(
        pairedDeviceHandle: String
    ): String? {
        return pairedDeviceHandle.let {
            // The greedy group runs to the last quote on the line. A handle containing
            // DeviceIdentity="{&quot;address&quot;:&quot;X&quot;}" yields {"address":"X"} after
            // unescaping, and the address is then X. No match gives null. Malformed JSON throws,
            // and the caller catches that.
            Regex("DeviceIdentity=\"(.*)\"").find(it)?.groupValues?.get(1)
                ?.replace("&quot;", "\"")
                ?.let { deviceIdentity ->
                    Json.decodeFromString<DeviceIdentity>(deviceIdentity).address
                }
        }
    }

    /**
     * A build string that is not an integer becomes preRelease 0. For example, build "7" gives 7,
     * while "rc1" or "" gives 0.
     */
    private fun getProductVersion(version: Version): ProductVersion =
        ProductVersion(
            major = version.major,
            minor = version.minor,
            patch = version.patch,
            preRelease = version.build.toIntOrNull() ?: 0
        )

    /**
     * Fields that the legacy descriptor lacks are filled with UNDEFINED, DEFAULT or fixed values.
     * lastPermanentProductId reuses the current productId.
     */
    private fun toNativeDeviceDescriptor(descriptor: LegacyDescriptor): DeviceDescriptor {
        // hardwareType and firmwareVersion for both ids are read from these wrappers around the
        // legacy values.
        val productId = ProductId(descriptor.productId)
        val baseProductId = ProductId(descriptor.baseProductId)
        return DeviceDescriptor(
            serialNumber = SerialNumber(descriptor.serialNumber),
            mainBrand = MainBrand.from(descriptor.mainBrand),
            privateLabel = PrivateLabel.from(descriptor.privateLabel),
            deviceLabel = DeviceLabel(descriptor.deviceLabel),
            deviceOptions = DeviceOptions.from(descriptor.deviceOptions),
            receiver = Receiver.UNDEFINED,
            shellType = ShellType.UNDEFINED,
            productId = MCProductId(
                productType = ProductType(productId.hardwareType),
                productVersion = getProductVersion(productId.firmwareVersion)
            ),
            baseProductId = BaseProductId(
                productType = ProductType(baseProductId.hardwareType),
                productVersion = getProductVersion(baseProductId.firmwareVersion)
            ),
            transactionalityVersion = TransactionalityVersion.CONFIGURATION_TRANSACTION_WITH_ATOMIC_ACCESS,
            flexMode = FlexMode.UNDEFINED,
            lastPermanentProductId = LastPermanentProductId(
                productType = ProductType(productId.hardwareType),
                productVersion = getProductVersion(productId.firmwareVersion)
            ),
            updateState = UpdateState.from(descriptor.updateState),
            fittingSide = FittingSide.from(descriptor.fittingSide),
            samVersion = MCVersion(
                major = descriptor.samMajorVersion,
                minor = descriptor.samMinorVersion
            ),
            fittingType = FittingType.from(descriptor.fittingType),
            binauralGroupId = if (descriptor.binauralGroupId != 0) BinauralGroupIdHd(
                descriptor.binauralGroupId.toUInt()
            ) else null,
            deviceTestState = DeviceTestState.DEFAULT,
            distributor = Distributor.from(descriptor.distributor),
            hearingSystemType = HearingSystemType.from(descriptor.hearingSystemType),
            crosIdentification = CrosIdentification.from(descriptor.crosIdentification),
            deviceSide = DeviceSide.UNDEFINED,
            contraSerialNumber = if (descriptor.contraSerialNumber != "") ContraSerialNumber(
                descriptor.contraSerialNumber
            ) else null,
            schemaVersion = when (descriptor.contraSerialNumber != "") {
                // A non-empty contra serial number selects schema 1.2. An empty one selects the
                // latest supported schema. The same empty-string test decides whether
                // contraSerialNumber is null. Likewise, a binauralGroupId of 0 becomes null.
                true -> MCVersion(1, 2)
                else -> DeviceDescriptor.LATEST_SCHEMA_VERSION_SUPPORTED
            }
        )
    }

    private fun isMigrationDone(preferences: SharedPreferences): Boolean {
        // The flag is stored as an Int. When the key is absent, the default 0 reads as false.
        return preferences.getInt(MIGRATION_FLAG_KEY, false.toInt()).toBoolean()
    }

    private fun updateMigrationDone() {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit()
            .putInt(MIGRATION_FLAG_KEY, true.toInt())
            .apply()
    }

    private fun toNativeStorableDevices(
        storedDevices: Set<String>
    ): Set<StorableDevice> =
        storedDevices
            .mapNotNull {
                // Each entry is converted on its own. A decode or mapping exception is logged, and
                // that entry is dropped instead of aborting the rest. An entry whose handle has no
                // DeviceIdentity also yields null and is skipped, without any log.
                try {
                    Json.decodeFromString<LegacyPairedDevice>(it).let { pairedDevice ->
                        getBluetoothAddressFromPairedDeviceHandle(pairedDevice.pairedDeviceHandle)
                            ?.let { address ->
                                val name = pairedDevice.bluetoothName
                                // The descriptor is built before logging so that the verbose line
                                // shows the converted form.
                                val deviceDescriptor =
                                    toNativeDeviceDescriptor(pairedDevice.descriptor)

                                logger.verbose(
                                    storedDevices.TAG,
                                    "[$address]LegacyPairedDevice $name ($deviceDescriptor)"
                                )
                                // Each device is keyed by the address taken from the handle, not
                                // by any field of the descriptor.
                                StorableDevice(
                                    bluetoothAddress = address,
                                    bluetoothName = name,
                                    deviceDescriptor = deviceDescriptor
                                )
                            }
                    }
                } catch (exception: Exception) {
                    // message can be null, and toString() then logs the text "null".
                    logger.error(storedDevices.TAG, exception.message.toString())
                    null
                }
            }
            .toSet()

    /**
     * first() suspends until the repository flow emits, then checks only that first emission. A
     * repository that already holds devices skips migration without the flag being read.
     */
    suspend fun isMigrationNeeded(): Boolean =
        deviceRepository.getDevices().first().isEmpty() &&
                !isMigrationDone(sharedPreferences)

    /**
     * A missing preference key and a set whose entries all fail conversion both become null here.
     * Either case falls through to the "no pairings" log.
     */
    suspend fun migratePairedDevices() {
        (sharedPreferences.getStringSet("GalvemexPairedDevices", null)
            ?.let {
                // ifEmpty maps an empty conversion result to null, so an empty set is treated the
                // same as a missing key.
                toNativeStorableDevices(it)
                    .ifEmpty { null }
            })
            ?.let {
                logger.info(
                    this.TAG,
                    "Migrated pairings to native MobileCore: ${
                        it.map {
                            it.deviceDescriptor.serialNumber
                        }
                    }"
                )

                // Stores run one after another. If storeDevice throws, the exception propagates
                // past updateMigrationDone, so the flag stays unset and the migration can run
                // again.
                for (pairedDevice in it) {
                    deviceRepository.storeDevice(pairedDevice)
                }

            } ?: logger.info(this.TAG, "There are no pairings to migrate to native MobileCore")

        // This runs after both branches, so an empty legacy store is marked as migrated too.
        updateMigrationDone()
    }

    private fun Int.toBoolean() =
        when (this) {
            // Only 0 maps to false. Any other stored value, such as 2 or -1, reads as true.
            0 -> false
            else -> true
        }

    private fun Boolean.toInt() =
        when (this) {
            // true is written as 1, which toBoolean reads back as true.
            false -> 0
            else -> 1
        }

    companion object {
        /**
         * The same key is used by isMigrationDone to read the flag and by updateMigrationDone to
         * write it.
         */
        const val MIGRATION_FLAG_KEY = "LegacyPairingMigrationFlag"
    }
}
