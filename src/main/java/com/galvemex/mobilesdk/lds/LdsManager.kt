/*
 * Holds one process-wide LDSFactory in a companion object. configure must run once before
 * sharedLdsFactory is read, and it builds an LDSProvider wired to the SDK logger, the info
 * repository and a device communicator chosen by core variant. configured reports whether that has
 * happened, and a second configure call fails while a factory is held.
 */
package com.galvemex.mobilesdk.lds

import android.content.Context
import com.galvemex.logandevicesupport.LDSFactory
import com.galvemex.logandevicesupport.LDSProvider
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.internal.InfoRepositoryWrapper
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant

internal class LdsManager {
  companion object {

    private var sharedLdsFactoryInstance: LDSFactory? = null

    val configured: Boolean
      get() = sharedLdsFactoryInstance != null

    /**
     * Reading this before configure throws an SMException with an InvalidState reason instead of
     * returning null.
     */
    val sharedLdsFactory: LDSFactory
      get() = sharedLdsFactoryInstance
        ?: throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState("The LdsManager must be initialized before its usage.")))

    fun configure(
      context: Context,
      logger: Logger,
      infoRepository: InfoRepositoryWrapper,
      mobileCoreVariant: MobileCoreVariant,
    ) {
      // Re-configuring logs at debug level and then throws, leaving the existing factory in place.
      if (sharedLdsFactoryInstance != null) {
        logger.logMessage(
          MessageSeverity.DEBUG,
          TAG,
          "The LdsManager has to be disposed explicitly before it can be re-initialized again.",
        )
        throw SMException(
          SMError.InvalidRequest(InvalidRequestReason.InvalidState("The LdsManager has to be disposed explicitly before it can be re-initialized again.")),
        )
      }

      logger.logMessage(
        MessageSeverity.DEBUG,
        TAG,
        "Use existing GalvemexMobile instance.",
      )
      sharedLdsFactoryInstance = LDSProvider(
        context = context,
        sharedPreferences = "GalvemexMobileLdsPreferences",
        communicator = when (mobileCoreVariant) {
          MobileCoreVariant.LEGACY -> LegacyLdsDeviceCommunicator()
          MobileCoreVariant.NATIVE -> NativeLdsDeviceCommunicator(LdsLogger(logger))
        },
        infoAccessPoint = LdsInfoAccessPoint(infoRepository),
        logger = LdsLogger(logger),
      )
    }
  }
}
