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
 * The name follows the Compose compiler's pattern for hoisted lambdas, so callers reach this
 * header through the lambda-1 member name.
 */
internal object `ComposableSingletons$RatingScreenIssueComposablesKt` {
    /**
     * Header for step three of four, followed by a small vertical gap before the next list item.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        RatingScreenHeader(
            stepResource = R.string.rating_step_three_of_four,
            stepTitleResource = R.string.ratingissue_header,
            stepDescriptionResource = R.string.ratingenvironment_description,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
    }
}
