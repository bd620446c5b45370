/*
 * Abstract data-binding contract for one row of a program list. Every getter is marked @Bindable
 * so layouts can bind to it, and subclasses supply the values.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

abstract class ProgramListDisplayItemViewModel : ViewModelBase() {

    @get:Bindable
    abstract val customProgramName: String

    @get:Bindable
    abstract val originalProgramName: String

    @get:Bindable
    abstract val programIcon: Int

    @get:Bindable
    abstract val isProgramNameModified: Boolean

    @get:Bindable
    abstract val isSelectedProgram: Boolean

    /**
     * Takes the clicked View so that a layout can bind this method directly as the row's click
     * handler.
     */
    abstract fun onProgramListItemClicked(view: View)
}
