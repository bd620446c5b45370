/*
 * Converts an HIStateCapture, and every object nested in it, into the matching Dto types of the
 * patientinsights package, building a second tree with the same shape. toPatientInsightsType is
 * the entry point: it handles null and then calls map, which fans out through many map overloads.
 * Kotlin picks each overload at compile time from the static type of its argument. Enums are
 * converted by name through valueOf, so each source constant needs a Dto constant with the same
 * name, or an IllegalArgumentException is thrown. Nullable inputs come back as null rather than as
 * empty values. The code keeps no state between calls.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.application.ActiveProgramInfo
import com.galvemex.mobileapps.application.ActiveScenarioContext
import com.galvemex.mobileapps.application.Automat
import com.galvemex.mobileapps.application.AutomatType
import com.galvemex.mobileapps.application.BatteryStateOfCharge
import com.galvemex.mobileapps.application.ClassifierClass
import com.galvemex.mobileapps.application.ClassifierClassToProgramTypeMapping
import com.galvemex.mobileapps.application.ClassifierClassToSituationMapping
import com.galvemex.mobileapps.application.ClassifierProportionState
import com.galvemex.mobileapps.application.DmDeviceDescriptor
import com.galvemex.mobileapps.application.DmDeviceType
import com.galvemex.mobileapps.application.DynamicServiceStateDescriptor
import com.galvemex.mobileapps.application.FittingId
import com.galvemex.mobileapps.application.ForeignKey
import com.galvemex.mobileapps.application.ForeignKeyArray
import com.galvemex.mobileapps.application.GhostProgramInfo
import com.galvemex.mobileapps.application.HISessionInfo
import com.galvemex.mobileapps.application.HIStateCapture
import com.galvemex.mobileapps.application.HIStateInfo
import com.galvemex.mobileapps.application.HdScenarioContext
import com.galvemex.mobileapps.application.HdSituation
import com.galvemex.mobileapps.application.HdSituationCluster
import com.galvemex.mobileapps.application.MediaSenseOsType
import com.galvemex.mobileapps.application.MobileSessionInfo
import com.galvemex.mobileapps.application.PercentArray
import com.galvemex.mobileapps.application.ProductInfo
import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.RogerType
import com.galvemex.mobileapps.application.ToggleSequence
import com.galvemex.mobileapps.application.Validity
import com.galvemex.mobileapps.application.VolumeObject
import com.galvemex.mobileapps.patientinsights.ActiveProgramInfoDto
import com.galvemex.mobileapps.patientinsights.ActiveScenarioContextDto
import com.galvemex.mobileapps.patientinsights.AutomatDto
import com.galvemex.mobileapps.patientinsights.AutomatTypeDto
import com.galvemex.mobileapps.patientinsights.BatteryStateOfChargeDto
import com.galvemex.mobileapps.patientinsights.ClassifierClassDto
import com.galvemex.mobileapps.patientinsights.ClassifierClassToProgramTypeMappingDto
import com.galvemex.mobileapps.patientinsights.ClassifierClassToSituationMappingDto
import com.galvemex.mobileapps.patientinsights.ClassifierProportionStateDto
import com.galvemex.mobileapps.patientinsights.DmDeviceDescriptorDto
import com.galvemex.mobileapps.patientinsights.DmDeviceTypeDto
import com.galvemex.mobileapps.patientinsights.DynamicServiceStateDescriptorDto
import com.galvemex.mobileapps.patientinsights.DynamicServiceStateDto
import com.galvemex.mobileapps.patientinsights.FittingIdDto
import com.galvemex.mobileapps.patientinsights.ForeignKeyArrayDto
import com.galvemex.mobileapps.patientinsights.ForeignKeyDto
import com.galvemex.mobileapps.patientinsights.GhostProgramInfoDto
import com.galvemex.mobileapps.patientinsights.HISessionInfoDto
import com.galvemex.mobileapps.patientinsights.HIStateCaptureDto
import com.galvemex.mobileapps.patientinsights.HIStateInfoDto
import com.galvemex.mobileapps.patientinsights.HdScenarioContextDto
import com.galvemex.mobileapps.patientinsights.HdSituationClusterDto
import com.galvemex.mobileapps.patientinsights.HdSituationDto
import com.galvemex.mobileapps.patientinsights.MediaSenseOsTypeDto
import com.galvemex.mobileapps.patientinsights.MobileSessionInfoDto
import com.galvemex.mobileapps.patientinsights.PercentArrayDto
import com.galvemex.mobileapps.patientinsights.PercentDto
import com.galvemex.mobileapps.patientinsights.ProductInfoDto
import com.galvemex.mobileapps.patientinsights.ProgramInstanceKeyDto
import com.galvemex.mobileapps.patientinsights.ProgramTypeDto
import com.galvemex.mobileapps.patientinsights.RogerTypeDto
import com.galvemex.mobileapps.patientinsights.ToggleSequenceDto
import com.galvemex.mobileapps.patientinsights.ValidityDto
import com.galvemex.mobileapps.patientinsights.VolumeObjectDto

internal fun HIStateCapture?.toPatientInsightsType(): HIStateCaptureDto? {
    if (this == null){
        return null
    }
    // After the null check, this is smart-cast to non-null HIStateCapture, so the call resolves to
    // the overload below rather than recursing into this extension.
    return map(this)
}

/**
 * Arguments are positional, so their order must follow the HIStateCaptureDto constructor. The
 * first five go through their own overloads, while the last five values are passed through as they
 * are.
 */
