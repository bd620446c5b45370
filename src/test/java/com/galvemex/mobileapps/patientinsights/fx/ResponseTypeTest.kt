/*
 * Checks toResponseType. Names match ResponseType ignoring case, so "ratingresponse" gives
 * RATING_RESPONSE, while any other name or null gives UNKNOWN.
 */
package com.galvemex.mobileapps.patientinsights.fx

import org.junit.Assert.assertEquals
import org.junit.Test

class ResponseTypeTest {

    @Test
    fun responseTypesAreMatchedIgnoringCaseAndOthersAreUnknown() {
        assertEquals(ResponseType.RATING_RESPONSE, "ratingresponse".toResponseType())
        assertEquals(ResponseType.ASYNC_DS, "AsyncDS".toResponseType())
        assertEquals(ResponseType.UNKNOWN, "Survey".toResponseType())
        // The cast makes the receiver a null String?, so the extension is called on null.
        assertEquals(ResponseType.UNKNOWN, (null as String?).toResponseType())
    }
}
