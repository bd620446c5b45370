/*
 * Converts a bridge confidentiality level into the mobile core open option level, the opposite
 * direction from the failure reason mappers.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.ConfidentialityLevelBridge
import com.galvemex.mobilecore.OpenOptions

/**
 * The when has no else branch, so it compiles only while the bridge enum has exactly these five
 * values, and a new bridge value needs a branch here.
 */
internal fun ConfidentialityLevel(from: ConfidentialityLevelBridge): OpenOptions.ConfidentialityLevel {
    return when (from) {
        ConfidentialityLevelBridge.NOT_CONFIDENTIAL -> OpenOptions.ConfidentialityLevel.NotConfidential
        ConfidentialityLevelBridge.DEVICE_IDENTIFIABLE_INFORMATION -> OpenOptions.ConfidentialityLevel.DeviceIdentifiableInformation
        ConfidentialityLevelBridge.PERSONALLY_IDENTIFIABLE_INFORMATION -> OpenOptions.ConfidentialityLevel.PersonallyIdentifiableInformation
        ConfidentialityLevelBridge.HEALTH_DATA -> OpenOptions.ConfidentialityLevel.HealthData
        ConfidentialityLevelBridge.CRYPTO_SECRET_OR_IP -> OpenOptions.ConfidentialityLevel.CryptoSecretOrIp
    }
}
