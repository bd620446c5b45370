/*
 * Formats connection lifecycle messages for one device and hands them to the injected Logger at
 * levels from verbose to error. Every message starts with a tag built from the device address.
 * Each message is passed to the logger as a lambda. Instances come from ConnectionLoggerFactory,
 * which supplies the address while Dagger provides the Logger.
 */
package com.galvemex.mobilecore.device.connection

import com.galvemex.communicationtypes.generated.BleConnectionReplacementPolicy
import com.galvemex.mobilecore.device.DeviceImpl
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.d
import com.galvemex.mobilecore.loggers.e
import com.galvemex.mobilecore.loggers.i
import com.galvemex.mobilecore.loggers.v
import com.galvemex.mobilecore.loggers.w
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

internal class ConnectionLogger @AssistedInject constructor(
    @Assisted private val deviceAddress: String,
    private val logger: Logger,
) {
    /**
     * Built once from the address, so address "AA:BB" gives the prefix "[AA:BB]Connection:" on
     * every message.
     */
    private val TAG = "[$deviceAddress]Connection:"

    fun logStartConnection(options: InternalConnectionOptions, deviceType: DeviceImpl.DeviceType) {
        logger.i { "$TAG Initiating connection for ${deviceType.getName()} and options $options" }
    }

    fun logUpdateOptionsWhenTryingToOpen() {
        logger.d { "$TAG Trying to open a connection but connection is already established, updating ConnectionOptions..." }
    }

    fun logConnectionOptionsSet(
        connectionParameters: ConnectionParameters?,
        bleConnectionParameters: BleConnectionParameters?,
        bleConnectionReplacementPolicy: BleConnectionReplacementPolicy?
    ) {
        // Each verbose lambda returns null when its parameter is null. The warning about client id
        // 0 is issued from inside this verbose lambda, so it depends on that lambda being run.
        logger.v {
            connectionParameters?.let {
                if (it.clientId == 0u) logger.w { "$TAG Using the anonymous client (Id=0) is discouraged" }
                "$TAG Using FullyBoot level with clientId=${it.clientId.getClientIdString()}"
            }
        }
        logger.v { bleConnectionParameters?.let { "$TAG Using BLE Connection parameters $it" } }
        logger.v { bleConnectionReplacementPolicy?.let { "$TAG Using BLE exclusivity connection policy $it" } }
    }

    fun logConnectionSuccess(timeMs: Long?) {
        logger.i {
            // A null timeMs gives an empty suffix. Converting milliseconds to milliseconds keeps
            // the value, so 250 gives "Connection success in 250 ms".
            val elapsedMsDescription = timeMs?.let { " in ${TimeUnit.MILLISECONDS.toMillis(it)} ms" }.orEmpty()
            "$TAG Connection success$elapsedMsDescription"
        }
    }

    fun logConnectionError(throwable: Throwable) {
        logger.e { "$TAG Connection error: ${throwable.stackTraceToString()}" }
    }

    fun logStartUpdatingConnectionParameters(options: InternalConnectionOptions) {
        logger.i { "$TAG Updating connection parameters with options $options" }
    }

    fun logErrorSettingConnectionOptions(options: InternalConnectionOptions, it: Throwable) {
        logger.e { "$TAG Error setting ConnectionOptions $options\n${it.stackTraceToString()}" }
    }

    fun logRecoverPairing() {
        logger.e { "$TAG Writing connection options failed, pairing may be lost in the HI, trying to re-pair." }
    }

    fun logPairingRecoverFailed(throwable: Throwable) {
        logger.e { "$TAG Recovering the pairing failed: ${throwable.stackTraceToString()}" }
    }

    /**
     * Builds the same optional elapsed-time suffix as logConnectionSuccess.
     */
    fun logUpdateSuccess(timeMs: Long?) {
        logger.i {
            val elapsedMsDescription = timeMs?.let { " in ${TimeUnit.MILLISECONDS.toMillis(it)} ms" }.orEmpty()
            "$TAG Update success$elapsedMsDescription"
        }
    }

    fun logUpdateConnectionError(throwable: Throwable) {
        logger.e { "$TAG Update connection error: ${throwable.stackTraceToString()}" }
    }

    /**
     * Zero prints as "anonymous" and any other value prints its decimal form, so 70000u gives
     * "70000".
     */
    private fun UInt.getClientIdString(): String = takeIf { it > 0u }?.toString() ?: "anonymous"
    /**
     * Gives the readable device-type name that logStartConnection puts into its message.
     */
    private fun DeviceImpl.DeviceType.getName() = when (this) {
        is DeviceImpl.DeviceType.MozartOrNewer -> "Mozart or newer device"
        is DeviceImpl.DeviceType.PreMozart -> "Pre Mozart device"
    }

}
