/*
 * Lets remote-control code stop a platform timer by forwarding stop unchanged to the wrapped
 * timer.
 */
package com.galvemex.remotecontrol.glue.remotecontrol

import com.galvemex.platformabstraction.timer.Timer as PATimer
import com.galvemex.remotecontrol.Timer as RCTimer

class TimerGlue(val timer: PATimer) : RCTimer {
    override fun stop() {
        timer.stop()
    }
}
