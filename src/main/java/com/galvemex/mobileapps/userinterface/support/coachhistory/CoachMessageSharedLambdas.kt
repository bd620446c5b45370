/*
 * Keeps composable lambdas for the coach message screen as @JvmField vars, so Java reads them as
 * plain public fields and any reassignment is seen by every later reader. Those with a RowScope
 * receiver fit the content slot of Button and TextButton. The others fill dialog text slots or
 * render a whole sample message.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Each lambda is built once, when this object is first loaded, and then shared by every caller
 * instead of being rebuilt on each use.
 */
internal object CoachMessageSharedLambdas {
  /**
   * Typed as a RowScope content lambda, so it can only be placed inside a row-like slot such as a
   * button's content.
   */
  @JvmField
  var lambda1: @Composable RowScope.() -> Unit = ComposableSingletonsCoachMessageComposableKt1

  @JvmField
  var lambda2: @Composable RowScope.() -> Unit = ComposableSingletonsCoachMessageComposableKt3

  @JvmField
  var lambda3: @Composable RowScope.() -> Unit = ComposableSingletonsCoachMessageComposableKt4

  @JvmField
  var lambda4: @Composable () -> Unit = ComposableSingletonsCoachMessageComposableKt5

  /**
   * Same text, alignment and style as the confirmation text inside CoachMessage's delete dialog.
   */
  @JvmField
  var deleteDescriptionText: @Composable () -> Unit = {
    Text(stringResource(R.string.coach_message_delete_description), textAlign = TextAlign.Center, style = localTextStyle.current.descriptionMedium)
  }

  /**
   * The RowScope receiver lets it be passed as a TextButton's content; it matches the OK button of
   * the error dialog.
   */
  @JvmField
  var okButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.all_ok), color = colorResource(R.color.cancel_button)) }

  /**
   * Matches the text of the error dialog shown after a failed delete.
   */
  @JvmField
  var genericErrorText: @Composable () -> Unit = { Text(stringResource(R.string.generic_error), textAlign = TextAlign.Center, style = localTextStyle.current.programTitle) }

  /**
   * Fixed sample message. Its delete waits one second and then always throws, so every delete call
   * ends in an exception and never completes normally. Its refresh does nothing.
   */
  @JvmField
  var failingDeletePreview: @Composable () -> Unit = {
    CoachMessage(
      CoachHistoryDTO(
        id = "fake id",
        articleId = "fake response id",
        articleType = "fake response type",
        date = "2024-09-12",
        title = "Coach Message Title",
        body = "Coach message body is probably likely to be a somewhat longer string.",
        buttonTitle = "won't work",
        buttonIntent = "something",
        buttonIntentParameters = "fake action value",
        status = CoachHistoryStatus.Unread,
      ),
      buttonTitle = R.string.prompt_button_tips,
      refresh = { },
      delete = {
        delay(1.seconds)
        throw Exception("Testing error handling")
      },
    )
  }

  @JvmField
  var lambda9: @Composable () -> Unit = ComposableSingletonsCoachMessageComposableKt10

  @JvmField
  var lambda10: @Composable () -> Unit = ComposableSingletonsCoachMessageComposableKt2
}
