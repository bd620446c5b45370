/*
 * Supplies eight emulated hearing devices, a left one and a right one for each Owner, which the
 * scan and pairing emulators look up by serial number. getScannedDevice builds each device from a
 * Side and an Owner, and the lookups turn a match into the values the managers return.
 */
package com.galvemex.remotesupport.manager.liveswitch.emulator

import com.galvemex.remotesupport.common.dto.DeviceFittingSide
import com.galvemex.remotesupport.common.dto.Distributor
import com.galvemex.remotesupport.common.dto.FittingType
import com.galvemex.remotesupport.common.dto.HearingSystemType
import com.galvemex.remotesupport.common.dto.PairedDevice
import com.galvemex.remotesupport.common.dto.Position

object ScannedDevicesEmulator {

    /**
     * This is a getter, so each access, and each lookup, rebuilds all eight devices.
     */
    val scannedDevices: List<ScannedDevice>
        get() = listOf(
            getScannedDevice(Side.LEFT, Owner.Peter),
            getScannedDevice(Side.RIGHT, Owner.Peter),

            getScannedDevice(Side.LEFT, Owner.Luis),
            getScannedDevice(Side.RIGHT, Owner.Luis),

            getScannedDevice(Side.LEFT, Owner.David),
            getScannedDevice(Side.RIGHT, Owner.David),

            getScannedDevice(Side.LEFT, Owner.Maria),
            getScannedDevice(Side.RIGHT, Owner.Maria)
        )

    /**
     * Throws NoSuchElementException when no device has the serial, while the other lookups return
     * null. Type and version are joined with no separator, giving "067-14461.0.1.0", and the token
     * matches the one that pair() reports.
     */
    fun findPairedDevice(serialNumber: String) = scannedDevices.first { it.serialNumber == serialNumber }
        .let { PairedDevice(
            it.serialNumber,
            it.binauralGroupId.toLong(),
            it.bluetoothName,
            it.type + it.version,
            "$PERSON_TOKEN_VALUE_PREFIX${it.serialNumber}${PERSON_TOKEN_VALUE_SUFFIX}",
            it.position.toFittingSide(),
            it.privateLabel
        ) }

    fun findRendezvousId(serialNumber: String) = scannedDevices.firstOrNull { it.serialNumber == serialNumber }?.rendezvousId

    fun getBluetoothName(serialNumber: String) = scannedDevices.firstOrNull { it.serialNumber == serialNumber }?.bluetoothName

    /**
     * Maps by constant name, so DeviceFittingSide needs a constant named like each Position, or
     * valueOf throws IllegalArgumentException.
     */
    private fun Position.toFittingSide() = DeviceFittingSide.valueOf(this.name)

    /**
     * For owner index 2 on the right, the serial is "R-SerNbr2". The index also becomes
     * binauralGroupId and mainBrand, so both sides of one owner share a group.
     */
    private fun getScannedDevice(
        side: Side,
        owner: Owner,
        type: String = "067-1446",
        version: String = "1.0.1.0"
    ): ScannedDevice = ScannedDevice(
        serialNumber = "${side.prefix}-SerNbr${owner.index}",
        binauralGroupId = owner.index.toUInt(),
        bluetoothName = "${owner.index}-${owner.name}-${side.prefix}",
        type = type,
        version = version,
        position = Position.valueOf((side.name)),
        fittingType = FittingType.CUSTOMER,
        mainBrand = owner.index,
        privateLabel = 0,
        distributor = Distributor.PHONAK,
        hearingSystemType = HearingSystemType.UNKNOWN,
        rendezvousId = owner.rendezvousId
    )

    data class ScannedDevice(
        val serialNumber: String,
        val binauralGroupId: UInt,
        val bluetoothName: String,
        val type: String,
        val version: String,
        val position: Position,
        val fittingType: FittingType,
        val mainBrand: Int,
        val privateLabel: Int,
        val distributor: Distributor,
        val hearingSystemType: HearingSystemType,
        val rendezvousId: String
    )

    enum class Owner(val index: Int, val rendezvousId: String) {
        Peter(1, "f21d7497-b7ec-4340-b5f6-f2941de930cf"),
        Luis(2, "37c33cdd-a5ac-41cf-90c1-5834818082e2"),
        David(3, "0ae0669a-9d66-4cf2-94e9-a46f134b4b07"),
        Maria(4, "c6450ba3-81af-4737-986a-2217480818ae")
    }

    /**
     * prefix starts each serial, and PairingManagerEmulator uses it to pick left or right storage.
     */
    enum class Side(val prefix: String) {
        LEFT("L"), RIGHT("R")
    }
}
