/*
 * Supplies a SupportViewModel whose button list holds every SupportButton value in declaration
 * order. Its unseen-messages flag keeps the inherited false default.
 */
package com.galvemex.mobileapps.userinterface.support

import com.galvemex.mobileapps.userinterface.support.data.SupportButton

class SupportViewModelMock : SupportViewModel() {
    override fun create() {
        TODO("Not yet implemented")
    }

    override fun start() {
        TODO("Not yet implemented")
    }

    override fun stop() {
        TODO("Not yet implemented")
    }

    override fun resume() {
        TODO("Not yet implemented")
    }

    override fun pause() {
        TODO("Not yet implemented")
    }

    override fun onCleared() {
        TODO("Not yet implemented")
    }

    override fun saveInstanceState() {
        TODO("Not yet implemented")
    }

    override fun backPressed(): Boolean {
        TODO("Not yet implemented")
    }

    override fun registerObservers() {
        TODO("Not yet implemented")
    }

    override fun unregisterObservers() {
        TODO("Not yet implemented")
    }

    /**
     * Declared as var while overriding the abstract val, so the list can be replaced after
     * construction. It starts as a new list built from values().
     */
    override var supportButtons: List<SupportButton> = SupportButton.values().toList()

    override fun onSupportButtonClicked(button: SupportButton) {
        TODO("Not yet implemented")
    }
}
