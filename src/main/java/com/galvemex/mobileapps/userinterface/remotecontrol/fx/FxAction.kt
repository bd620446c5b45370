/*
 * Declares four fixed action constants: close, navigate to screen, open page and media.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

enum class FxAction {
    CLOSE,
    NAVIGATE_TO_SCREEN,
    OPEN_PAGE,
    MEDIA
}
