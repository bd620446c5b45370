/*
 * Wraps an array of NTC temperature histograms as a serializable array device object, deriving its
 * element selector from the array length and a starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Histogram table of battery NTC temperatures
 *
 */
@Serializable
public data class ChargingPeriodsNtcTemperatureHistogramTableDeviceObject(
  override val content: kotlin.Array<Histogram>,
  private val offset: kotlin.Int = 0,
) : ArrayDeviceObject<Histogram> {
  /**
   * Count follows the array size, so three histograms at offset 5 give count 3 and offset 5.
   */
  public override val selector: ElementSelector = ElementSelector(
      count = content.size,
      offset = offset
  )

  public override val id: DeviceObjectId = DeviceObjectId.CHARGING_PERIODS_NTC_TEMPERATURE_HISTOGRAM_TABLE

  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as ChargingPeriodsNtcTemperatureHistogramTableDeviceObject

    // Arrays compare by identity under ==, so contentEquals checks each histogram in order; offset
    // is not part of this check.
    if (!content.contentEquals(other.content)) return false
    if (id != other.id) return false

    return true
  }

  public override fun hashCode(): kotlin.Int {
    // Hashes the same fields that equals compares, so equal objects share a hash.
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  public override fun toString(): kotlin.String =
      "ChargingPeriodsNtcTemperatureHistogramTableDeviceObject(content=${content.contentToString()}, offset=${offset})"
}
