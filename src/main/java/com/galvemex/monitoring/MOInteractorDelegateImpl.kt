/*
 * Implements the interactor delegate by forwarding each request to MonitoringDevice and routing
 * completions back through the constructor's callbacks. Every operation except startTimer also
 * receives onDeviceDisconnected, so a lost link reports through the same callback as an explicit
 * disconnect. Completion lambdas add the serial number or sequence number themselves, because the
 * device-side callbacks pass only the result.
 */
package com.galvemex.monitoring

import com.galvemex.monitoring.monitoringDevice.MonitoringDevice

class MOInteractorDelegateImpl(
    private val monitoringDevice: MonitoringDevice,
    private val onDeviceConnected: (String) -> Unit,
    private val onDeviceDisconnected: (String, String) -> Unit,
    private val onSamObjectRead: (String, ArrayList<MOObjectMessage>) -> Unit,
    private val onSamObjectWritten: (String, Boolean) -> Unit,
    private val onSharedClientDataRead: (String, ByteArray) -> Unit,
    private val onSharedClientDataWritten: (String, Boolean) -> Unit,
    private val onTimeElapsed: (Int) -> Unit
) : MOInteractorDelegate() {

    override fun connectMonitoringDevice(serialNumber: String) {
        // connectDevice gets both the connected and the disconnected callbacks, and
        // MonitoringDevice decides which one fires.
        monitoringDevice.connectDevice(serialNumber, onDeviceConnected, onDeviceDisconnected)
    }

    override fun disconnectMonitoringDevice(serialNumber: String) {
        monitoringDevice.disconnectDevice(serialNumber, onDeviceDisconnected)
    }

    override fun readSamObjectsOfDevice(
        serialNumber: String, requests: ArrayList<MOReadObjectRequest>, priority: MOObjectAccessPriority
    ) {
        monitoringDevice.readObject(serialNumber, requests, priority, onDeviceDisconnected) {
            onSamObjectRead(serialNumber, it)
        }
    }

    override fun writeSamObjectsOfDevice(serialNumber: String, messages: ArrayList<MOObjectMessage>) {
        monitoringDevice.writeObject(serialNumber, messages, onDeviceDisconnected) {
            onSamObjectWritten(serialNumber, it)
        }
    }

    override fun readFileOfDevice(serialNumber: String, filename: MOFileName) {
        // Only SHAREDCLIENTDATA is served. FITTINGBLOB throws IllegalArgumentException
        // synchronously to the caller, and no callback fires.
        when (filename) {
            MOFileName.SHAREDCLIENTDATA -> {
                monitoringDevice.readSharedClientData(serialNumber, onDeviceDisconnected) {
                    onSharedClientDataRead(serialNumber, it)
                }
            }

            MOFileName.FITTINGBLOB -> {
                throw IllegalArgumentException("Reading fitting blob data is not supported.")
            }
        }
    }

    override fun writeFileOfDevice(serialNumber: String, filename: MOFileName, fileContent: ByteArray) {
        // Writing follows the same split as reading: shared client data goes to the device, while
        // fitting blobs throw before any device call.
        when (filename) {
            MOFileName.SHAREDCLIENTDATA -> {
                monitoringDevice.writeSharedClientData(serialNumber, fileContent, onDeviceDisconnected) {
                    onSharedClientDataWritten(serialNumber, it)
                }
            }

            MOFileName.FITTINGBLOB -> {
                throw IllegalArgumentException("Writing fitting blob data is not supported.")
            }
        }
    }

    override fun startTimer(sequenceNumber: Int) {
        // The timer callback carries no data, so the captured sequenceNumber tells onTimeElapsed
        // which timer elapsed.
        monitoringDevice.startTimer(sequenceNumber) {
            onTimeElapsed(sequenceNumber)
        }
    }
}
