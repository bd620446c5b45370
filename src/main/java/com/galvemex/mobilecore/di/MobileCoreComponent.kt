package com.galvemex.mobilecore.di

import android.content.Context

import com.galvemex.mobilecore.BimodalDeviceBlocking
import com.galvemex.mobilecore.MobileCoreLib
import com.galvemex.mobilecore.device.infodb.InfoAccessPoint
import com.galvemex.mobilecore.device.repository.DeviceRepositoryImpl
import com.galvemex.mobilecore.discovery.DiscoveryServiceImpl
import com.galvemex.mobilecore.loggers.Logger

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import kotlinx.coroutines.Job

/**
 * Dagger Component for MobileCore's internals.
 *
 * [mobileCoreLib] Instance of 'MobileCoreLib' class
 * [applicationContext] The application's global context
 * [logger] A Logger, configured via the injected logging subjects.
 * [masterJob] A master job for cancellation purposes in cases of global app states,
 * such as 'logging out'.
 * [bimodalDeviceBlocking] Component to synchronize bimodal and bondee
 * [discoveryService] Service to scan for bluetooth devices
 *
 * The 'Singleton' annotation prevents creating new instances once this component has an already
 * built and working instance of them.
 */
@Component(
    modules = [
        CoroutinesModule::class, DiscoveryModule::class,
        AndroidBluetoothModule::class, PairingModule::class,
        SharedPreferencesModule::class, LoggerModule::class
    ]
)
/**
 * Only bindings marked Singleton, such as the encrypted preferences, are shared; unscoped ones are
 * rebuilt per request.
 */
@Singleton
internal interface MobileCoreComponent {

    /**
     * Exposed as the concrete type, not the DeviceRepository interface bound in PairingModule.
     */
    val deviceRepository: DeviceRepositoryImpl
    val discoveryService: DiscoveryServiceImpl

    /**
     * Every BindsInstance setter must be called before build, since none of these parameters is
     * nullable.
     */
    @Component.Builder
    interface Builder {
        fun build(): MobileCoreComponent

        @BindsInstance
        fun mobileCoreLib(lib: MobileCoreLib): Builder

        @BindsInstance
        fun applicationContext(applicationContext: Context): Builder

        @BindsInstance
        fun logger(logger: Logger): Builder

        /**
         * Root job for all scopes from CoroutinesModule; cancelling it cancels their work.
         */
        @BindsInstance
        fun masterJob(job: Job): Builder

        @BindsInstance
        fun bimodalDeviceBlocking(bimodalDeviceBlocking: BimodalDeviceBlocking): Builder

        /**
         * Bound here so InfoAccessPoint can be injected without a providing module.
         */
        @BindsInstance
        fun infoDbAccess(infoAccessPoint: InfoAccessPoint): Builder
    }
}
