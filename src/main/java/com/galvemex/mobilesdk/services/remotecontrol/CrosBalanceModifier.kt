package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Modifier for adjusting the translation of lateralization (ILD/ITD)
 * of the incoming audio stream for Binaural CROS
 * If the [AdvancedRemoteControlService] is available, you must use the modifier of the active custom program of the same service.
 * Applies only to the assigned program, i.e.,
 *  - ConvInSmallGroup,
 *  - ConvInLargeGroup,
 *  - ReverberantSpeech.
 *
 *  Available only in paired state.
 */
interface CrosBalanceModifier : SideIndependentModifier<Double>
