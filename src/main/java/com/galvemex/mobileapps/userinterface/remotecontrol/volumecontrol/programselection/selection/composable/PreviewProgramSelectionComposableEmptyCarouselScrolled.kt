package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

/**
 * This lambda expression provides an empty implementation used in
 * [PreviewProgramSelectionComposable].
 */
private val PreviewProgramSelectionComposableEmptyCarouselScrolled =
  { _: String, _: String ->
  }
