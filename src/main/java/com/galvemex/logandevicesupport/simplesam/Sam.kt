package com.galvemex.logandevicesupport.simplesam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType

/**
 * Represents a Feature that can be resolved to SAM. Typically, a Feature would be resolved by
 * multiple SAM read requests.
 *
 * [T] represents the parsed model of raw SAM feature results from a device.
 *
 */
interface Sam<T> {
    /**
     * parseObjectResponse is used to compose and parse the SAM [ReadSamObjectResult] gathered from the device.
     * @return parsed model
     */
    fun parseObjectResponse(objectResponses: ReadSamObjectResult): T

    /**
     * Keyed by read or write type; each inner set is one alternative group of ids that must all be
     * supported together, tried in iteration order.
     */
    val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>>
}
