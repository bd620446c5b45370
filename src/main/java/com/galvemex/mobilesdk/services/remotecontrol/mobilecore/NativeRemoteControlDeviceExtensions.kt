/*
 * Converts between the mobile core's device types and the remote control interface model's types,
 * in both directions. Descriptor enums map one to one by name, and the device descriptor is built
 * from them, with defaults where SAM version or CROS data are absent. Object messages carry an
 * integer object id, which is resolved to a DeviceObjectId and classed as singular or array before
 * it becomes a SAM read or write request; write payloads are deserialized through the generated
 * deserialize, and device objects are serialized back into messages. Bad input is logged under TAG
 * and raised as IllegalArgumentException, while (de)serialization exceptions are logged and
 * rethrown unchanged.
 */
package com.galvemex.mobilesdk.services.remotecontrol.mobilecore

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.generated.isArray
import com.galvemex.communicationtypes.generated.isSingular
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.descriptor.descriptors.CrosIdentification
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingSide
import com.galvemex.mobilecore.device.descriptor.descriptors.MainBrand
import com.galvemex.mobilecore.device.descriptor.descriptors.PrivateLabel
import com.galvemex.mobilecore.device.file.BadRequestFileAccessError
import com.galvemex.mobilecore.device.file.FileAccessError
import com.galvemex.mobilecore.device.file.ReadFileAccessError
import com.galvemex.mobilecore.device.file.WriteFileAccessError
import com.galvemex.mobilecore.device.sam.ArraySamReadRequest
import com.galvemex.mobilecore.device.sam.ArraySamWriteRequest
import com.galvemex.mobilecore.device.sam.SamReadRequest
import com.galvemex.mobilecore.device.sam.SamWriteRequest
import com.galvemex.mobilecore.device.sam.SingularSamReadRequest
import com.galvemex.mobilecore.device.sam.SingularSamWriteRequest
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ArrayContext
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ObjectMessage
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectRequest

/**
 * Log tag shared by every error message written from these conversions.
 */
private const val TAG = "NativeRemoteControlDeviceExtensions"

/**
 * The when is an expression with no else branch, so it must list every FittingSide constant;
 * adding a constant breaks compilation here until it is mapped. The same holds for the other enum
 * mappings below.
 */
internal fun FittingSide.toRemoteControlSide(): com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.Side {
  return when(this) {
    FittingSide.LEFT -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.Side.LEFT
    FittingSide.RIGHT -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.Side.RIGHT
  }
}

/**
 * Each private label maps to the remote control constant of the same name, UNKNOWN and NO
 * included.
 */
internal fun PrivateLabel.toRemoteControlPrivateLabel(): com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel {
  return when(this) {
    PrivateLabel.AMPLIFON -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.AMPLIFON
    PrivateLabel.MIRACLE_EAR -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.MIRACLE_EAR
    PrivateLabel.UNKNOWN -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.UNKNOWN
    PrivateLabel.NO -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.NO
    PrivateLabel.NHS -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.NHS
    PrivateLabel.LAPPERRE -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.LAPPERRE
    PrivateLabel.SPEC_SAVER -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.SPEC_SAVER
    PrivateLabel.UNITRON_GENERIC_PL -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.UNITRON_GENERIC_PL
    PrivateLabel.COSTCO -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.COSTCO
    PrivateLabel.ARGOSY -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.ARGOSY
    PrivateLabel.ISTOK -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.ISTOK
    PrivateLabel.BALANCE -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.BALANCE
    PrivateLabel.SELECTIC -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.SELECTIC
    PrivateLabel.NOVA_SENSE -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.NOVA_SENSE
    PrivateLabel.COSTCO_KIRKLAND -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.COSTCO_KIRKLAND
    PrivateLabel.RELATE -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DevicePrivateLabel.RELATE
  }
}

/**
 * The CROS_ prefix is dropped on the way out: CROS_RX becomes RX and CROS_TX becomes TX.
 */
internal fun CrosIdentification.toRemoteControlCrosSide(): com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.CrosSide {
  return when(this) {
    CrosIdentification.CROS_RX -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.CrosSide.RX
    CrosIdentification.CROS_TX -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.CrosSide.TX
    CrosIdentification.NO_CROS -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.CrosSide.NO_CROS
  }
}

