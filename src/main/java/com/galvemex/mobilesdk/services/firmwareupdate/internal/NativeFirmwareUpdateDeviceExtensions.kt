/*
 * Extension functions that convert firmware-update and communication-layer values into mobile core
 * request and connection types. Device objects and ids become SAM read or write requests, and
 * unsupported kinds are passed to `logger.throwUnsupportedDeviceObjectType`. Confidentiality and
 * integrity levels map one to one onto the native enums of the same names. `toOptions` builds on
 * those mappings to turn a boot level into connection options for the native connection layer.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.isSingular
import com.galvemex.firmwareupdate.connection.MobileCoreConfidentialityLevel
import com.galvemex.firmwareupdate.connection.MobileCoreIntegrityLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectivityLevel
import com.galvemex.firmwareupdate.firmwaredevice.FullyBootedLevel
import com.galvemex.mobilecore.device.connection.ConfidentialityLevel
import com.galvemex.mobilecore.device.connection.ConnectionMode
import com.galvemex.mobilecore.device.connection.ConnectionOptions
import com.galvemex.mobilecore.device.connection.ConnectionParameters
import com.galvemex.mobilecore.device.connection.ConnectivityLevelOptions
import com.galvemex.mobilecore.device.connection.FullyBootedOptions
import com.galvemex.mobilecore.device.connection.IntegrityLevel
import com.galvemex.mobilecore.device.sam.ArraySamWriteRequest
import com.galvemex.mobilecore.device.sam.SamReadRequest
import com.galvemex.mobilecore.device.sam.SamWriteRequest
import com.galvemex.mobilecore.device.sam.SingularSamReadRequest
import com.galvemex.mobilecore.device.sam.SingularSamWriteRequest
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.remotecontrol.mobilecore.throwUnsupportedDeviceObjectType

/**
 * Only ids for which `isSingular()` is true become read requests; array ids are handed to the
 * logger's unsupported-type call.
 */
internal fun DeviceObjectId.toSingularSamReadRequest(logger: Logger): SamReadRequest {
    return if (isSingular()) {
        SingularSamReadRequest(id = this)
    } else {
        logger.throwUnsupportedDeviceObjectType(this)
    }
}

/**
 * The checks run in order: singular objects first, then arrays of any element type. Every other
 * `DeviceObject` subtype falls to the unsupported-type call with its id.
 */
internal fun DeviceObject.toSamWriteRequest(logger: Logger): SamWriteRequest {
    return when (this) {
        is SingularDeviceObject -> {
            SingularSamWriteRequest(this)
        }
        is ArrayDeviceObject<*> -> {
            // The array selector's offset keeps only its low 16 bits. For example, 70000 becomes
            // 4464 through `toShort`, and -1 becomes 65535 after `toUShort`.
            ArraySamWriteRequest(this, this.selector.offset.toShort().toUShort())
        }
        else -> {
            logger.throwUnsupportedDeviceObjectType(this.id)
        }
    }
}

/**
 * This is a one-to-one mapping by name; the exhaustive `when` forces an update here whenever a
 * constant is added to the source enum.
 */
internal fun MobileCoreConfidentialityLevel.toNativeConfidentialityLevel(): ConfidentialityLevel {
    return when (this) {
        MobileCoreConfidentialityLevel.HEALTH_DATA -> ConfidentialityLevel.HEALTH_DATA
        MobileCoreConfidentialityLevel.NOT_CONFIDENTIAL -> ConfidentialityLevel.NOT_CONFIDENTIAL
        MobileCoreConfidentialityLevel.DEVICE_IDENTIFIABLE_INFORMATION -> ConfidentialityLevel.DEVICE_IDENTIFIABLE_INFORMATION
        MobileCoreConfidentialityLevel.PERSONALLY_IDENTIFIABLE_INFORMATION -> ConfidentialityLevel.PERSONALLY_IDENTIFIABLE_INFORMATION
        MobileCoreConfidentialityLevel.CRYPTO_SECRET_OR_IP -> ConfidentialityLevel.CRYPTO_SECRET_OR_IP
    }
}

/**
 * Also a one-to-one mapping by name, with no `else`, so each `MobileCoreIntegrityLevel` constant
 * needs its own line.
 */
internal fun MobileCoreIntegrityLevel.toNativeIntegrityLevel(): IntegrityLevel {
    return when (this) {
        MobileCoreIntegrityLevel.BREACH_OF_MEDICAL_SAFETY -> IntegrityLevel.BREACH_OF_MEDICAL_SAFETY
        MobileCoreIntegrityLevel.NOTHING_CRITICAL -> IntegrityLevel.NOTHING_CRITICAL
        MobileCoreIntegrityLevel.NON_PERSISTENT_DENIAL_OF_SERVICE -> IntegrityLevel.NON_PERSISTENT_DENIAL_OF_SERVICE
        MobileCoreIntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE -> IntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE
        MobileCoreIntegrityLevel.CORRUPTION_OF_CAM_PARAMETERS -> IntegrityLevel.CORRUPTION_OF_CAM_PARAMETERS
        MobileCoreIntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS -> IntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS
    }
}

/**
 * Both branches request `HIGH_THROUGHPUT` mode and pass `exclusiveConnection` through unchanged.
 * Only the fully booted branch carries security levels.
 */
internal fun ConnectionBootLevel.toOptions(exclusiveConnection: Boolean): ConnectionOptions {
    return when (this) {
        is FullyBootedLevel -> {
            // This starts from `NativeConnectionManager.defaultConnectionParameters` and replaces
            // only confidentiality and integrity with the mapped levels. Every other parameter
            // keeps its default value.
            FullyBootedOptions(
                connectionMode = ConnectionMode.HIGH_THROUGHPUT,
                connectionParameters = NativeConnectionManager.defaultConnectionParameters.copy(
                    confidentiality = this.confidentialityLevel.toNativeConfidentialityLevel(),
                    integrity = this.integrityLevel.toNativeIntegrityLevel()
                ),
                exclusiveConnection = exclusiveConnection
            )
        }

        is ConnectivityLevel -> {
            // No connection parameters are given for the connectivity level, so the level's own
            // confidentiality or integrity settings are not used here.
            ConnectivityLevelOptions(
                connectionMode = ConnectionMode.HIGH_THROUGHPUT,
                exclusiveConnection = exclusiveConnection,
            )
        }
    }
}
