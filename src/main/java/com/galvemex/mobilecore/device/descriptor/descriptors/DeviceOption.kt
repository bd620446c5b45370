package com.galvemex.mobilecore.device.descriptor.descriptors

/**
 * Options that are considered when programming of a device is applied.
 *
 * @property bits Bit representation of the flag
 */
enum class DeviceOption(val bits: UInt) {
    /**
     * Use as default if the device does not support an option.
     */
    NO_OPTION(0u),

    /**
     * Indicates that a push button is available.
     */
    PUSH_BUTTON(1u),

    /**
     * Indicates that a digital volume control is available.
     */
    DIGITAL_VOLUME_CONTROL(2u),

    /**
     * Indicates that a coil is available.
     */
    COIL(4u),

    /**
     * Indicates that a magnetic detector is available.
     */
    MAGNETIC_DETECTOR(8u)
}
