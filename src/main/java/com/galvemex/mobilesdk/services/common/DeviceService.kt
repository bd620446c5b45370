package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.Observable

/**
 * Device service.
 */
public interface DeviceService : Service, Disposable {
  /**
   * State of the paired devices.
   */
  public val deviceStates: Observable<Map<PairedDevice, DeviceState>>

  /**
   * Managed devices identified during a previous pairing.
   *
   * The available properties of each device depend on the
   * information exposed over Bluetooth Low Energy. There are no
   * services connected to the device at this time.
   */
  public val devices: Observable<Set<PairedDevice>>
}
