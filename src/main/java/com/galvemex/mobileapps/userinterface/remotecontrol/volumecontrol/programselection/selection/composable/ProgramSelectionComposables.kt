/*
 * Renders the program selection carousel: a HorizontalPager that wraps endlessly over program
 * cards, a page indicator footer, an optional floating ratings button and a manage-programs button
 * while that card is current. ProgramSelectionComposable collects the list, the selection and the
 * feature flags from StateFlows. It maps each virtual pager page to a list index by floor modulus
 * and reports page changes upward through carouselScrolled, selectProgram and
 * setIsOnManagedProgramsCard. A second effect watches the list and the selection and recomputes
 * the selected index; once after returning from managing programs, it scrolls back to that index.
 * ProgramCard, ProgramCardDetails and the header and footer composables draw one card, scaling up
 * the active card and dimming pages that are not current.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.zIndex
import com.galvemex.mobileapps.application.MediaSenseOsType
import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.RogerType
import com.galvemex.mobileapps.userinterface.common.composables.FloatingActionButton
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.withContext

/**
 * Circular 35 dp icon with the all_settings drawable, a black tint, 10 dp inner padding and no
 * content description.
 */
internal val programDetailsImageAllPrograms = @Composable {
    Icon(
        painterResource(R.drawable.all_settings),
        null,
        modifier = Modifier
            .size(35.dp)
            .background(color = Colors.backgroundDefault, shape = CircleShape)
            .padding(10.dp),
        tint = Color.Black,
    )
}

/**
 * Same circular icon with the all_filter drawable and 8 dp inner padding, so the glyph is drawn
 * slightly larger.
 */
internal val programDetailsImageFavoritePrograms = @Composable {
    Icon(
        painterResource(R.drawable.all_filter),
        null,
        modifier = Modifier
            .size(35.dp)
            .background(color = Colors.backgroundDefault, shape = CircleShape)
            .padding(8.dp),
        tint = Color.Black,
    )
}

