package com.galvemex.health.cache

import com.galvemex.health.model.cache.DataSetContext

/**
 * Converts [DeviceDataManager.OperationType] to [DataSetContext.Type].
 *
 * @return [DataSetContext.Type.SYNC] if [DeviceDataManager.OperationType] is
 * [DeviceDataManager.OperationType.SYNCING], otherwise [DataSetContext.Type.LOG]
 */
internal fun DeviceDataManager.OperationType.toDataSetContextType(): DataSetContext.Type {
    // Every operation type other than SYNCING maps to LOG, so any new operation type is stored as
    // a log data set unless handled here.
    return if (this == DeviceDataManager.OperationType.SYNCING) {
        DataSetContext.Type.SYNC
    } else {
        DataSetContext.Type.LOG
    }
}
