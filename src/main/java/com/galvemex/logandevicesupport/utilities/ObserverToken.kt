package com.galvemex.logandevicesupport.utilities

import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity

import kotlin.Result

/** A class to be used with an observer in order to unregister the observation guaranteed
 *
 *  A reference of the class is to be stored by the observer and to be held
 *  for the time the observation should be performed. The observation is automatically cancelled
 *  when the instance is garbage collected. Call to `unregister` can be handled
 *  by a corresponding closure.
 */
class ObserverToken(
    private val removalClosure: () -> Unit
) {
    private var unregistered: Boolean = false
    /** The explicit invalidation of the observation */
    fun unregister(
        result: ((Result<Unit>) -> Unit)? = null
    ) {
        // Guards against running the removal closure more than once, e.g. an explicit call
        // followed by finalization.
        if(!unregistered) {
            removalClosure()
        }
        unregistered = true
        // The callback always gets success, even when the token was already unregistered.
        result?.invoke(Result.success(Unit))
    }

    /** Unregister the observation when releasing the class */
    protected fun finalize() = if (!unregistered){
        // Reaching finalization still registered means the owner never called unregister; this
        // logs it as an error before cleaning up.
        deviceIoInstance.logger.logMessage(MessageSeverity.ERROR, "", "ObserverToken is being garbage collected, but is not unregistered. Unregister now.")
        unregister()
    }else{
    }
}
