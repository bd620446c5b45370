/*
 * Runs a complete firmware update on one device as a fixed sequence: read the boot info, connect
 * at the detected boot level, initialize, optionally reboot into connectivity level, write the
 * connectivity app, main app and high-level files, clean up, reboot fully booted when needed,
 * write usage logging objects and mark the update complete. Most stages go through doStep, which
 * compares the device descriptor's update state with the stage's state, so a resumed update skips
 * stages the device is already past. Identification bytes are read once, cached in
 * identificationEditor, and edited and written back at each stage. Progress goes to
 * UpdateProgressManager, and any thrown error becomes a failed Result that also reports the error
 * and disconnects.
 */
package com.galvemex.firmwareupdate.update

import com.galvemex.communicationtypes.generated.AaActionType
import com.galvemex.communicationtypes.generated.AtomicAccessAction
import com.galvemex.communicationtypes.generated.AtomicAccessActionDeviceObject
import com.galvemex.communicationtypes.generated.BootLevel
import com.galvemex.communicationtypes.generated.BootState
import com.galvemex.communicationtypes.generated.ConfigTransactionAction
import com.galvemex.communicationtypes.generated.ConfigTransactionActionBox
import com.galvemex.communicationtypes.generated.ConfigTransactionActionDeviceObject
import com.galvemex.communicationtypes.generated.LockActionType
import com.galvemex.communicationtypes.generated.ServerLockAction
import com.galvemex.communicationtypes.generated.ServerLockActionDeviceObject
import com.galvemex.firmwareupdate.connection.ConnectionManager
import com.galvemex.firmwareupdate.connection.MobileCoreConfidentialityLevel
import com.galvemex.firmwareupdate.connection.MobileCoreIntegrityLevel
import com.galvemex.firmwareupdate.errors.UpdateError
import com.galvemex.firmwareupdate.extensions.id
import com.galvemex.firmwareupdate.extensions.isInterrupted
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.extensions.toDeviceUpdateData
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectivityLevel
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwaredevice.FullyBootedLevel
import com.galvemex.firmwareupdate.helpers.BackendConfidentialityLevel
import com.galvemex.firmwareupdate.helpers.BackendIntegrityLevel
import com.galvemex.firmwareupdate.helpers.UpdateProgressManager
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.HPWriteCommandId
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData
import com.galvemex.firmwareupdate.update.model.DeviceUpdateData
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds one target device and one target version; update() drives the whole run, and the internal
 * helpers share the cached identification editor with it.
 */
