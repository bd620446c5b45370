/*
 * Builds the page list for the volume control tutorial dialog. Each page descriptor pairs a raw
 * resource with a title string and a description string. Pages are appended in a fixed order:
 * three pages are always present, and a fourth is added only in one build flavor.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial;

import com.galvemex.mobileapps.userinterface.Application;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.pageview.PageDescriptor;
import com.galvemex.mobileapps.userinterface.common.tutorial.TutorialDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class VolumeTutorialDialogFragment extends TutorialDialogFragment {

  // region TutorialDialogFragmentBase Methods

  @Override
  public List<PageDescriptor> initializePageDescriptors() {
    // A new list is built on every call, so callers never share a previous result.
    List<PageDescriptor> pageDescriptors = new ArrayList<>();
    pageDescriptors.add(new PageDescriptor(R.raw.tips01_unitron_volume_slider, R.string.tutorialvolumecontrol1_title, R.string.tutorialvolumecontrol1_description));
    pageDescriptors.add(new PageDescriptor(R.raw.tips02_unitron_program_selection, R.string.tutorialvolumecontrol2_title, R.string.tutorialvolumecontrol2_description));
    pageDescriptors.add(new PageDescriptor(R.raw.tips03_unitron_advanced_controls, R.string.tutorialvolumecontrol3_title, R.string.tutorialvolumecontrol3_description));

    // The fourth page is appended only when Application reports the Optima flavor; otherwise the
    // list holds exactly three descriptors.
    if (Application.Companion.isOptimaFlavor()) {
      pageDescriptors.add(new PageDescriptor(R.raw.tips04_unitron_ratings, R.string.tutorialvolumecontrol4_title, R.string.tutorialvolumecontrol4_description));
    }

    return pageDescriptors;
  }

  // endregion
}
