/*
 * Reads from a set of devices and parses their responses on a supervisor coroutine scope, and lets
 * only the latest parse for each device and feature pair keep running. A Ready/Busy flag gates
 * both read entry points, so a read call made while Busy does nothing. stop cancels the scope and
 * resets the flag, and start rebuilds the scope only after a stop. Results flow from
 * deviceIoInstance into parse jobs, which are kept in a shared map keyed by serial number and
 * feature tag, and then reach the caller's handler as a per-device map.
 */
package com.galvemex.logandevicesupport.utilities.debouncer

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.TAG
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamReadable
import com.galvemex.logandevicesupport.utilities.coroutines.CoroutineScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Debouncer implementation
 */
internal class DebouncerImpl : Debouncer() {
    private var parentJob: Job? = null
    /**
     * Holds the latest parse job per "<serialNumber>-<tag>" key. readAndParseDebounce and the
     * single-device parse both cancel and replace entries here, and no entry is ever removed.
     */
    private val parseDebounceJob = mutableMapOf<String, Job?>()

    /**
     * This is null after stop. While it is null, every launch below is skipped, so the read calls
     * do nothing and their handlers are never called.
     */
    private var scope: CoroutineScope? = CoroutineScopeProvider.provideSupervisorCoroutineScope()

    internal override var readState: ReadState = ReadState.Ready

    /**
     * Starts scope and sets read state to ready if scope is null
     */
    internal override fun start() {
        if (this.scope == null) {
            this.scope = CoroutineScopeProvider.provideSupervisorCoroutineScope()
            this.readState = ReadState.Ready
        }
    }

    /**
     * Stops scope and sets readstate to ready
     */
    internal override fun stop() {
        this.scope?.cancel()
        this.scope = null
        this.readState = ReadState.Ready
    }

    internal override fun <T> readAndParseDebounce(
        devices: Set<LDSDevice>,
        feature: SamReadable<LDSResult<T>>,
        readRequests: Map<LDSDevice, List<SamReadObjectRequest>>,
        completionHandler: (Map<LDSDevice, LDSResult<T>>) -> Unit
    ) {
        val _devices = devices.toList()
        val returnValues = mutableMapOf<LDSDevice, LDSResult<T>>()

        // Work starts only from Ready. This sets Busy, and only stop or start puts the state back
        // to Ready.
        if (this.readState == ReadState.Ready) {
            this.readState = ReadState.Busy

            parentJob = scope?.launch {
               val jobs = _devices.associateWith {
                   val requests = readRequests[it] ?: listOf()
                   async { deviceIoInstance.read(it, requests) }
               }

                _devices.forEach{ device->
                    val job = jobs[device] as Deferred<ReadSamObjectResult>
                    // A failed read is recorded in returnValues as a failure. A successful read
                    // starts a parse on Dispatchers.Default and cancels any pending parse for the
                    // same device and feature.
                    job.invokeOnCompletion { t ->
                        if (t == null) {
                            val result = job.getCompleted()
                            val key = createKey(device, feature)
                            parseDebounceJob[key]?.cancel()
                            parseDebounceJob[key] = async(Dispatchers.Default) {
                                feature.parseObjectResponse(result)
                            }
                        } else {
                            returnValues[device] = LDSResult.Failure(LDSError.GeneralError("There is a read error"))
                        }
                    }
                }

                val awaitJobs = parseDebounceJob.mapValues { (_, job) -> (job as Deferred<LDSResult<T>>).await() }

                // Keys have the form "<serialNumber>-<tag>"; map them back to their device
                val mappedKeys = awaitJobs.mapKeys { (i, _) ->
                    val serialNumber = i.split("-").first()
                    // Only the text before the first dash is compared. first throws if no device
                    // in the set has that serial.
                    devices.first { serialNumber == it.serialNumber }
                }

                this@DebouncerImpl.scope?.launch {
                    // Example: with devices A and B, if A's read fails and B parses, the handler
                    // gets A's failure merged with B's result. With no failures, the parsed map is
                    // passed on unchanged.
                    if (returnValues.isEmpty()) {
                        completionHandler(mappedKeys)
                    } else {
                        mappedKeys.forEach { (t, u) -> returnValues[t] = u }
                        completionHandler(returnValues)
                    }
                }
            }
        }
    }

    internal override fun readDebounce(
        devices: Set<LDSDevice>,
        readRequests: List<SamReadObjectRequest>,
        completionHandler: (Map<LDSDevice, ReadSamObjectResult>) -> Unit
    ) {
        val _devices = devices.toList()

        if (this.readState == ReadState.Ready) {
            this.readState = ReadState.Busy

            parentJob = scope?.launch {
                val jobs = _devices.map {
                    // Each read is awaited before the next device's read starts, so devices are
                    // read one after another. Repeated requests are dropped by distinct.
                    val job = async { deviceIoInstance.read(it, readRequests.distinct()) }
                    it to job.await()
                }
                completionHandler(jobs.associate { (device, result) -> device to result })
            }
        }
    }

    internal override fun <T> parse(device: LDSDevice,
                                    feature: SamReadable<LDSResult<T>>,
                                    readResult: ReadSamObjectResult,
                                    completion: (LDSResult<T>) -> Unit) {
        val key = createKey(device, feature)
        parseDebounceJob[key]?.cancel()
        // If a newer call with the same key arrives before this job finishes, this job is
        // cancelled and its completion may not run. With a null scope, the entry is set to null.
        parseDebounceJob[key] = scope?.launch {
            completion(feature.parseObjectResponse(readResult))
        }
    }

    internal override suspend fun <T> parse(
        devices: Set<LDSDevice>,
        feature: SamReadable<LDSResult<T>>,
        readResult: Map<LDSDevice, ReadSamObjectResult>
    ): Map<LDSDevice, LDSResult<T>>
    = mutableMapOf<LDSDevice, LDSResult<T>>().apply {  devices.forEach {
        // Devices missing from readResult are left out of the returned map. Parsing runs one
        // device at a time, in the set's iteration order.
        readResult[it]?.run { put(it, feature.parseObjectResponse(this)) }
        }
    }

    /**
     * The serial comes first so that readAndParseDebounce can recover it as the text before the
     * first dash.
     */
    private fun<T> createKey( device: LDSDevice, feature: SamReadable<LDSResult<T>>): String {
        return "${device.serialNumber}-${feature.TAG}"
    }

}
