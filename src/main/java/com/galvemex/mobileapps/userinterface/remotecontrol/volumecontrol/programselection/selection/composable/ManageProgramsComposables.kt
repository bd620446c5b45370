package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * Typed as a RowScope lambda so it can be passed as a row content slot; the scope is ignored
 * because the text needs no row-specific modifiers.
 */
internal val ManageProgramsTitle = @Composable { _: RowScope ->
    val title = stringResource(R.string.programdetails_manage_programs_title)
    // Style and colour come from the tutorial composition locals, so the title follows whatever
    // theme those locals provide at the call site.
    Text(
        title,
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp),
        style = localTextStyle.current.programButtonTitle,
        color = localColors.current.secondaryText,
    )
}
