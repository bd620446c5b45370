package com.galvemex.mobilesdk.services.common.internal.hearingdevicecontext

import com.galvemex.datalake.client.infrastructure.Serializer
import kotlinx.serialization.json.Json

/**
 * The Json the hearing device context payload is written with: the data lake's own, so the
 * context's schema model finds its adapters and is written as the other data lake payloads are.
 */
internal val HearingDeviceContextJsonFormatter: Json
    get() = Serializer.kotlinxSerializationJson