/**
 * Hosts the whole carousel. Page changes flow out through carouselScrolled, selectProgram and
 * setIsOnManagedProgramsCard. Taps flow out through the settings, filter, ratings and
 * manage-programs callbacks. comesFromManagePrograms is read only once, to seed a one-time scroll
 * back to the selected program.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProgramSelectionComposable(
    programListState: StateFlow<List<CarouselItem>>,
    selectedProgramState: StateFlow<ProgramLegacy?>,
    onClickSettings: () -> Unit,
    onClickFilter: () -> Unit,
    selectProgram: (String) -> Unit,
    onClickOfManagePrograms: () -> Unit,
    comesFromManagePrograms: Boolean,
    carouselScrolled: (String, String) -> Unit,
    onRatingsClicked: () -> Unit,
    isPatientRatingsAvailableState: StateFlow<Boolean>,
    isAdvancedControlsAvailableState: StateFlow<Boolean>,
    setIsOnManagedProgramsCard: (Boolean) -> Unit
) {
    val programList by programListState.collectAsState()
    val selectedProgram by selectedProgramState.collectAsState()
    val isPatientRatingsAvailable by isPatientRatingsAvailableState.collectAsState()
    val isAdvancedControlsAvailable by isAdvancedControlsAvailableState.collectAsState()

    // Finds the selected program by a linear keyName search. It returns -1 for an empty list, a
    // null selection or no match. With -1 the pager starts at pageFirst - 1, which maps to the
    // last item (with 3 items, -1 floorMod 3 = 2).
    fun getSelectedProgramIndex(): Int {
        if (programList.isEmpty() || selectedProgram == null) return -1
        programList.forEachIndexed { index, carouselItem ->
            if (carouselItem.keyName == selectedProgram?.keyName) return index
        }
        return -1
    }

    // Cached copy of programList.size, refreshed by both effects. Content is drawn only while this
    // copy and the live list are both non-empty.
    var listSize by remember { mutableStateOf(programList.size) }
    var selectedProgramIndex by remember { mutableStateOf(getSelectedProgramIndex()) }
    // Virtual page that maps to list index 0. It is half of Int.MAX_VALUE rounded down, so about a
    // billion pages lie on each side and swiping either way never reaches an end.
    val pageFirst = 1073741823
    // Lists of zero or one item get their real page count, so they do not wrap. Longer lists get
    // Int.MAX_VALUE virtual pages that repeat the list.
    val pageCount = { if (programList.size <= 1) programList.size else Int.MAX_VALUE }
    val pagerState =
        rememberPagerState(initialPage = pageFirst + selectedProgramIndex, pageCount = pageCount)
    // Starts as a page number, but the collector below overwrites it with a list index. Each card
    // compares it with its own list index to decide whether it is scaled up and shows its header.
    var activeIndex by remember { mutableStateOf(pageFirst + selectedProgramIndex) }
    // True only when arriving from manage programs. It is cleared on the first collected update,
    // so the scroll back happens once.
    var makeFirstEntryInListFalse by remember { mutableStateOf(comesFromManagePrograms) }
    // Position of the page footer within its parent. The footer's onGloballyPositioned callback
    // writes it, and the ratings button's offset reads it.
    val coordinatesOfIndicatorColumnState = remember { mutableStateOf(Offset.Zero) }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Measured size of the ratings button. Pixel counts are stored as Dp values and read back
    // through .value, so the offset arithmetic stays in pixels.
    var feedBackWidth by remember { mutableStateOf(0.dp) }
    var feedBackHeight by remember { mutableStateOf(0.dp) }

    // Runs on first composition and again each time the current page changes. It reports the new
    // page's key together with the previously selected key ("" when none). It then either selects
    // that program or flags that the manage-programs card is showing.
    LaunchedEffect(key1 = pagerState.currentPage) {
        listSize = programList.size
        if (listSize > 0) {
            // With 3 items, page pageFirst + 4 gives 4 floorMod 3 = 1, and page pageFirst - 2
            // gives -2 floorMod 3 = 1.
            var currentPageIndex = getCurrentPageIndex(pagerState.currentPage, pageFirst, listSize)
            if (currentPageIndex < 0) {
                currentPageIndex += listSize
            }
            carouselScrolled(
                programList[currentPageIndex].keyName,
                selectedProgram?.keyName ?: ""
            )
            if (!programList[currentPageIndex].isManagePrograms) {
                setIsOnManagedProgramsCard(false)
                // selectProgram runs on Dispatchers.Default, and the effect suspends until it
                // returns.
                withContext(Dispatchers.Default) {
                    selectProgram(programList[currentPageIndex].keyName)
                }
            } else {
                setIsOnManagedProgramsCard(true)
            }
        }

    }

    // Collects changes in programList and selectedProgram to update the selection state
    LaunchedEffect(key1 = programList, key2 = selectedProgram) {
        // Wrapping both values in derivedStateOf lets snapshotFlow emit whenever either of them
        // changes.
        val programParametres: State<Pair<List<CarouselItem>, ProgramLegacy?>> = derivedStateOf {
            programList to selectedProgram
        }

        // The 10 ms debounce merges list and selection updates that arrive together into a single
        // pass.
        snapshotFlow { programParametres.value }
            .debounce(10L)
            .collect {
                listSize = programList.size
                selectedProgramIndex = getSelectedProgramIndex()
                // From here on activeIndex holds a list index, which is the kind of value
                // ProgramCard and ProgramPageFooter compare it with.
                activeIndex = selectedProgramIndex
                // Returning from managing programs scrolls back to the selected program once
                if (makeFirstEntryInListFalse) {
                    makeFirstEntryInListFalse = false
                    pagerState.scrollToPage(pageFirst + selectedProgramIndex)
                }
            }
    }
    // Nothing is drawn until both the cached size and the live list are non-empty.
    if (listSize > 0 && programList.isNotEmpty()) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (isPatientRatingsAvailable) {
                // The ratings button sits above the pager (zIndex 1) and is positioned by offset
                // rather than by layout.
                FloatingActionButton(
                    R.drawable.feedback_positive,
                    R.string.rating_button,
                    Modifier
                        .zIndex(1f)
                        .onGloballyPositioned { coordinates ->
                            feedBackWidth = coordinates.size.toSize().width.dp
                            feedBackHeight = coordinates.size.toSize().height.dp
                        }
                        .offset {
                            // x keeps a 12 dp right margin. For example, a 1080 px screen, a 150
                            // px button and density 3 give 1080 - 150 - 36 = 894. y centres the
                            // button on the footer's top edge and then moves it 20 px down.
                            IntOffset(
                                x = screenWidth.toPx().toInt() - feedBackWidth.value.toInt() - 12.dp.toPx()
                                    .toInt(),
                                y = coordinatesOfIndicatorColumnState.value.y.toInt() - feedBackHeight.value.toInt() / 2 + (20)
                            )
                        }
                ) {
                    onRatingsClicked()
                }
            }
            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                // 60 dp side padding with 30 dp page spacing keeps parts of the neighbouring cards
                // visible.
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = 60.dp),
                    pageSpacing = 30.dp
                ) { currentPage ->
                    var currentPageIndex = getCurrentPageIndex(currentPage, pageFirst, listSize)
                    // listSize is a cached copy and can differ from the live list, so an index
                    // outside the live list falls back to item 0.
                    if (currentPageIndex >= programList.size || currentPageIndex < 0) currentPageIndex =
                        0
                    // The manage-programs card gets no header. Instead the whole card becomes
                    // clickable and opens program management.
                    val showTitle =
                        programList.isNotEmpty() && !programList[currentPageIndex].isManagePrograms
                    if (programList.isNotEmpty()) {
                        // isSelected compares virtual pages: the current page is drawn at full
                        // opacity. isActive compares list indexes, so every repeat of the active
                        // item in the wrapped pager is scaled up.
                        ProgramCard(
                            program = programList[currentPageIndex],
                            isSelected = pagerState.currentPage == currentPage,
                            isActive = activeIndex == currentPageIndex,
                            showHeader = showTitle,
                            isAdvancedControlsAvailable = isAdvancedControlsAvailable,
                            onClickFilter = onClickFilter,
                            onClickSettings = onClickSettings,
                            modifier =
                            if (!showTitle) {
                                Modifier.clickable(
                                    onClick = onClickOfManagePrograms
                                )
                            } else {
                                Modifier
                            },
                        )
                    }
                }

                Spacer(modifier = Modifier.padding(vertical = 30.dp))
                // The footer and the manage button follow the pager's current page. An index past
                // the end of the live list falls back to 0.
                var currentIndex = getCurrentPageIndex(pagerState.currentPage, pageFirst, listSize)
                if (currentIndex >= programList.size) currentIndex = 0
                val showButton = programList.isNotEmpty() && programList[currentIndex].isManagePrograms

                // The footer's reported position feeds coordinatesOfIndicatorColumnState, which
                // anchors the ratings button vertically.
                ProgramPageFooter(
                    selectedPageIndex = currentIndex,
                    pageCount = listSize,
                    isActive = activeIndex == selectedProgramIndex,
                    selectedProgramIndex = selectedProgramIndex,
                    modifier =
                    Modifier.onGloballyPositioned { coordinates ->
                        coordinatesOfIndicatorColumnState.value = coordinates.positionInParent()
                    }
                )
                // Shown below the indicator only while the manage-programs card is the current
                // page.
                if (showButton) {
                    Spacer(modifier = Modifier.padding(vertical = 15.dp))
                    ManageProgramsButton(onClickOfManagePrograms)
                }
            }
        }
    }
}


// Floor modulus is special in that the result always takes the sign of the modulus
private infix fun Int.floorMod(other: Int): Int = when (other) {
    // A zero modulus returns the value unchanged, which avoids floorDiv dividing by zero. For an
    // empty list, getCurrentPageIndex therefore yields currentPage - pageFirst.
    0 -> this
    else -> this - this.floorDiv(other) * other
}

/**
 * Maps a virtual pager page to a list index from 0 to listSize - 1, wrapping in both directions.
 */
