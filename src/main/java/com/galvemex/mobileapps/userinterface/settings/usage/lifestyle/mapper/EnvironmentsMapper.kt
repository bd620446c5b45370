/*
 * Maps a ProgramType to the icon and label resource ids for its lifestyle environment entry. The
 * two functions cover the same seven types in the same order. Every other type falls to the music
 * resources, so a new type added without its own branches here shows as music.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.mapper

import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R

fun ProgramType.toLifestyleDrawable() = when (this) {
    ProgramType.CONV1_ON1 -> R.drawable.ic_conv_in_quiet_lifestyle
    ProgramType.CONV_IN_SMALL_GROUP -> R.drawable.ic_conv_in_small_group_lifestyle
    ProgramType.CONV_IN_LARGE_GROUP -> R.drawable.ic_conv_in_crowd_lifestyle
    ProgramType.CONV_IN_NOISE -> R.drawable.ic_conv_in_noise_lifestyle
    ProgramType.AUTO_STEREO_ZOOM -> R.drawable.ic_conv_in_loud_noise_lifestyle
    ProgramType.QUIET -> R.drawable.ic_no_conv_quiet_lifestyle
    ProgramType.NOISE_NO_SPEECH -> R.drawable.ic_no_conv_noise_lifestyle

    else -> R.drawable.ic_music_lifestyle
}

/**
 * Branches mirror toLifestyleDrawable case for case; changing one without the other gives an entry
 * whose label and icon disagree.
 */
fun ProgramType.toLifestyleOriginalName() = when (this) {
    ProgramType.CONV1_ON1 -> R.string.usage_in_quiet_env
    ProgramType.CONV_IN_SMALL_GROUP -> R.string.usage_in_a_small_group_env
    ProgramType.CONV_IN_LARGE_GROUP -> R.string.usage_in_a_crowd_env
    ProgramType.CONV_IN_NOISE -> R.string.usage_in_noise_env
    ProgramType.AUTO_STEREO_ZOOM -> R.string.usage_loud_noise_env
    ProgramType.QUIET -> R.string.usage_no_conv_quiet_env
    ProgramType.NOISE_NO_SPEECH -> R.string.usage_no_conv_noise_env

    else -> R.string.usage_music_env
}
