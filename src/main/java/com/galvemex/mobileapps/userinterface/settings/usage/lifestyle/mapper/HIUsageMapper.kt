/*
 * Turns hearing-device usage statistics into per-category environment lists and merges several
 * such results into one. toCategoryUsageData takes a template map, such as the one
 * initCategoryUsageData builds, and fills each environment from the program in the matching sound
 * category whose lifestyle name equals the environment's name. average starts again from that
 * template, averages each environment across the inputs, and then shifts the rounding error so the
 * percentages add up to 100. The three blocks in each function repeat the same logic, one per
 * category.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.mapper

import com.galvemex.mobileapps.application.HIUsage
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.Category
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.Environment
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.EnvironmentsMapData
import kotlin.math.roundToInt

/**
 * Each template entry becomes a copy carrying the matched program's icon, name, rounded percentage
 * and support flag. An entry with no match, including every entry when soundCategory is null,
 * becomes null rather than being dropped, so each list keeps its length and order. A category
 * absent from the input map stays absent.
 */
fun HIUsage.toCategoryUsageData(environmentsMapData: EnvironmentsMapData): EnvironmentsMapData {
    val map = environmentsMapData.environmentsMap.toMutableMap()
    map[Category.CONVERSATION]?.map {
        // find takes the first program whose lifestyle name equals the environment's name, so a
        // later duplicate program type is ignored.
        val program = soundCategory?.conversation?.programs?.find { program ->
            when (program.programType.toLifestyleOriginalName()) {
                it?.name -> true
                else -> false
            }
        }
        if (program != null && it != null) {
            it.copy(
                icon = program.programType.toLifestyleDrawable(),
                name = program.programType.toLifestyleOriginalName(),
                usagePercentage = program.percentage.roundToInt(),
                isSupported = program.isSupported
            )
        } else null
    }?.let {
        map[Category.CONVERSATION] = it
    }
    map[Category.NO_CONVERSATION]?.map {
        val program = soundCategory?.noConversation?.programs?.find { program ->
            when (program.programType.toLifestyleOriginalName()) {
                it?.name -> true
                else -> false
            }
        }
        if (program != null && it != null) {
            it.copy(
                icon = program.programType.toLifestyleDrawable(),
                name = program.programType.toLifestyleOriginalName(),
                usagePercentage = program.percentage.roundToInt(),
                isSupported = program.isSupported
            )
        } else null
    }?.let {
        map[Category.NO_CONVERSATION] = it
    }
    map[Category.MUSIC]?.map {
        val program = soundCategory?.music?.programs?.find { program ->
            when (program.programType.toLifestyleOriginalName()) {
                it?.name -> true
                else -> false
            }
        }
        if (program != null && it != null) {
            it.copy(
                icon = program.programType.toLifestyleDrawable(),
                name = program.programType.toLifestyleOriginalName(),
                usagePercentage = program.percentage.roundToInt(),
                isSupported = program.isSupported
            )
        } else null
    }?.let {
        map[Category.MUSIC] = it
    }
    return EnvironmentsMapData(map)
}

/**
 * The receiver must not be empty: with no inputs no entries are collected, the size check passes
 * at zero, and the NaN from averaging an empty list makes roundToInt throw. Only template
 * environments are produced, so an input entry whose name is not in the template is ignored.
 */
