package com.galvemex.mobileapps.application.demo.remotecontrol

import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlServiceProvider

/**
 * Demo-mode factory for [DemoRemoteControlService]. Its per-program in-memory state is built
 * from the demo mode info by a [DemoModeStateHolder].
 */
class DemoRemoteControlServiceProvider(
    stateHolderFactory: DemoModeStateHolder.Factory,
    private val programService: ProgramService,
) : RemoteControlServiceProvider {
    /**
     * Built once per provider; state lives in the holder rather than in each service, so values
     * set in one service are seen by the next one handed out.
     */
    private val stateHolder: DemoModeStateHolder<DemoRemoteControlService.State> =
        stateHolderFactory.build { demoModeInfo -> DemoRemoteControlService.State(demoModeInfo) }

    /**
     * Each call returns a new service with its own scope and observer; the caller must call stop()
     * on it to release them.
     */
    override suspend fun getStartedService(): DemoRemoteControlService {
        val state = stateHolder.getCurrentState()
        return DemoRemoteControlService(programService, state)
    }
}
