/*
 * Keeps one process-wide library instance, created lazily by getInstance and cleared by dispose,
 * both under the same mutex. Construction builds the dependency component from the application
 * context, the logger, the supervisor job and a reference to the instance itself. It then starts a
 * GATT thread whose handler is exposed internally. discoveryService and deviceRepository are read
 * from that component on every access. dispose tears down discovery, the devices, the job and the
 * thread, then resets the singleton so the next getInstance builds a fresh instance.
 */
package com.galvemex.mobilecore

import android.content.Context
import android.os.Handler
import com.galvemex.mobilecore.device.infodb.InfoAccessPoint
import com.galvemex.mobilecore.device.repository.DeviceRepository
import com.galvemex.mobilecore.di.DaggerMobileCoreComponent
import com.galvemex.mobilecore.di.MobileCoreComponent
import com.galvemex.mobilecore.discovery.DiscoveryService
import com.galvemex.mobilecore.loggers.DebugLogger
import com.galvemex.mobilecore.loggers.DebugLoggerAdapter
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.i
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Read and written only while instanceMutex is held, in getInstance and dispose.
 */
private var _instance: MobileCoreLib? = null
private val instanceMutex = Mutex()

public class MobileCoreLib private constructor(
    context: Context,
    infoDbAccess: InfoAccessPoint,
    bimodalDeviceBlocking: BimodalDeviceBlocking,
    private val logger: Logger,
) {
    // A SupervisorJob, so one failing child does not cancel its siblings; it is cancelled only in
    // dispose.
    private val masterJob: CompletableJob = SupervisorJob()
    // Built during construction with this, before gattHandler is assigned in init.
    private val component: MobileCoreComponent = DaggerMobileCoreComponent
        .builder()
        .applicationContext(context.applicationContext)
        .logger(logger)
        .infoDbAccess(infoDbAccess)
        .mobileCoreLib(this)
        .masterJob(masterJob)
        .bimodalDeviceBlocking(bimodalDeviceBlocking)
        .build()

    private val gattThread = GattThread(logger)
    internal val gattHandler: Handler

    init {
        gattHandler = gattThread.handler
        logger.i { "MobileCore initialised successfully" }
    }

    public val discoveryService: DiscoveryService
        get() = component.discoveryService

    public val deviceRepository: DeviceRepository
        get() = component.deviceRepository

    public companion object {
        public suspend fun getInstance(
            context: Context,
            infoAccessPoint: InfoAccessPoint,
            debugLogger: DebugLogger,
            bimodalDeviceBlocking: BimodalDeviceBlocking = BimodalDeviceBlocking.ENABLED,
        ): MobileCoreLib {
            return instanceMutex.withLock {
                // Once an instance exists, it is returned as is, so the context, logger and
                // blocking mode passed by later callers have no effect.
                _instance?.let { return@withLock it }

                val logger = DebugLoggerAdapter(debugLogger)

                val createdInstance = MobileCoreLib(context, infoAccessPoint, bimodalDeviceBlocking, logger)
                _instance = createdInstance

                createdInstance
            }
        }
    }

    public suspend fun dispose() {
        // Taking the same mutex keeps dispose from interleaving with a concurrent getInstance that
        // creates an instance.
        instanceMutex.withLock {
            component.discoveryService.dispose()
            component.deviceRepository.disposeDevices()

            // The job is cancelled only after discovery and devices are disposed, so their dispose
            // work runs before child coroutines are cancelled.
            masterJob.cancel(CancellationException("MobileCore has been disposed"))
            gattThread.quit()
            logger.i { "MobileCore disposed successfully" }
            _instance = null
        }
    }
}
