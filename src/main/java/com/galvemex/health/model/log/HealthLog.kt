package com.galvemex.health.model.log

import com.galvemex.health.model.DeviceLogItemContext

data class HealthLog<T : HealthValue<T>>(
    val items: List<Item<T>>,
) {
    data class Item<T>(
        val value: T,
        val context: DeviceLogItemContext
    ) {
        /**
         * Secondary constructor for items with no device context; the context comes from
         * DeviceLogItemContext's no-argument constructor.
         */
        constructor(value: T) : this(
            value,
            DeviceLogItemContext()
        )
    }

    companion object {
        fun <T : HealthValue<T>> empty() = HealthLog<T>(listOf())
    }
}
