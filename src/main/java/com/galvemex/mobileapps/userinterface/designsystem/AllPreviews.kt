package com.galvemex.mobileapps.userinterface.designsystem

/**
 * Use this annotation to add screen previews for multiple themes, locales and font scales.
 */
@ThemePreviews
@FontScalingPreviews
@RightToLeftPreview
annotation class AllPreviews
