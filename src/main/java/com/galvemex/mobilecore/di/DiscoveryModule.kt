/*
 * Binds DiscoveryService to DiscoveryServiceImpl, so consumers of the interface get the
 * implementation; it also includes the Bluetooth module.
 */
package com.galvemex.mobilecore.di

import com.galvemex.mobilecore.discovery.DiscoveryService
import com.galvemex.mobilecore.discovery.DiscoveryServiceImpl

import dagger.Binds
import dagger.Module

@Module(includes = [BluetoothModule::class])
internal interface DiscoveryModule {

    @Binds
    fun getDiscoveryService(discoveryServiceImpl: DiscoveryServiceImpl): DiscoveryService
}
