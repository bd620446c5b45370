/*
 * Stores DeviceConditionsUnsuitableMap, a map from device identifier to a map of Condition to
 * ConditionState. JSON object keys must be strings, and Condition keys are objects, so the map
 * cannot be written directly. serialize flattens each device into a DeviceWithConditions record
 * that holds a list of ConditionData pairs. deserialize rebuilds the nested maps from that list
 * with associate. Conditions and states are encoded by the context, so adapters registered for
 * those types take effect.
 */
package com.galvemex.firmwareupdate.datalogging.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import java.lang.reflect.Type

class DeviceConditionsUnsuitableMapTypeAdapter :
    JsonSerializer<DeviceConditionsUnsuitableMap>,
    JsonDeserializer<DeviceConditionsUnsuitableMap> {

    /**
     * Keeps the generic List<DeviceWithConditions> type, which a plain class literal would lose to
     * erasure; both directions use it.
     */
    private val token = object : TypeToken<List<DeviceWithConditions>>() {}.type

    override fun serialize(
        src: DeviceConditionsUnsuitableMap,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // For example, {"A": {c1: s1}} becomes
        // [{"device":"A","conditions":[{"condition":c1,"conditionState":s1}]}].
        val deviceWithConditions = src.map { (deviceIdentifier, conditionsMap) ->
            val conditions =
                conditionsMap.map { (condition, conditionState) ->
                    ConditionData(
                        condition,
                        conditionState
                    )
                }
            DeviceWithConditions(deviceIdentifier, conditions)
        }
        return context.serialize(
            deviceWithConditions,
            token
        )
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): DeviceConditionsUnsuitableMap {
        val deviceWithConditions = context.deserialize<List<DeviceWithConditions>>(json, token)
        // associate keeps the last entry for a repeated device or condition, so duplicates in
        // stored JSON collapse without error.
        return deviceWithConditions.associate {
            it.device to it.conditions.associate { conditionData ->
                conditionData.condition to conditionData.conditionState
            }
        }
    }

    private data class DeviceWithConditions(
        @Expose
        val device: String, @Expose
        val conditions: List<ConditionData>,
    )

    private data class ConditionData(
        @Expose
        val condition: Condition,
        @Expose
        val conditionState: ConditionState,
    )
}
