package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import org.junit.Assert.assertEquals
import org.junit.Test

class VersionTest {

    @Test
    fun sortsVersionPartsByTheirNumbers() {
        // part 10 is newer than part 9, so the newest version comes last
        assertEquals(
            listOf("1.2.9.0", "1.2.10.0", "1.10.0.0"),
            Version.sortVersionList(listOf("1.10.0.0", "1.2.10.0", "1.2.9.0"))
        )
    }
}
