/*
 * Builds a FirmwareUpdateWriter for one update by combining the per-update arguments with the
 * ConnectionManager held by this factory. Every writer it creates therefore shares that one
 * connection manager.
 */
package com.galvemex.firmwareupdate.di

import com.galvemex.firmwareupdate.connection.ConnectionManager
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.UpdateProgressManager
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData
import com.galvemex.firmwareupdate.update.FirmwareUpdateWriter
import com.galvemex.firmwareupdate.update.UpdateLogger

@Suppress("LongParameterList")
internal class FirmwareUpdateWriterFactory(
    private val connectionManager: ConnectionManager
) {

    /**
     * Each call returns a new writer. firmwareUpdateData is passed on as the writer's
     * newFirmwareUpdateData, and updateLogger is passed on as its logger.
     */
    fun create(
        device: FirmwareUpdateDevice,
        newVersion: String,
        firmwareUpdateData: NewFirmwareUpdateData,
        updateProgressManager: UpdateProgressManager,
        updateLogger: UpdateLogger,
    ) = FirmwareUpdateWriter(
        device = device,
        newVersion = newVersion,
        newFirmwareUpdateData = firmwareUpdateData,
        logger = updateLogger,
        connectionManager = connectionManager,
        updateProgressManager = updateProgressManager
    )
}
