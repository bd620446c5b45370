package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Side

/**
 * Interface for generic device information.
 */
public interface Device {
  /**
   *  Binaural group ID the device was associated with after its last connection.
   */
  public val binauralGroupId: UInt?

  /**
   * Name of [Device] in the way it is advertised during Bluetooth scanning.
   * This name may contain an appended number which identifies a sibling and has been added by the hearing system’s firmware.
   */
  public val bluetoothName: String

  /**
   * Information required when this device is connected to another hearing system via wired or
   * wireless interface.
   * If SMSession is used with the Mobile CROS SDK, then this information is NOT set since the SDK
   * handles this on its own.
   */
  public val crosIdentification: Observable<CrosIdentification>

  /**
   * Label of [Device], which the end user can adjust to his needs (e.g. left, right).
   */
  public val deviceLabel: String

  /**
   * Distributor of [Device].
   */
  public val distributor: Distributor

  /**
   * Fitting State of [Device].
   */
  public val fittingType: FittingType

  /**
   * Hearing system type version of [Device].
   */
  public val hearingSystemType: HearingSystemType

  /**
   * Main brand of [Device].
   */
  public val mainBrand: MainBrand

  /**
   * PrivateLabel of [Device].
   */
  public val privateLabel: PrivateLabel

  /**
   * ProductId of [Device].
   */
  public val productId: ProductId

  /**
   * Serial number of [Device].
   */
  public val serialNumber: String

  /**
   * [Side] to which the device belongs.
   */
  public val side: Side
}
