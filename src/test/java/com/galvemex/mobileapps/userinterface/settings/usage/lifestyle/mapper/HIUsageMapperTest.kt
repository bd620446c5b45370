/*
 * Checks average() over the two sides' EnvironmentsMapData, starting from the map
 * initCategoryUsageData gives a side with nothing recorded.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.mapper

import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.EnvironmentsMapData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The lifestyle tab's average of the two sides' environments, as the usage view model takes it.
 */
class HIUsageMapperTest {

    @Test
    fun sidesWithoutRecordedUsageAverageToNoUsage() {
        val average = listOf(initCategoryUsageData(), initCategoryUsageData()).average()

        // The filter keeps only non-zero percentages, so the average of two empty sides must have
        // none.
        assertEquals(emptyList<Int>(), average.environmentsMap.values.flatten().map { it!!.usagePercentage }.filter { it != 0 })
    }

    @Test
    fun aSideWithoutUsageDataForAnyEnvironmentAveragesToNoEnvironments() {
        // what toCategoryUsageData gives for a side whose usage names none of the environments
        val none = EnvironmentsMapData(initCategoryUsageData().environmentsMap.mapValues { it.value.map { null } })

        // A side whose entries are all null makes every averaged entry null, even against a side
        // that has entries.
        val average = listOf(initCategoryUsageData(), none).average()

        assertTrue(average.environmentsMap.values.flatten().all { it == null })
    }
}
