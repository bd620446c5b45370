/*
 * Pairs a ConfigTransactionActionBox payload with the fixed CONFIG_TRANSACTION_ACTION device
 * object id. Because the id never varies, equals and hashCode depend only on the content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

// This file is generated. Don't edit.

@Serializable
public data class ConfigTransactionActionDeviceObject(
    override val content: ConfigTransactionActionBox) : SingularDeviceObject {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigTransactionActionDeviceObject) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int = content.hashCode()

    override val id: DeviceObjectId = DeviceObjectId.CONFIG_TRANSACTION_ACTION
}
