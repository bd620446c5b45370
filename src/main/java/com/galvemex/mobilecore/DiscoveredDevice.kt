package com.galvemex.mobilecore

/**
 * Carries no paired handle, unlike the stored form handled by DeviceSerializerImpl.
 */
data class DiscoveredDevice(
    /**
     * @brief Get the bluetooth name ("Device Name") of the discovered device.
     *
     * @return the bluetooth name.
     */
    val bluetoothName: String,

    /**
     * @brief Get the descriptor of the discovered device.
     *
     * @return the device descriptor.
     */
    val descriptor: DeviceDescriptor
);
