/*
 * Renders the appearance settings screen from three StateFlows: picture versus icon appearance,
 * app theme and app mode. User choices are passed out through the given callbacks only, and the
 * screen never changes its own state, so a switch or radio button moves only after the caller
 * updates the matching flow. The layout has an optional appearance switch, an automatic-theme
 * switch, and two side-by-side light and dark preview columns. Each preview column holds an image,
 * a radio button and a label.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.designsystem.BrandColor
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.designsystem.Components
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import kotlinx.coroutines.flow.StateFlow

@Composable
fun AppearanceScreen(
    pictureAppearanceState: StateFlow<Boolean>,
    changeAppearance: (Boolean) -> Unit,
    appThemeState: StateFlow<AppTheme>,
    selectAutomaticTheme: (Boolean) -> Unit,
    selectDarkTheme: (Boolean) -> Unit,
    appModeState: StateFlow<AppMode>
) {
    // collectAsState starts from the StateFlow's current value, so the first frame already shows
    // real state, and every later emission recomposes the screen.
    val picture = pictureAppearanceState.collectAsState()
    val appTheme = appThemeState.collectAsState()
    val appMode = appModeState.collectAsState()
    // Only the background comes from this composition local; accent and secondary colours come
    // from BrandColor and Colors.
    val colors = localColors.current

    Column(
        modifier = Modifier
            .background(colors.background)
            .padding(start = 24.dp, end = 24.dp, top = 10.dp)
            .verticalScroll(state = rememberScrollState())
    ) {
        // The picture/icon appearance switch is only offered in advanced mode
        if (appMode.value == AppMode.ADVANCED) {
            Text(text = stringResource(id = R.string.appearance_switch_description), style = localTextStyle.current.descriptionSmall)
            Spacer(modifier = Modifier.size(5.dp))
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // Checked mirrors the picture flag, and the toggle is forwarded to
                // changeAppearance without any local state, so the switch stays put unless
                // pictureAppearanceState emits a new value.
                Components.Switch(
                    checked = picture.value,
                    enabled = true,
                    onSwitchClicked = changeAppearance,
                    BrandColor.brandAccentColor)
                Spacer(modifier = Modifier.size(5.dp))
                Column() {
                    Spacer(modifier = Modifier.size(10.dp))
                    Text(text = stringResource(id = R.string.appearance_switch_title), style = localTextStyle.current.titleSmall)
                    Text(text = stringResource(id = R.string.appearance_switch_subtitle), style = localTextStyle.current.titleExtraSmall)
                }
            }
            Spacer(modifier = Modifier.size(30.dp))
        }
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // On only when the theme is AUTOMATIC, so LIGHT and DARK both show the switch as off.
            Components.Switch(
                checked = appTheme.value == AppTheme.AUTOMATIC,
                enabled = true,
                onSwitchClicked = selectAutomaticTheme,
                BrandColor.brandAccentColor)
            Spacer(modifier = Modifier.size(5.dp))
            Column() {
                Spacer(modifier = Modifier.size(10.dp))
                Text(text = stringResource(id = R.string.appearance_switch_dark_mode_title), style = localTextStyle.current.titleSmall)
                Text(text = stringResource(id = R.string.appearance_switch_dark_mode_subtitle), style = localTextStyle.current.titleExtraSmall)
            }
        }
        Spacer(modifier = Modifier.size(30.dp))
        // The light column takes half the Row's width and the dark column fills the rest; on a
        // 360dp-wide screen the Row is 312dp after the 24dp side padding, giving each column
        // 156dp.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            Column(modifier = Modifier
                .fillMaxWidth(0.5f)
                .clickable {
                    // This guard matches the RadioButton's enabled flag, so tapping the image or
                    // label does nothing while the theme follows the system.
                    if (appTheme.value != AppTheme.AUTOMATIC) {
                        selectDarkTheme(false)
                    }
                }, horizontalAlignment = Alignment.CenterHorizontally) {
                // CLASSIC mode overrides the picture flag; in any other mode the flag picks the
                // picture or icon preview, even though its switch is shown only in ADVANCED mode.
                Image(
                    painter = painterResource(
                        if (appMode.value == AppMode.CLASSIC) {
                            R.drawable.appearance_classic_mode_light
                        } else if (picture.value) {
                            R.drawable.appearance_picture_mode_light
                        } else {
                            R.drawable.appearance_icon_mode_light
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
                // In AUTOMATIC mode the selection follows the system setting, so AUTOMATIC with a
                // light system marks this button selected but disabled. For each of LIGHT, DARK
                // and AUTOMATIC, exactly one of the two buttons is selected.
                val lightModeSelected = appTheme.value == AppTheme.LIGHT
                        || (appTheme.value == AppTheme.AUTOMATIC && !isSystemInDarkTheme())
                // disabledColor equals unselectedColor, so in AUTOMATIC mode the system-matched
                // button is drawn grey rather than in the accent colour.
                RadioButton(
                    selected = lightModeSelected,
                    onClick = { selectDarkTheme(false) },
                    enabled = appTheme.value != AppTheme.AUTOMATIC,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = BrandColor.brandAccentColor,
                        unselectedColor = Colors.onBackgroundSecondary,
                        disabledColor = Colors.onBackgroundSecondary
                    )
                )
                Text(
                    text = stringResource(id = R.string.appearance_switch_dark_mode_light),
                    style = localTextStyle.current.titleSmall
                )
            }
            // Mirrors the light column but sends true; with no width fraction it takes whatever
            // the light column left.
            Column(modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    if (appTheme.value != AppTheme.AUTOMATIC) {
                        selectDarkTheme(true)
                    }
                }, horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(
                        if (appMode.value == AppMode.CLASSIC) {
                            R.drawable.appearance_classic_mode_dark
                        } else if (picture.value) {
                            R.drawable.appearance_picture_mode_dark
                        } else {
                            R.drawable.appearance_icon_mode_dark
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
                // Counterpart of lightModeSelected; both read isSystemInDarkTheme in the same
                // composition, so they never agree in AUTOMATIC mode.
                val darkModeSelected = appTheme.value == AppTheme.DARK
                        || (appTheme.value == AppTheme.AUTOMATIC && isSystemInDarkTheme())
                RadioButton(
                    selected = darkModeSelected,
                    onClick = { selectDarkTheme(true) },
                    enabled = appTheme.value != AppTheme.AUTOMATIC,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = BrandColor.brandAccentColor,
                        unselectedColor = Colors.onBackgroundSecondary,
                        disabledColor = Colors.onBackgroundSecondary
                    )
                )
                Text(
                    text = stringResource(id = R.string.appearance_switch_dark_mode_dark),
                    style = localTextStyle.current.titleSmall
                )
            }
        }
    }
}
