/*
 * Snapshot given to observers. Data-class equality lets the service skip unchanged updates, and
 * toString adds the fields after the default identity string.
 */
package com.galvemex.remotesupport.model.remotesupport

import com.galvemex.remotesupport.common.dto.GeneralStatus

data class RemoteSupportStatus(
    val state: RemoteSupportState,
    val stoppedReason: GeneralStatus.StoppedReason,
    val hcpInfo: HcpInfo?
) {
    override fun toString(): String {
        return "${super.toString()} state: ${state}, stoppedReason: ${stoppedReason}, hcpInfo: ${hcpInfo}"
    }
}
