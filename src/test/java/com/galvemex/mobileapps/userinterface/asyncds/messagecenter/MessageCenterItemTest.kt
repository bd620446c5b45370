/*
 * Builds the list-item view model factory through a dependency container that holds only the
 * Robolectric application context. Each test then feeds it one fitting session with a fixed id and
 * creation time. Clicks are captured into a shared list of bundles instead of opening a screen, so
 * the tests can read the keys the details screen would receive. JUnit makes a new test instance
 * for each method, so every test starts with an empty list and a fresh factory.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The message center's list items, made by the factory the app's configurator registers: what a
 * session's row shows and what opening it hands the details screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageCenterItemTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every bundle an item's click handler receives, in click order. Both tests read index 0, so
     * the click each test checks must be its first.
     */
    private val opened = mutableListOf<Bundle>()
    private val factory = Container().run {
        registerSingletonInstance(context, Context::class.java)
        registerSingleton(MessageCenterItemViewModelFactory::class.java)
        resolve(MessageCenterItemViewModelFactory::class.java)
    }

    /**
     * Only type and state vary. Every item shares the id "s-7" and a creation time with a +0100
     * offset and a three-digit fraction.
     */
    private fun item(type: FittingSessionType, state: FittingSessionState) = factory.createMessageCenterItemViewModel(
        FittingSession("s-7", state, type, "title", "comments", null, "2024-03-05T10:15:30.123+0100")
    ) { opened.add(it) }

    @Test
    fun aRemoteSessionsRowShowsItsNumberAndDateAndOpensTheDetailsOfItsSession() {
        val item = item(FittingSessionType.REMOTE_SESSION, FittingSessionState.PENDING)
        item.setRemoteFittingDisplayNumber(2)

        assertEquals(context.getString(R.string.ads_message_adjustment_title_short, 2), item.fittingSessionTitle)
        // Seconds are enough for the expected value because the medium date format shows only the
        // day, so the fraction the item parses cannot change the expected text.
        val created = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT).parse("2024-03-05T10:15:30+0100")!!
        assertEquals(DateFormat.getMediumDateFormat(context).format(created), item.creationDate)

        item.onItemClicked()
        assertEquals(1, opened.size)
        assertEquals("s-7", opened[0].getString("ads_message_details_session_id"))
        assertEquals(2, opened[0].getInt("ads_message_details_display_number"))
    }

    @Test
    fun theBaseFittingKeepsNoNumberAndOnlyAPendingFirstRowIsMarkedUnread() {
        val base = item(FittingSessionType.BASE_FITTING, FittingSessionState.PENDING)
        base.setRemoteFittingDisplayNumber(3)
        assertEquals(context.getString(R.string.ads_message_original_adjustment), base.fittingSessionTitle)
        base.onItemClicked()
        // The default of -1 tells an absent key from a stored 0, so this proves the base fitting
        // passes 0 even after being given 3.
        assertEquals(0, opened[0].getInt("ads_message_details_display_number", -1))

        // A pending item is marked only when passed 0, and an applied item passed 0 stays
        // unmarked, as the checks below show.
        base.markIfFirstUnreadFitting(1)
        assertEquals(false, base.isFirstUnread)
        base.markIfFirstUnreadFitting(0)
        assertEquals(true, base.isFirstUnread)

        val applied = item(FittingSessionType.REMOTE_SESSION, FittingSessionState.APPLIED)
        applied.markIfFirstUnreadFitting(0)
        assertEquals(false, applied.isFirstUnread)
    }
}
