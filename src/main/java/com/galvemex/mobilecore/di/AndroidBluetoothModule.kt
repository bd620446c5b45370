/*
 * Supplies Android's Bluetooth system service and its adapter to the graph, both nullable, so a
 * device without Bluetooth yields null instead of failing.
 */
package com.galvemex.mobilecore.di

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

import dagger.Module
import dagger.Provides

@Module(includes = [BluetoothModule::class])
class AndroidBluetoothModule {
    @Provides
    fun provideBluetoothManager(context: Context): BluetoothManager? =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager

    /**
     * Null whenever no BluetoothManager could be obtained above.
     */
    @Provides
    fun provideBluetoothAdapter(bluetoothManager: BluetoothManager?): BluetoothAdapter? =
        bluetoothManager?.adapter
}
