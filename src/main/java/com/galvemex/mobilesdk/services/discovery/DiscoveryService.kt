package com.galvemex.mobilesdk.services.discovery

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import java.util.ArrayList

/** Provides discovery from advertising devices. */
interface DiscoveryService: Disposable {

    /** State listener. */
    val state: Observable<ServiceState>

    /**
     * Starts the discovery of devices and triggers [onEvent] for each new event.
     * @param onEvent Listener to receive discovered devices events.
     * @param onSuccessOrError Result.
     */
    @Throws(SMException::class)
     fun start(
        onEvent: (event: DiscoveryEvent) -> Unit,
        onSuccessOrError: (result: AsyncResult<Unit, SMError>) -> Unit
    )

    /**
     * Stops the discovery.
     * @param onAsyncResult Result.
     */
    @Throws(SMException::class)
    fun stop(onAsyncResult: (result: AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Add/remove devices to whitelist (array of bluetoothName(s)). If discovery starts, only the provided devices are discovered.
     * @param whitelist New whitelist.
     */
    @Throws(SMException::class)
    fun setWhitelist(whitelist: ArrayList<String>)
}
