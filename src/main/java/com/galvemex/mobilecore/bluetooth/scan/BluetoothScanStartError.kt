/*
 * Wraps a numeric scan-start failure code in an exception whose message explains the known codes
 * in plain words. The raw int is kept as given, so a code that matches no enum entry is still
 * stored and simply reads as unknown.
 */
package com.galvemex.mobilecore.bluetooth.scan

public data class BluetoothScanStartError(
    public val value: Int,
) : Exception() {

    /**
     * Stores only the enum's numeric value, so equality compares codes.
     */
    public constructor(code: BluetoothStartScanErrorCode) : this(code.value)

    /**
     * Linear search by value that returns null when no entry has this code.
     */
    public fun toEnum(): BluetoothStartScanErrorCode? =
        BluetoothStartScanErrorCode.entries.firstOrNull { it.value == value }

    /**
     * Delegates to toString so the message and the string form always match.
     */
    override val message: String
        get() = toString()

    override fun toString(): String {
        val nativeMessage = toEnum()?.run {
            when (this) {
                BluetoothStartScanErrorCode.SCAN_FAILED_ALREADY_STARTED -> "Fails to start scan as BLE scan with the same settings is already started by the app."
                BluetoothStartScanErrorCode.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> "Fails to start scan as app cannot be registered. Probably some permissions are missing. If permissions are not missing, then, the user should turn off and on Bluetooth from the System dialog or even reboot the device"
                BluetoothStartScanErrorCode.SCAN_FAILED_FEATURE_UNSUPPORTED -> "Fails to start power optimized scan as this feature is not supported."
                BluetoothStartScanErrorCode.SCAN_FAILED_INTERNAL_ERROR -> "Fails to start scan due an internal error"
                BluetoothStartScanErrorCode.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> "Fails to start scan as it is out of hardware resources."
                BluetoothStartScanErrorCode.SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> "Fails to start scan as application tries to scan too frequently. From Android 7, the system prevents scan start-stops more than 5 times in 30 seconds"
            }
        } ?: "Unknown error code"

        // Example: an unmatched code 99 gives the class name, then (99), then "Unknown error
        // code".
        return "${this::class.java.name}($value) $nativeMessage"
    }
}
