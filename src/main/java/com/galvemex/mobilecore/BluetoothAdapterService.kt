package com.galvemex.mobilecore

/**
 * Service providing information about the state of the Bluetooth Adapter. Sends notification, once the adapter's
 * state has changed.
 */
interface BluetoothAdapterService
{
    /**
     * Interface that all observers of the Bluetooth Adapter service have to implement.
     */
    interface Observer {
        /**
         * enabled is true only when the new adapter state is ENABLED. Every other state reports
         * false.
         */
        fun onBluetoothAdapterStateChanged(enabled: Boolean)
    }

    /**
     * @return 'True' if the Bluetooth Adapter is enabled.
     */
    val isEnabled: Boolean

    /**
     * Registers an observer to get notified about changes of the Bluetooth Adapter state.
     * @param observer The observer to register.
     */
    fun registerObserver(observer: Observer)

    /**
     * Removes an observer from observing the Bluetooth Adapter state.
     * @param observer The observer to remove.
     */
    fun unregisterObserver(observer: Observer)
}
