/*
 * Builds demo-mode state holders that cache a state created from the DemoModeInfo of the current
 * demo mode name. Each holder keeps its own flow of the demo-enabled flag and registers an
 * observer on connected device info when it is constructed. On every change of the last connected
 * handle, the holder re-reads the name, which is null while demo mode is off, and drops the cached
 * state if the name differs. getCurrentState then rebuilds the state lazily, so a name must have
 * been recorded by such a change before the first call.
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfoObserver
import com.galvemex.mobileapps.audiologicalcore.Side
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow

class DemoModeStateHolderFactoryImpl(
    private val connectedDeviceInfo: ConnectedDeviceInfo,
    private val demoService: DemoService,
    private val demoModeNameProvider: DemoModeNameProvider,
    private val demoModeInfoProvider: DemoModeInfoProvider,
) : DemoModeStateHolder.Factory {

    /**
     * Each call makes a new holder, and with it a new observer registration and a new demo-enabled
     * flow.
     */
    override fun <T> build(createState: (DemoModeInfo) -> T): DemoModeStateHolder<T> = DemoModeStateHolderImpl(createState)

    private inner class DemoModeStateHolderImpl<T : Any?>(
        private val createState: (DemoModeInfo) -> T,
    ) : DemoModeStateHolder<T> {

        private var demoModeName: String? = null
        // Null means no state is cached, so a createState that returns null is called again on
        // every getCurrentState.
        private var currentState: T? = null

        // Reads false until the DemoService observer reports, because stateIn is given false as
        // the initial value.
        @OptIn(DelicateCoroutinesApi::class)
        private val isDemoModeEnabled: StateFlow<Boolean> = demoService.isDemoModeEnabledStateFlow(GlobalScope)

        init {
            connectedDeviceInfo.registerObserver(object : ConnectedDeviceInfoObserver() {
                override fun onLastConnectedDeviceHandleChanged(
                    side: Side?,
                    previousHandle: String?,
                    currentHandle: String?,
                ) {
                    updateDemoModeName()
                }
            })
        }

        // Demo toggles are only picked up here, when a handle changes. An unchanged name, e.g. "A"
        // to "A", keeps the cached state.
        private fun updateDemoModeName() {
            val new = if (isDemoModeEnabled.value) demoModeNameProvider.demoModeName else null
            if (new != demoModeName) {
                demoModeName = new
                currentState = null
            }
        }

        override suspend fun getCurrentState(): T {
            return currentState ?: createState(currentDemoModeInfo()).also { currentState = it }
        }

        // Both !! throw NullPointerException if no name has been recorded or the provider returns
        // null for it.
        private suspend fun currentDemoModeInfo(): DemoModeInfo = demoModeInfoProvider.getDemoModeInfo(demoModeName!!)!!
    }
}
