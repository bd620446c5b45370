package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature
import com.galvemex.logandevicesupport.features.model.DiscreteVolumeRange
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Volume control that spans both hearing devices; per-device values sit in maps keyed by
 * LDSDevice, and bothRange applies when both sides are set together.
 */
interface VolumeFeature : SideIndependentFeature {

    /**
     * Current volume step per device, refreshed by read and by successful set calls.
     */
    val value: Observable<Map<LDSDevice, Int>>

    /**
     * Allowed step range per device; a step passed to set should fall inside the range for that
     * device.
     */
    val range: Observable<Map<LDSDevice, DiscreteVolumeRange>>

    /**
     * Single range used by the both-sides set and setPersistent overloads.
     */
    val bothRange: Observable<DiscreteVolumeRange>

    /**
     * Set the volume on the specified device.
     *
     * @param device The [LDSDevice] to set the volume on.
     * @param step The desired volume step to be set.
     * @param completion The callback to be notified on the operation result.
     */
    fun set(device: LDSDevice, step: Int, completion: (LDSResult<Unit>) -> Unit)

    /**
     * Set the volume on both sides.
     *
     * @param step The desired volume step to be set.
     * @param completion The callback to be notified on the operation result.
     */
    fun set(step: Int, completion: (LDSResult<Unit>) -> Unit)

    /**
     * Set persistent and current computed volume on the specified device.
     *
     * @param device The [LDSDevice] to set the volume on.
     * @param step The desired volume step to be set.
     * @param completion The callback to be notified on the operation result.
     */
    fun setPersistent(device: LDSDevice, step: Int, completion: (LDSResult<Unit>) -> Unit)

    /**
     * Set persistent and current computed volume on both sides.
     *
     * @param step The desired volume step to be set.
     * @param completion The callback to be notified on the operation result.
     */
    fun setPersistent(step: Int, completion: (LDSResult<Unit>) -> Unit)

    /**
     * Read volume from the specified device and update [value].
     *
     * @param device The [LDSDevice] to read volume from.
     * @param completion The callback to be notified on the operation result.
     */
    fun read(device: LDSDevice, completion: (LDSResult<Unit>) -> Unit)

    /**
     * Synchronize both sides to the volume level of the hearing device with the lowest volume.
     *
     * @param completion The callback to be notified on the operation result.
     */
    fun syncToLowest(completion: (LDSResult<Unit>) -> Unit)

    /**
     * Synchronize persistent and current computed volume on both sides to the lowest non-zero volume.
     *
     * @param completion The callback to be notified on the operation result.
     */
    fun syncPersistentToLowest(completion: (LDSResult<Unit>) -> Unit)

    /**
     * Reset the volume step table to default on both sides.
     *
     * @param completion The callback to be notified on the operation result.
     */
    fun resetStepTable(completion: (LDSResult<Unit>) -> Unit)

}
