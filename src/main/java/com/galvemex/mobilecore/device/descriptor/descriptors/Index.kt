package com.galvemex.mobilecore.device.descriptor.descriptors

/**
 * Zero-based position of a field in the device descriptor's bytes.
 */
typealias Index = Int

/**
 * Number of bytes a field of the device descriptor takes.
 */
typealias DeviceDescriptorValueLength = Int
