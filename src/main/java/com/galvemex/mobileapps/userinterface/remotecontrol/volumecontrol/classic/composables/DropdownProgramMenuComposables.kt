/*
 * Renders a program picker for the classic volume control: an exposed dropdown whose anchor shows
 * the current program and whose menu lists programs as tappable rows. State is hoisted, so the
 * caller owns the expanded flag and the selected program. These composables only report changes
 * through setExpanded and the select callback. DropdownMenu places SelectedProgram as the anchor
 * and one MenuOption per program, with dividers between rows. MenuOption closes the menu before
 * passing the tapped program upward, and the previews feed one sample program through each
 * composable.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.BrandColor
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

/**
 * The anchor and the rows both get their label from getCustomProgramName, so a program's name in
 * the list matches its name when it is selected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropdownMenu(
    expanded: Boolean,
    setExpanded: (Boolean) -> Unit,
    selectedProgram: ProgramLegacy,
    getCustomProgramName: (ProgramLegacy) -> String,
    programs: List<ProgramLegacy>,
    selectProgram: (ProgramLegacy) -> Unit,
    modifier: Modifier = Modifier,

) {
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { setExpanded(!expanded) },
        modifier = modifier.fillMaxWidth(),
    ) {
        SelectedProgram(
            expanded,
            setExpanded,
            selectedProgram,
            getCustomProgramName
        )
        // This call passes onDismissRequest, which the surrounding function does not take, so
        // Kotlin resolves it to Material's DropdownMenu rather than recursing. exposedDropdownSize
        // makes the menu as wide as the anchor box.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { setExpanded(false) },
            modifier = Modifier
                .exposedDropdownSize()
                .background(localColors.current.background)
        ) {
            programs.forEachIndexed { index, program ->
                MenuOption(
                    setExpanded,
                    selectProgram,
                    program,
                    selectedProgram,
                    getCustomProgramName
                )
                // Dividers go only between rows. With three programs, indices 0 and 1 get one and
                // index 2 does not. A single program gets none, and an empty list yields an empty
                // menu.
                if (index != programs.lastIndex) {
                    Divider(
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 5.dp),
                        color = Colors.onBackgroundQuartery,
                        thickness = 1.dp
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun DropdownMenuPreview() {
    // A sample automatic program, labelled through the lambda below rather than its own fields.
    val dummyProgram = ProgramLegacy(
        true,
        false,
        ProgramInstanceKey(ProgramType.AUTO, null, null, 0),
        stringResource(R.string.programs_title),
        0,
        ""
    )
    DropdownMenu(
        expanded = true,
        setExpanded = {},
        selectedProgram = dummyProgram,
        getCustomProgramName = { "Automatic" },
        programs = listOf(dummyProgram),
        selectProgram = {}
    )
}

/**
 * Draws one menu row: the program's icon in a circle, then its name, and a check mark at the far
 * end only when it is the selected program.
 */
@Composable
fun MenuOption(
    setExpanded: (Boolean) -> Unit,
    updateSelectedProgram: (ProgramLegacy) -> Unit,
    program: ProgramLegacy,
    selectedProgram: ProgramLegacy,
    getCustomProgramName: (ProgramLegacy) -> String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier
            .fillMaxWidth()
            .clickable {
                // The menu is closed before the program is reported. The callback runs even when
                // the tapped program equals the one already selected.
                setExpanded(false)
                updateSelectedProgram(program)
            }
            .padding(start = 25.dp, top = 5.dp, end = 20.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(program.toDrawable()),
                contentDescription = null,
                modifier = Modifier
                    .size(35.dp)
                    .background(Colors.onBackgroundQuartery, CircleShape)
                    .padding(8.dp),
                tint = Color.Black
            )
            Spacer(Modifier.size(10.dp))
            // The name takes 90% of the width offered to it, which leaves space in the row for the
            // trailing check mark.
            Text(
                text = getCustomProgramName(program),
                modifier = Modifier.fillMaxWidth(0.9f),
                color = if (program == selectedProgram) BrandColor.brandAccentColor else localColors.current.brandPrimaryDark,
                fontSize = 17.sp
            )
        }
        // Uses the same == comparison that picks the accent text color, so the check mark and the
        // highlighted name always appear together.
        if (program == selectedProgram) {
            Icon(
                painter = painterResource(R.drawable.all_big_check),
                contentDescription = null,
                tint = BrandColor.brandAccentColor
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun MenuOptionPreview() {
    // The same sample program serves as both the row and the selection, so this preview shows the
    // selected state.
    val dummyProgram = ProgramLegacy(
        true,
        false,
        ProgramInstanceKey(ProgramType.AUTO, null, null, 0),
        stringResource(R.string.programs_title),
        0,
        ""
    )
    MenuOption(
        setExpanded = {},
        updateSelectedProgram = {},
        program = dummyProgram,
        selectedProgram = dummyProgram,
        getCustomProgramName = { "Automatic" }
    )
}
