package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * The implant lock info device object aggregates the information regarding the implant's lock state.
 */
@Serializable
public data class ImplantLockInfoDeviceObject(
  /** The lock state related info. */
  public override val content: ImplantLockInfo
) : SingularDeviceObject {

  /**
   * Every instance carries this same id, whatever its content.
   */
  public override val id: DeviceObjectId =
      DeviceObjectId.IMPLANT_LOCK_INFO
}
