package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Confidentiality level of DeviceObjects.
 *
 * @property value Value of confidentiality level.
 */
@Serializable
public enum class ConfidentialityLevel(public val value: Short) {
    /**
     * 0x0000: Information is not confidential. No requirements for security related properties are specified. This is the default value in case no confidentiality level has been specified.
     */
    @SerialName(value = "0")
    NOT_CONFIDENTIAL(value = 0.toShort()),
    /**
     * 0x0003: Contains device-specific information that can be used to identify the device but not - by itself - a particular user. In this case, the relevant security property of RFC6949 is "Integrity against Modification" with the meaning "An unauthorized party cannot change data without being detected".
     */
    @SerialName(value = "3")
    DEVICE_IDENTIFIABLE_INFORMATION(value = 3.toShort()),
    /**
     * 0x0006: Any information from which an individual can be identified, whether it relates to their private or professional routines or activities.  This includes in particular : Name, list of names (e.g. contact lists), Connectivity status and status changes (online, offline, etc.), Date and Time, Location, Credentials (e.g. usernames, PIN, 2-factor authentication tools), General Data and Trends / Time logs (steps, heart rate, general activity levels, etc.), Application-specific data (e.g. number of calories consumed and burnt, music listening history, etc.) and Personal Document Data (ID, passport, ...).  In this case, the relevant security property of RFC6949 is "Data Confidentiality" with the meaning "An unauthorized party cannot discover the value of confidential data such as passwords, cryptographic keys or medical data".
     */
    @SerialName(value = "6")
    PERSONALLY_IDENTIFIABLE_INFORMATION(value = 6.toShort()),
    /**
     * 0x0007: Any information related to the health or well-being of an individual, from which in particular the identity of the individual can be derived or which includes confidential information concerning the health of the individual.  In this case, the relevant security property of RFC6949 is "Data Confidentiality" with the meaning "An unauthorized party cannot discover the value of confidential data such as passwords, cryptographic keys or medical data".
     */
    @SerialName(value = "7")
    HEALTH_DATA(value = 7.toShort()),
    /**
     * 0x0009: Device or application security and action secret or configuration parameter or network credential, or device provisioning credential (Pairing key) or device secret (root certificate, private key) or media content (i.e. voice of the patient or mails from the social network, etc ).  In this case, the relevant security property of RFC6949 is "Data Confidentiality" with the meaning "An unauthorized party cannot discover the value of confidential data such as passwords, cryptographic keys or medical data".  This value is also appropriate for device specific data contributing directly to valuable intellectual property (IP), such as hearing aid fitting software settings and related documentation, algorithm settings, accessory configurations, PAC configurations or firmware binary.
     */
    @SerialName(value = "9")
    CRYPTO_SECRET_OR_IP(value = 9.toShort());
    /**
     * These helpers map raw values back to levels. The codes are sparse (0, 3, 6, 7, 9), so they
     * cannot serve as ordinal indexes, and each lookup compares every entry's value instead.
     */
    public companion object {
        /**
         * Throws NoSuchElementException when no level has the given value, for example 1 or 8.
         * There is no fallback to NOT_CONFIDENTIAL. Each call scans values(), which returns a
         * fresh array every time.
         */
        public fun createFromValue(value: Short): ConfidentialityLevel =
            ConfidentialityLevel.values().first { it.value == value }

        /**
         * Converts element by element in order and keeps the input length, so an empty array gives
         * an empty array. One unknown value makes the whole call throw, and no partial result is
         * returned.
         */
        public fun createFromValues(values: Array<Short>): Array<ConfidentialityLevel> =
            values.map { ConfidentialityLevel.createFromValue(it) }.toTypedArray()
    }
}
