/*
 * Converts mobile-core types into their remote-control counterparts so that device data can pass
 * between the two layers. The descriptor conversion copies scalar fields and hands brand, private
 * label, side and CROS identification to the enum mappers further down. Object responses and
 * notifications become ObjectMessage values, and read results pair those messages with an optional
 * failure. Each enum mapper is an exhaustive when expression, so a new mobile-core value stops
 * compilation until a branch is added.
 */
package com.galvemex.mobilesdk.services.remotecontrol.mobilecore

import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.DeviceCrosIdentification
import com.galvemex.mobilecore.HDSide
import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectReader
import com.galvemex.mobilecore.ObjectResponse
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.CrosSide
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceDescriptor
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceMainBrand
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.Side
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ArrayContext
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ObjectMessage
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectsResponse

/**
 * Several fields are renamed on the way: serialNumber becomes serialNr, contraSerialNumber becomes
 * contraSerialNr, fittingSide becomes side and crosIdentification becomes crosSide. The remaining
 * scalars are copied under the same names.
 */
fun com.galvemex.mobilecore.DeviceDescriptor.toRcDeviceDescriptor(): com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceDescriptor = com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceDescriptor(
    mainBrand = this.mainBrand.toRCDeviceMainBrand(),
    productId = this.productId,
    baseProductId = this.baseProductId,
    privateLabel = this.privateLabel.toRCDevicePrivateLabel(),
    serialNr = this.serialNumber,
    contraSerialNr = this.contraSerialNumber,
    binauralGroupId = this.binauralGroupId,
    samMajorVersion = this.samMajorVersion,
    samMinorVersion = this.samMinorVersion,
    side = this.fittingSide.toRCSide(),
    crosSide = this.crosIdentification.toRCCrosSide(),
)

/**
 * Used for read responses. The id and payload are unwrapped from their holder types, and content
 * is read without a null check, unlike the notification version below.
 */
fun ObjectResponse.toRCObjectMessage(): ObjectMessage =
    ObjectMessage(
        objectId = this.id.id,
        context = this.context?.let {
            ArrayContext(
                startOffset = it.offset,
                count = it.count
            )
        },
        serializedObjectPayload = this.content.content,
    )


/**
 * Same mapping as for responses, except that a notification may carry no content. In that case the
 * payload becomes an empty byte array, so receivers always get a non-null payload.
 */
fun ObjectNotification.toRCObjectMessage(): ObjectMessage =
    ObjectMessage(
        objectId = this.id.id,
        context = this.context?.let {
            ArrayContext(
                startOffset = it.offset,
                count = it.count
            )
        },
        serializedObjectPayload = this.content?.content ?: byteArrayOf(),
    )

/**
 * Each response is converted in order, and error stays null when the read carried no failure
 * reason. A result may therefore hold messages and an error together, or neither.
 */
fun ObjectReader.ReadResult.toRCReadObjectResponse(): ReadObjectsResponse =
    ReadObjectsResponse(
        responses = this.response.map(ObjectResponse::toRCObjectMessage),
        error = this.communicationFailureReason?.toRCCommunicationFailure(),
    )

/**
 * One-to-one mapping of failure reasons that differ only in spelling. For example,
 * InvalidDeviceLockState becomes INVALID_DEVICELOCK_STATE, with no underscore between DEVICE and
 * LOCK.
 */
fun CommunicationFailureReason.toRCCommunicationFailure(): CommunicationFailure =
    when (this) {
        CommunicationFailureReason.NotConnected -> CommunicationFailure.NOT_CONNECTED
        CommunicationFailureReason.CommunicationFailed -> CommunicationFailure.COMMUNICATION_FAILED
        CommunicationFailureReason.DeviceBatteryLow -> CommunicationFailure.DEVICE_BATTERY_LOW
        CommunicationFailureReason.DeviceLogicError -> CommunicationFailure.DEVICE_LOGIC_ERROR
        CommunicationFailureReason.InvalidDeviceLockState -> CommunicationFailure.INVALID_DEVICELOCK_STATE
        CommunicationFailureReason.PersistentAccessIdCheckFailed -> CommunicationFailure.PERSISTENT_ACCESS_ID_CHECK_FAILED
        CommunicationFailureReason.VolatileAccessIdCheckFailed -> CommunicationFailure.VOLATILE_ACCESS_ID_CHECK_FAILED
        CommunicationFailureReason.PersistentAndVolatileAccessIdCheckFailed -> CommunicationFailure.PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED
        CommunicationFailureReason.OperationFailed -> CommunicationFailure.OPERATION_FAILED
    }