private fun getCurrentPageIndex(currentPage: Int, pageFirst: Int, listSize: Int): Int =
    (currentPage - pageFirst) floorMod listSize


/**
 * Preview item built from the auto program's strings and drawables. The arguments are positional,
 * in the order of CarouselItem's constructor.
 */
@Composable
private fun getCarouselItemForPreview(): CarouselItem = CarouselItem(
    stringResource(R.string.enum_programtype_auto),
    stringResource(R.string.enum_programtype_auto),
    false,
    true,
    R.drawable.automatic_card,
    R.drawable.programs_automaticprogram
)

/**
 * Preview of the carousel with three identical items, with ratings and advanced controls enabled.
 */
@Preview
@Composable
fun PreviewProgramSelectionComposable() {

    val item1 = getCarouselItemForPreview()
    val item2 = getCarouselItemForPreview()
    val item3 = getCarouselItemForPreview()
    val pr = ProgramLegacy(
        true,
        true,
        ProgramInstanceKey(
            ProgramType.AUTO,
            MediaSenseOsType.DM30,
            RogerType.ADULT,
            1
        ),
        "",
        1,
        ""
    )

    ProgramSelectionComposable(
        programListState = MutableStateFlow(listOf(item1, item2, item3)),
        selectedProgramState = MutableStateFlow(pr),
        onClickFilter = {},
        onClickSettings = {},
        selectProgram = {},
        onClickOfManagePrograms = {},
        isPatientRatingsAvailableState = MutableStateFlow(true),
        onRatingsClicked = {},
        carouselScrolled = { _, _ -> },
        comesFromManagePrograms = false,
        isAdvancedControlsAvailableState = MutableStateFlow(true),
        setIsOnManagedProgramsCard = { _ -> }
    )
}