internal fun MainBrand.toRemoteControlMainBrand(): com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DeviceMainBrand {
  return when(this) {
    MainBrand.PHONAK -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DeviceMainBrand.PHONAK
    MainBrand.UNKNOWN -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DeviceMainBrand.UNKNOWN
    MainBrand.UNITRON -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DeviceMainBrand.UNITRON
    MainBrand.ADVANCED_BIONICS -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DeviceMainBrand.ADVANCED_BIONICS
    MainBrand.HANSATON -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DeviceMainBrand.HANSATON
    MainBrand.VISTA -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DeviceMainBrand.VISTA
    MainBrand.SENNHEISER -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DeviceMainBrand.SENNHEISER
    MainBrand.UNDEFINED -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DeviceMainBrand.UNDEFINED
  }
}

/**
 * Ids and serial numbers are turned into strings with toString. Missing contra serial number and
 * binaural group id stay null, a missing SAM version gives 0 for both major and minor, and a
 * missing CROS identification gives NO_CROS. For example, samVersion null yields samMajorVersion 0
 * and samMinorVersion 0.
 */
internal fun com.galvemex.mobilecore.device.descriptor.DeviceDescriptor.toRemoteControlDeviceDescriptor(): com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DeviceDescriptor {
  return com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.DeviceDescriptor(
    mainBrand = mainBrand.toRemoteControlMainBrand(),
    productId = productId.toString(),
    baseProductId = baseProductId.toString(),
    privateLabel = privateLabel.toRemoteControlPrivateLabel(),
    serialNr = serialNumber.toString(),
    contraSerialNr = contraSerialNumber?.toString(),
    binauralGroupId = binauralGroupId?.id?.toInt(),
    samMinorVersion = samVersion?.minor?.toInt() ?: 0,
    samMajorVersion = samVersion?.major?.toInt() ?: 0,
    side = fittingSide.toRemoteControlSide(),
    crosSide = crosIdentification?.toRemoteControlCrosSide() ?: com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.`descriptor`.CrosSide.NO_CROS,
  )
}

/**
 * In the FileAccessError branch, this is smart cast, so the call resolves to the more specific
 * FileAccessError overload rather than recursing here. Any other Throwable becomes
 * COMMUNICATION_FAILED.
 */
internal fun Throwable.toRemoteControlCommunicationFailure(): com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.common.CommunicationFailure {
  return when (this) {
    is FileAccessError -> toRemoteControlCommunicationFailure()
    else -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.common.CommunicationFailure.COMMUNICATION_FAILED
  }
}

/**
 * With no else branch, the when must cover every FileAccessError subtype, so a new subtype needs
 * its own branch. All three current subtypes give COMMUNICATION_FAILED.
 */
internal fun FileAccessError.toRemoteControlCommunicationFailure(): com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.common.CommunicationFailure {
  return when (this) {
    is BadRequestFileAccessError -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.common.CommunicationFailure.COMMUNICATION_FAILED
    is ReadFileAccessError -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.common.CommunicationFailure.COMMUNICATION_FAILED
    is WriteFileAccessError -> com.galvemex.remotecontrol.interfacemodel.`requiredinterfaces`.rcdevice.types.common.CommunicationFailure.COMMUNICATION_FAILED
  }
}

/**
 * Scans DeviceObjectId.entries in order and returns the first entry whose value equals this Int.
 * An id with no entry, such as 42, logs and throws "Object with ID 42 not found".
 */
internal fun Int.toDeviceObjectId(logger: Logger): DeviceObjectId {
  return DeviceObjectId.entries.firstOrNull { it.value == this } ?: logger.throwIllegalArgument("Object with ID $this not found")
}

/**
 * The singular check comes first. An array id is accepted only with a context, so an array request
 * without one falls to the else branch and throws as unsupported.
 */
internal fun ReadObjectRequest.toSamReadRequest(logger: Logger): SamReadRequest {
  val managedObjectId: DeviceObjectId = objectId.toDeviceObjectId(logger)
  // Copies the property into a local so the null check in the when below can smart cast it.
  val context = context

  return when {
    managedObjectId.isSingular() -> {
      SingularSamReadRequest(id = managedObjectId)
    }
    managedObjectId.isArray() && context != null -> {
      // Int.toUShort keeps only the low 16 bits, so an offset of 70000 is sent as 4464.
      ArraySamReadRequest(id = managedObjectId, startingAt = context.startOffset.toUShort(), numberOfElements = context.count.toUShort())
    }
    else -> {
      logger.throwUnsupportedDeviceObjectType(managedObjectId)
    }
  }
}

/**
 * Deserializes the message first, then wraps the object by its runtime type; for arrays, the write
 * starts at the selector's offset. Any other DeviceObject subtype logs and throws.
 */
