/*
 * Pairs an implant's lock state with its unlock count.
 */
package com.galvemex.mobilesdk.services.monitoring

public data class ImplantLockInfo(
    val lockState: ImplantLockState,
    val unlockCount: Int,
)