/**
 * Same setup as the preview above.
 */
@Preview
@Composable
fun PreviewProgramSelectionComposable2() {

    val item1 = getCarouselItemForPreview()
    val item2 = getCarouselItemForPreview()
    val item3 = getCarouselItemForPreview()
    val pr = ProgramLegacy(
        true,
        true,
        ProgramInstanceKey(
            ProgramType.AUTO,
            MediaSenseOsType.DM30,
            RogerType.ADULT,
            1
        ),
        "",
        1,
        ""
    )

    ProgramSelectionComposable(
        programListState = MutableStateFlow(listOf(item1, item2, item3)),
        selectedProgramState = MutableStateFlow(pr),
        onClickFilter = {},
        onClickSettings = {},
        selectProgram = {},
        onClickOfManagePrograms = {},
        isPatientRatingsAvailableState = MutableStateFlow(true),
        onRatingsClicked = {},
        carouselScrolled = { _, _ -> },
        comesFromManagePrograms = false,
        isAdvancedControlsAvailableState = MutableStateFlow(true),
        setIsOnManagedProgramsCard = { _ -> }
    )
}

/**
 * Draws one carousel card. The caller's modifier sits under the scale, so a clickable modifier, as
 * passed for the manage-programs card, covers the scaled card.
 */
@Composable
fun ProgramCard(
    program: CarouselItem,
    onClickFilter: () -> Unit,
    onClickSettings: () -> Unit,
    isSelected: Boolean,
    isActive: Boolean,
    showHeader: Boolean,
    isAdvancedControlsAvailable: Boolean,
    modifier: Modifier = Modifier
) {

    // The active card grows to 105 % over 200 ms with linear easing, and shrinks back the same way
    // when it stops being active.
    val animatedScale = animateFloatAsState(
        targetValue = if (isActive) 1.05f else 1f,
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing
        ),
        label = ""
    )
    val cardBorder = BorderStroke(4.5.dp, LocalColors.current.background)
    val cardElevation = CardDefaults.cardElevation(
        defaultElevation = 8.dp
    )
    val cardModifier =
        modifier.scale(animatedScale.value)
    Card(
        modifier =
        cardModifier
            .graphicsLayer {
                // Pages other than the pager's current page are drawn at 25 % opacity.
                if (!isSelected) alpha = 0.25f
            }
            .border(0.5.dp, Colors.backgroundDefault, CardDefaults.shape),
        border = cardBorder,
        elevation = cardElevation
    ) {
        ProgramCardDetails(
            program = program,
            showHeader = showHeader,
            isActive = isActive,
            isAdvancedControlsAvailable = isAdvancedControlsAvailable,
            onClickFilter = onClickFilter,
            onClickSettings = onClickSettings,
        )
    }
}

/**
 * Previews a current, active card with its header.
 */
