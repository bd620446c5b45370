/*
 * Wraps the component's injected Logger in a PairingLogger; unscoped, so each injection gets a new
 * wrapper.
 */
package com.galvemex.mobilecore.di

import com.galvemex.mobilecore.bluetooth.pairing.PairingLogger
import com.galvemex.mobilecore.loggers.Logger

import dagger.Module
import dagger.Provides

@Module
internal class LoggerModule {

    @Provides
    fun providePairingLogger(logger: Logger): PairingLogger = PairingLogger(logger)
}
