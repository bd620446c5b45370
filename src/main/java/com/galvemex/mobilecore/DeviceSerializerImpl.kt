/*
 * Converts a Device to a JSON string and back, with the descriptor fields nested under a
 * "descriptor" key. Deserializing builds a DeviceDescriptorImpl and passes it through the
 * controller's DeviceRepository, so a string for a known serial number yields the cached
 * DeviceImpl. One shared instance lives in the companion; get sets its controller, and dispose
 * drops it so the next get builds a new one.
 */
package com.galvemex.mobilecore

import org.json.JSONException
import org.json.JSONObject

class DeviceSerializerImpl : DeviceSerializer {
    companion object {
        var instance: DeviceSerializerImpl? = null

        fun get(mobileCoreController: MobileCoreController): DeviceSerializerImpl {
            var currentInstance = instance

            // The controller argument is used only when a new instance is built; later calls with
            // another controller still return the first instance.
            if (currentInstance == null) {
                currentInstance = DeviceSerializerImpl()
                instance = currentInstance

                currentInstance?.mobileCoreController = mobileCoreController
            }

            return currentInstance
        }
    }

    /**
     * Set only by get; using deserialize on an instance built directly by the constructor throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mobileCoreController: MobileCoreController

    override fun deserialize(handle: DeviceSerializer.SerializedDevice): Device? {
        try {
            val jsonObject = JSONObject(handle.data)

            // get throws JSONException for a missing key, which leads to the null return below; a
            // present key holding the wrong type throws ClassCastException, which is not caught
            // here.
            val pairedDeviceHandle = jsonObject.get("pairedDeviceHandle") as String
            val bluetoothName = jsonObject.get("bluetoothName") as String

            val serializedDescriptor = jsonObject.get("descriptor") as JSONObject
            // baseProductId is null when absent, contraSerialNumber and binauralGroupId read null
            // through opt, and the optInt fields read 0. Any fittingSide number other than Left's
            // ordinal becomes Right.
            val descriptor = DeviceDescriptorImpl(
                serialNumber = serializedDescriptor.get("serialNumber") as String,
                mainBrand = DeviceMainBrand.from(serializedDescriptor.get("mainBrand") as Int),
                privateLabel = DevicePrivateLabel.from(serializedDescriptor.get("privateLabel") as Int),
                deviceLabel = serializedDescriptor.get("deviceLabel") as String,
                deviceOptions = serializedDescriptor.get("deviceOptions") as Int,
                productId = serializedDescriptor.get("productId") as String,
                baseProductId = if (serializedDescriptor.has("baseProductId")) serializedDescriptor.get("baseProductId") as String else null,
                updateState = DeviceUpdateState.from(serializedDescriptor.optInt("updateState")),
                fittingSide = if (serializedDescriptor.get("fittingSide") as Int === HDSide.Left.ordinal) HDSide.Left else HDSide.Right,
                contraSerialNumber = serializedDescriptor.opt("contraSerialNumber") as String?,
                binauralGroupId = serializedDescriptor.opt("binauralGroupId") as Int?,
                samMajorVersion = serializedDescriptor.get("samMajorVersion") as Int,
                samMinorVersion = serializedDescriptor.get("samMinorVersion") as Int,
                fittingType = DeviceFittingType.from(serializedDescriptor.get("fittingType") as Int),
                distributor = DeviceDistributor.from(serializedDescriptor.optInt("distributor")),
                hearingSystemType = DeviceHearingSystemType.from(serializedDescriptor.optInt("hearingSystemType")),
                crosIdentification = DeviceCrosIdentification.from(serializedDescriptor.optInt("crosIdentification"))
            )

            // The repository reuses an existing DeviceImpl for this serial number, and it releases
            // that device's connections if the paired handle differs.
            val deviceRepository = mobileCoreController.deviceRepository

            return deviceRepository.getDevice(
                    pairedDeviceHandle = pairedDeviceHandle,
                    bluetoothName = bluetoothName,
                    descriptor = descriptor
            )

        } catch (e: JSONException) {
            // Malformed JSON text or a missing required key yields null instead of an exception.
            return null
        }
    }

    override fun serialize(device: Device): DeviceSerializer.SerializedDevice {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("pairedDeviceHandle", device.pairedDeviceHandle)
            jsonObject.put("bluetoothName", device.bluetoothName)

            val descriptor = JSONObject()
            descriptor.put("serialNumber", device.descriptor.serialNumber)
            descriptor.put("mainBrand", device.descriptor.mainBrand.value)
            descriptor.put("privateLabel", device.descriptor.privateLabel.value)
            descriptor.put("deviceLabel", device.descriptor.deviceLabel)
            descriptor.put("deviceOptions", device.descriptor.deviceOptions)
            descriptor.put("productId", device.descriptor.productId)
            // A null baseProductId, contraSerialNumber or binauralGroupId removes the key instead
            // of storing JSON null, which matches the has and opt reads in deserialize.
            descriptor.put("baseProductId", device.descriptor.baseProductId)
            descriptor.put("updateState", device.descriptor.updateState.value)
            descriptor.put("fittingSide", device.descriptor.fittingSide.ordinal)
            descriptor.put("contraSerialNumber", device.descriptor.contraSerialNumber)
            descriptor.put("binauralGroupId", device.descriptor.binauralGroupId)
            descriptor.put("samMajorVersion", device.descriptor.samMajorVersion)
            descriptor.put("samMinorVersion", device.descriptor.samMinorVersion)
            descriptor.put("fittingType", device.descriptor.fittingType.value)
            descriptor.put("distributor", device.descriptor.distributor.value)
            descriptor.put("hearingSystemType", device.descriptor.hearingSystemType.value)
            descriptor.put("crosIdentification", device.descriptor.crosIdentification.value)

            jsonObject.put("descriptor", descriptor)

            return DeviceSerializer.SerializedDevice(data = jsonObject.toString())

        } catch (e: JSONException) {
            // Any JSONException from put is rethrown as RuntimeException, so serialize never
            // returns a partial result.
            throw RuntimeException("Could not serialize Device")
        }
    }

    fun dispose() {
        instance = null
    }
}
