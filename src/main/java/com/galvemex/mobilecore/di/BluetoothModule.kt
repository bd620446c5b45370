package com.galvemex.mobilecore.di

import dagger.Module

/**
 * Defines an empty Bluetooth module which is included by platform specific bluetooth modules
 */
@Module
internal class BluetoothModule
