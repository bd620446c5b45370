package com.galvemex.health.storage.repository

/** The row id of a device_variation (one device on one side). */
typealias DeviceVariationId = Long
