/*
 * Holds the license state of two Roger groups, schoolAdult02 and adult03, and converts it to and
 * from a flat byte array. Each group has an Rx category, a 10-element installation license id, a
 * status, a last event, a 10-element peer displayed serial number and a transaction counter.
 * Construction wraps the public values into private Enum8 and UInt8 copies. serialize writes those
 * copies into a StreamSerializableStream field by field, and the companion reads the same fields
 * back in the same order to rebuild an instance.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RogerLicenses 
public constructor(
	public val schoolAdult02RxCategory: RogerLicenseRxCategory,
	public val schoolAdult02RogerInstallationLicenseId: Array<Short /* UInt8 */>,
	public val schoolAdult02LicenseStatus: RogerLicenseStatus,
	public val schoolAdult02LastEvent: RogerLicenseLastEvent,
	public val schoolAdult02PeerDisplayedSerialNumber: Array<Short /* UInt8 */>,
	public val schoolAdult02TransactionCounter: Short /* UInt8 */,
	public val adult03RxCategory: RogerLicenseRxCategory,
	public val adult03RogerInstallationLicenseId: Array<Short /* UInt8 */>,
	public val adult03LicenseStatus: RogerLicenseStatus,
	public val adult03LastEvent: RogerLicenseLastEvent,
	public val adult03PeerDisplayedSerialNumber: Array<Short /* UInt8 */>,
	public val adult03TransactionCounter: Short /* UInt8 */)
	: StructureType
{
	// Each wrapped copy is computed once, at construction, and map builds a new array. So writing
	// into a public array afterwards changes equals and hashCode but not what serialize emits.
	@Transient
	private val _schoolAdult02RxCategory: Enum8 = Enum8(schoolAdult02RxCategory.value)
	@Transient
	private val _schoolAdult02RogerInstallationLicenseId: kotlin.Array<UInt8> = (schoolAdult02RogerInstallationLicenseId.map { UInt8(it) }).toTypedArray()
	@Transient
	private val _schoolAdult02LicenseStatus: Enum8 = Enum8(schoolAdult02LicenseStatus.value)
	@Transient
	private val _schoolAdult02LastEvent: Enum8 = Enum8(schoolAdult02LastEvent.value)
	@Transient
	private val _schoolAdult02PeerDisplayedSerialNumber: kotlin.Array<UInt8> = (schoolAdult02PeerDisplayedSerialNumber.map { UInt8(it) }).toTypedArray()
	@Transient
	private val _schoolAdult02TransactionCounter: UInt8 = UInt8(schoolAdult02TransactionCounter)
	@Transient
	private val _adult03RxCategory: Enum8 = Enum8(adult03RxCategory.value)
	@Transient
	private val _adult03RogerInstallationLicenseId: kotlin.Array<UInt8> = (adult03RogerInstallationLicenseId.map { UInt8(it) }).toTypedArray()
	@Transient
	private val _adult03LicenseStatus: Enum8 = Enum8(adult03LicenseStatus.value)
	@Transient
	private val _adult03LastEvent: Enum8 = Enum8(adult03LastEvent.value)
	@Transient
	private val _adult03PeerDisplayedSerialNumber: kotlin.Array<UInt8> = (adult03PeerDisplayedSerialNumber.map { UInt8(it) }).toTypedArray()
	@Transient
	private val _adult03TransactionCounter: UInt8 = UInt8(adult03TransactionCounter)

	// Writes the schoolAdult02 group, then the adult03 group, each as category, license id,
	// status, last event, serial number, counter. deserializeFrom reads in exactly this order, so
	// reordering or adding a field here must be matched there and in SERIALIZED_BYTE_COUNT.
	override fun serialize(
		byteOrder: ByteOrder): Array<Byte>
	{
		val stream = StreamSerializableStream(byteOrder = byteOrder)

		stream.serialize(_schoolAdult02RxCategory) 
		// The COUNT constant, not the array's own size, is passed as the element count. The
		// constructor accepts arrays of any length, while the companion always reads exactly 10
		// elements, so callers keep the 10-element rule.
		stream.serializeArray(_schoolAdult02RogerInstallationLicenseId as kotlin.Array<StreamSerializable>, SCHOOL_ADULT02_ROGER_INSTALLATION_LICENSE_ID_COUNT)
		stream.serialize(_schoolAdult02LicenseStatus) 
		stream.serialize(_schoolAdult02LastEvent) 
		stream.serializeArray(_schoolAdult02PeerDisplayedSerialNumber as kotlin.Array<StreamSerializable>, SCHOOL_ADULT02_PEER_DISPLAYED_SERIAL_NUMBER_COUNT)
		stream.serialize(_schoolAdult02TransactionCounter) 
		// The adult03 group repeats the same six-field layout; with one byte per element it begins
		// at offset 24, right after the 24 bytes of schoolAdult02.
		stream.serialize(_adult03RxCategory) 
		stream.serializeArray(_adult03RogerInstallationLicenseId as kotlin.Array<StreamSerializable>, ADULT03_ROGER_INSTALLATION_LICENSE_ID_COUNT)
		stream.serialize(_adult03LicenseStatus) 
		stream.serialize(_adult03LastEvent) 
		stream.serializeArray(_adult03PeerDisplayedSerialNumber as kotlin.Array<StreamSerializable>, ADULT03_PEER_DISPLAYED_SERIAL_NUMBER_COUNT)
		stream.serialize(_adult03TransactionCounter) 


		return stream.getBytes()
	}

	// Arrays are compared by content, not by reference
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false

		// After the class check above this cast cannot fail; it lets the comparisons below read
		// other's properties directly.
		other as RogerLicenses

		if (schoolAdult02RxCategory != other.schoolAdult02RxCategory) return false
		if (!schoolAdult02RogerInstallationLicenseId.contentEquals(other.schoolAdult02RogerInstallationLicenseId)) return false
		if (schoolAdult02LicenseStatus != other.schoolAdult02LicenseStatus) return false
		if (schoolAdult02LastEvent != other.schoolAdult02LastEvent) return false
		if (!schoolAdult02PeerDisplayedSerialNumber.contentEquals(other.schoolAdult02PeerDisplayedSerialNumber)) return false
		if (schoolAdult02TransactionCounter != other.schoolAdult02TransactionCounter) return false
		if (adult03RxCategory != other.adult03RxCategory) return false
		if (!adult03RogerInstallationLicenseId.contentEquals(other.adult03RogerInstallationLicenseId)) return false
		if (adult03LicenseStatus != other.adult03LicenseStatus) return false
		if (adult03LastEvent != other.adult03LastEvent) return false
		if (!adult03PeerDisplayedSerialNumber.contentEquals(other.adult03PeerDisplayedSerialNumber)) return false
		return adult03TransactionCounter == other.adult03TransactionCounter
	}

	// Mixes the fields in the same order as equals with the multiply-by-31 step, using
	// contentHashCode for arrays so that equal instances hash alike. Int overflow simply wraps,
	// which does not matter for a hash.
	override fun hashCode(): Int
	{
		var result = schoolAdult02RxCategory.hashCode()
		result = 31 * result + schoolAdult02RogerInstallationLicenseId.contentHashCode()
		result = 31 * result + schoolAdult02LicenseStatus.hashCode()
		result = 31 * result + schoolAdult02LastEvent.hashCode()
		result = 31 * result + schoolAdult02PeerDisplayedSerialNumber.contentHashCode()
		result = 31 * result + schoolAdult02TransactionCounter.hashCode()
		result = 31 * result + adult03RxCategory.hashCode()
		result = 31 * result + adult03RogerInstallationLicenseId.contentHashCode()
		result = 31 * result + adult03LicenseStatus.hashCode()
		result = 31 * result + adult03LastEvent.hashCode()
		result = 31 * result + adult03PeerDisplayedSerialNumber.contentHashCode()
		result = 31 * result + adult03TransactionCounter.hashCode()
		return result
	}

	companion object 
	{
		// If each Enum8 and UInt8 takes one byte, the four 10-element arrays (40 bytes) plus eight
		// single fields (8 bytes) add up to this 48. deserializeArrayFrom uses it as the size of
		// one instance.
		const val SERIALIZED_BYTE_COUNT = 48
		const val SCHOOL_ADULT02_ROGER_INSTALLATION_LICENSE_ID_COUNT = 10
		const val SCHOOL_ADULT02_PEER_DISPLAYED_SERIAL_NUMBER_COUNT = 10
		const val ADULT03_ROGER_INSTALLATION_LICENSE_ID_COUNT = 10
		const val ADULT03_PEER_DISPLAYED_SERIAL_NUMBER_COUNT = 10

		// Rebuilds one instance from bytes. Little-endian is the default here, while serialize has
		// no default, so the caller chooses the order explicitly on the writing side.
		fun deserializeFrom(
			bytes: Array<Byte>, 
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): RogerLicenses 
		{
			val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
			// Enum8 yields the raw value, which createFromValue maps back to the enum type; status
			// and last event follow the same pattern.
			val schoolAdult02RxCategory = RogerLicenseRxCategory.createFromValue(Enum8.deserializeFrom(stream = stream).get())
			// Array lengths come from the COUNT constants, never from the input, so each id and
			// serial number read here always has 10 elements.
			val schoolAdult02RogerInstallationLicenseId = UInt8.deserializeArrayFrom(stream = stream, count = SCHOOL_ADULT02_ROGER_INSTALLATION_LICENSE_ID_COUNT).get()
			val schoolAdult02LicenseStatus = RogerLicenseStatus.createFromValue(Enum8.deserializeFrom(stream = stream).get())
			val schoolAdult02LastEvent = RogerLicenseLastEvent.createFromValue(Enum8.deserializeFrom(stream = stream).get())
			val schoolAdult02PeerDisplayedSerialNumber = UInt8.deserializeArrayFrom(stream = stream, count = SCHOOL_ADULT02_PEER_DISPLAYED_SERIAL_NUMBER_COUNT).get()
			val schoolAdult02TransactionCounter = UInt8.deserializeFrom(stream = stream).get()
			val adult03RxCategory = RogerLicenseRxCategory.createFromValue(Enum8.deserializeFrom(stream = stream).get())
			val adult03RogerInstallationLicenseId = UInt8.deserializeArrayFrom(stream = stream, count = ADULT03_ROGER_INSTALLATION_LICENSE_ID_COUNT).get()
			val adult03LicenseStatus = RogerLicenseStatus.createFromValue(Enum8.deserializeFrom(stream = stream).get())
			val adult03LastEvent = RogerLicenseLastEvent.createFromValue(Enum8.deserializeFrom(stream = stream).get())
			val adult03PeerDisplayedSerialNumber = UInt8.deserializeArrayFrom(stream = stream, count = ADULT03_PEER_DISPLAYED_SERIAL_NUMBER_COUNT).get()
			val adult03TransactionCounter = UInt8.deserializeFrom(stream = stream).get()

			return RogerLicenses(
				schoolAdult02RxCategory = schoolAdult02RxCategory,
				schoolAdult02RogerInstallationLicenseId = schoolAdult02RogerInstallationLicenseId,
				schoolAdult02LicenseStatus = schoolAdult02LicenseStatus,
				schoolAdult02LastEvent = schoolAdult02LastEvent,
				schoolAdult02PeerDisplayedSerialNumber = schoolAdult02PeerDisplayedSerialNumber,
				schoolAdult02TransactionCounter = schoolAdult02TransactionCounter,
				adult03RxCategory = adult03RxCategory,
				adult03RogerInstallationLicenseId = adult03RogerInstallationLicenseId,
				adult03LicenseStatus = adult03LicenseStatus,
				adult03LastEvent = adult03LastEvent,
				adult03PeerDisplayedSerialNumber = adult03PeerDisplayedSerialNumber,
				adult03TransactionCounter = adult03TransactionCounter,
			)
		}

		// Splits a buffer of back-to-back instances, handing each slice and the same byteOrder to
		// deserializeFrom.
		fun deserializeArrayFrom(
			bytes: Array<Byte>, 
			count: Int, 
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<RogerLicenses> 
		{
			val deserializedInstances = ArrayList<RogerLicenses>()
			val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

			// For a zero or negative count, 0 until count is empty, so an empty array is returned.
			// Otherwise each pass asks the stream for SERIALIZED_BYTE_COUNT bytes; for example,
			// count = 3 requests 3 × 48 = 144 bytes in all.
			for(i in 0 until count) {
				deserializedInstances.add(RogerLicenses.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}

			return deserializedInstances.toTypedArray()
		}
	}
}
