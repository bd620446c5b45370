/*
 * Converts a hearing device's descriptor between a fixed 124-byte unsigned array and a typed,
 * immutable value. Parsing in from() reads the schema version first and rejects a newer major
 * version. It then decodes each field, using that version to decide which optional fields exist
 * and which encoding variant applies. Encoding in asUByteArray follows the same version gating, so
 * a descriptor parsed from bytes is written back under the schema version it was read with. Each
 * field type places itself in the array through its own from/insertTo pair, so the descriptor only
 * chooses which fields take part.
 */
package com.galvemex.mobilecore.device.descriptor

import com.galvemex.mobilecore.device.descriptor.descriptors.BaseProductId
import com.galvemex.mobilecore.device.descriptor.descriptors.BinauralGroupId
import com.galvemex.mobilecore.device.descriptor.descriptors.BinauralGroupIdGenerated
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
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingTypeV0
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingTypeV1
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingTypeV2
import com.galvemex.mobilecore.device.descriptor.descriptors.FlexMode
import com.galvemex.mobilecore.device.descriptor.descriptors.HearingSystemType
import com.galvemex.mobilecore.device.descriptor.descriptors.LastPermanentProductId
import com.galvemex.mobilecore.device.descriptor.descriptors.MainBrand
import com.galvemex.mobilecore.device.descriptor.descriptors.PrivateLabel
import com.galvemex.mobilecore.device.descriptor.descriptors.ProductId
import com.galvemex.mobilecore.device.descriptor.descriptors.Receiver
import com.galvemex.mobilecore.device.descriptor.descriptors.SamVersionV1
import com.galvemex.mobilecore.device.descriptor.descriptors.SamVersionV2
import com.galvemex.mobilecore.device.descriptor.descriptors.SchemaVersion
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.device.descriptor.descriptors.ShellType
import com.galvemex.mobilecore.device.descriptor.descriptors.TransactionalityVersion
import com.galvemex.mobilecore.device.descriptor.descriptors.UpdateState

import kotlinx.serialization.Serializable

/**
 * Serialization goes through DeviceDescriptorSerializer instead of a generated serializer.
 */
