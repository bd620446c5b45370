/*
 * Maps the bridge integrity level onto the core OpenOptions integrity level when a connection
 * object is built for opening a connection.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.IntegrityLevelBridge
import com.galvemex.mobilecore.OpenOptions

internal fun IntegrityLevel(from: IntegrityLevelBridge): OpenOptions.IntegrityLevel {
    // The when has no else branch, so a new IntegrityLevelBridge value must be given a mapping
    // here before the code compiles.
    return when (from) {
        IntegrityLevelBridge.NOTHING_CRITICAL -> OpenOptions.IntegrityLevel.NothingCritical
        IntegrityLevelBridge.NON_PERSISTENT_DENIAL_OF_SERVICE -> OpenOptions.IntegrityLevel.NonPersistentDenialOfService
        IntegrityLevelBridge.PERSISTENT_DENIAL_OF_SERVICE -> OpenOptions.IntegrityLevel.PersistentDenialOfService
        IntegrityLevelBridge.CORRUPTION_OF_CAM_PARAMETERS -> OpenOptions.IntegrityLevel.PersistentDenialOfService
        IntegrityLevelBridge.BREACH_OF_MEDICAL_SAFETY -> OpenOptions.IntegrityLevel.BreachOfMedicalSafety
        IntegrityLevelBridge.SUBVERSION_OF_SECURITY_MECHANISMS -> OpenOptions.IntegrityLevel.SubversionOfSecurityMechanisms
    }
}
