package com.galvemex.logandevicesupport.simplesam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.AaActionType
import com.galvemex.communicationtypes.generated.AtomicAccessAction
import com.galvemex.communicationtypes.generated.AtomicAccessActionDeviceObject
import com.galvemex.communicationtypes.generated.ConfigTransactionAction
import com.galvemex.communicationtypes.generated.ConfigTransactionActionBox
import com.galvemex.communicationtypes.generated.ConfigTransactionActionDeviceObject
import com.galvemex.communicationtypes.generated.LockActionType
import com.galvemex.communicationtypes.generated.ServerLockAction
import com.galvemex.communicationtypes.generated.ServerLockActionDeviceObject
import com.galvemex.communicationtypes.generated.isArray
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.getTAG
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.HdInfoProvider
import com.galvemex.logandevicesupport.samobjectutils.LDSArrayContext
import com.galvemex.logandevicesupport.samobjectutils.LDSArrayDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest

/**
 * Represents a Feature that can be resolved to SAM. Typically, a Feature would be resolved by
 * multiple SAM read requests.
 *
 * [T] represents the parsed model of raw SAM feature results from a device.
 *
 */
interface Sam<T> {
    /**
     * parseObjectResponse is used to compose and parse the SAM [ReadSamObjectResult] gathered from the device.
     * @return parsed model
     */
    fun parseObjectResponse(objectResponses: ReadSamObjectResult): T

    /**
     * Keyed by read or write type; each inner set is one alternative group of ids that must all be
     * supported together, tried in iteration order.
     */
    val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>>
}

/**
 * Collects the Ids of the provided [LDSDeviceObject]s and checks them with [filterDeviceObjectIds].
 * Utilizes the `infoProvider` from the `deviceIoInstance` to determine if each [DeviceObject] id is supported by the device.
 * Returns an empty list if that check yields no result, otherwise a [SamWriteObjectRequest] for every provided [DeviceObject].
 *
 * @param device The [LDSDevice] for which the filtering is being performed. This is used to check device-specific support.
 * @param objectArray The list of [LDSDeviceObject]s to be written.
 * @return List of [SamWriteObjectRequest]s for the provided [DeviceObject]s, or an empty list.
 *
 */
internal fun <T> SamWriteable<T>.filterAndCreateWriteSamRequests(
    device: LDSDevice,
    objectArray: List<LDSDeviceObject>
): List<SamWriteObjectRequest> {
    // Duplicate ids collapse in this set, but every object in the input still gets its own request
    // below.
    val deviceObjectIds = objectArray.map { it.deviceObject.id }.toSet()
    deviceIoInstance.logger.logMessage(
        MessageSeverity.DEBUG,
        "${getTAG(this)} + filterAndCreateWriteSamRequests",
        "\n$objectArray"
    )
    // All ids are passed as one candidate group, so a single unsupported id makes the whole result
    // empty and no request is built for any object.
    val supportedDeviceObjectIds = filterDeviceObjectIds(device, setOf(deviceObjectIds), deviceIoInstance.infoProvider)

    // An empty list means nothing is written at all; callers cannot tell this apart from an empty
    // input list.
    if (supportedDeviceObjectIds.all { it.isEmpty() }) {
        return emptyList()
    }

    val samWriteObjectRequest = mutableListOf<SamWriteObjectRequest>()
    objectArray.forEach {
        val deviceObject = it.deviceObject
        // Array objects carry their offset and count so only that slice is written; other objects
        // are written without array context.
        if (it is LDSArrayDeviceObject) {
            samWriteObjectRequest.add(
                SamWriteObjectRequest(LDSArrayContext(it.offSet, it.count), deviceObject)
            )
        } else {
            samWriteObjectRequest.add(
                SamWriteObjectRequest(null, deviceObject)
            )
        }
    }
    deviceIoInstance.logger.logMessage(
        MessageSeverity.DEBUG,
        "${getTAG(this)} + creatingWriteSamRequests",
        "$samWriteObjectRequest"
    )

    return samWriteObjectRequest
}

/**
 * Collects the Ids of the provided [LDSDeviceObject]s and checks them with [filterDeviceObjectIds].
 * Utilizes the `infoProvider` from the `deviceIoInstance` to determine if each [DeviceObject] id is supported by the device.
 * Returns an empty list if that check yields no result, otherwise a [SamWriteObjectRequest] for every provided [DeviceObject],
 * wrapped in server lock, config transaction and atomic access requests.
 *
 * @param device The [LDSDevice] for which the filtering is being performed. This is used to check device-specific support.
 * @param objectArray The list of [LDSDeviceObject]s to be written.
 * @return List of transactional [SamWriteObjectRequest]s for the provided [DeviceObject]s, or an empty list.
 *
 */
