/*
 * Holds one live heart-rate collector per TaskType, so combined and non-combined heart-rate
 * subscriptions each get their own collector.
 */
package com.galvemex.health.component.service.live.subscription

import com.galvemex.health.component.service.live.LiveHeartRateCollector
import com.galvemex.health.component.service.live.registry.ManualRegistry
import com.galvemex.health.component.service.live.task.TaskType

internal class CollectorsRegistry : ManualRegistry<TaskType, LiveHeartRateCollector>()
