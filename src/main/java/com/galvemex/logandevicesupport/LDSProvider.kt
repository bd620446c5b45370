package com.galvemex.logandevicesupport

import android.content.Context
import com.galvemex.logandevicesupport.requiredInterface.InfoAccessPoint
import com.galvemex.logandevicesupport.requiredInterface.LoganDeviceCommunicator
import com.galvemex.logandevicesupport.requiredInterface.Logger
import com.galvemex.logandevicesupport.utilities.sharedStorage.KMMSharedStorage

/**
 * This is the main class the app needs to interact with to get instances of the needed services.
 * The developer must pass the [LoganDeviceCommunicator] to this class which is used by LDS to send and receive data.
 */
public class LDSProvider(context: Context,
                         sharedPreferences: String,
                         private val communicator: LoganDeviceCommunicator,
                         infoAccessPoint: InfoAccessPoint,
                         logger: Logger
) : LDSFactory(communicator, infoAccessPoint, logger) {

    /**
     * Runs after LDSFactory init, so the device I/O setup comes first. Shared storage is then
     * configured with the given preferences name before any service is requested.
     */
    init {
        KMMSharedStorage.configure(context, sharedPreferences)
    }
}