@Serializable(DeviceDescriptorSerializer::class)
data class DeviceDescriptor internal constructor(
    val serialNumber: SerialNumber,
    val mainBrand: MainBrand,
    val privateLabel: PrivateLabel,
    val deviceLabel: DeviceLabel,
    val deviceOptions: DeviceOptions,
    val receiver: Receiver,
    val shellType: ShellType,
    val productId: ProductId,
    val baseProductId: BaseProductId,
    val transactionalityVersion: TransactionalityVersion,
    val flexMode: FlexMode,
    val lastPermanentProductId: LastPermanentProductId,
    val updateState: UpdateState,
    val fittingSide: FittingSide,

    val samVersion: Version?,
    val fittingType: FittingType,
    val binauralGroupId: BinauralGroupId?,
    val deviceTestState: DeviceTestState?,
    val distributor: Distributor?,
    val hearingSystemType: HearingSystemType?,
    val crosIdentification: CrosIdentification?,
    val deviceSide: DeviceSide?,

    val contraSerialNumber: ContraSerialNumber? = null,
    val schemaVersion: Version = LATEST_SCHEMA_VERSION_SUPPORTED,
) {
    /**
     * Built on first access and then cached, which is sound because every property is a val. The
     * array starts zero-filled, so any field skipped below leaves its bytes at zero. The schema
     * version is written first, and each insertTo places its own field, so the call order does not
     * set byte positions.
     */
    val asUByteArray by lazy {
        UByteArray(LENGTH).apply {
            SchemaVersion(schemaVersion).insertTo(this)

            serialNumber.insertTo(this)
            mainBrand.insertTo(this)
            privateLabel.insertTo(this)
            deviceLabel.insertTo(this)
            deviceOptions.insertTo(this)
            receiver.insertTo(this)
            shellType.insertTo(this)
            productId.insertTo(this)
            baseProductId.insertTo(this)
            transactionalityVersion.insertTo(this)
            flexMode.insertTo(this)
            lastPermanentProductId.insertTo(this)
            updateState.insertTo(this)
            fittingSide.insertTo(this)
            contraSerialNumber?.insertTo(this)
            // A non-null samVersion is written with whichever variant's version window contains
            // schemaVersion. If neither window matches, nothing is written.
            samVersion?.let {
                when {
                    SamVersionV1.isSupported(schemaVersion) -> SamVersionV1(it).insertTo(this)
                    SamVersionV2.isSupported(schemaVersion) -> SamVersionV2(it).insertTo(this)
                    else -> Unit
                }
            }
            when {
                // There is no else branch here. Under a schema where neither FittingTypeV1 nor
                // FittingTypeV2 is supported (for example the FittingTypeV0 window), fittingType
                // is not written into the array.
                FittingTypeV1.isSupported(schemaVersion) -> FittingTypeV1(fittingType).insertTo(this)
                FittingTypeV2.isSupported(schemaVersion) -> FittingTypeV2(fittingType).insertTo(this)
            }
            // These optional fields are written only when non-null. from() sets each to null when
            // its schema window excludes the parsed version.
            binauralGroupId?.insertTo(this)
            deviceTestState?.insertTo(this)
            distributor?.insertTo(this)
            hearingSystemType?.insertTo(this)
            crosIdentification?.insertTo(this)
            deviceSide?.insertTo(this)
        }
    }

    /**
     * This is evaluated once at construction. A null hearingSystemType, as in schemas without that
     * field, gives false.
     */
    internal val isBimodal: Boolean = hearingSystemType == HearingSystemType.CI_BIMODAL_HI

    companion object {
        /**
         * Size of the buffer allocated by asUByteArray.
         */
        const val LENGTH = 124

        /**
         * Default schema for descriptors built without an explicit version. It is also the ceiling
         * checked in from(), where only its major part (2) matters.
         */
        val LATEST_SCHEMA_VERSION_SUPPORTED = Version(2, 5)

        // A descriptor is present from the version it was introduced in up to, but excluding, the version it was removed in.
        private fun Descriptor.isSupported(schemaVersion: Version): Boolean {
            val removedIn = this.removedIn
            // A null introducedIn means the descriptor has existed since the first schema, and a
            // null removedIn means it was never removed. For example, with introducedIn 2.0 and
            // removedIn 2.3, version 2.2 gives true and 2.3 gives false. Copying removedIn to a
            // local lets the null check smart-cast it for the comparison.
            return (introducedIn.let { it == null || schemaVersion >= it }) &&
                    (removedIn == null || schemaVersion < removedIn)
        }

        /**
         * Only the major part is compared, so 2.9 passes even though the latest known version is
         * 2.5, while 3.0 throws.
         */
        private fun throwIfNotSupported(schemaVersion: Version) {
            if (schemaVersion.major > LATEST_SCHEMA_VERSION_SUPPORTED.major) {
                throw Exception("Schema version $schemaVersion not supported")
            }
        }

        /**
         * Parses a raw descriptor array. Every version-gated choice below depends on the schema
         * version, so it is decoded and checked before any other field.
         */
        @Suppress("ComplexMethod", "LongMethod")
        fun from(data: UByteArray): DeviceDescriptor {
            val schemaVersion = SchemaVersion.from(data).version

            throwIfNotSupported(schemaVersion)

            val serialNumber = SerialNumber.from(data)
            val productId = ProductId.from(data)
            val baseProductId = BaseProductId.from(data)

            // Branches are tried in order and the first supported variant wins. FittingTypeV0
            // reads nothing from data. Its type comes from from() with no argument.
            val deviceType = if (FittingTypeV0.isSupported(schemaVersion)) {
                FittingTypeV0.from().type
            } else if (FittingTypeV1.isSupported(schemaVersion)) {
                FittingTypeV1.from(data).type
            } else if (FittingTypeV2.isSupported(schemaVersion)) {
                FittingTypeV2.from(data).type
            } else {
                // Reached when the schema version lies outside all three variant windows.
                FittingType.UNKNOWN
            }

            val mainBrand = MainBrand.from(data)
            val privateLabel = PrivateLabel.from(data)
            val deviceLabel = DeviceLabel.from(data)
            val deviceOptions = DeviceOptions.from(data)
            val receiver = Receiver.from(data)
            val shellType = ShellType.from(data)
            val transactionalityVersion = TransactionalityVersion.from(data)
            val flexMode = FlexMode.from(data)
            val lastPermanentProductId = LastPermanentProductId.from(data)
            val updateState = UpdateState.from(data)
            val fittingSide = FittingSide.from(data)

            // Decoded only when its window covers the schema. Otherwise it stays null, and
            // asUByteArray then skips it.
            val contraSerialNumber = if (ContraSerialNumber.isSupported(schemaVersion)) {
                ContraSerialNumber.from(data)
            } else {
                null
            }
            // Uses the same variant order as the encoder, so a version read as V1 or V2 is written
            // back the same way.
            val samVersion = when {
                SamVersionV1.isSupported(schemaVersion) -> SamVersionV1.from(data).version
                SamVersionV2.isSupported(schemaVersion) -> SamVersionV2.from(data).version
                else -> null
            }

            // A stored HD group id takes priority. Otherwise, if the schema carries a contra
            // serial number, the id is built from the device's own serial number and the contra
            // serial number decoded just above under the same check. If neither applies, no group
            // id is set.
            val binauralGroupId = when {
                BinauralGroupIdHd.isSupported(schemaVersion) -> BinauralGroupIdHd.from(data)
                ContraSerialNumber.isSupported(schemaVersion) -> BinauralGroupIdGenerated(
                    serialNumber = serialNumber,
                    contraSerialNumber = contraSerialNumber,
                )
                else -> null
            }

            // Each remaining optional field follows one pattern: it is decoded only inside its
            // schema window and is null outside it.
            val deviceTestState = if (DeviceTestState.isSupported(schemaVersion)) {
                DeviceTestState.from(data)
            } else {
                null
            }
            val distributor = if (Distributor.isSupported(schemaVersion)) {
                Distributor.from(data)
            } else {
                null
            }
            val hearingSystemType = if (HearingSystemType.isSupported(schemaVersion)) {
                HearingSystemType.from(data)
            } else {
                null
            }
            val crosIdentification = if (CrosIdentification.isSupported(schemaVersion)) {
                CrosIdentification.from(data)
            } else {
                null
            }
            val deviceSide = if (DeviceSide.isSupported(schemaVersion)) {
                DeviceSide.from(data)
            } else {
                null
            }

            // Named arguments make the order here independent of the constructor. Passing the
            // parsed schemaVersion keeps the default, LATEST_SCHEMA_VERSION_SUPPORTED, from
            // replacing it, so re-encoding applies the same gating.
            return DeviceDescriptor(
                serialNumber = serialNumber,
                mainBrand = mainBrand,
                privateLabel = privateLabel,
                deviceLabel = deviceLabel,
                deviceOptions = deviceOptions,
                receiver = receiver,
                shellType = shellType,
                productId = productId,
                baseProductId = baseProductId,
                transactionalityVersion = transactionalityVersion,
                flexMode = flexMode,
                lastPermanentProductId = lastPermanentProductId,
                updateState = updateState,
                fittingSide = fittingSide,

                samVersion = samVersion,
                fittingType = deviceType,
                contraSerialNumber = contraSerialNumber,
                binauralGroupId = binauralGroupId,
                deviceTestState = deviceTestState,
                distributor = distributor,
                hearingSystemType = hearingSystemType,
                crosIdentification = crosIdentification,
                deviceSide = deviceSide,

                schemaVersion = schemaVersion,
            )
        }
    }
}
