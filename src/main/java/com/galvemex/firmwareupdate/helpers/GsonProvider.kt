/*
 * Builds a Gson instance that routes the analytics context, firmware update errors, conditions,
 * battery info, network type, OffsetDateTime and one nested map type through custom adapters
 * instead of Gson's reflection. Each call to provideGson creates a new builder and new adapter
 * instances, so separate calls share no Gson or adapter objects.
 */
package com.galvemex.firmwareupdate.helpers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsUpdateContext
import com.galvemex.firmwareupdate.datalogging.serialization.AnalyticsUpdateContextTypeAdapter
import com.galvemex.firmwareupdate.datalogging.serialization.ConditionTypeAdapter
import com.galvemex.firmwareupdate.datalogging.serialization.DeviceConditionsUnsuitableMapTypeAdapter
import com.galvemex.firmwareupdate.datalogging.serialization.FirmwareUpdateErrorTypeAdapter
import com.galvemex.firmwareupdate.datalogging.serialization.HiBatteryInfoTypeAdapter
import com.galvemex.firmwareupdate.datalogging.serialization.NetworkTypeTypeAdapter
import com.galvemex.firmwareupdate.datalogging.serialization.OffsetDateTimeTypeAdapter
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.model.NetworkType
import com.galvemex.firmwareupdate.requirements.battery.HiBatteryInfo
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import java.time.OffsetDateTime

internal object GsonProvider {
    /**
     * An anonymous TypeToken subclass keeps the full generic type past erasure. The adapter
     * registered with it applies only to exactly Map<String, Map<Condition, ConditionState>>, not
     * to other map types.
     */
    private val deviceConditionsUnsuitableMapType = object :
        TypeToken<Map<String, Map<Condition, ConditionState>>>() {}.type

    /**
     * registerTypeAdapter binds each adapter to its exact type rather than to a type hierarchy, so
     * this registration alone does not send a subtype of a registered class to that adapter.
     */
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(
            AnalyticsUpdateContext::class.java,
            AnalyticsUpdateContextTypeAdapter()
        )
        .registerTypeAdapter(
            FirmwareUpdateError::class.java,
            FirmwareUpdateErrorTypeAdapter()
        )
        .registerTypeAdapter(
            Condition::class.java,
            ConditionTypeAdapter()
        )
        .registerTypeAdapter(
            HiBatteryInfo::class.java,
            HiBatteryInfoTypeAdapter()
        )
        .registerTypeAdapter(
            deviceConditionsUnsuitableMapType,
            DeviceConditionsUnsuitableMapTypeAdapter()
        )
        .registerTypeAdapter(
            NetworkType::class.java,
            NetworkTypeTypeAdapter()
        )
        .registerTypeAdapter(
            OffsetDateTime::class.java,
            OffsetDateTimeTypeAdapter()
        )
        .create()
}


