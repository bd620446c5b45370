package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilesdk.services.common.ProductId
import com.galvemex.nativemonitoring.device.fileaccess.FileName
import com.galvemex.nativemonitoring.device.samaccess.ObjectInformation

/**
 * Interface for retrieving Info Access data.
 */
@InternalApi
interface MonitoringInfoAccessRepository {

    /**
     * Get supported device files of the specified [productId] and version [baseProductVersion].
     *
     * @param productId product ID for which the files should be retrieved
     * @param baseProductVersion version of the base product
     *
     * @return Files that are supported by the device and version.
     */
    @InternalApi
    suspend fun getSupportedDeviceFiles(
        productId: ProductId,
        baseProductVersion: String
    ): Result<List<FileName>>

    /**
     * Get supported object Ids.
     *
     * @param productId product ID for which the object Ids should be retrieved
     * @param baseProductVersion version of the base product
     *
     * @return Object Ids that are supported by the device and version.
     */
    @InternalApi
    suspend fun getSupportedObjects(
        productId: ProductId,
        baseProductVersion: String
    ): Result<Map<DeviceObjectId, ObjectInformation>>
}
