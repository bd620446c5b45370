package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R

/**
 * Hoisted content of the issue list, built once and shared, so callers reach this header through
 * the header member.
 */
internal object RatingScreenIssueListItems {
    /**
     * Header for step three of four, followed by a small vertical gap before the next list item.
     */
    internal val header: @Composable LazyItemScope.() -> Unit = {
        RatingScreenHeader(
            stepResource = R.string.rating_step_three_of_four,
            stepTitleResource = R.string.ratingissue_header,
            stepDescriptionResource = R.string.ratingenvironment_description,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
    }
}