internal fun map(hiStateCapture: HIStateCapture) =
    HIStateCaptureDto(
        map(hiStateCapture.hiSessionInfo),
        map(hiStateCapture.hiStateInfo),
        map(hiStateCapture.activeProgramInfo),
        map(hiStateCapture.ghostProgramInfo),
        map(hiStateCapture.mobileSessionInfo),
        hiStateCapture.automaticAcclimatizationHours,
        hiStateCapture.inputGainOffsetScaling,
        hiStateCapture.isMicAttenuated,
        hiStateCapture.volumeStep,
        hiStateCapture.equalizerSteps
    )

/**
 * Each table is rebuilt with map and then cast to ArrayList, so the cast relies on the list that
 * map returns being an ArrayList. The casts on the nullable tables end in ?, so a null table
 * passes through as null. btClassicDeviceTable is mapped without ?. and cast to a non-null
 * ArrayList, so that table cannot be null here.
 */
private fun map(hiStateInfo: HIStateInfo) =
    HIStateInfoDto(
        map(hiStateInfo.activeScenarioContext),
        map(hiStateInfo.conversationalClassifierAverageProportionState),
        map(hiStateInfo.conversationalClassifierRemappedAverageProportionState),
        map(hiStateInfo.dynamicToggleSequence),
        mapDynamicServiceState(hiStateInfo.a2dpServiceStateTable) as ArrayList<DynamicServiceStateDescriptorDto>?, // a2dpServiceStateTable
        hiStateInfo.btClassicDeviceTable.map { ValidityDto.valueOf(it.name) } as ArrayList<ValidityDto>, // btClassicDeviceTable
        mapValidity(hiStateInfo.dm30DeviceTable) as ArrayList<ValidityDto>?, // dm30DeviceTable
        mapDynamicServiceState(hiStateInfo.dm30ServiceStateTable) as ArrayList<DynamicServiceStateDescriptorDto>?, // dm30ServiceStateTable
        mapDeviceDescriptor(hiStateInfo.dmDeviceTable) as ArrayList<DmDeviceDescriptorDto>?, // dmDeviceTable
        mapDynamicServiceState(hiStateInfo.dmServiceStateTable) as ArrayList<DynamicServiceStateDescriptorDto>?, // dmServiceStateTable
        map(hiStateInfo.ambientBalance),
        map(hiStateInfo.batteryStateOfCharge)
    )

/**
 * A null table yields null and an empty table yields an empty list. For each descriptor, the
 * foreign key goes through the ForeignKey overload and serviceState is converted by name into
 * DynamicServiceStateDto.
 */
private fun mapDynamicServiceState(descriptors: ArrayList<DynamicServiceStateDescriptor>?): List<DynamicServiceStateDescriptorDto>? {
    return descriptors?.map {
        DynamicServiceStateDescriptorDto(map(it.scenarioContextForeignKey), DynamicServiceStateDto.valueOf(it.serviceState.name))
    }
}

/**
 * Converts each Validity constant into the ValidityDto constant of the same name and keeps the
 * list order. A null list returns null.
 */
private fun mapValidity(validityList: ArrayList<Validity>?): List<ValidityDto>? {
    return validityList?.map {
        ValidityDto.valueOf(it.name)
    }
}

