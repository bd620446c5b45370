/*
 * Exposes preset cloning and custom-preset edit-mode calls for one preset id, forwarding each of
 * them to PresetKitService. cloneAsCustomPreset starts an asynchronous add based on the active
 * preset. When the service reports completion, it runs the optional caller callback and then fires
 * the one-time propertyChanged event. copy builds a new instance that shares the same service, id
 * and handler but has its own fresh event.
 */
package com.galvemex.remotecontrol.implementation.features.preset

import android.os.Handler
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.implementation.remotecontrol.CallCompletedCallbackImpl
import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.CustomPresetCloneableFeature

@Suppress("unused")
class CustomPresetCloneableFeatureImpl(
    private var presetKitService: PresetKitService,
    private var idOfAssociatedPreset: Int,
    val handler: Handler
) :
    CustomPresetCloneableFeature, Copyable<CustomPresetCloneableFeatureImpl> {
    override val propertyChanged = OneTimeEvent<Unit>()

    override fun cloneAsCustomPreset(name: String, onCompleted: (() -> Unit)?) {
        this.presetKitService.addCustomPresetBasedOnActivePresetAsync(
            idOfAssociatedPreset,
            name,
            true,
            CallCompletedCallbackImpl {
                // The caller's callback runs before any propertyChanged listeners, and a null
                // callback is simply skipped.
                onCompleted?.invoke()
                propertyChanged.notify()
            })
    }

    override fun enterCustomPresetChange() {
        presetKitService.enterCustomPresetChange()
    }

    override fun cancelCustomPresetChange() {
        presetKitService.cancelCustomPresetChange()
    }

    override fun copy(): CustomPresetCloneableFeatureImpl {
        // The new instance gets its own OneTimeEvent, so handlers attached to this one are not
        // carried over.
        return CustomPresetCloneableFeatureImpl(presetKitService, idOfAssociatedPreset, handler)
    }

}
