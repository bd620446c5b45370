/*
 * Renders one tutorial page from a TipItem: its Lottie raw resource is loaded and played, then its
 * title and description strings are stacked below it, centred, in a column. The column fills the
 * available space and scrolls vertically, so long descriptions stay reachable on short screens.
 * Text styles are read from localTextStyle.current.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.data.TipItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
internal fun PageItemView(tipItem: TipItem) {
    // Remembered so the scroll position survives recomposition of this page.
    val scrollState = rememberScrollState()
    // The composition is parsed from the raw resource id asynchronously and is null until loading
    // finishes; nothing is drawn for it until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(tipItem.lottieAnimation))
    // Progress starts animating only once the composition is non-null; with default arguments it
    // runs a single iteration from 0 to 1.
    val progress by animateLottieCompositionAsState(composition)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(21.dp))

        // Progress is passed as a lambda so it is read at draw time, not during composition, which
        // avoids recomposing this page on every animation frame.
        LottieAnimation(composition, { progress })

        Spacer(Modifier.height(18.dp))

        Text(
            text = stringResource(tipItem.title),
            style = localTextStyle.current.programTitle
        )

        Spacer(Modifier.height(21.dp))

        Text(
            text = stringResource(tipItem.description),
            modifier = Modifier.padding(start = 35.dp, end = 35.dp),
            style = localTextStyle.current.description.copy(textAlign = TextAlign.Center)
        )
    }
}

@Preview
@Composable
fun PageItemPreview() {
    PageItemView(TipItem(R.drawable.tutorial_tip_1, R.string.tutorialvolumecontrol1_title, R.string.tutorialvolumecontrol1_description))
}