internal fun <T> SamWriteable<T>.filterAndCreateTransactionalWriteSamRequests(
    device: LDSDevice,
    objectArray: List<LDSDeviceObject>
): List<SamWriteObjectRequest> {
    val deviceObjectIds = objectArray.map { it.deviceObject.id }.toSet()
    deviceIoInstance.logger.logMessage(
        MessageSeverity.DEBUG,
        "${getTAG(this)} + filterAndCreateTransactionalWriteSamRequests",
        "\n$objectArray"
    )
    // Same all-or-nothing check as the plain write: every object must be supported or the
    // transaction is not built.
    val supportedDeviceObjectIds = filterDeviceObjectIds(device, setOf(deviceObjectIds), deviceIoInstance.infoProvider)

    if (supportedDeviceObjectIds.all { it.isEmpty() }) {
        return emptyList()
    }

    val writeTransactionSamList = mutableListOf<SamWriteObjectRequest>()

    val lockRequest =
        ServerLockActionDeviceObject(ServerLockAction(LockActionType.LOCK, true))
    val unlockRequest =
        ServerLockActionDeviceObject(ServerLockAction(LockActionType.UNLOCK, true))
    val startWriteAtomicAccessReadRequest =
        AtomicAccessActionDeviceObject(AtomicAccessAction(AaActionType.START_P_WRITE, 0, 0))
    val endAtomicAccessRequest =
        AtomicAccessActionDeviceObject(AtomicAccessAction(AaActionType.END, 0, 0))
    val startTransactionRequest = ConfigTransactionActionDeviceObject(
        ConfigTransactionActionBox(ConfigTransactionAction.OPEN)
    )
    val commitTransactionRequest =
        ConfigTransactionActionDeviceObject(ConfigTransactionActionBox(ConfigTransactionAction.COMMIT))

    val lockSamRequestWrapper = SamWriteObjectRequest(null, lockRequest)
    val startTransactionSamRequestBox = SamWriteObjectRequest(null, startTransactionRequest)
    val startAtomicAccessSamReadRequestWapper = SamWriteObjectRequest(null, startWriteAtomicAccessReadRequest)
    val unlockSamRequestWrapper = SamWriteObjectRequest(null, unlockRequest)
    val commitTransactionSamRequestWrapper = SamWriteObjectRequest(null, commitTransactionRequest)
    val endAtomicAccessSamReadRequestWrapper = SamWriteObjectRequest(null, endAtomicAccessRequest)

    // Order matters: lock, open transaction, start atomic write, then the objects, then end atomic
    // access, commit and unlock in reverse nesting. For two objects the list holds 3 + 2 + 3 = 8
    // requests.
    writeTransactionSamList.add(lockSamRequestWrapper)
    writeTransactionSamList.add(startTransactionSamRequestBox)
    writeTransactionSamList.add(startAtomicAccessSamReadRequestWapper)
    objectArray.forEach {
        val deviceObject = it.deviceObject
        if (it is LDSArrayDeviceObject) {
            writeTransactionSamList.add(SamWriteObjectRequest(LDSArrayContext(it.offSet, it.count), deviceObject))
        } else {
            writeTransactionSamList.add(SamWriteObjectRequest(null, deviceObject))
        }
    }
    // The closing steps mirror the opening ones innermost first, so atomic access ends before the
    // commit and the lock is released last.
    writeTransactionSamList.add(endAtomicAccessSamReadRequestWrapper)
    writeTransactionSamList.add(commitTransactionSamRequestWrapper)
    writeTransactionSamList.add(unlockSamRequestWrapper)

    deviceIoInstance.logger.logMessage(
        MessageSeverity.DEBUG,
        "${getTAG(this)} + creatingWriteTransactionalSamRequests",
        "\n$writeTransactionSamList"
    )

    return writeTransactionSamList
}

/**
 * Filters DeviceObjects based on their IDs, checking against the `samObjectIds` registered using [SamReadable] for [SamObjectType.READ].
 * Utilizes the `infoProvider` from the `deviceIoInstance` to determine if each [DeviceObject] id is supported by the device.
 * Returns a new list of [SamReadObjectRequest]s for filtered [DeviceObject]s only.
 *
 *
 * @param device The [LDSDevice] for which the filtering is being performed. This is used to check device-specific support.
 * @return Filtered list containing supported deviceObjectIds of the [SamReadable] Feature and creates [SamReadObjectRequest] for those [DeviceObjectId]s only.
 */
