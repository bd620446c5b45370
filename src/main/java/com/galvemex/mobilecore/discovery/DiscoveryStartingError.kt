/*
 * Wraps a Bluetooth scan start failure as a discovery error whose message is the wrapped error's
 * text.
 */
package com.galvemex.mobilecore.discovery

import com.galvemex.mobilecore.bluetooth.scan.BluetoothScanStartError
import com.galvemex.mobilecore.bluetooth.scan.BluetoothStartScanErrorCode

/**
 * An issue occurred when trying to start the Discovery
 */
class DiscoveryStartingError(startError: BluetoothScanStartError) : DiscoveryError() {

    /**
     * Builds the wrapped error from the code's numeric value.
     */
    constructor(startScanErrorCode: BluetoothStartScanErrorCode) : this(
        startError = BluetoothScanStartError(startScanErrorCode.value)
    )

    /**
     * Computed once, at construction.
     */
    override val message: String = startError.toString()
}
