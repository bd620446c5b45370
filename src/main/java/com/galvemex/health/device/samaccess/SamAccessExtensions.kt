package com.galvemex.health.device.samaccess

import com.galvemex.communicationtypes.deviceobject.DeviceObject

/**
 * Retrieves the address space value which corresponds to a [DeviceObjectId] using [SamAccessPriority.BACKGROUND]
 *
 * @param samReadRequest A [SamReadRequest] request
 */
suspend fun SamAccess.readObjectInBackground(samReadRequest: SamReadRequest): Result<DeviceObject> {
    // Shorthand for callers that do not need an early answer; behaviour matches readObject with
    // BACKGROUND priority.
    return this.readObject(samReadRequest, SamAccessPriority.BACKGROUND)
}

/**
 * Retrieves a list of address space values which corresponds to a list of [DeviceObjectId] using [SamAccessPriority.BACKGROUND]
 *
 * @param samReadRequests A list of [SamReadRequest] requests
 */
suspend fun SamAccess.readObjectsInBackground(samReadRequests: List<SamReadRequest>): Result<List<DeviceObject>> {
    // A failure of the batch comes back as one Result, so callers get either all objects or none.
    return this.readObjects(samReadRequests, SamAccessPriority.BACKGROUND)
}

/**
 * Retrieves the address space value which corresponds to a [DeviceObjectId] using [SamAccessPriority.HIGH_PRIORITY]
 *
 * @param samReadRequest A [SamReadRequest] request
 */
suspend fun SamAccess.readObjectHighPriority(samReadRequest: SamReadRequest): Result<DeviceObject> {
    // Same request as the background variant, queued under HIGH_PRIORITY instead.
    return this.readObject(samReadRequest, SamAccessPriority.HIGH_PRIORITY)
}

/**
 * Retrieves a list of address space values which corresponds to a list of [DeviceObjectId] using [SamAccessPriority.HIGH_PRIORITY]
 *
 * @param samReadRequests A list of [SamReadRequest] requests
 */
suspend fun SamAccess.readObjectsHighPriority(samReadRequests: List<SamReadRequest>): Result<List<DeviceObject>> {
    // Batch read with HIGH_PRIORITY; use for reads that block user-visible work.
    return this.readObjects(samReadRequests, SamAccessPriority.HIGH_PRIORITY)
}
