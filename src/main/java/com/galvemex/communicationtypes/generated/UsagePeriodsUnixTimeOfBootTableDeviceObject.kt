/*
 * Holds a table of boot timestamps as an ArrayDeviceObject tagged with a fixed DeviceObjectId.
 * Writing the bytes is left to the interface's default serialize.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class UsagePeriodsUnixTimeOfBootTableDeviceObject(
	public override val content: Array<UsagePeriodsUnixTimeOfBoot>,
	private val offset: Int = 0
) : ArrayDeviceObject<UsagePeriodsUnixTimeOfBoot> {
	/**
	 * Built once at construction: for example, 5 entries at offset 2 give ElementSelector(5, 2).
	 */
	public override val selector: ElementSelector = ElementSelector(content.size, offset)
	public override val id: DeviceObjectId = DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE

	public override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)

	// Equality is based on the content and the object id only.
	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		other as UsagePeriodsUnixTimeOfBootTableDeviceObject
		// A data class would compare arrays by reference, so the elements are compared one by one
		// here. Tables that differ only in offset compare equal.
		if (!content.contentEquals(other.content)) return false
		return id == other.id
	}

	public override fun hashCode(): Int {
		// Uses the same two fields as equals, so equal objects get equal hashes.
		var result = content.contentHashCode()
		result = 31 * result + id.hashCode()
		return result
	}
}
