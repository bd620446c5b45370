/*
 * Defines the placeholder text shown in place of a program name, using a string resource.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.nonScaledSp
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

/**
 * The size is set through nonScaledSp rather than plain sp, so it does not follow the usual sp
 * scaling. The style comes from the current LocalTextStyle value.
 */
private val programNamePlaceholder: @Composable () -> Unit =
    {
        Text(
            text = stringResource(id = R.string.change_program_name_placeholder),
            fontSize = 17.nonScaledSp,
            style = LocalTextStyle.current.brandPrimaryDark17sp
        )
    }
