/*
 * Renders a goal-entry screen for the GoalSettingsProps variant of HealthInfoSettingsProps: a
 * title, a pill-shaped numeric field with a unit label beside it, a rule description and a footer
 * text. The field is driven by two remembered strings: the text shown and the last input that
 * NumberMatcher accepted as a long number, which rejected edits revert to. Accepted input is
 * passed to setData only while it lies within the props' startRange and endRange; otherwise an
 * empty string is passed. A font-scaling preview renders the screen with a steps variant.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle
import com.galvemex.mobileapps.userinterface.settings.usage.settings.presentation.HealthInfoSettingsProps
import com.galvemex.mobileapps.userinterface.settings.usage.utils.NumberMatcher
import com.galvemex.mobileapps.userinterface.settings.usage.utils.clearFocusOnKeyboardDismiss

@Composable
internal fun SettingsView(healthInfoSettingsProps: HealthInfoSettingsProps) {

    // Any other props subtype renders nothing. The smart cast after this check is what gives
    // access to inputLabelTitle, the range bounds, lastGoal and setData below.
    if (healthInfoSettingsProps !is HealthInfoSettingsProps.GoalSettingsProps) return

    val theme = LocalColors.current
    // SpaceBetween keeps the input block at the top and the footer text at the bottom of the
    // scrollable column.
    Column(
        modifier = Modifier
            .safeDrawingPadding()
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .background(theme.background),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            // Reserves a height equal to the top system bar inset.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))

            // Starts empty, so the placeholder showing lastGoal appears until the user types. The
            // value lives in remember, so it lasts across recompositions but not across a
            // configuration change.
            val currentStepsValue = remember {
                mutableStateOf("")
            }

            // Holds the most recent text that passed the number check. Edits that fail the check
            // are replaced by this value.
            val lastValidInput = remember {
                mutableStateOf("")
            }

            val brandPrimaryDark17sp = LocalTextStyle.current.brandPrimaryDark17sp
            // Vertical system bar insets are marked as consumed for everything inside, so
            // inset-aware modifiers here, such as the keyboard spacer below, do not count those
            // insets again.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .consumeWindowInsets(WindowInsets.systemBars.only(WindowInsetsSides.Vertical))
                    .padding(start = 24.dp, end = 24.dp)
            ) {
                Spacer(Modifier.height(32.dp))

                Text(
                    text = stringResource(healthInfoSettingsProps.inputLabelTitle),
                    style = LocalTextStyle.current.primaryDark13sp
                )
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The NumberPassword keyboard type shows a digit pad, and ImeAction.Done
                    // together with clearFocusOnKeyboardDismiss lets the field lose focus when
                    // editing ends. The field takes 40 percent of the row width.
                    TextField(
                        value = currentStepsValue.value,
                        onValueChange = { input ->
                            // Invalid input is rejected by restoring the last valid value
                            if (!NumberMatcher.isValidLongNumber(input)) {
                                currentStepsValue.value = lastValidInput.value
                            } else {
                                // Both states are updated, so the field shows the accepted text
                                // and later rejected edits fall back to it.
                                lastValidInput.value = input
                                currentStepsValue.value = lastValidInput.value
                                // Whether the bounds are inclusive depends on NumberMatcher. For
                                // example, with a range of 1000 to 50000, typing "5" then "50"
                                // passes the number check but not the range check, so setData gets
                                // "" until the text reaches a value inside the range.
                                if (NumberMatcher.checkNumberInRange(
                                        input,
                                        healthInfoSettingsProps.startRange,
                                        healthInfoSettingsProps.endRange
                                    )
                                ) {
                                    healthInfoSettingsProps.setData(
                                        currentStepsValue.value
                                    )
                                } else {
                                    // The numeric but out-of-range text stays visible in the field
                                    // while the caller receives an empty string, so the shown
                                    // value and the stored value can differ.
                                    healthInfoSettingsProps.setData("")
                                }
                            }

                        },
                        modifier = Modifier
                            .fillMaxWidth(0.4f)
                            .heightIn(min = 44.dp)
                            .clearFocusOnKeyboardDismiss(),

                        textStyle = brandPrimaryDark17sp,
                        placeholder = {
                            Text(
                                healthInfoSettingsProps.lastGoal.toString(),
                                style = brandPrimaryDark17sp.copy(
                                    color = colorResource(R.color.input_field_placeholder)
                                )
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.None,
                            keyboardType = KeyboardType.NumberPassword,
                            imeAction = ImeAction.Done
                        ),
                        singleLine = true,
                        shape = RoundedCornerShape(50.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = LocalColors.current.itemDarkBackground,
                            cursorColor = Colors.brandPrimaryDark,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            unfocusedLabelColor = Color.Transparent
                        )
                    )
                    Spacer(Modifier.width(12.dp))


                    // maxLines = 1 keeps the unit label beside the field on a single line.
                    Text(
                        text = stringResource(healthInfoSettingsProps.inputLabelEnding),
                        style = LocalTextStyle.current.primaryDark13sp,
                        maxLines = 1
                    )
                }
                Spacer(Modifier.height(13.dp))
                // The rule description comes from the props, so each goal variant can explain its
                // own allowed range.
                Text(
                    text = stringResource(healthInfoSettingsProps.enterFieldRuleDescription),
                    style = LocalTextStyle.current.brandDarkGrey13sp
                )

                // Adds space equal to the keyboard height, so the scroll area can move the field
                // above the open keyboard.
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
            }
            // Reserves a height equal to the bottom system bar inset at the end of the input
            // block.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }

        // The footer always uses the steps description string, whichever GoalSettingsProps variant
        // is shown.
        Text(
            text = stringResource(R.string.usage_steps_bottom_description),

            modifier = Modifier.padding(20.dp),
            style = LocalTextStyle.current.brandDarkGrey11sp
        )
    }
}


/**
 * Builds the steps variant with goal 1000, which appears as the placeholder, and a callback that
 * does nothing.
 */
@FontScalingPreviews
@Composable
internal fun SettingsViewPreview() {
    SettingsView(HealthInfoSettingsProps.StepsHealthInfoSettingsProps("", stepsGoal = 1000, onSettingsDataChanged = {}))
}