@Preview
@Composable
fun PreviewSelectedProgramCard() {
    val card = getCarouselItemForPreview()
    ProgramCard(
        isSelected = true,
        isActive = true,
        showHeader = true,
        program = card,
        isAdvancedControlsAvailable = true,
        onClickFilter = {},
        onClickSettings = {},
    )
}

/**
 * Previews a dimmed card that is neither current nor active.
 */
@Preview
@Composable
fun PreviewNotSelectedProgramCard() {
    val card = getCarouselItemForPreview()
    ProgramCard(
        isSelected = false,
        isActive = false,
        showHeader = true,
        program = card,
        isAdvancedControlsAvailable = true,
        onClickFilter = {},
        onClickSettings = {},
    )
}

/**
 * Layers three things: a 300 dp square, centre-cropped program image, a header at the top and the
 * name footer at the bottom.
 */
@Composable
fun ProgramCardDetails(
    program: CarouselItem,
    onClickSettings: () -> Unit,
    onClickFilter: () -> Unit,
    showHeader: Boolean,
    isActive: Boolean,
    isAdvancedControlsAvailable: Boolean,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        Image(
            modifier = Modifier.size(width = 300.dp, height = 300.dp),
            painter = painterResource(id = program.imageRes),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // The settings and filter header appears only on the active card. It never appears on the
        // manage-programs card, which is passed showHeader = false.
        if (showHeader && isActive) {
            ProgramCardDetailsHeader(
                modifier = Modifier.align(Alignment.TopCenter),
                onClickFilter = onClickFilter,
                onClickSettings = onClickSettings,
                isAdvancedControlsAvailable = isAdvancedControlsAvailable,
            )
        }
        ProgramCardDetailsFooter(
            modifier = Modifier.align(Alignment.BottomCenter),
            program = program
        )
    }
}

@Preview
@Composable
fun PreviewProgramCardDetails() {
    val card = getCarouselItemForPreview()
    ProgramCardDetails(
        program = card,
        isActive = true,
        showHeader = true,
        isAdvancedControlsAvailable = true,
        onClickSettings = { },
        onClickFilter = { }
    )
}

@Composable
fun ProgramCardDetailsHeader(
    onClickSettings: () -> Unit,
    onClickFilter: () -> Unit,
    isAdvancedControlsAvailable: Boolean,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween puts the settings button at the start and, when shown, the filter button at the
    // end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        IconButton(onClick = onClickSettings) {
            Icon(
                painter = painterResource(id = R.drawable.settings),
                contentDescription = null,
                tint = Color.Black,
            )
        }
        // The filter button is added only when advanced controls are available; the settings
        // button is always shown.
        if (isAdvancedControlsAvailable) {
            IconButton(onClick = onClickFilter) {
                Icon(
                    painter = painterResource(id = R.drawable.filter_settings),
                    contentDescription = null,
                    tint = Color.Black,
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewProgramCardDetailsHeader() {
    ProgramCardDetailsHeader(
        onClickSettings = { }, onClickFilter = { }, isAdvancedControlsAvailable = true
    )
}

/**
 * Name strip along the card's bottom: the item's icon on a 35 dp circle, followed by its
 * customName.
 */
@Composable
fun ProgramCardDetailsFooter(
    program: CarouselItem,
    modifier: Modifier = Modifier
) {
    val colorsFromTheme = LocalColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorsFromTheme.background),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Spacer(modifier = Modifier.padding(horizontal = 5.dp))
        Icon(
            modifier = Modifier
                .size(35.dp)
                .background(
                    color = Colors.cardBackground,
                    shape = CircleShape
                )
                .padding(8.dp),
            painter = painterResource(id = program.iconRes),
            contentDescription = null,
            tint = Color.Black
        )
        Spacer(modifier = Modifier.padding(horizontal = 5.dp))
        val styles = LocalTextStyle.current
        // The item's own fontSize is applied on top of the programTitle style.
        Text(
            modifier = Modifier.padding(top = 18.dp, bottom = 18.dp, end = 5.dp),
            text = program.customName,
            style = styles.programTitle,
            fontSize = program.fontSize
        )
    }
}

@Preview
@Composable
fun PreviewProgramCardDetailsFooter() {
    // Previews the footer with the auto program item.
    ProgramCardDetailsFooter(program = getCarouselItemForPreview())
}
