package com.galvemex.logandevicesupport.features.interfaces.programFeatures

import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature

/**
 * If the LDS feature service detects SAM_SEQUENCE as device capability it will add this protocol to the list
 * of installed ProgramServiceFeatures.
 */
interface DynamicProgramFeature : SideIndependentFeature
