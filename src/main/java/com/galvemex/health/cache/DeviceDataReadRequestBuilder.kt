package com.galvemex.health.cache

/**
 * Turns a base request into the requests to run, based on the cached data sets that the given
 * reader returns for this serial number and operation type.
 */
internal interface DeviceDataReadRequestBuilder {

    /**
     * Builds [DeviceDataReadRequest]s based on a [DeviceDataSet]s context and a [baseRequest]
     * @param serialNumber the device serial number
     * @param baseRequest the base [DeviceDataReadRequest] to build from
     * @param operationType the operation type
     * @param deviceDataSetReader a [DeviceDataSetReader] to read cached [DeviceDataSet]s
     */
    suspend fun buildDeviceDataReadRequests(
        serialNumber: String,
        baseRequest: DeviceDataReadRequest,
        operationType: DeviceDataManager.OperationType,
        deviceDataSetReader: DeviceDataSetReader
    ): DeviceDataReadRequestContainer
}
