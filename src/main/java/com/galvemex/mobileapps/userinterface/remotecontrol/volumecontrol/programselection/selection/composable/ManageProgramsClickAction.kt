package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

/**
 * This class represents an action that is performed when the "Manage Programs" button is clicked.
 *
 * @property onClickOfManagePrograms A callback that is invoked when the "Manage Programs" button is clicked.
 */
internal class ManageProgramsClickAction(
    private val onClickOfManagePrograms: () -> Unit,
) : () -> Unit {

    /**
     * Each call forwards directly to the stored callback with no extra checks.
     */
    override fun invoke() = onClickOfManagePrograms()
}
