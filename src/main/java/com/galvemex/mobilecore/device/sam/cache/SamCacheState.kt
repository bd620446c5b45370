/*
 * An immutable snapshot of the SAM's ids and availability, with checks that compare it against a
 * newer snapshot.
 */
package com.galvemex.mobilecore.device.sam.cache

/**
 * Representing not initialized id
 *
 * All ids are; boot cycle id, volatile access id, persistent access id and transaction id.
 */
private const val UNINITIALIZED_ID = -1

data class SamCacheState(
    val bootCycleId: Long = UNINITIALIZED_ID.toLong(),
    val volatileAccessId: Int = UNINITIALIZED_ID,
    val persistentAccessId: Int = UNINITIALIZED_ID,
    val transactionId: Int = UNINITIALIZED_ID,
    val availability: Availability = Availability.UNAVAILABLE
) {
    /**
     * Each check returns false while this old value is still -1, so the first real id never counts
     * as a change. Only the old side is tested.
     */
    fun hasBootCycleIdChanged(newState: SamCacheState): Boolean =
        (bootCycleId != UNINITIALIZED_ID.toLong() && this.bootCycleId != newState.bootCycleId)

    /**
     * Only an increase counts: going from 5 to 7 returns true, but 7 to 5 or 7 to 7 returns false.
     */
    fun hasPersistentIdIncreased(newState: SamCacheState): Boolean =
        persistentAccessId != UNINITIALIZED_ID && persistentAccessId < newState.persistentAccessId

    fun hasTransactionIdChanged(newState: SamCacheState): Boolean =
        transactionId != UNINITIALIZED_ID && transactionId != newState.transactionId

    fun isUnavailable(): Boolean = availability.isUnavailable()

    val isAvailable: Boolean
        get() = availability.isAvailable()
}


