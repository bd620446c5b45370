/*
 * Turns Android BluetoothGattCallback calls into Kotlin GattEvent objects and exposes them as
 * flows. Each callback builds an event, logs some of them, and pushes the event with trySend into
 * one of two unlimited channels. Characteristic-change notifications go to their own stream, and
 * every other callback result goes to events. Each channel is read through receiveAsFlow and
 * shared in the injected scope, so the scope's lifetime bounds both flows.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import com.galvemex.mobilecore.bluetooth.BluetoothLogger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * A [BluetoothGattCallback] implementation for receiving and transforming events of the Android
 * Bluetooth API to their Kotlin pendants inside watch.
 */
internal class WatchGattCallback @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted private val bluetoothLogger: BluetoothLogger,
) : BluetoothGattCallback() {

    /**
     * With unlimited capacity, trySend from the platform callback never suspends and never drops
     * an event for lack of space. It fails only once the channel is closed.
     */
    private val _events = Channel<GattEvent>(capacity = Channel.UNLIMITED)
    /**
     * Collection starts with the first subscriber and stops after the last one leaves. Replay 0
     * means a late subscriber sees only later events. Because receiveAsFlow does not cancel the
     * channel when collection stops, events sent while nobody listens stay buffered and reach the
     * next subscriber.
     */
    val events: SharedFlow<GattEvent> = _events.receiveAsFlow().shareIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(),
        replay = 0
    )

    // Events channel for characteristic changed notifications.
    private val _characteristicChangedEvents = Channel<CharacteristicChanged>(capacity = Channel.UNLIMITED)
    /**
     * Kept apart from events, so a caller waiting in events for a read or write result never has
     * to skip notification traffic. It is shared under the same rules as events.
     */
    val characteristicChangedEvents: Flow<CharacteristicChanged> = _characteristicChangedEvents.receiveAsFlow().shareIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(),
        replay = 0
    )

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        _events.trySend(CharacteristicWritten(characteristic, status))
    }

    override fun onPhyUpdate(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) {
        _events.trySend(PhyUpdate(PhyValue(txPhy, rxPhy), status))
    }

    /**
     * Passes the gatt object along, so consumers of the event can act on that connection.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        bluetoothLogger.logConnectionStateChanged(status, newState)
        _events.trySend(ConnectionStateChanged(gatt, status, newState))
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        _events.trySend(ServicesDiscovered(status))
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        bluetoothLogger.logCharacteristicReadResponse(characteristic, value, status)
        _events.trySend(CharacteristicRead(characteristic, value, status))
    }

    /**
     * Older Android releases call this overload without a value argument, so the bytes are read
     * from the characteristic itself. The result is the same event the newer overload produces.
     */
    @Deprecated("Deprecated in Android 13")
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        bluetoothLogger.logCharacteristicReadResponse(characteristic, characteristic.value, status)
        _events.trySend(CharacteristicRead(characteristic, characteristic.value, status))
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        bluetoothLogger.logCharacteristicChanged(characteristic, value)
        _characteristicChangedEvents.trySend(CharacteristicChanged(characteristic, value))
    }

    @Deprecated("Deprecated in Android 13")
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        // Same fallback as the deprecated read callback: the notified bytes come from
        // characteristic.value.
        bluetoothLogger.logCharacteristicChanged(characteristic, characteristic.value)
        _characteristicChangedEvents.trySend(
            CharacteristicChanged(characteristic, characteristic.value)
        )
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
        _events.trySend(DescriptorWritten(descriptor, status))
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        _events.trySend(MtuChanged(mtu, status))
    }

    /**
     * The gatt parameter is nullable here but unused, so no null check is needed.
     */
    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
        bluetoothLogger.logOnReadRemoteRssi(rssi, status)
        _events.trySend(RssiRead(rssi, status))
    }
}
