/*
 * Builds PairingDiscoveryHelpViewModel instances from an image resource, a description resource
 * and the hosting dialog fragment, and holds no state of its own while implementing Serializable.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import androidx.fragment.app.DialogFragment

import java.io.Serializable

class PairingDiscoveryHelpViewModelFactory: Serializable {
    fun createPairingDiscoveryHelpViewModel(
        imageResourceId: Int,
        descriptionResourceId: Int,
        dialogFragment: DialogFragment
    ): PairingDiscoveryHelpViewModel {
        return PairingDiscoveryHelpViewModel(imageResourceId, descriptionResourceId, dialogFragment)
    }
}