internal fun ObjectMessage.toSamWriteRequest(logger: Logger): SamWriteRequest {
  val managedObject = toDeviceObject(logger)

  return when (managedObject) {
    is SingularDeviceObject -> SingularSamWriteRequest(managedObject)
    is ArrayDeviceObject<*> ->
      ArraySamWriteRequest(managedObject, managedObject.selector.offset.toUShort())

    else -> logger.throwUnsupportedDeviceObjectType(managedObject.id)
  }
}

/**
 * Resolves the id and picks the singular or array path from the id alone. An id that is neither
 * singular nor array throws.
 */
private fun ObjectMessage.toDeviceObject(logger: Logger): DeviceObject {
  val managedObjectId: DeviceObjectId = objectId.toDeviceObjectId(logger)

  return when {
    managedObjectId.isSingular() -> this.toSingularDeviceObject(managedObjectId, logger)
    managedObjectId.isArray() -> this.toArrayDeviceObject(managedObjectId, logger)
    else -> logger.throwUnsupportedDeviceObjectType(managedObjectId)
  }
}

/**
 * The guard repeats the check made in toDeviceObject, so a mismatched id fails with a clear
 * message if this is called some other way. throwIllegalArgument never returns, so its generic
 * result satisfies the return type.
 */
private fun ObjectMessage.toSingularDeviceObject(id: DeviceObjectId, logger: Logger): SingularDeviceObject {
  if (!id.isSingular()) {
    return logger.throwIllegalArgument("Not Singular Device Object with ID $objectId")
  }
  return try {
    // A wrong runtime type from deserialize raises ClassCastException here, which the catch below
    // also logs.
    id.deserialize(serializedObjectPayload.toTypedArray()) as SingularDeviceObject
  } catch (ex: Exception) {
    logger.error(tag = TAG, text = "Exception while deserialize Singular Device Object (${ex.message}).")
    // Rethrows the original exception, so its type and stack trace reach the caller.
    throw ex
  }
}

/**
 * Needs both an array id and a context, because the context's count and startOffset tell
 * deserialize which slice of elements the payload holds.
 */
private fun ObjectMessage.toArrayDeviceObject(id: DeviceObjectId, logger: Logger): ArrayDeviceObject<*> {
  if (!id.isArray()) {
    return logger.throwIllegalArgument("Not Array Device Object with ID $objectId")
  }
  if (context == null) {
    return logger.throwIllegalArgument("No Array Context by ObjectMessage with ID $objectId")
  }
  return try {
      // The property still needs !! after the null check above, because it is not smart cast here
      // as the local copy in toSamReadRequest is.
      val selector = ElementSelector(count = context!!.count, offset = context!!.startOffset)
      id.deserialize(serializedObjectPayload.toTypedArray(), selector) as ArrayDeviceObject<*>
  } catch (ex: Exception) {
    logger.error(tag = TAG, text = "Exception while deserialize Array Device Object (${ex.message}).")
    throw ex
  }
}

/**
 * The reverse of toDeviceObject. Singular objects get a null context; array objects send the
 * selector's offset and then its count as the ArrayContext, matching what toArrayDeviceObject
 * reads back into an ElementSelector.
 */
internal fun DeviceObject.toObjectMessage(logger: Logger): ObjectMessage {
  return when(this) {
    is SingularDeviceObject -> {
      try {
        ObjectMessage(
          objectId = id.value,
          context = null,
          serializedObjectPayload = serialize().toByteArray()
        )
      } catch (ex: Exception) {
        // Logs and rethrows unchanged, the same way as the deserialization paths.
        logger.error(tag = TAG, text = "Exception while serialize Singular Device Object (${ex.message}).")
        throw ex
      }
    }
    is ArrayDeviceObject<*> -> {
      try {
        ObjectMessage(
          objectId = id.value,
          context = ArrayContext(this.selector.offset, this.selector.count),
          serializedObjectPayload = serialize().toByteArray()
        )
      } catch (ex: Exception) {
          logger.error(tag = TAG, text = "Exception while serialize Array Device Object (${ex.message}).")
          throw ex
      }
    }
    else -> {
      // Any other DeviceObject subtype logs and throws.
      logger.throwUnsupportedDeviceObjectType(this.id)
    }
  }
}

/**
 * The generic result lets calls stand as a when branch of any type, though the call always throws.
 */
internal fun <T> Logger.throwUnsupportedDeviceObjectType(deviceObjectId: DeviceObjectId): T  {
  return throwIllegalArgument("Unsupported Device Object Type with Object ID ${deviceObjectId.value}")
}

/**
 * Logs the message under TAG, then throws IllegalArgumentException with the same text; no value of
 * T is ever returned.
 */
private fun <T> Logger.throwIllegalArgument(message: String): T  {
  error(TAG, message)
  throw IllegalArgumentException(message)
}
