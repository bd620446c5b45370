package com.galvemex.mobilecore

internal class BluetoothAdapterServiceImpl: BluetoothAdapterService, BluetoothAdapterCallback
{
    /**
     * The observers listening to changes received from the Mobile Core Bluetooth stack
     */
    private val observers = mutableListOf<BluetoothAdapterService.Observer>()

    /**
     * The Bluetooth Stack adapter used to communicate to the C++ layer.
     */
    private lateinit var bluetoothStackAdapter: BluetoothStackAdapter

    /**
     * The lock for thread synchronization.
     */
    internal val btAdapterLock = Object()

    /**
     * Gets the Bluetooth Adapter service instance.
     * @param adapter Bluetooth Stack adapter used to communicate to the C++ layer
     */
    companion object {
        var instance: BluetoothAdapterServiceImpl? = null

        // The adapter is stored only on first creation. Later calls ignore the argument and return
        // the existing instance.
        fun get(adapter: BluetoothStackAdapter): BluetoothAdapterServiceImpl {
            if (instance == null) {
                instance = BluetoothAdapterServiceImpl()
                instance!!.bluetoothStackAdapter = adapter
            }

            return instance!!
        }
    }

    // Read from the stack adapter on every access, so the value reflects the current state rather
    // than a cached one.
    override val isEnabled: Boolean
        get() = bluetoothStackAdapter.adapterState == BluetoothAdapterState.ENABLED

    override fun registerObserver(observer: BluetoothAdapterService.Observer)
    {
        synchronized(btAdapterLock)
        {
            if(!observers.contains(observer))
            {
                observers.add(observer)

                // The stack is initialized with this as callback on the first distinct observer.
                // No state changes are forwarded before that.
                if (observers.size == 1)
                {
                    // First observer, initialize the Mobile Core low level Bluetooth stack. A failure,
                    // as on a phone without Bluetooth, is dropped: isEnabled then reports false.
                    bluetoothStackAdapter.initialize(this, BluetoothStackAdapterError { _, _ -> })
                }
            }
        }
    }

    override fun unregisterObserver(observer: BluetoothAdapterService.Observer)
    {
        synchronized(btAdapterLock)
        {
            if(observers.contains(observer))
            {
                observers.remove(observer)

                // Passing null when the last observer is removed deinitializes the stack and stops
                // further state callbacks.
                if (observers.size == 0)
                {
                    // No more observers, deinitialize the Mobile Core low level Bluetooth stack
                    bluetoothStackAdapter.initialize(null, BluetoothStackAdapterError { _, _ -> })
                }
            }
        }
    }

    override fun onBluetoothAdapterStateChanged(oldState: BluetoothAdapterState, newState: BluetoothAdapterState) {
        // The old/new pair is reduced to one flag. oldState is not passed on to observers.
        val enabled = newState == BluetoothAdapterState.ENABLED

        val snapshot = synchronized(btAdapterLock) { observers.toList() }

        for (observer in snapshot)
        {
            observer.onBluetoothAdapterStateChanged(enabled)
        }
    }

    /**
     * Disposes the Bluetooth Adapter service and clears all previously registered Bluetooth observers
     */
    fun dispose() {
        observers.clear()
        instance = null
    }
}
