/*
 * Selects which activation screen follows the intro: manual or automatic.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

enum class InsightsActivationMode {
    MANUAL,
    AUTOMATIC
}
