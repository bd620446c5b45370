/*
 * Steps of the activation flow, which the dispatcher advances in this order.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

enum class InsightsActivationSteps {
    NOT_INITIALIZED,
    INITIALIZED,
    INTRO,
    AUTOMATIC_ACTIVATION,
    MANUAL_ACTIVATION
}
