/*
 * Creates the firmware update service, backs it with an app-private SharedPreferences file, and
 * logs which core variant was requested. The service is built the same way for both variants, with
 * every argument passed straight through. The variant only changes the debug message. Because the
 * preferences file name is fixed, every service this factory creates reads and writes the same
 * stored data.
 */
package com.galvemex.mobilesdk.services.factories.firmwareupdate

import android.content.Context.MODE_PRIVATE
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.InfoRepositoryWrapper
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateConfiguration
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateService
import com.galvemex.mobilesdk.services.firmwareupdate.internal.FirmwareUpdateServiceImpl

import kotlinx.coroutines.CoroutineScope

internal object FirmwareUpdateServiceFactory {

  /**
   * Name of the SharedPreferences file. Changing it would leave data saved under the old name
   * unread.
   */
  private const val FIRMWARE_UPDATE_SHARED_PREF_KEY = "firmware_update_shared_pref"

  private const val INITIALIZATION_MESSAGE_LEGACY = "Initializing Legacy FirmwareUpdateService"

  private const val INITIALIZATION_MESSAGE_NATIVE = "Initializing Native FirmwareUpdateService"

  fun create(
    mobileCoreVariant: MobileCoreVariant,
    pairedDevices: Set<PairedDevice>,
    updateConfiguration: FirmwareUpdateConfiguration,
    requiredInterface: RequiredInterface,
    infoRepository: InfoRepositoryWrapper,
    coroutineScope: CoroutineScope,
    isAnyServiceUsingDevice: (Set<PairedDevice>) -> Boolean,
    nativeConnectionManager: NativeConnectionManager,
  ): FirmwareUpdateService {
    // MODE_PRIVATE limits the file to this app. getSharedPreferences returns the same file for the
    // same name, so state survives across calls to create.
    val sharedPref =
      requiredInterface.context.getSharedPreferences(FIRMWARE_UPDATE_SHARED_PREF_KEY, MODE_PRIVATE)

    val service =
      FirmwareUpdateServiceImpl(
        mobileCoreVariant = mobileCoreVariant,
        pairedDevices = pairedDevices,
        updateConfiguration = updateConfiguration,
        requiredInterface = requiredInterface,
        sharedPreferences = sharedPref,
        infoRepository = infoRepository,
        coroutineScope = coroutineScope,
        isAnyServiceUsingDevice = isAnyServiceUsingDevice,
        nativeConnectionManager = nativeConnectionManager,
      )

    // The variant does not change how the service is built. It only picks the log line, and the
    // log is written after construction succeeds.
    when (mobileCoreVariant) {
      MobileCoreVariant.LEGACY -> {
        requiredInterface.logger.debug(TAG, INITIALIZATION_MESSAGE_LEGACY)
      }
      MobileCoreVariant.NATIVE -> {
        requiredInterface.logger.debug(TAG, INITIALIZATION_MESSAGE_NATIVE)
      }
    }
    return service
  }
}
