/*
 * Lists the shared client data file as the only file this feature requires;
 * RendezvousIdFeatureImpl passes it as its default feature's requirements.
 */
package com.galvemex.nativemonitoring.services.configuration.rendezvousid.internal

import com.galvemex.nativemonitoring.common.internal.FeatureRequirements
import com.galvemex.nativemonitoring.device.fileaccess.FileName

internal object RendezvousIdRequirements : FeatureRequirements {
    override val fileNames: List<FileName> = listOf(
        FileName.SHARED_CLIENT_DATA
    )
}
