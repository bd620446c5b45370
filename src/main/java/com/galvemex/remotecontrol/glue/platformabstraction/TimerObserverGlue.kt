/*
 * Forwards each platform timer tick to the wrapped remote-control timer observer, with no
 * filtering and no added state.
 */
package com.galvemex.remotecontrol.glue.platformabstraction

import com.galvemex.platformabstraction.timer.TimerObserver
import com.galvemex.remotecontrol.TimerObserver as RCTimerObserver

class TimerObserverGlue(val observer: RCTimerObserver) : TimerObserver {

    override fun onTick() {
        observer.onTick()
    }
}
