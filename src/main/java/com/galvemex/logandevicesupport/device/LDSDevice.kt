package com.galvemex.logandevicesupport.device

/**
 * Represents all necessary information of a connected device.
 *
 * @property bluetoothName              Bluetooth name of the device
 * @property productId                  [ProductId] of the device
 * @property baseProductId              [ProductId] of the base
 * @property deviceLabel                Device label
 * @property serialNumber               Serial number
 * @property samMinorVersion            Minor version of the SAM protocol spoken with the device
 * @property samMajorVersion            Major version of the SAM protocol spoken with the device
 * @property side                       Side associated with the device
 */
data class LDSDevice(
    val bluetoothName: String,
    val productId: ProductId,
    val baseProductId: ProductId?,
    val deviceLabel: String,
    val serialNumber: String,
    val samMinorVersion: Int,
    val samMajorVersion: Int,
    val side: Side,
) {
    /**
     * Identity is the serial number alone, so two instances with different names, versions or
     * sides but the same serial number are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LDSDevice) return false

        return serialNumber == other.serialNumber
    }

    /**
     * Must stay consistent with equals, which compares only serialNumber; hashing any other
     * property would break set and map lookups.
     */
    override fun hashCode(): Int {
        return serialNumber.hashCode()
    }
}
