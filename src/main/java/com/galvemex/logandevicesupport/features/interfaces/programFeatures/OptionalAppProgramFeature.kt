/*
 * Marks a side-independent feature and adds no members of its own.
 */
package com.galvemex.logandevicesupport.features.interfaces.programFeatures

import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature

interface OptionalAppProgramFeature : SideIndependentFeature
