package com.galvemex.mobilesdk.services.health

/**
 * Represents low, middle, and high activity used as health type descriptor
 * to discern different health values.
 *
 * @param lowActivity represents low physical activity with energy expenditure in the range of 1.5–3.0 metabolic equivalent
 * @param mediumActivity represents moderate physical activity with energy expenditure in the range of 3–6 metabolic equivalent
 * @param highActivity represents high physical activity with energy expenditure greater than 6 metabolic equivalent
 */
data class StepCount(
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int
) : HealthValue
