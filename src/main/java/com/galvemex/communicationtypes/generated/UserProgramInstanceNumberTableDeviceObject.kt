/*
 * Presents a table of UserProgramInstanceNumber values as an array device object tagged
 * USER_PROGRAM_INSTANCE_NUMBER_TABLE, with an element selector derived from the array length and a
 * starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class UserProgramInstanceNumberTableDeviceObject(override val content: Array<UserProgramInstanceNumber>, private val offset: Int = 0): ArrayDeviceObject<UserProgramInstanceNumber> {
    /**
     * Derived from the constructor values, so three elements at offset 5 give count 3 and offset
     * 5.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.USER_PROGRAM_INSTANCE_NUMBER_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserProgramInstanceNumberTableDeviceObject
        // contentEquals compares element by element, because Array's own equals only checks
        // identity.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode for the same reason, so tables that compare equal also hash alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserProgramInstanceNumberTableDeviceObject(content=${content.contentToString()}, offset=$offset)" 
    }
}
