/*
 * Mutable holder of email, activation code and names, all initially empty.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.manual

internal class ActivationData {
    var emailAddress: String = ""
    var activationCode: String = ""
    var firstName: String = ""
    var lastName: String = ""
}
