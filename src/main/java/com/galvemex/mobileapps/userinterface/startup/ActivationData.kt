/*
 * Mutable holder for four text fields, each starting as an empty string.
 */
package com.galvemex.mobileapps.userinterface.startup

class ActivationData {
    var emailAddress: String = ""
    var activationCode: String = ""
    var firstName: String = ""
    var lastName: String = ""
}
