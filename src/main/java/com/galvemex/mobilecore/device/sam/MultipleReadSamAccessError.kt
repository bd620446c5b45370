package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject

/**
 * This is thrown if a batched read returned more than one error result.
 *
 * @property results The batched read results. This includes both successful and failure results.
 */
class MultipleReadSamAccessError(
    val results: List<Result<DeviceObject>>,
) : SamAccessError()
