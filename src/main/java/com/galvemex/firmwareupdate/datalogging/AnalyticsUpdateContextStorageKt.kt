package com.galvemex.firmwareupdate.datalogging

/**
 * Changing this value makes contexts saved under the old keys unreadable.
 */
internal const val KEY_SUFFIX = "analytics_update_context"
