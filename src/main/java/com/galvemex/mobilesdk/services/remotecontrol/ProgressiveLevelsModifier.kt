/*
 * Fixes the SideDependentModifier value type to Double and adds no members.
 */
package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideDependentModifier

interface ProgressiveLevelsModifier : SideDependentModifier<Double>
