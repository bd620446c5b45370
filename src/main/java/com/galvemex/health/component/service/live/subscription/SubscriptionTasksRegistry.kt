/*
 * Tracks active subscription tasks by the random UUID returned to the subscriber, which also
 * cancels them.
 */
package com.galvemex.health.component.service.live.subscription

import com.galvemex.health.component.service.live.registry.ManualRegistry
import com.galvemex.health.component.service.live.task.SubscriptionTask
import java.util.UUID

internal class SubscriptionTasksRegistry : ManualRegistry<UUID, SubscriptionTask<*, *>>()
