/*
 * Orders optional app programs by ascending priority, so sorting puts lower priority values first.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection

import com.galvemex.mobileapps.application.OptionalAppProgram

import java.util.Comparator

internal class OapPriorityComparator(): Comparator<OptionalAppProgram> {
    override fun compare(oap1: OptionalAppProgram, oap2: OptionalAppProgram): Int {
        // Equal priorities give 0, so a stable sort keeps their original order.
        return if (oap1.priority > oap2.priority) 1
        else if (oap1.priority < oap2.priority) -1
        else 0
    }
}
