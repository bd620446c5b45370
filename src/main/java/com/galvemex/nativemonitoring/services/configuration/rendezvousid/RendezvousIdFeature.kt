/*
 * A side-dependent feature that reads the rendezvous id for one serial number, returned as a
 * Result.
 */
package com.galvemex.nativemonitoring.services.configuration.rendezvousid

import com.galvemex.nativemonitoring.feature.SideDependentFeature

interface RendezvousIdFeature : SideDependentFeature {
    suspend fun read(serialNumber: String): Result<String>
}
