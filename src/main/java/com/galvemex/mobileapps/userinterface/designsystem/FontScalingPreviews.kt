/*
 * A marker annotation with no parameters, applied to AllPreviews.
 */
package com.galvemex.mobileapps.userinterface.designsystem

annotation class FontScalingPreviews