private fun mapDeviceDescriptor(
    deviceDescriptors: ArrayList<DmDeviceDescriptor>?,
): List<DmDeviceDescriptorDto>? {
    // deviceType goes through the nullable overload, so a missing type becomes null. networkId is
    // copied unchanged, and validity is converted by name, which throws if ValidityDto has no
    // matching constant.
    return deviceDescriptors?.map {
        DmDeviceDescriptorDto(map(it.deviceType), it.networkId, ValidityDto.valueOf(it.validity.name))
    }
}

/**
 * Returns null for a null type; otherwise it returns the DmDeviceTypeDto constant whose name
 * equals deviceType.name.
 */
internal fun map(deviceType: DmDeviceType?): DmDeviceTypeDto? {
    if (deviceType == null){
        return null
    }
    return DmDeviceTypeDto.valueOf(deviceType.name)
}

/**
 * These tables are non-null and are all rebuilt and cast to ArrayList.
 * ghostAutomatClassToProgramTypeMapping takes the ClassifierClassToProgramTypeMapping overload,
 * while automatClassToSituationMapping is a list that is mapped element by element.
 */
private fun map(hiSessionInfo: HISessionInfo) =
    HISessionInfoDto(
        map(hiSessionInfo.fittingId),
        hiSessionInfo.hdScenarioContextTable.map { map(it) } as ArrayList<HdScenarioContextDto>,
        hiSessionInfo.hdSituationClusterTable.map { map(it) } as ArrayList<HdSituationClusterDto>,
        hiSessionInfo.hdSituationTable.map { map(it) } as ArrayList<HdSituationDto>,
        hiSessionInfo.programInstanceKeyTable.map { map(it) } as ArrayList<ProgramInstanceKeyDto>,
        map(hiSessionInfo.staticToggleSeqeunce),
        hiSessionInfo.automatTable.map { map(it) } as ArrayList<AutomatDto>,
        hiSessionInfo.automatClassToSituationMapping.map { map(it) } as ArrayList<ClassifierClassToSituationMappingDto>,
        map(hiSessionInfo.ghostAutomatClassToProgramTypeMapping),
        map(hiSessionInfo.productInfo)
    )

/**
 * mediaSenseOsType and rogerType are read again from the same instanceKey that is mapped as the
 * first argument, so the Dto holds them both inside the key and as separate fields. A null type on
 * the key yields null here.
 */
private fun map(activeProgramInfo: ActiveProgramInfo) =
    ActiveProgramInfoDto(
        map(activeProgramInfo.instanceKey),
        activeProgramInfo.isAutomat,
        map(activeProgramInfo.instanceKey.mediaSenseOsType), // mediaSenseOsType
        map(activeProgramInfo.instanceKey.rogerType), // rogerType
        activeProgramInfo.dynamicToggleSequence.map { map(it) } as ArrayList<ProgramInstanceKeyDto>
    )

/**
 * A null type yields null; otherwise the type is matched by name, so a constant missing from
 * MediaSenseOsTypeDto throws IllegalArgumentException.
 */
internal fun map(mediaSenseOsType: MediaSenseOsType?): MediaSenseOsTypeDto? {
    if (mediaSenseOsType == null){
        return null
    }
    return MediaSenseOsTypeDto.valueOf(mediaSenseOsType.name)
}

/**
 * Same name-based conversion as the MediaSenseOsType overload, with null passed through as null.
 */
internal fun map(rogerType: RogerType?): RogerTypeDto? {
    if (rogerType == null){
        return null
    }
    return RogerTypeDto.valueOf(rogerType.name)
}

/**
 * Wraps only the converted scenarioContextForeignKey, using the ForeignKey overload.
 */
private fun map(context: ActiveScenarioContext) =
    ActiveScenarioContextDto(
        map(context.scenarioContextForeignKey)
    )

/**
 * automatType is converted by enum name, and scenarioForeignKey goes through the ForeignKey
 * overload.
 */
private fun map(automat: Automat) =
    AutomatDto(
        map(automat.automatType),
        map(automat.scenarioForeignKey)
    )

/**
 * Name-based lookup, so the AutomatType and AutomatTypeDto constant names must stay in step.
 */
private fun map(automatType: AutomatType) =
    AutomatTypeDto.valueOf(automatType.name)

