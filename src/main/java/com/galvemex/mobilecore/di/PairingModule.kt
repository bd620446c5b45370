/*
 * Binds the DeviceRepository interface to DeviceRepositoryImpl, so consumers depend on the
 * interface while the component supplies the implementation.
 */
package com.galvemex.mobilecore.di

import com.galvemex.mobilecore.device.repository.DeviceRepository
import com.galvemex.mobilecore.device.repository.DeviceRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class PairingModule {

    @Binds
    abstract fun getDeviceRepository(deviceRepositoryImpl: DeviceRepositoryImpl): DeviceRepository
}
