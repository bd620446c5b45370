package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

/**
 * This lambda expression provides an empty implementation used in
 * [PreviewProgramSelectionComposable2].
 */
private val PreviewProgramSelectionComposable2EmptySetIsOnManagedProgramsCard =
  { _: Boolean -> }
