/*
 * Pairing status of one side: in progress, succeeded or failed, each holding the error code
 * reported with it.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing

import com.galvemex.mobileapps.hdpairingservices.PairingErrorCode

sealed class DevicePairingState {
    class Pairing(val errorCode: PairingErrorCode) : DevicePairingState()
    class PairedSuccessfully(val errorCode: PairingErrorCode) : DevicePairingState()
    class PairingFailed(val errorCode: PairingErrorCode) : DevicePairingState()
}
