package com.galvemex.health.cache

import com.galvemex.health.model.device.HCChargingPeriod

/**
 * If we never read Charging Data from device for a specified serial number we throw this exception.
 */
internal class NoCachedLastReadChargingPeriodException(serialNumber: String) :
  IllegalArgumentException(
    "For the serial number $serialNumber, no records were found in the DB" +
      " about the last read ${HCChargingPeriod::class.simpleName}."
  )
