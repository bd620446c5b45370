/*
 * Maps PredefinedPresetPurpose values between the interface-model type and the
 * com.galvemex.remotecontrol type, in both directions, each value to the constant of the same
 * name. Neither when has an else branch, so each compiles only while it covers every value of its
 * source type.
 */
package com.galvemex.remotecontrol.glue.remotecontrol.callbacks

import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.types.PredefinedPresetPurpose

fun PredefinedPresetPurpose.toDjinniPredefinedPresetPurpose(): com.galvemex.remotecontrol.PredefinedPresetPurpose = when (this) {
    PredefinedPresetPurpose.TV -> com.galvemex.remotecontrol.PredefinedPresetPurpose.TV
    PredefinedPresetPurpose.MUSIC -> com.galvemex.remotecontrol.PredefinedPresetPurpose.MUSIC
    PredefinedPresetPurpose.RESTAURANT -> com.galvemex.remotecontrol.PredefinedPresetPurpose.RESTAURANT
    PredefinedPresetPurpose.DNN_NOISE_REDUCTION -> com.galvemex.remotecontrol.PredefinedPresetPurpose.DNN_NOISE_REDUCTION
}

/**
 * Inverse of toDjinniPredefinedPresetPurpose: converting MUSIC one way and then back returns
 * MUSIC.
 */
fun com.galvemex.remotecontrol.PredefinedPresetPurpose.toPredefinedPresetPurpose(): PredefinedPresetPurpose = when (this) {
    com.galvemex.remotecontrol.PredefinedPresetPurpose.TV -> PredefinedPresetPurpose.TV
    com.galvemex.remotecontrol.PredefinedPresetPurpose.MUSIC -> PredefinedPresetPurpose.MUSIC
    com.galvemex.remotecontrol.PredefinedPresetPurpose.RESTAURANT -> PredefinedPresetPurpose.RESTAURANT
    com.galvemex.remotecontrol.PredefinedPresetPurpose.DNN_NOISE_REDUCTION -> PredefinedPresetPurpose.DNN_NOISE_REDUCTION
}