/**
 * Used for the classes lists of the three classifier overloads below, so a class name missing from
 * ClassifierClassDto fails all of them.
 */
private fun map(classifierClass: ClassifierClass) =
    ClassifierClassDto.valueOf(classifierClass.name)

/**
 * Only the classes are converted; programTypes is handed to the Dto unchanged.
 */
private fun map(mapping: ClassifierClassToProgramTypeMapping) =
    ClassifierClassToProgramTypeMappingDto(mapping.classes.map { map(it) } as ArrayList<ClassifierClassDto>, mapping.programTypes)

/**
 * The classes are converted by name, while situationForeignKeys is passed through without going
 * through the ForeignKey overload.
 */
private fun map(mapping: ClassifierClassToSituationMapping) =
    ClassifierClassToSituationMappingDto(mapping.classes.map { map(it) } as ArrayList<ClassifierClassDto>, mapping.situationForeignKeys)

/**
 * The classes are converted element by element, and percentArray is wrapped through the
 * PercentArray overload, which copies its values.
 */
private fun map(state: ClassifierProportionState) =
    ClassifierProportionStateDto(state.classes.map { map(it) } as ArrayList<ClassifierClassDto>, map(state.percentArray))

/**
 * Carries only modificationDate across.
 */
private fun map(fittingId: FittingId) =
    FittingIdDto(fittingId.modificationDate)

/**
 * Copies the key value into a new ForeignKeyDto.
 */
private fun map(foreignKey: ForeignKey) =
    ForeignKeyDto(foreignKey.key)

/**
 * Passes the keys collection through as it is rather than converting each key.
 */
private fun map(foreignKeyArray: ForeignKeyArray) =
    ForeignKeyArrayDto(foreignKeyArray.keys)

/**
 * programType is passed through here, unlike ProgramInstanceKey, which converts its programType by
 * name.
 */
private fun map(ghostProgramInfo: GhostProgramInfo) =
    GhostProgramInfoDto(ghostProgramInfo.programType)

private fun map(hdScenarioContext: HdScenarioContext) =
    HdScenarioContextDto(map(hdScenarioContext.scenarioForeignKey))

private fun map(hdSituation: HdSituation) =
    HdSituationDto(map(hdSituation.situationClusterForeignKey))

private fun map(hdSituationCluster: HdSituationCluster) =
    HdSituationClusterDto(map(hdSituationCluster.scenarioForeignKey))

/**
 * Each element of staticToggleSequence is converted, and the result is cast to
 * ArrayList<ProgramInstanceKeyDto>.
 */
private fun map(mobileSessionInfo: MobileSessionInfo) =
    MobileSessionInfoDto(mobileSessionInfo.staticToggleSequence.map { map(it) } as ArrayList<ProgramInstanceKeyDto>)

private fun map(percentArray: PercentArray) =
    PercentArrayDto(percentArray.values)

/**
 * programType is converted by enum name; instanceNumber is copied unchanged.
 */
private fun map(programInstanceKey: ProgramInstanceKey) =
    ProgramInstanceKeyDto(map(programInstanceKey.programType), programInstanceKey.instanceNumber)

private fun map(programType: ProgramType) =
    ProgramTypeDto.valueOf(programType.name)

/**
 * scenarioContextForeignKeys takes the ForeignKeyArray overload, so the keys are wrapped but not
 * converted one by one.
 */
private fun map(toggleSequence: ToggleSequence) =
    ToggleSequenceDto(map(toggleSequence.scenarioContextForeignKeys))

/**
 * A null volume object yields null; otherwise only currentStep is carried across.
 */
private fun map(volumeObject: VolumeObject?): VolumeObjectDto? {
    if (volumeObject == null){
        return null
    }
    return VolumeObjectDto(volumeObject.currentStep)
}

/**
 * A null charge state yields null; otherwise bsocLevel.value is wrapped in a PercentDto, which in
 * turn sits inside the BatteryStateOfChargeDto.
 */
private fun map(batteryStateOfCharge: BatteryStateOfCharge?): BatteryStateOfChargeDto? {
    if (batteryStateOfCharge == null){
        return null
    }
    return BatteryStateOfChargeDto(PercentDto(batteryStateOfCharge.bsocLevel.value))
}

/**
 * hiType and isRechargeable are copied unchanged.
 */
private fun map(productInfo: ProductInfo) =
    ProductInfoDto(productInfo.hiType, productInfo.isRechargeable)
