/*
 * Converts the core library's discovery failure reason, which may be null, into the public bridge
 * enum. The when expression has no else branch, so a new DiscoveryFailedReason case will not
 * compile until it is given a mapping here.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryStateFailedReasonBridge
import com.galvemex.mobilecore.DiscoveryFailedReason

/**
 * Each known reason maps to the bridge constant with the matching name.
 */
internal fun DiscoveryStateFailedReasonBridge(value: DiscoveryFailedReason?): DiscoveryStateFailedReasonBridge =
    when (value) {
        DiscoveryFailedReason.BluetoothAdapterTurnedOff -> DiscoveryStateFailedReasonBridge.BLUETOOTH_ADAPTER_TURNED_OFF
        DiscoveryFailedReason.InsufficientAppPermissions -> DiscoveryStateFailedReasonBridge.INSUFFICIENT_APP_PERMISSIONS
        DiscoveryFailedReason.BleScanError -> DiscoveryStateFailedReasonBridge.BLE_SCAN_ERROR
        DiscoveryFailedReason.DiscoveryInProgress -> DiscoveryStateFailedReasonBridge.DISCOVERY_IN_PROGRESS
        DiscoveryFailedReason.PairingInProgress -> DiscoveryStateFailedReasonBridge.PAIRING_IN_PROGRESS

        // A missing reason is reported as UNKNOWN
        null -> DiscoveryStateFailedReasonBridge.UNKNOWN
    }