internal class FirmwareUpdateWriter(
    internal val device: FirmwareUpdateDevice,
    private val newVersion: String,
    private val newFirmwareUpdateData: NewFirmwareUpdateData,
    private val logger: UpdateLogger,
    private val connectionManager: ConnectionManager,
    internal val updateProgressManager: UpdateProgressManager,
) {

    /**
     * BOOT_LEVEL_INFO_BYTE_ARRAY_SIZE is the exact length required of the boot info reply in
     * didDeviceBootedInConnectivityLevel.
     */
    private companion object {
        @Deprecated("not required anymore")
        const val BOOT_LEVEL_INDEX = 1

        @Deprecated("not required anymore")
        const val BOOT_STATE_INDEX = 0

        @Deprecated("not required anymore")
        const val BOOT_LEVEL_INFO_BYTE_ARRAY_SIZE = 2
    }

    /**
     * Null until readIdentification runs; every later updateStateForIdentification call edits this
     * same instance, so each state write starts from the bytes of the previous write.
     */
    private var identificationEditor: IdentificationEditor? = null

    /**
     * Wraps the whole sequence in runCatching, so every exception from startUpdate or its helpers
     * becomes a failed Result instead of propagating. On success startUpdate has already
     * disconnected; on failure this method reports the error and disconnects.
     */
    suspend fun update(): Result<Unit> {
        val updateResult = runCatching {
            // Cleared first so that calling update() again reads the identification fresh instead
            // of reusing bytes cached by an earlier run.
            identificationEditor = null
            val startTime = System.currentTimeMillis()
            logger.logUpdateProcessStart(device = device)
            val deviceUpdateData = newFirmwareUpdateData
                .toDeviceUpdateData(newFWVersion = newVersion)
            // The backend integrity and confidentiality levels are converted once and used for
            // both the initial connection and the later fully booted reboot.
            val biIntegrityLevel = BackendIntegrityLevel.toMobileCoreIntegrityLevel(newFirmwareUpdateData.integrityLevel)
            val biConfidentialityLevel = BackendConfidentialityLevel.toMobileCoreConfidentialityLevel(newFirmwareUpdateData.confidentialityLevel)
            startUpdate(deviceUpdateData, biIntegrityLevel, biConfidentialityLevel)
            val finishTime = System.currentTimeMillis()
            logger.logUpdateProcessFinished(
                device = device,
                duration = (finishTime - startTime).toDuration(DurationUnit.MILLISECONDS)
            )
        }
        // Only the failure path cleans up here, because the success path ends with its own
        // disconnect inside startUpdate.
        if (updateResult.exceptionOrNull() != null) {
            updateProgressManager.errorOccurred(device.serialNumber)
            connectionManager.disconnect(device)
        }
        return updateResult
    }

    /**
     * The order matters: the connection must exist before any read or write, INITIALIZE must set
     * the boot selection before firmware is written, and CLEANUP must run before the final reboot
     * so the device boots the new main app.
     */
    private suspend fun startUpdate(
        deviceUpdateData: DeviceUpdateData,
        biIntegrityLevel: MobileCoreIntegrityLevel,
        biConfidentialityLevel: MobileCoreConfidentialityLevel,
    ) {
        val initialBootLevel = connectWithBootLevelHiDidBoot(biIntegrityLevel, biConfidentialityLevel)
        initializeDeviceUpdate(deviceUpdateData)
        // Returns true only when a reboot into connectivity level actually happened; the result
        // decides the final reboot below.
        val didRebootInConnectivityLevel = rebootInConnectivityLevel(initialBootLevel)
        writeFirmwareData(deviceUpdateData = deviceUpdateData)
        updateStateCallbackToCleanup(deviceUpdateData)
        val fullyBootedLevel = FullyBootedLevel(
            integrityLevel = biIntegrityLevel,
            confidentialityLevel = biConfidentialityLevel,
        )
        // A fully booted reboot is needed after switching to connectivity level, or when the
        // session started at a level other than the target (compared with equals). Example: a
        // device found in connectivity level gives didReboot false, but ConnectivityLevel differs
        // from fullyBootedLevel, so it reboots. A device in CLEANUP that started fully booted with
        // the same levels is not rebooted at all.
        if (didRebootInConnectivityLevel || initialBootLevel != fullyBootedLevel) {
            rebootInFullyBootedLevel(bootLevel = fullyBootedLevel)
        }
        writeLoggingSamObjects(deviceUpdateData = deviceUpdateData)
        finalizeDeviceUpdate()

        connectionManager.disconnect(device)
    }

    /**
     * Probes the boot state first, then connects at the same level the device is already in, so no
     * reboot is needed just to open the session.
     */
    private suspend fun connectWithBootLevelHiDidBoot(
        biIntegrityLevel: MobileCoreIntegrityLevel,
        biConfidentialityLevel: MobileCoreConfidentialityLevel,
    ): ConnectionBootLevel {
        val deviceBootedInConnectivityLevel = didDeviceBootedInConnectivityLevel()
        // Connectivity level is chosen only when the device reports it is READY in CONNECTIVITY;
        // any other combination connects fully booted with the requested levels.
        val initialBootLevel: ConnectionBootLevel = if (deviceBootedInConnectivityLevel) {
            ConnectivityLevel
        } else {
            FullyBootedLevel(
                integrityLevel = biIntegrityLevel,
                confidentialityLevel = biConfidentialityLevel,
            )
        }
        logger.logConnectionInSameBootLevelAsHi(device, initialBootLevel)
        connectionManager.connect(device = device, initialBootLevel, true, true).getOrThrow()
        return initialBootLevel
    }

    private suspend fun didDeviceBootedInConnectivityLevel(): Boolean {
        // Connects temporarily to read the boot info, then disconnects again.
        logger.logRetrievingBootLevel(device)
        // The probe connection always uses ConnectivityLevel and is closed again before the real
        // connection is made.
        connectionManager.connect(device, ConnectivityLevel, true).getOrThrow()
        val bootLevelDataResult = device.readHp(HPReadCommandId.BOOTINFO)
        val bootLevelDataBytes = bootLevelDataResult.getOrThrow()
        // The reply must be exactly BOOT_LEVEL_INFO_BYTE_ARRAY_SIZE bytes, otherwise InvalidConfig
        // is thrown. The probe connection stays open in that case until update()'s failure path
        // disconnects.
        bootLevelDataBytes.size.takeIf { it == BOOT_LEVEL_INFO_BYTE_ARRAY_SIZE }
            ?: throw UpdateError.InvalidConfig("GetBootInfo returned expected byte count: ${bootLevelDataBytes.size} (device: ${device.id})")

        // Byte 0 carries the boot state and byte 1 the boot level. toShort sign-extends, so a byte
        // of 0x80 or above becomes a negative value.
        val deviceBootState = BootState.createFromValue(bootLevelDataBytes[0].toShort())
        val deviceBootLevel = BootLevel.createFromValue(bootLevelDataBytes[1].toShort())
        connectionManager.disconnect(device)

        return deviceBootLevel == BootLevel.CONNECTIVITY && deviceBootState == BootState.READY
    }

    /**
     * The version check and the baseHiVersion check both run before anything is written, so an
     * invalid configuration fails without touching the device.
     */
    private suspend fun initializeDeviceUpdate(deviceUpdateData: DeviceUpdateData) {
        checkNewFirmwareCanBeApplied(newVersion)
        writeInitializeUpdateStateAndNewVersion()
        setBootSelectionParametersOldMainAppConnectivityLevel(deviceUpdateData = deviceUpdateData)
    }

    private fun checkNewFirmwareCanBeApplied(newVersion: String) {
        val currentDeviceVersion = device.descriptor.version
        // Only interrupted devices are checked, and they must already report exactly the version
        // being installed. Example: an interrupted device on "2.1" accepts newVersion "2.1" but
        // rejects "2.2", and one with no reported version is always rejected.
        if (device.isInterrupted && (currentDeviceVersion == null || newVersion != currentDeviceVersion)) {
            logger.logFirmwareCannotBeApplied(device, newVersion)
            throw UpdateError.InvalidConfig("checkFirmwareCanBeApplied() update to invalid version, current:${device.descriptor.version}, newVersion:$newVersion")
        }
        logger.logFirmwareCanBeApplied(device, newVersion)
    }

    private fun writeInitializeUpdateStateAndNewVersion() {
        // baseHiVersion must be non-null here because the INITIALIZE step writes it as the base
        // product id.
        newFirmwareUpdateData.baseHiVersion ?: throw UpdateError.InvalidConfig("Unexpected value: Base HI version is null (device: ${device.id})")

        updateProgressManager.updateStage(device, UpdateStage.WRITE_STARTED)
    }

    /**
     *       SetBootSelection(oldMainAppConnectivityLevel,
     *                        Config = [updateStates: INITIALIZE],
     *                        Identification = [productID: baseHiVersion, softwareVersion: newVersion]);
     */
    private suspend fun setBootSelectionParametersOldMainAppConnectivityLevel(deviceUpdateData: DeviceUpdateData) {
        // The identification (state INITIALIZE, new version, base product id) is written before
        // the boot selection, matching the order in the doc comment above.
        doStep(DeviceUpdateState.INITIALIZE) {
            updateStateForIdentification(
                deviceUpdateState = it,
                baseHiVersion = newFirmwareUpdateData.baseHiVersion
            )
            updateProgressManager.updateStage(device, UpdateStage.SET_UPDATE_STATE_INITIALIZE)

            updateProgressManager.updateStage(device, UpdateStage.SET_BOOT_SELECTION_OLD_MAIN_CONNECTIVITY_LEVEL)
            // Sets the boot selection to the old main app's connectivity level data.
            setBootSelection(data = deviceUpdateData.oldMainAppConnectivityLevel)
        }
    }

    private suspend fun writeFirmwareData(
        deviceUpdateData: DeviceUpdateData,
    ) {
        // The three writes run in this order; each one is gated by its own doStep, so a resumed
        // update continues with the first step the device has not passed.
        writeConnectivityApp(deviceUpdateData = deviceUpdateData)
        writeMainApp(deviceUpdateData = deviceUpdateData)
        writeHighLevelFilesMemoryBlock(deviceUpdateData = deviceUpdateData)
    }

    /**
     *       SetUpdateState(updateState: WRITE_CONNECTIVITY_APP);
     *       WriteMemory(memoryBlocks: new_connectivity_app);
     *
     *       SetUpdateState(updateState: SET_BOOT_SELECTION_TO_CONNECTIVITY_APP);
     *       SetBootSelection(updateState: SET_BOOT_SELECTION_TO_CONNECTIVITY_APP,
     *                        Config = [updateStates: SET_BOOT_SELECTION_TO_CONNECTIVITY_APP],
     *                        Boot selection parameters = [mainAppConnectivityLevel]);
     */
    private suspend fun writeConnectivityApp(
        deviceUpdateData: DeviceUpdateData
    ) {
        doStep(DeviceUpdateState.WRITE_CONNECTIVITY_APP) {
            updateProgressManager.updateStage(device, UpdateStage.SET_UPDATE_STATE_WRITE_CONNECTIVITY_APP)
            updateStateForIdentification(deviceUpdateState = it)

            // Progress is reset to 0 before the first blob so the stage appears before any memory
            // write completes.
            updateProgressManager.updateStage(device, UpdateStage.WRITE_MEMORY_CONNECTIVITY_APP, 0.0f)
            writeToMemory(deviceUpdateData.connectivityApp) { floatingPointProgress ->
                updateProgressManager.updateStage(device, UpdateStage.WRITE_MEMORY_CONNECTIVITY_APP, floatingPointProgress)
            }
        }
        // Boot selection for the connectivity app is a separate step, so a device already at
        // SET_BOOT_SELECTION_TO_CONNECTIVITY_APP skips the memory write but still redoes the
        // selection.
        doStep(DeviceUpdateState.SET_BOOT_SELECTION_TO_CONNECTIVITY_APP) {
            writeConnectivityAppBootSelection(it, deviceUpdateData)
        }
    }

    /**
     *       SetUpdateState(updateState: WRITE_MAIN_APP);
     *       WriteMemory(memoryBlocks: new_main_app);
     *
     *       SetUpdateState(updateState: SET_BOOT_SELECTION_TO_MAIN_APP);
     *       SetBootSelection(updateState: SET_BOOT_SELECTION_TO_MAIN_APP,
     *                        Config = [updateStates: SET_BOOT_SELECTION_TO_MAIN_APP],
     *                        Boot selection parameters = [mainAppConnectivityLevel, mainAppFullyBooted]);
     */
    private suspend fun writeMainApp(
        deviceUpdateData: DeviceUpdateData
    ) {
        doStep(DeviceUpdateState.WRITE_MAIN_APP) {
            updateProgressManager.updateStage(device, UpdateStage.SET_UPDATE_STATE_WRITE_MAIN_APP)
            updateStateForIdentification(deviceUpdateState = it)

            updateProgressManager.updateStage(device, UpdateStage.WRITE_MEMORY_MAIN_APP, 0.0f)
            writeToMemory(deviceUpdateData.mainApp) { floatingPointProgress ->
                updateProgressManager.updateStage(device, UpdateStage.WRITE_MEMORY_MAIN_APP, floatingPointProgress)
            }
        }
        doStep(DeviceUpdateState.SET_BOOT_SELECTION_TO_MAIN_APP) {
            updateStateForIdentification(deviceUpdateState = it)
            val mainAppConnectivityLevel = deviceUpdateData.finalMainAppConnectivityLevel
            val finalMainAppFullyBooted = deviceUpdateData.finalMainAppFullyBooted
            updateProgressManager.updateStage(device, UpdateStage.SET_BOOT_SELECTION_FINAL_MAIN_APP_CONNECTIVITY_LEVEL)
            // ByteArray plus concatenates, so the boot selection payload is the connectivity level
            // bytes followed by the fully booted bytes.
            val bootSelectionParameters = mainAppConnectivityLevel + finalMainAppFullyBooted
            setBootSelection(data = bootSelectionParameters)
        }
    }

    /**
     *       SetUpdateState(updateState: WRITE_HIGH_LEVEL_FILES);
     *       WriteMemory(memoryBlocks: high_level_files);
     */
    private suspend fun writeHighLevelFilesMemoryBlock(
        deviceUpdateData: DeviceUpdateData
    ) {
        // This step writes only memory and sets no boot selection afterwards.
        doStep(DeviceUpdateState.WRITE_HIGH_LEVEL_FILES) {
            updateProgressManager.updateStage(device, UpdateStage.SET_UPDATE_STATE_WRITE_HIGH_LEVEL_FILES)
            updateStateForIdentification(deviceUpdateState = it)

            updateProgressManager.updateStage(device, UpdateStage.WRITE_MEMORY_HIGH_LEVEL_FILES, 0.0f)
            writeToMemory(deviceUpdateData.highLevelFiles) { floatingPointProgress ->
                updateProgressManager.updateStage(device, UpdateStage.WRITE_MEMORY_HIGH_LEVEL_FILES, floatingPointProgress)
            }
        }
    }

    /**
     *       SetUpdateState(updateState: CLEANUP);
     *       SetBootSelection(mainAppFullyBooted);
     */
    private suspend fun updateStateCallbackToCleanup(deviceUpdateData: DeviceUpdateData) {
        // The boot selection now holds only the final fully booted main app data, replacing the
        // combined payload set in writeMainApp.
        doStep(DeviceUpdateState.CLEANUP) {
            updateStateForIdentification(deviceUpdateState = it)

            updateProgressManager.updateStage(device, UpdateStage.SET_BOOT_SELECTION_FINAL_MAIN_APP_FULLY_BOOTED)
            setBootSelection(data = deviceUpdateData.finalMainAppFullyBooted)
        }
    }

    /**
     * Writes the usage logging objects inside a SAM transaction, if there are any.
     */
    private suspend fun writeLoggingSamObjects(
        deviceUpdateData: DeviceUpdateData
    ) {
        // When both lists are empty no SAM transaction is opened, so there is nothing to close.
        if (deviceUpdateData.usageLoggingFitting.isEmpty() && deviceUpdateData.usageLoggingToReset.isEmpty())
            return
        openSamTransaction()

        updateProgressManager.updateStage(device, UpdateStage.WRITE_USAGE_LOGGING)
        // Both progress stages are reported even when their list is empty; only the writes are
        // skipped.
        if (!deviceUpdateData.usageLoggingFitting.isEmpty()) {
            device.writeSam(deviceObjects = deviceUpdateData.usageLoggingFitting)
        }

        updateProgressManager.updateStage(device, UpdateStage.WRITE_USAGE_LOGGING_TO_RESET)
        if (!deviceUpdateData.usageLoggingToReset.isEmpty()) {
            device.writeSam(deviceObjects = deviceUpdateData.usageLoggingToReset)
        }

        // Closes the transaction opened above with end, commit and unlock, in the reverse order of
        // opening.
        closeSamTransaction()
    }

    /**
     *       SetUpdateState(updateState: COMPLETE);
     */
    private suspend fun finalizeDeviceUpdate() {
        // COMPLETE is not gated by doStep, so it runs on every successful pass, including resumed
        // updates.
        logger.logStepStarted(device, DeviceUpdateState.COMPLETE)

        updateProgressManager.updateStage(device, UpdateStage.SET_UPDATE_STATE_COMPLETE)
        // The version and the COMPLETE state are written through the same cached editor.
        updateStateForIdentification(deviceUpdateState = DeviceUpdateState.COMPLETE)

        updateProgressManager.updateStage(device, UpdateStage.UPDATE_CHECK_FINAL_STATE)
        updateProgressManager.updateStage(device, UpdateStage.WRITE_FINISHED)

        logger.logStepFinished(device, DeviceUpdateState.COMPLETE)
    }

    /**
     * Internal so that code outside this class can set the boot selection with the same device
     * call. The copy is what gets written, and converting through UByteArray leaves its bytes
     * unchanged; a failed write throws.
     */
    internal suspend fun setBootSelection(data: ByteArray) {
        val nonZeroData = data.copyOf().asUByteArray()
        device.writeHp(HPWriteCommandId.BOOT_SELECTION, nonZeroData.asByteArray()).getOrThrow()
    }

    private suspend fun writeToMemory(
        memoryBlobs: List<MemoryBlob>,
        callback: (floatingPointProgress: Float) -> Unit,
    ) {
        // Each blob is written in its own call and progress is reported after it. Example: 4 blobs
        // give 0.25, 0.5, 0.75 and 1.0. An empty list makes no writes and never calls back. The
        // first failure is logged and rethrown, so later blobs are not written.
        memoryBlobs.forEachIndexed { memoryBlobIndex, memoryBlob ->
            val result = device.writeMemory(listOf(memoryBlob))

            result.exceptionOrNull()?.let {
                logger.logWritingMemoryFailed(device, it)
                throw it
            }

            val floatingPointProgress = (memoryBlobIndex + 1).toFloat() / memoryBlobs.size
            callback(floatingPointProgress)
        }
    }

    /**
     * Uses the cached editor or reads one; sets the update state and the new version on every
     * call, and the base product id only when it is given. Any apply failure throws before
     * anything is written. The whole edited identification is then written back.
     */
    internal suspend fun updateStateForIdentification(
        deviceUpdateState: DeviceUpdateState,
        baseHiVersion: String? = null,
    ) {
        // Reuse the cached editor if the identification was already read.
        val identificationEditor = identificationEditor ?: readIdentification()

        identificationEditor.applyDeviceSate(deviceUpdateState).getOrThrow()
        identificationEditor.applyVersion(newVersion).getOrThrow()

        if (baseHiVersion != null) {
            identificationEditor.applyBaseProductId(baseHiVersion).getOrThrow()
        }

        writeToDeviceUpdatedState(identificationEditor = identificationEditor)
    }

    /**
     * Reads the identification from the device once and stores it in the shared field, so later
     * calls edit the same bytes.
     */
    private suspend fun readIdentification(): IdentificationEditor {
        val readResult = device.readHp(HPReadCommandId.IDENTIFICATION)
        val readBytes = readResult.getOrThrow()
        val idEditor = IdentificationEditor(readBytes)
        this@FirmwareUpdateWriter.identificationEditor = idEditor
        return idEditor
    }

    private suspend fun writeToDeviceUpdatedState(identificationEditor: IdentificationEditor) {
        val bytes = identificationEditor.toUByteArray()
        // Failures are logged and rethrown; a successful write returns without further action.
        device.writeHp(HPWriteCommandId.IDENTIFICATION, bytes.asByteArray())
            .onFailure {
                logger.logSetIdentificationFailed(device, it)
                throw it
            }
    }

    private suspend fun rebootInConnectivityLevel(initialBootLevel: ConnectionBootLevel): Boolean {
        // Reboots into connectivity level only when the session is not already there and the
        // device is not in CLEANUP. In CLEANUP the firmware is already written and the next steps
        // run in the fully booted level.
        val shouldReboot = initialBootLevel !is ConnectivityLevel && device.descriptor.updateState != DeviceUpdateState.CLEANUP
        if (shouldReboot) {
            connectionManager.reboot(device, ConnectivityLevel, true, true).getOrThrow()
        }
        return shouldReboot
    }

    private suspend fun rebootInFullyBootedLevel(bootLevel: FullyBootedLevel) {
        connectionManager.reboot(device, bootLevel, true, true).getOrThrow()
    }

    /**
     * Opens the SAM transaction in order: take the server lock (failing if not granted), open the
     * config transaction, and start a persistent atomic write with access ids 0.
     */
    private suspend fun openSamTransaction() {
        val openSamTransactionsCommands = listOf(
            ServerLockActionDeviceObject(
                ServerLockAction(
                    lockAction = LockActionType.LOCK,
                    failIfNotGranted = true
                )
            ),
            ConfigTransactionActionDeviceObject(ConfigTransactionActionBox(ConfigTransactionAction.OPEN)),
            AtomicAccessActionDeviceObject(
                AtomicAccessAction(
                    aaAction = AaActionType.START_P_WRITE,
                    persistentAccessId = 0,
                    volatileAccessId = 0
                )
            )
        )
        device.writeSam(openSamTransactionsCommands)
    }

    private suspend fun closeSamTransaction() {
        val closeSamTransactionsCommands = listOf(
            AtomicAccessActionDeviceObject(
                AtomicAccessAction(
                    aaAction = AaActionType.END,
                    persistentAccessId = 0,
                    volatileAccessId = 0
                )
            ),
            ConfigTransactionActionDeviceObject(ConfigTransactionActionBox(ConfigTransactionAction.COMMIT)),
            ServerLockActionDeviceObject(
                ServerLockAction(
                    lockAction = LockActionType.UNLOCK,
                    failIfNotGranted = true
                )
            )
        )
        device.writeSam(closeSamTransactionsCommands)
    }

    /**
     * Steps whose state the device has already passed, according to DeviceUpdateState's ordering,
     * are only logged as skipped. A step equal to the current state runs again, so an interrupted
     * step is redone. The action receives requiredState, which its body passes on to
     * updateStateForIdentification.
     */
    private suspend fun doStep(
        requiredState: DeviceUpdateState,
        action: suspend (DeviceUpdateState) -> Unit,
    ) {
        // The state is read from the descriptor each time a step is entered, not cached.
        val currentState = device.descriptor.updateState

        if (currentState > requiredState) {
            logger.logStepSkipped(device, requiredState)
        } else {
            logger.logStepStarted(device, requiredState)
            action(requiredState)
            logger.logStepFinished(device, requiredState)
        }
    }
}
