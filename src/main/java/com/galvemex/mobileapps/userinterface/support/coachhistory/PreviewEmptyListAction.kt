/*
 * A private no-op callback with no arguments that ignores every call.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

private object PreviewEmptyListAction : Function0<Unit> {
    override fun invoke() {
        //do nothing
    }
}
