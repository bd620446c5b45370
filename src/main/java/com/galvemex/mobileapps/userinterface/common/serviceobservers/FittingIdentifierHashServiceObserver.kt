/*
 * Passes each fitting identifier hash, null included, to the single required closure, invoking it
 * inside a block handed to ThreadHelper.postOnMainThread.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class FittingIdentifierHashServiceObserver(private val onStateChangedClosure: (String?) -> Unit) :
    com.galvemex.mobileapps.application.FittingIdentifierHashServiceObserver() {

    override fun onStateChanged(fittingIdentifierHash: String?) {
        ThreadHelper.postOnMainThread {
            onStateChangedClosure.invoke(fittingIdentifierHash)
        }
    }
}
