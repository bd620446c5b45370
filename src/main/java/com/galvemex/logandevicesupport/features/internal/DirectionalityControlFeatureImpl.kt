/*
 * Keeps one directionality strength value between 0.0 and 1.0 in step across a set of devices by
 * reading and writing their device objects. A read fetches the strength and the config table from
 * every device in parallel, caches the config table for isEnabled, checks that all devices report
 * the same strength and publishes it to the value observable. preview writes only the set-strength
 * action through one dispatch queue, while set also writes the active scenario's row of the
 * strength table through a transactional request on a second queue. Both queues are started on
 * every connect and terminated once every tracked device is disconnected. Across devices, all
 * successes give Success, all failures give the first error, and any mix gives Mismatch.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.AbsoluteStrength
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.DirectionalityControlConfigTableDeviceObject
import com.galvemex.communicationtypes.generated.DirectionalityControlStrengthTableDeviceObject
import com.galvemex.communicationtypes.generated.DirectionalityControlType
import com.galvemex.communicationtypes.generated.DirectionalityControlTypeBox
import com.galvemex.communicationtypes.generated.SetDirectionalityControlStrengthActionDeviceObject
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.Q0_7
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.getTAG
import com.galvemex.logandevicesupport.round
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.DirectionalityControlFeature
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.samobjectutils.LDSArrayDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSSingularDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.services.balancer.DispatchBalancerQueue
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.createReadSamObjectRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateTransactionalWriteSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateWriteSamRequests
import com.galvemex.logandevicesupport.simplesam.filterDeviceObjectIds
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.executeWithCoroutine
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DirectionalityControlFeatureImpl(devices: Set<LDSDevice>) : SideIndependentFeatureImpl<LDSResult<Double>>(devices), DirectionalityControlFeature, SamWriteable<LDSResult<Double>> {

    /**
     * Cached config table, replaced by either parse method whenever a response without a failure
     * reason arrives; while it is null, isEnabled returns false.
     */
    private var directionalityControlConfigTable: DirectionalityControlConfigTableDeviceObject? = null

    /**
     * Bounds checked by both write paths after the equality short-cut, so a value equal to the
     * current one is accepted without a range check.
     */
    override val minimum: Double = 0.0
    override val maximum: Double = 1.0

    /**
     * Starts as NOT_SUPPORTED, so read, preview and set fail with FeatureNotSupported until this
     * observable is moved to another state.
     */
    override val featureStates: Observable<FeatureState> = Observable(FeatureState.NOT_SUPPORTED)
    /**
     * Null until the first successful read or write is published; because null never equals a
     * Double, the first write always goes through the checks and I/O.
     */
    override val value: Observable<Double?> = Observable(null)

    /**
     * Volatile writes from preview go through this queue and persistent writes from set go through
     * the next one, so the two kinds are queued apart.
     */
    private var dispatchBalancerQueue = DispatchBalancerQueue<LDSResult<Double>>(deviceIoInstance)
    private var dispatchBalancerQueuePersistent = DispatchBalancerQueue<LDSResult<Double>>(deviceIoInstance)

    /**
     * Both queues are initialised before the superclass handles the connection, so they are
     * started again on every connect.
     */
    override fun onDeviceConnected(device: LDSDevice) {
        dispatchBalancerQueue.init()
        dispatchBalancerQueuePersistent.init()
        super.onDeviceConnected(device)
    }

    /**
     * This device is marked disconnected first so that the all-check below counts it; with two
     * devices and only one gone, the queues keep running.
     */
    override fun onDeviceDisconnected(device: LDSDevice) {
        deviceConnectionState[device] = DeviceConnectionState.DISCONNECTED
        if (deviceConnectionState.values.all { it == DeviceConnectionState.DISCONNECTED }) {
            dispatchBalancerQueue.terminate()
            dispatchBalancerQueuePersistent.terminate()
        }
        super.onDeviceDisconnected(device)
    }

    /**
     * Each inner set groups ids handled together: the read pair lets one response carry both the
     * strength and the config table that parseObjectResponse expects.
     */
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>> = mutableMapOf(
        SamObjectType.READ to setOf(
            setOf(
                DeviceObjectId.DIRECTIONALITY_CONTROL,
                DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE
            )
        ),
        SamObjectType.WRITE to setOf(
            setOf(
                DeviceObjectId.SET_DIRECTIONALITY_CONTROL_STRENGTH_ACTION,
                DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE
            )
        )
    )

    /**
     * Delegates to the shared simplesam helper for the full read of this feature.
     */
    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        return filterAndCreateReadSamRequests(device)
    }

    /**
     * Delegates to the shared simplesam helper for the given objects.
     */
    override fun createWriteObjectRequest(device: LDSDevice, objectArray: List<LDSDeviceObject>): List<SamWriteObjectRequest> {
        return filterAndCreateWriteSamRequests(device, objectArray)
    }

    // Builds read requests for the directionality config table only.
    internal fun createDirectionalityConfigTableReadRequest(device: LDSDevice): List<SamReadObjectRequest> {
        // Wrapped as a set of sets to match the shape of samObjectIds.
        val directionalityParam = setOf(setOf(DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE))
        // The ids are narrowed for this device through the info provider before any request is
        // built from them.
        val samProperties = filterDeviceObjectIds(
            device,
            directionalityParam,
            deviceIoInstance.infoProvider
        )

        return createReadSamObjectRequests(samProperties, device, deviceIoInstance.infoProvider)
    }

    /**
     * Refreshes only the cached config table; the strength is not read or published here.
     */
    internal fun parseConfigTableResponse(
        response: ReadSamObjectResult
    ): LDSResult<Unit> {
        // A response-level failure returns at once and leaves the cached table as it was.
        response.failureReason?.let {
            return LDSResult.Failure(it)
        }

        val configTableResponse =
            response.responses.firstOrNull { it.objectId == DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE.value }
        // A missing config entry becomes an empty array, which is then deserialised with length 0
        // and still replaces the cached table.
        val configTablePayload: Array<Byte> =
            configTableResponse?.payload?.toTypedArray() ?: arrayOf()
        val configTableDeserialized =
            DirectionalityControlTypeBox.deserializeArrayFrom(configTablePayload,
                                                              configTablePayload.size)
        directionalityControlConfigTable =
            DirectionalityControlConfigTableDeviceObject(
                configTableDeserialized
            )

        return LDSResult.Success(
            Unit
        )
    }

    /**
     * Parses a full feature read into the strength as a Double, refreshing the cached config table
     * as a side effect.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<Double> {
        response.failureReason?.let {
            return LDSResult.Failure(it)
        }

        // Same caching as parseConfigTableResponse, done before the strength lookup, so the table
        // is replaced even when the strength is missing below.
        val configTableResponse =
            response.responses.firstOrNull { it.objectId == DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE.value }
        val configTablePayload: Array<Byte> =
            configTableResponse?.payload?.toTypedArray() ?: arrayOf()
        val configTableDeserialized =
            DirectionalityControlTypeBox.deserializeArrayFrom(configTablePayload,
                                                              configTablePayload.size)
        directionalityControlConfigTable =
            DirectionalityControlConfigTableDeviceObject(
                configTableDeserialized
            )

        // Unlike the config table, the strength entry is required; without it the result is
        // SamObjectNotFoundInReadResult.
        val directionalityRawPayload =
            response.responses.firstOrNull { it.objectId == DeviceObjectId.DIRECTIONALITY_CONTROL.value }
                ?: return LDSResult.Failure(
                    LDSError.DeviceIOError(
                        DeviceIOErrorReason.SamObjectNotFoundInReadResult
                    )
                )
        val directionalityPayload: Array<Byte> =
            directionalityRawPayload.payload.toTypedArray()
        val absoluteStrength = AbsoluteStrength.deserializeFrom(directionalityPayload)

        return LDSResult.Success(absoluteStrength.strength.value)
    }

    /**
     * Uses the key's value as an index into the cached config table; for example, key value 2 with
     * three entries reads entry 2 and returns true only if its type is not NONE.
     */
    fun isEnabled(activeScenarioContextForiegnKey: ForeignKey): Boolean {
        if (activeScenarioContextForiegnKey == ForeignKey.undefined) return false
        var enabled = false
        directionalityControlConfigTable?.let {
            try {
                deviceIoInstance.logger.logMessage(
                    MessageSeverity.DEBUG,
                    getTAG(), "Directionality Config Table - ${it.content}"
                )
                // An index past the table's end raises IndexOutOfBoundsException, which is caught,
                // so enabled stays false.
                enabled = it.content[activeScenarioContextForiegnKey.value]
                    .directionalityControlType != DirectionalityControlType.NONE
            } catch (e:IndexOutOfBoundsException){
            }
        }
        return enabled
    }

    /**
     * The user-facing set is the persistent write, which also stores the strength for the
     * program's scenario.
     */
    override fun set(
        activeProgram: Program,
        value: Double,
        completion: (LDSResult<Double>) -> Unit
    ) {
        writePersistent(activeProgram, value, completion)
    }

    /**
     * Preview is the volatile write: only the set-strength action is sent.
     */
    override fun preview(value: Double, completion: (LDSResult<Double>) -> Unit) {
        writeVolatile(value, completion)
    }

    /**
     * Returns right after launching; completion runs later from the coroutine, once every device
     * has answered.
     */
    internal fun read(completion: (LDSResult<Unit>) -> Unit) {
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
            return
        } else if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))
            return
        }

        // A fresh scope on the IO dispatchers, not the inherited one, runs the device reads.
        val scope = CoroutineScope(ioDispatchers)
        val errorFound = mutableListOf<LDSError>()

        scope.launch {

            val readResultValues = mutableListOf<Double>()

            devices.map { device ->
                async {

                    val requests = filterAndCreateReadSamRequests(device)
                    // The device is marked BUSY only for the duration of its own read.
                    deviceIoStates[device] = DeviceIoState.BUSY
                    val response = deviceIoInstance.read(device, requests)
                    deviceIoStates[device] = DeviceIoState.READY
                    device to parseObjectResponse(response)
                    val readResult = parseObjectResponse(response)
                    // readResultValues and errorFound are plain lists appended from concurrent
                    // async blocks, so the appends are made under one lock.
                    synchronized(errorFound) {
                        when (readResult) {
                            is LDSResult.Success -> readResultValues.add(readResult.result)
                            is LDSResult.Failure -> errorFound.add(readResult.error)
                            else -> Unit
                        }
                    }
                }
            }.awaitAll()

            // Errors are counted against the device count: with three devices, three failures
            // report the first error, while one or two report Mismatch.
            if (errorFound.isNotEmpty()) {
                if (errorFound.size == devices.size) {
                    completion(LDSResult.Failure(errorFound.first()))
                } else {
                    completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                }
                return@launch
            }

            // Values are compared exactly with the first one, so 0.5 from one device and 0.51 from
            // another gives Mismatch and nothing is published.
            readResultValues.forEach {
                if (it != readResultValues.first()) {
                    completion(
                        LDSResult.Failure(
                            LDSError.FeatureError(
                                FeatureErrorReason.Mismatch
                            )
                        )
                    )
                    return@launch
                }
            }
            // The agreed value is published unrounded, unlike setResult, which passes it through
            // round(2) first.
            updateObservable(readResultValues.first())
            completion(LDSResult.Success(Unit))
        }
    }

    /**
     * Sends only the set-strength action to every device, through the volatile queue.
     */
    private fun writeVolatile(newValue: Double, function: (LDSResult<Double>) -> Unit) {

        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            function(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
            return
        } else if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            function(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))
            return
        }

        // The equality short-cut runs before the bounds check: a repeat of the current value
        // succeeds with no I/O, while 1.2 fails with ValueOutOfBounds.
        if (newValue == this.value.value) {
            function(LDSResult.Success(newValue))
            return
        } else if (newValue < minimum || newValue > maximum) {
            function(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.ValueOutOfBounds)))
            return
        }

        // The same object list is shared by all devices; requests are built from it per device
        // inside each queued lambda.
        val objectArray: ArrayList<LDSDeviceObject> = ArrayList()
        val setAction = SetDirectionalityControlStrengthActionDeviceObject(
            AbsoluteStrength(
                Q0_7(newValue)
            )
        )
        objectArray.add(LDSSingularDeviceObject(setAction))

        val errorFound = mutableListOf<LDSError>()

        // Every device is marked BUSY before queueing and set back to READY in the callback, after
        // all results have arrived.
        executeWithCoroutine {
            devices.forEach { device ->
                deviceIoStates[device] = DeviceIoState.BUSY
            }
            // Queues the expected Success(newValue), one suspend write per device and a callback
            // that receives an updateUI flag and the per-device results.
            dispatchBalancerQueue.addToDispatchQueue(
                LDSResult.Success(newValue),
                devices.map { device ->
                    device to suspend {
                        val writeObjectRequests =
                            filterAndCreateWriteSamRequests(
                                device,
                                objectArray
                            )
                        // Each raw write result is converted with toLDSResultTyped, carrying
                        // newValue.
                        deviceIoInstance.write(device, writeObjectRequests).toLDSResultTyped(
                            newValue
                        )
                    }
                },
                { updateUI, results ->

                    results.forEach { (_, result) ->
                        if (result is LDSResult.Failure) {
                            // errorFound is created once per call, so it only ever holds errors
                            // from this single dispatch.
                            errorFound.add(result.error)
                        }
                    }

                    devices.forEach { device ->
                        deviceIoStates[device] = DeviceIoState.READY
                    }

                    if (errorFound.isEmpty()) {
                        // The observable changes only when the queue passes updateUI as true; the
                        // completion still reports Success otherwise.
                        if (updateUI) {
                            scope?.launch {
                                updateObservable(newValue)
                            }
                        }
                        function(LDSResult.Success(newValue))
                    } else {
                        if (errorFound.size == devices.size) {
                            function(LDSResult.Failure(errorFound.first()))
                        } else {
                            function(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                        }
                    }
                })
        }
    }

    /**
     * Sends the set-strength action and the active scenario's strength-table row in one
     * transactional request per device, through the persistent queue.
     */
    private fun writePersistent(
        activeProgram: Program?,
        value: Double,
        function: (LDSResult<Double>) -> Unit
    ) {

        // The state rejections are also logged at DEBUG level, unlike in writeVolatile.
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG,
                getTAG() + " + writePersistent",
                "FeatureState.NOT_SUPPORTED"
            )
            function(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
            return
        } else if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG,
                getTAG() + " + writePersistent",
                "FeatureState.NOT_AVAILABLE"
            )
            function(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))
            return
        }

        // Same ordering as writeVolatile: equality first, then bounds, both before the program
        // checks.
        if (value == this.value.value) {
            function(LDSResult.Success(value))
            return
        } else if (value < minimum || value > maximum) {
            function(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.ValueOutOfBounds)))
            return
        }

        val objectArray = ArrayList<LDSDeviceObject>()

        val directionalityControlStrength = AbsoluteStrength(Q0_7(value))
        val setAction =
            SetDirectionalityControlStrengthActionDeviceObject(
                directionalityControlStrength
            )
        objectArray.add(LDSSingularDeviceObject(setAction))

        // validate active program is present and has a scenario key
        if (activeProgram == null) {
            function(LDSResult.Failure(LDSError.GeneralError("Active program not found")))
            return
        }
        val activeProgramScenarioKey = activeProgram.scenarioKey ?: run {
            function(LDSResult.Failure(LDSError.GeneralError("Active program ScenarioKey not found")))
            return
        }

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG,
            getTAG() + " + writePersistent",
            "Active Program Scenario Key $activeProgramScenarioKey"
        )

        // add strength table payload
        val strengthTable = DirectionalityControlStrengthTableDeviceObject(
            arrayOf(directionalityControlStrength),
            activeProgramScenarioKey.value
        )

        // The key's value and 1 give the position and a count that matches the single-entry array.
        objectArray.add(
            LDSArrayDeviceObject(
                strengthTable,
                activeProgramScenarioKey.value, 1
            )
        )

        val errorFound = mutableListOf<LDSError>()

        executeWithCoroutine {
            devices.forEach { device ->
                deviceIoStates[device] = DeviceIoState.BUSY
            }
            dispatchBalancerQueuePersistent.addToDispatchQueue(
                LDSResult.Success(value),
                devices.map { device ->
                    device to suspend {
                        // Built with the transactional helper, so the action and the table row
                        // travel in one request list per device.
                        val createTransactionalWriteSamRequests =
                            filterAndCreateTransactionalWriteSamRequests(
                                device,
                                objectArray
                            )
                        deviceIoInstance.write(
                            device,
                            createTransactionalWriteSamRequests
                        ).toLDSResultTyped(value)
                    }
                },
                { updateUI, results ->

                    results.forEach { (_, result) ->
                        if (result is LDSResult.Failure) {
                            errorFound.add(result.error)
                        }
                    }

                    devices.forEach { device ->
                        deviceIoStates[device] = DeviceIoState.READY
                    }

                    if (errorFound.isEmpty()) {
                        if (updateUI) {
                            // As with preview, publication depends on updateUI, and the completion
                            // reports Success either way.
                            scope?.launch {
                                updateObservable(value)
                            }
                        }
                        function(LDSResult.Success(value))
                    } else {
                        // Same aggregation as read: all devices failing gives the first error, a
                        // partial failure gives Mismatch.
                        if (errorFound.size == devices.size) {
                            function(LDSResult.Failure(errorFound.first()))
                        } else {
                            function(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                        }
                    }
                })
        }
    }

    /**
     * Per-device write results reported through SamWriteable: only successes are published,
     * rounded via round(2), and failures are ignored here.
     */
    override fun setResult(
        device: LDSDevice,
        result: LDSResult<Double>
    ) {
        if (result is LDSResult.Success) {
            scope?.launch {
                updateObservable(result.result.round(2))
            }
        }
    }

    /**
     * Every publication to the value observable, from reads, write callbacks and setResult, goes
     * through lockContext; the qualified this is needed because the parameter shadows the property
     * named value.
     */
    private suspend fun updateObservable(value: Double?) {
        withContext(lockContext) {
            this@DirectionalityControlFeatureImpl.value.value = value
        }
    }
}