internal fun <T> SamReadable<T>.filterAndCreateReadSamRequests(device: LDSDevice): List<SamReadObjectRequest> {
    // A feature with no READ entry yields no ids and therefore no read requests.
    val samObjectIds = samObjectIds[SamObjectType.READ] ?: emptySet()
    val filteredDeviceObjectIds = filterDeviceObjectIds(
        device,
        samObjectIds,
        deviceIoInstance.infoProvider
    )
    return createReadSamObjectRequests(filteredDeviceObjectIds, device, deviceIoInstance.infoProvider)
}

/**
 * Picks the first [Set] of [DeviceObjectId]s from [samObjectIds] whose [DeviceObjectId]s are all supported for the given [device].
 *
 * @param device The [device] for which the filtering is being performed. This is used to check device-specific support.
 *
 *
 * @return A [Set] holding the first fully supported [Set] of [DeviceObjectId]s, or an empty [Collection] if there is none.
 * Empty if [hdInfoProvider] is null or [samObjectIds] is empty.*/
fun filterDeviceObjectIds(
    device: LDSDevice,
    samObjectIds: Set<Set<DeviceObjectId>>,
    hdInfoProvider: HdInfoProvider?
): Set<Collection<DeviceObjectId>> {
    return hdInfoProvider?.run {
        // An empty input returns an empty set directly, which differs from the set-of-empty-list
        // returned when no group matches.
        if (samObjectIds.isEmpty()) return@run emptySet()
        // Groups are alternatives tried in iteration order; only the first group whose ids are all
        // supported is kept, and later groups are ignored even if they are also supported.
        val filteredDeviceObjectIdsSet = samObjectIds.firstOrNull { samList ->
            samList.all { isDeviceObjectSupported(device, it) }
        } ?: emptyList()
        setOf(filteredDeviceObjectIdsSet)
    } ?: emptySet()
}

/**
 * Creates a list of [SamReadObjectRequest] objects for the provided set of device object IDs.
 * This function constructs SAM read requests based on whether the device object ID is an array or not.
 *
 * @param samObjectIds A set of collections of [DeviceObjectId]s for which read requests are to be created.
 * @param device The LDSDevice instance used to look up the length of array device objects.
 * @param hdInfoProvider provides HdInfo
 * @return A list of [SamReadObjectRequest] objects corresponding to the provided device object IDs.
 */
fun createReadSamObjectRequests(
    samObjectIds: Set<Collection<DeviceObjectId>>,
    device: LDSDevice,
    hdInfoProvider: HdInfoProvider?,
): List<SamReadObjectRequest> {

    // A null provider produces no requests at all, even for non-array ids that need no length
    // lookup.
    return hdInfoProvider?.run {
        val samReadObjectRequests = mutableListOf<SamReadObjectRequest>()

        // Iterate through each set of device object IDs

        samObjectIds.forEach { firstList ->
            firstList.forEach { deviceObjectId ->
                // If the device object is an array, create a request with LDSArrayContext
                if (deviceObjectId.isArray()) {
                    // Arrays are read whole from offset 0; when the length is unknown the count
                    // falls back to 1, so only the first element is requested.
                    val deviceObjectLength = getDeviceObjectLength(
                        device,
                        deviceObjectId
                    )

                    samReadObjectRequests.add(
                        SamReadObjectRequest(
                            deviceObjectId.value,
                            LDSArrayContext(
                                offset = 0,
                                count = deviceObjectLength ?: 1
                            )
                        )
                    )
                } else {
                    // If not an array, create a simple request without additional context
                    samReadObjectRequests.add(
                        SamReadObjectRequest(deviceObjectId.value, null)
                    )
                }
            }
        }

        // Return the list of SAM read object requests
        samReadObjectRequests.toList()
    } ?: emptyList()
}

// The features call these helpers with the feature as first argument (the decompiled form of the
// extensions above); each forwards to its extension. Their JVM names differ from the extensions',
// whose JVM signatures are the same.
@JvmName("filterAndCreateWriteSamRequestsOf")
internal fun <T> filterAndCreateWriteSamRequests(
    featureWriteable: SamWriteable<T>,
    device: LDSDevice,
    objectArray: List<LDSDeviceObject>
): List<SamWriteObjectRequest> = featureWriteable.filterAndCreateWriteSamRequests(device, objectArray)

@JvmName("filterAndCreateTransactionalWriteSamRequestsOf")
internal fun <T> filterAndCreateTransactionalWriteSamRequests(
    featureWriteable: SamWriteable<T>,
    device: LDSDevice,
    objectArray: List<LDSDeviceObject>
): List<SamWriteObjectRequest> = featureWriteable.filterAndCreateTransactionalWriteSamRequests(device, objectArray)

@JvmName("filterAndCreateReadSamRequestsOf")
internal fun <T> filterAndCreateReadSamRequests(featureWriteable: SamReadable<T>, device: LDSDevice): List<SamReadObjectRequest> =
    featureWriteable.filterAndCreateReadSamRequests(device)
