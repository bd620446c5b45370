/*
 * Defines a device: descriptor and Bluetooth name are StateFlows that observers can follow, and
 * the address is a plain string. Separate access objects cover memory, files, SAM, fragmentation
 * and HP traffic.
 */
package com.galvemex.mobilecore.device

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.device.file.FileAccess
import com.galvemex.mobilecore.device.fragmentation.FragmentationAccess
import com.galvemex.mobilecore.device.hp.HpAccess
import com.galvemex.mobilecore.device.memory.MemoryAccess
import com.galvemex.mobilecore.device.sam.SamAccess
import kotlinx.coroutines.flow.StateFlow

interface Device {

  val deviceDescriptor: StateFlow<DeviceDescriptor>
  val connection: Connection
  val bluetoothAddress: String
  val bluetoothName: StateFlow<String>

  val memoryAccess: MemoryAccess
  val fileAccess: FileAccess
  val samAccess: SamAccess
  val fragmentationAccess: FragmentationAccess
  val hpAccess: HpAccess

  /**
   * Reports success or failure of the reboot through Result.
   */
  suspend fun reboot(): Result<Unit>
}
