/*
 * Lays out environments grouped under three fixed headings, conversation, no conversation and
 * music, in that order, read from the category-keyed map in the given EnvironmentsMapData. A group
 * is drawn only when its map entry exists and holds at least one non-null environment. It then
 * gets a header, a 5dp gap and one EnvironmentItemView per non-null entry followed by a 1dp gap.
 * The item views take their first and last flags from positions in the stored list.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.Category
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.EnvironmentsMapData

/**
 * Holds no state of its own; each section is rebuilt from the map and the localColors and
 * localTextStyle composition locals every time this runs.
 */
@Composable
fun EnvironmentsView(
    environmentsMapData: EnvironmentsMapData,
) {
    // A missing key yields null from the lookup, and the ?.let then skips the whole section.
    // filterNotNull only decides whether the section has a real entry, so a list of [null, null]
    // draws nothing.
    environmentsMapData.environmentsMap[Category.CONVERSATION]?.filterNotNull()
        ?.let { conversation ->
            if (conversation.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 10.dp),
                    text = stringResource(id = Category.CONVERSATION.nameRes),
                    textAlign = TextAlign.Start,
                    style = localTextStyle.current.brandPrimaryDark13sp,
                )
                Spacer(Modifier.fillMaxWidth().height(5.dp))

                // Iterates the stored list, not the filtered copy, so index and size count null
                // entries too: for [null, a, b], a gets isFrist false and b gets isLast true.
                environmentsMapData.environmentsMap[Category.CONVERSATION]?.forEachIndexed { index, environment ->
                    if (environment != null) {
                        EnvironmentItemView(
                            modifier = Modifier
                                .background(localColors.current.darkerBackground)
                                .padding(start = 14.dp, end = 9.dp),
                            environment = environment,
                            isFrist = index == 0,
                            isLast = index == environmentsMapData.environmentsMap[Category.CONVERSATION]!!.size - 1
                        )
                    }
                    // forEachIndexed yields indexes 0 to size - 1, so this holds for every entry.
                    // Because the check sits outside the null test, a 1dp gap follows each entry
                    // in this section, null ones included.
                    if (index != environmentsMapData.environmentsMap[Category.CONVERSATION]!!.size) {
                        Spacer(Modifier.fillMaxWidth().height(1.dp))
                    }
                }
                // Closes the conversation section with 10dp before the next heading.
                Spacer(Modifier.fillMaxWidth().height(10.dp))
            }
        }
    // Same rules as the conversation section: an absent key or a list of only nulls draws nothing.
    environmentsMapData.environmentsMap[Category.NO_CONVERSATION]?.filterNotNull()
        ?.let { noConversation ->
            if (noConversation.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 10.dp),
                    text = stringResource(id = Category.NO_CONVERSATION.nameRes),
                    textAlign = TextAlign.Start,
                    style = localTextStyle.current.brandPrimaryDark13sp,
                )

                Spacer(Modifier.fillMaxWidth().height(5.dp))

                environmentsMapData.environmentsMap[Category.NO_CONVERSATION]?.forEachIndexed { index, environment ->
                    if (environment != null) {
                        EnvironmentItemView(
                            modifier = Modifier
                                .background(localColors.current.darkerBackground)
                                .padding(start = 14.dp, end = 9.dp),
                            environment = environment,
                            isFrist = index == 0,
                            isLast = index == environmentsMapData.environmentsMap[Category.NO_CONVERSATION]!!.size - 1
                        )
                        // Unlike the conversation section, this gap sits inside the null check, so
                        // only non-null entries get a 1dp gap after them.
                        if (index != environmentsMapData.environmentsMap[Category.NO_CONVERSATION]!!.size) {
                            Spacer(Modifier.fillMaxWidth().height(1.dp))
                        }
                    }
                }

                // Separates this section from the music section that follows.
                Spacer(Modifier.fillMaxWidth().height(10.dp))
            }
        }
    // Music is the last section, and unlike the two above it ends without a trailing 10dp gap.
    environmentsMapData.environmentsMap[Category.MUSIC]?.filterNotNull()
        ?.let { music ->
            if (music.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 10.dp),
                    text = stringResource(id = Category.MUSIC.nameRes),
                    textAlign = TextAlign.Start,
                    style = localTextStyle.current.brandPrimaryDark13sp,
                )

                Spacer(Modifier.fillMaxWidth().height(5.dp))

                // Positions again come from the unfiltered list, so null entries shift which items
                // get the first and last flags.
                environmentsMapData.environmentsMap[Category.MUSIC]?.forEachIndexed { index, environment ->
                    if (environment != null) {
                        EnvironmentItemView(
                            modifier = Modifier
                                .background(localColors.current.darkerBackground)
                                .padding(start = 14.dp, end = 9.dp),
                            environment = environment,
                            isFrist = index == 0,
                            isLast = index == environmentsMapData.environmentsMap[Category.MUSIC]!!.size - 1
                        )
                        if (index != environmentsMapData.environmentsMap[Category.MUSIC]!!.size) {
                            Spacer(Modifier.fillMaxWidth().height(1.dp))
                        }
                    }
                }
            }
        }
}
