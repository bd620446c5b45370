/*
 * Abstract contract with no logic of its own. Subclasses keep a ReadState and implement start and
 * stop, plus read calls that take a set of devices and return results to a completion callback as
 * a map keyed by device. Parsing comes in two forms: a suspend version that turns many devices'
 * raw read results into typed results, and a callback version for one device.
 */
package com.galvemex.logandevicesupport.utilities.debouncer

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamReadable

internal abstract class Debouncer {
    internal abstract var readState: ReadState

    internal abstract fun start()
    internal abstract fun stop()
    internal abstract fun readDebounce(
        devices: Set<LDSDevice>,
        readRequests: List<SamReadObjectRequest>,
        completionHandler: (Map<LDSDevice, ReadSamObjectResult>) -> Unit
    )

    /**
     * Unlike readDebounce, the requests here are given per device instead of as one list shared by
     * every device.
     */
    internal abstract fun <T> readAndParseDebounce(
        devices: Set<LDSDevice>,
        feature: SamReadable<LDSResult<T>>,
        readRequests: Map<LDSDevice, List<SamReadObjectRequest>>,
        completionHandler: (Map<LDSDevice, LDSResult<T>>) -> Unit
    )

    internal abstract suspend fun <T> parse(
        devices: Set<LDSDevice>,
        feature: SamReadable<LDSResult<T>>,
        readResult: Map<LDSDevice, ReadSamObjectResult>
    ): Map<LDSDevice, LDSResult<T>>

    internal abstract fun <T> parse(
        device: LDSDevice,
        feature: SamReadable<LDSResult<T>>,
        readResult: ReadSamObjectResult,
        completion: (LDSResult<T>) -> Unit
    )
}
