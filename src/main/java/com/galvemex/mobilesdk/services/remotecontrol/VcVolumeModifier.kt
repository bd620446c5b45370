package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideDependentModifier

/**
 * Provides side-dependent access to the volume control modifier.
 */
interface VcVolumeModifier : SideDependentModifier<Double>
