/*
 * Maps each TaskType to its shared live result manager; ambient and streaming subscriptions add a
 * per-metric wrapper plus one poller that both metrics share.
 */
package com.galvemex.health.component.service.live.subscription

import com.galvemex.health.component.service.live.manager.sharedresult.SharedLiveResultManager
import com.galvemex.health.component.service.live.registry.ManualRegistry
import com.galvemex.health.component.service.live.task.TaskType

internal class SharedResultRegistry: ManualRegistry<TaskType, SharedLiveResultManager<*, *>>()
