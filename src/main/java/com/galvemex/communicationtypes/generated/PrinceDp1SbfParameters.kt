package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.Q0_15

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// WARNING: THIS IS AUTO-GENERATED CODE. DO NOT EDIT.

/**
 *
 *    PRINCE DP1 SBF Parameters
 */
@Serializable
public data class PrinceDp1SbfParameters @ExperimentalUnsignedTypes public constructor(
    // General
    val binauralBeamformerActivity: Q0_15,
    val monauralFrontFacingBeamformerActivity: Q0_15,
    val adaptiveBeamformerActivity: Q0_15,
    val binauralBeamformerActivityTransitionSlewRate: Q0_15,
    val monauralFrontFacingBeamformerActivityTransitionSlewRate: Q0_15,
    val adaptiveBeamformerActivityTransitionSlewRate: Q0_15,

    val enableSbf: Boolean
): StructureType {
    @Transient @ExperimentalUnsignedTypes
    private val _binauralBeamformerActivity: SInt16 = binauralBeamformerActivity.rawValue

    @Transient @ExperimentalUnsignedTypes
    private val _monauralFrontFacingBeamformerActivity: SInt16 = monauralFrontFacingBeamformerActivity.rawValue

    @Transient @ExperimentalUnsignedTypes
    private val _adaptiveBeamformerActivity: SInt16 = adaptiveBeamformerActivity.rawValue

    @Transient @ExperimentalUnsignedTypes
    private val _binauralBeamformerActivityTransitionSlewRate: SInt16 = binauralBeamformerActivityTransitionSlewRate.rawValue

    @Transient @ExperimentalUnsignedTypes
    private val _monauralFrontFacingBeamformerActivityTransitionSlewRate: SInt16 = monauralFrontFacingBeamformerActivityTransitionSlewRate.rawValue

    @Transient @ExperimentalUnsignedTypes
    private val _adaptiveBeamformerActivityTransitionSlewRate: SInt16 = adaptiveBeamformerActivityTransitionSlewRate.rawValue


    @Transient @ExperimentalUnsignedTypes
    private val _enableSbf: Bool8 = Bool8(enableSbf)

    @ExperimentalUnsignedTypes
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // MARK: - General
        stream.serialize(_binauralBeamformerActivity)
        stream.serialize(_monauralFrontFacingBeamformerActivity)
        stream.serialize(_adaptiveBeamformerActivity)
        stream.serialize(_binauralBeamformerActivityTransitionSlewRate)
        stream.serialize(_monauralFrontFacingBeamformerActivityTransitionSlewRate)
        stream.serialize(_adaptiveBeamformerActivityTransitionSlewRate)


        stream.serialize(_enableSbf)

        return stream.getBytes()
    }

    companion object {
        internal const val SERIALIZED_BYTE_COUNT = 13

        @ExperimentalUnsignedTypes
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PrinceDp1SbfParameters {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // MARK: - General
            val binauralBeamformerActivity = Q0_15(SInt16.deserializeFrom(stream))
            val monauralFrontFacingBeamformerActivity = Q0_15(SInt16.deserializeFrom(stream))
            val adaptiveBeamformerActivity = Q0_15(SInt16.deserializeFrom(stream))
            val binauralBeamformerActivityTransitionSlewRate = Q0_15(SInt16.deserializeFrom(stream))
            val monauralFrontFacingBeamformerActivityTransitionSlewRate = Q0_15(SInt16.deserializeFrom(stream))
            val adaptiveBeamformerActivityTransitionSlewRate = Q0_15(SInt16.deserializeFrom(stream))


            val enableSbf = Bool8.deserializeFrom(stream).get()

            return PrinceDp1SbfParameters(
                // General
                binauralBeamformerActivity = binauralBeamformerActivity,
                monauralFrontFacingBeamformerActivity = monauralFrontFacingBeamformerActivity,
                adaptiveBeamformerActivity = adaptiveBeamformerActivity,
                binauralBeamformerActivityTransitionSlewRate = binauralBeamformerActivityTransitionSlewRate,
                monauralFrontFacingBeamformerActivityTransitionSlewRate = monauralFrontFacingBeamformerActivityTransitionSlewRate,
                adaptiveBeamformerActivityTransitionSlewRate = adaptiveBeamformerActivityTransitionSlewRate,

                enableSbf = enableSbf
            )
        }

        // MARK: - deserializeArray
        @ExperimentalUnsignedTypes
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<PrinceDp1SbfParameters> {
            val resultArray = mutableListOf<PrinceDp1SbfParameters>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                val subBytes = stream.getBytes(PrinceDp1SbfParameters.SERIALIZED_BYTE_COUNT)
                resultArray.add(deserializeFrom(subBytes, byteOrder))
            }

            return resultArray.toTypedArray()
        }


    }
}
