package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.component.service.live.manager.LiveDataStorageManager
import com.galvemex.health.component.service.live.task.polling.PollingTask
import com.galvemex.health.model.log.HealthValue

/**
 * A [SharedLiveResultManager] that delegates the fetch to a [PollingTask]
 *
 * @param T A **leaf** [HealthValue] type
 * @param pollingTask [PollingTask]
 * @constructor Main constructor
 */
internal class PollingTaskSharedResultManager<T : HealthValue<T>>(
    initTimeout: Double,
    liveDataStorageManager: LiveDataStorageManager,
    pollingTask: PollingTask<T>
) : SingleTypeSharedResultManager<T>(
    initTimeout,
    liveDataStorageManager,
    { pollingTask.fetchResult() }
)
