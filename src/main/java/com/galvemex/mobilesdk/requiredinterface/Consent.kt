/*
 * Consent kinds, each carrying the string name held in consentName.
 */
package com.galvemex.mobilesdk.requiredinterface

enum class Consent(val consentName: String) {
    MYPHONAK_HEALTH("myphonak-health"),
}