/**
 * One-to-one label mapping into the upper-case remote-control names, in which No and Unknown stay
 * distinct values.
 */
fun com.galvemex.mobilecore.DevicePrivateLabel.toRCDevicePrivateLabel(): DevicePrivateLabel =
    when (this) {
        com.galvemex.mobilecore.DevicePrivateLabel.No -> DevicePrivateLabel.NO
        com.galvemex.mobilecore.DevicePrivateLabel.NHS -> DevicePrivateLabel.NHS
        com.galvemex.mobilecore.DevicePrivateLabel.Lapperre -> DevicePrivateLabel.LAPPERRE
        com.galvemex.mobilecore.DevicePrivateLabel.SpecSaver -> DevicePrivateLabel.SPEC_SAVER
        com.galvemex.mobilecore.DevicePrivateLabel.UnitronGenericPL -> DevicePrivateLabel.UNITRON_GENERIC_PL
        com.galvemex.mobilecore.DevicePrivateLabel.Costco -> DevicePrivateLabel.COSTCO
        com.galvemex.mobilecore.DevicePrivateLabel.Argosy -> DevicePrivateLabel.ARGOSY
        com.galvemex.mobilecore.DevicePrivateLabel.Istok -> DevicePrivateLabel.ISTOK
        com.galvemex.mobilecore.DevicePrivateLabel.Balance -> DevicePrivateLabel.BALANCE
        com.galvemex.mobilecore.DevicePrivateLabel.Selectic -> DevicePrivateLabel.SELECTIC
        com.galvemex.mobilecore.DevicePrivateLabel.NovaSense -> DevicePrivateLabel.NOVA_SENSE
        com.galvemex.mobilecore.DevicePrivateLabel.Amplifon -> DevicePrivateLabel.AMPLIFON
        com.galvemex.mobilecore.DevicePrivateLabel.CostcoKirkland -> DevicePrivateLabel.COSTCO_KIRKLAND
        com.galvemex.mobilecore.DevicePrivateLabel.Relate -> DevicePrivateLabel.RELATE
        com.galvemex.mobilecore.DevicePrivateLabel.MiracleEar -> DevicePrivateLabel.MIRACLE_EAR
        com.galvemex.mobilecore.DevicePrivateLabel.Unknown -> DevicePrivateLabel.UNKNOWN
    }

/**
 * One-to-one brand mapping in which Undefined and Unknown remain separate values rather than being
 * merged.
 */
fun com.galvemex.mobilecore.DeviceMainBrand.toRCDeviceMainBrand(): DeviceMainBrand = when (this) {
    com.galvemex.mobilecore.DeviceMainBrand.Undefined -> DeviceMainBrand.UNDEFINED
    com.galvemex.mobilecore.DeviceMainBrand.Phonak -> DeviceMainBrand.PHONAK
    com.galvemex.mobilecore.DeviceMainBrand.Unitron -> DeviceMainBrand.UNITRON
    com.galvemex.mobilecore.DeviceMainBrand.AdvancedBionics -> DeviceMainBrand.ADVANCED_BIONICS
    com.galvemex.mobilecore.DeviceMainBrand.Hansaton -> DeviceMainBrand.HANSATON
    com.galvemex.mobilecore.DeviceMainBrand.Vista -> DeviceMainBrand.VISTA
    com.galvemex.mobilecore.DeviceMainBrand.Sennheiser -> DeviceMainBrand.SENNHEISER
    com.galvemex.mobilecore.DeviceMainBrand.Unknown -> DeviceMainBrand.UNKNOWN
}

/**
 * The return type is inferred as CrosSide, and each of the three CROS roles maps to the constant
 * of the same meaning.
 */
fun DeviceCrosIdentification.toRCCrosSide() =
    when (this) {
        DeviceCrosIdentification.CrosRx -> CrosSide.RX
        DeviceCrosIdentification.CrosTx -> CrosSide.TX
        DeviceCrosIdentification.NoCros -> CrosSide.NO_CROS
    }

/**
 * Only left and right exist, so every side maps to exactly one of LEFT or RIGHT, with no unknown
 * case to fall back on.
 */
fun HDSide.toRCSide() =
    when (this) {
        HDSide.Right -> Side.RIGHT
        HDSide.Left -> Side.LEFT
    }
