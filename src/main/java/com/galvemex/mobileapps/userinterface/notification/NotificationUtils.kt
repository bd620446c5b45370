package com.galvemex.mobileapps.userinterface.notification

import android.content.Intent
import android.os.Build
import com.galvemex.mobileapps.patientinsights.fx.ResponseType
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.FxFragment
import java.io.Serializable
import java.util.HashMap

/**
 * Returns the notification response content from the received intent based on the response type.
 *
 * - If the intent holds no non-empty map as content, returns null.
 * - If [responseType] is [ResponseType.UNKNOWN], returns null.
 * - If [responseType] is [ResponseType.ASYNC_DS], returns the content directly.
 * - Otherwise returns the content only if it is a valid notification.
 */
fun getNotificationResponseContent(intent: Intent?, responseType: ResponseType): HashMap<String, String>? {
    // On API 33 and later the typed overload is used, because the untyped getSerializableExtra is
    // deprecated there.
    val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent?.getSerializableExtra("NotificationContent", HashMap::class.java)
    } else {
        intent?.getSerializableExtra("NotificationContent")
    }?.let { serializable: Serializable ->
        (serializable as? HashMap<*, *>)?.let {
            // Only the map type is checked here, not its entries; an empty map counts the same as
            // a missing extra.
            @Suppress("UNCHECKED_CAST")
            (it as HashMap<String, String>).takeIf(HashMap<String, String>::isNotEmpty)
        }
    }

    if (content == null) return null

    // UNKNOWN yields null even for valid content, and ASYNC_DS skips the FxFragment validity
    // check.
    return when (responseType) {
        ResponseType.UNKNOWN -> {
            null
        }

        ResponseType.ASYNC_DS -> {
            content
        }

        else -> {
            if (FxFragment.isValidNotification(content)) {
                content
            } else {
                null
            }
        }
    }
}