fun List<EnvironmentsMapData>.average(): EnvironmentsMapData {
    val map = initCategoryUsageData().environmentsMap.toMutableMap()
    map[Category.CONVERSATION]?.map { environment ->
        val listEnvironment = this.map { it.environmentsMap.toList() }.flatten()
            .filter { it.first == Category.CONVERSATION }.map { it.second }.flatten()
            .filter { it?.name == environment?.name }.toMutableList()
        // The average is kept only if the name matched exactly once per input on average by count.
        // An environment that is missing or null in one input becomes null. An environment that
        // appears twice in one input also changes the count.
        if (listEnvironment.size == this.size) {
            environment?.copy(
                usagePercentage = listEnvironment.map { it?.usagePercentage ?: 0 }
                    .average().roundToInt(), isSupported = listEnvironment.any { it?.isSupported == true })
        } else null
    }?.let {
        map[Category.CONVERSATION] = it
    }
    map[Category.NO_CONVERSATION]?.map { environment ->
        val listEnvironment = this.map { it.environmentsMap.toList() }.flatten()
            .filter { it.first == Category.NO_CONVERSATION }.map { it.second }.flatten()
            .filter { it?.name == environment?.name }.toMutableList()
        if (listEnvironment.size == this.size) {
            environment?.copy(
                usagePercentage = listEnvironment.map { it?.usagePercentage ?: 0 }
                    .average().roundToInt(), isSupported = listEnvironment.any { it?.isSupported == true })
        } else null
    }?.let {
        map[Category.NO_CONVERSATION] = it
    }
    map[Category.MUSIC]?.map { environment ->
        val listEnvironment = this.map { it.environmentsMap.toList() }.flatten()
            .filter { it.first == Category.MUSIC }.map { it.second }.flatten()
            .filter { it?.name == environment?.name }.toMutableList()
        if (listEnvironment.size == this.size) {
            environment?.copy(
                usagePercentage = listEnvironment.map { it?.usagePercentage ?: 0 }
                    .average().roundToInt(), isSupported = listEnvironment.any { it?.isSupported == true })
        } else null
    }?.let {
        map[Category.MUSIC] = it
    }
    // The sum runs over all three categories, and null entries are skipped.
    val sum = map.map { it.value }.flatten().filterNotNull().sumOf { it.usagePercentage }
    // A zero sum means no usage was recorded, so there is nothing to rebalance. This check also
    // ensures maxBy below always has at least one entry.
    if (sum == 100 || sum == 0) {
        return EnvironmentsMapData(map)
    }
    // Absorb the rounding difference into the environment with the highest usage so the total is 100
    var envHasMaxPercentage = map.map { it.value }.flatten().filterNotNull().maxBy {
        it.usagePercentage
    }
    // For example, 34 + 34 + 33 = 101, so the first 34 becomes 33.
    if (sum > 100) {
        envHasMaxPercentage = envHasMaxPercentage.copy(
            usagePercentage = (envHasMaxPercentage.usagePercentage - (sum - 100))
        )
    }
    // For example, 33 + 33 + 33 = 99, so the first 33 becomes 34.
    if (sum < 100) {
        envHasMaxPercentage = envHasMaxPercentage.copy(
            usagePercentage = (envHasMaxPercentage.usagePercentage + (100 - sum))
        )
    }
    // Matching is by name, so every entry in any category with that name takes the adjusted value.
    val newMap = map.mapValues { pair ->
        pair.value.map {
            if (it?.name == envHasMaxPercentage.name) envHasMaxPercentage else it
        }
    }
    return EnvironmentsMapData(newMap)
}

/**
 * This is the zeroed, unsupported baseline that both mappers fill in.
 */
fun initCategoryUsageData(): EnvironmentsMapData {
    return EnvironmentsMapData(
        hashMapOf(
            Category.CONVERSATION to getListConversationCategory(),
            Category.NO_CONVERSATION to getListNoConversationCategory(),
            Category.MUSIC to getListMusicCategory()
        )
    )
}

/**
 * Five conversation environments are listed, and the mappers keep this order because they map each
 * list in place.
 */
fun getListConversationCategory(): List<Environment> {
    return listOf(
        Environment(ProgramType.CONV1_ON1.toLifestyleDrawable(), ProgramType.CONV1_ON1.toLifestyleOriginalName(), usagePercentage = 0, isSupported = false),
        Environment(ProgramType.CONV_IN_SMALL_GROUP.toLifestyleDrawable(), ProgramType.CONV_IN_SMALL_GROUP.toLifestyleOriginalName(), usagePercentage = 0, isSupported = false),
        Environment(ProgramType.CONV_IN_LARGE_GROUP.toLifestyleDrawable(), ProgramType.CONV_IN_LARGE_GROUP.toLifestyleOriginalName(), usagePercentage = 0, isSupported = false),
        Environment(ProgramType.CONV_IN_NOISE.toLifestyleDrawable(), ProgramType.CONV_IN_NOISE.toLifestyleOriginalName(), usagePercentage = 0, isSupported = false),
        Environment(ProgramType.AUTO_STEREO_ZOOM.toLifestyleDrawable(), ProgramType.AUTO_STEREO_ZOOM.toLifestyleOriginalName(), usagePercentage = 0, isSupported = false)
    )
}

/**
 * Two environments are listed for the no-conversation category.
 */
fun getListNoConversationCategory(): List<Environment> {
    return listOf(
        Environment(ProgramType.QUIET.toLifestyleDrawable(), ProgramType.QUIET.toLifestyleOriginalName(), usagePercentage = 0, isSupported = false),
        Environment(ProgramType.NOISE_NO_SPEECH.toLifestyleDrawable(), ProgramType.NOISE_NO_SPEECH.toLifestyleOriginalName(), usagePercentage = 0, isSupported = false)
    )
}

/**
 * The music category has a single environment.
 */
fun getListMusicCategory(): List<Environment> {
    return listOf(Environment(ProgramType.MUSIC.toLifestyleDrawable(), ProgramType.MUSIC.toLifestyleOriginalName(), usagePercentage = 0, isSupported = false))
}
