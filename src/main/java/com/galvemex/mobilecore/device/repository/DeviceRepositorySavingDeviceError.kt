/*
 * Repository error that keeps the failure raised while saving a device as its cause.
 */
package com.galvemex.mobilecore.device.repository

class DeviceRepositorySavingDeviceError(
    throwable: Throwable
): DeviceRepositoryError(throwable)
