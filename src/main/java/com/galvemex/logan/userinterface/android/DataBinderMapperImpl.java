/*
 * Plugs this module into Android data binding as a mapper that never builds a binding itself. It
 * answers only two questions: which name sits behind a numeric binding id, and which other mappers
 * to consult. The lookups that create bindings and find layouts return null or 0 for every input.
 * The id-to-name lookup reads a static table that is filled once, and the dependency list points
 * at the mapper of the base adapters library. That read-only table is the only state.
 */
package com.galvemex.logan.userinterface.android;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data binding mapper of this module, in the form the data binding compiler writes: the module
 * has no layouts of its own, only its binding ids (BR), which it names for the mappers that depend
 * on it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Whatever layoutId is passed, no binding is built and null comes back, so a caller must get its
   * binding from another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  /**
   * The multi-view form behaves the same way: it returns null for every layoutId, even when the
   * views array is empty.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Any tag, null included, maps to 0, which is never a valid Android resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Looks localId up in InnerBrLookup.sKeys; for example, 1 gives "actionButtonVisibility" and 158
   * gives "wideBandEnabled". An id missing from the table, such as -1 or 159, returns null,
   * because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new single-element list holding a fresh instance of the base adapters
   * library's mapper, which names that mapper as the one this module depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initialises it, and so fills sKeys, only when convertBrIdToString first
   * touches it, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 159 matches the entries below, keys 0 to 158, so filling the table never has
     * to grow it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(159);

    static {
      // Keys run from 0 without gaps, and names ascend in character-code order. "_all" comes first
      // because the underscore sorts before lowercase letters, and further down uppercase sorts
      // before lowercase. Lookups go by key, not by position, so a name added here needs a key
      // that matches the id the caller passes for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionButtonVisibility");
      sKeys.put(2, "activated");
      sKeys.put(3, "adjustmentAvailableMessage");
      sKeys.put(4, "advancedControlsAvailable");
      sKeys.put(5, "advancedModeDrawableRes");
      sKeys.put(6, "animationResourceId");
      sKeys.put(7, "applicationDate");
      sKeys.put(8, "applicationTime");
      sKeys.put(9, "appliedBackgroundColor");
      sKeys.put(10, "appliedText");
      sKeys.put(11, "appliedTextColor");
      sKeys.put(12, "applyingFitting");
      sKeys.put(13, "areDevicesReady");
      sKeys.put(14, "availableSides");
      sKeys.put(15, "backButtonVisibility");
      sKeys.put(16, "batteryLevelText");
      sKeys.put(17, "body");
      sKeys.put(18, "bottomMenuVisibility");
      sKeys.put(19, "buildCommitHashVisible");
      sKeys.put(20, "bulletOneText");
      sKeys.put(21, "buttonOneText");
      sKeys.put(22, "buttonText");
      sKeys.put(23, "buttonTwoText");
      sKeys.put(24, "canExecutePreset");
      sKeys.put(25, "canExecuteSetDemoIsEnabled");
      sKeys.put(26, "canExecuteWideBand");
      sKeys.put(27, "classicModeDrawableRes");
      sKeys.put(28, "codeCorrect");
      sKeys.put(29, "comments");
      sKeys.put(30, "commitHash");
      sKeys.put(31, "confirmButtonVisibility");
      sKeys.put(32, "connectionState");
      sKeys.put(33, "creationDate");
      sKeys.put(34, "creationTime");
      sKeys.put(35, "currentAdjustmentAvailable");
      sKeys.put(36, "customProgramName");
      sKeys.put(37, "daysFromInstallationOrUpdateToShowRating");
      sKeys.put(38, "deactivationErrorMessage");
      sKeys.put(39, "deactivationInProgress");
      sKeys.put(40, "demoModeBarVisibility");
      sKeys.put(41, "descriptionResourceId");
      sKeys.put(42, "descriptionTextAlignment");
      sKeys.put(43, "deviceImage");
      sKeys.put(44, "deviceName");
      sKeys.put(45, "deviceSide");
      sKeys.put(46, "displaySecondaryClose");
      sKeys.put(47, "displayUserControls");
      sKeys.put(48, "displayViewTitle");
      // eMonitoringEnabled and eMonitoringVisible come before emonitoringSupported because M sorts
      // before m. The different capitals make these separate names.
      sKeys.put(49, "eMonitoringEnabled");
      sKeys.put(50, "eMonitoringVisible");
      sKeys.put(51, "emonitoringSupported");
      sKeys.put(52, "endUserId");
      sKeys.put(53, "environmentImageResourceId");
      sKeys.put(54, "environmentName");
      sKeys.put(55, "errorMessage");
      sKeys.put(56, "failedConnection");
      sKeys.put(57, "fittingSuccessfullyApplied");
      sKeys.put(58, "generatedGtin");
      sKeys.put(59, "generatedRef");
      sKeys.put(60, "hasBeenApplied");
      sKeys.put(61, "hasComments");
      sKeys.put(62, "hasDetailedInfo");
      sKeys.put(63, "hasLeftBatteryStateOfCharge");
      sKeys.put(64, "hasLeftHi");
      sKeys.put(65, "hasPairingCompletedWithFailure");
      sKeys.put(66, "hasPairingFailureOnAllSides");
      sKeys.put(67, "hasRightBatteryStateOfCharge");
      sKeys.put(68, "hasRightHi");
      sKeys.put(69, "hearingDeviceViewModel");
      // histate, written all in lowercase, follows hiStateLeft and hiStateRight for the same
      // reason and is a key of its own.
      sKeys.put(70, "hiStateLeft");
      sKeys.put(71, "hiStateRight");
      sKeys.put(72, "histate");
      sKeys.put(73, "iconBackgroundTint");
      sKeys.put(74, "iconTint");
      sKeys.put(75, "imageId");
      sKeys.put(76, "imageVisible");
      sKeys.put(77, "insightsPointText");
      sKeys.put(78, "instructionResourceId");
      sKeys.put(79, "isAdvancedAppModeEnabled");
      sKeys.put(80, "isExpanded");
      sKeys.put(81, "isImageCoverVisible");
      sKeys.put(82, "isImageViewVisible");
      sKeys.put(83, "isInMoreScreen");
      sKeys.put(84, "isLottieVisible");
      sKeys.put(85, "isVideoVisible");
      sKeys.put(86, "issueName");
      sKeys.put(87, "lastVisitDate");
      // Keys 88 to 96 mirror keys 125 to 133 name for name, left against right; each right key is
      // the matching left key plus 37.
      sKeys.put(88, "leftBatteryPercent");
      sKeys.put(89, "leftConnecting");
      sKeys.put(90, "leftConnectionState");
      sKeys.put(91, "leftHiConnectionState");
      sKeys.put(92, "leftHiName");
      sKeys.put(93, "leftReconnectButtonVisible");
      sKeys.put(94, "leftSharedClientData");
      sKeys.put(95, "leftSharedClientDataText");
      sKeys.put(96, "leftVisible");
      sKeys.put(97, "menuActionButtonResourceId");
      sKeys.put(98, "menuActionButtonVisible");
      sKeys.put(99, "menuBackButtonVisible");
      sKeys.put(100, "message");
      sKeys.put(101, "messageCenterLoading");
      sKeys.put(102, "messageDetailsLoading");
      sKeys.put(103, "metricData");
      sKeys.put(104, "metricType");
      sKeys.put(105, "moreScreenDescriptionVisibility");
      sKeys.put(106, "moreScreenTitleVisibility");
      sKeys.put(107, "nameResourceId");
      sKeys.put(108, "networkConnected");
      sKeys.put(109, "onBoardingCardViewVisibility");
      sKeys.put(110, "optOutDisabled");
      sKeys.put(111, "originalProgramName");
      sKeys.put(112, "presetAssetSrc");
      sKeys.put(113, "programAdded");
      sKeys.put(114, "programCustomName");
      sKeys.put(115, "programName");
      sKeys.put(116, "programOriginalName");
      sKeys.put(117, "programResId");
      sKeys.put(118, "projectId");
      sKeys.put(119, "queryActive");
      sKeys.put(120, "queryCanExecute");
      sKeys.put(121, "rechargeableHi");
      sKeys.put(122, "reconnectButtonEnabled");
      sKeys.put(123, "reconnecting");
      sKeys.put(124, "remoteSessionsAvailable");
      sKeys.put(125, "rightBatteryPercent");
      sKeys.put(126, "rightConnecting");
      sKeys.put(127, "rightConnectionState");
      sKeys.put(128, "rightHiConnectionState");
      sKeys.put(129, "rightHiName");
      sKeys.put(130, "rightReconnectButtonVisible");
      sKeys.put(131, "rightSharedClientData");
      sKeys.put(132, "rightSharedClientDataText");
      sKeys.put(133, "rightVisible");
      sKeys.put(134, "sessionUuid");
      sKeys.put(135, "sessionsUnavailable");
      sKeys.put(136, "shouldShowLabel");
      sKeys.put(137, "showAdjustmentsList");
      sKeys.put(138, "showConnectedAnimationLeft");
      sKeys.put(139, "showConnectedAnimationRight");
      sKeys.put(140, "showCurrentAdjustment");
      sKeys.put(141, "showFindYourPairInstructions");
      sKeys.put(142, "showNoAdjustmentLayout");
      sKeys.put(143, "showReadyText");
      sKeys.put(144, "showRetryText");
      sKeys.put(145, "showSpinner");
      sKeys.put(146, "spinnerStatusDescription");
      sKeys.put(147, "state");
      sKeys.put(148, "subtitle");
      sKeys.put(149, "title");
      sKeys.put(150, "titleResourceId");
      sKeys.put(151, "toolbarVisibility");
      sKeys.put(152, "trackingId");
      sKeys.put(153, "version");
      sKeys.put(154, "versionCode");
      sKeys.put(155, "versionString");
      sKeys.put(156, "viewModel");
      sKeys.put(157, "wearingTimeDuration");
      // 158 is the highest key, so any larger id gets convertBrIdToString's null result.
      sKeys.put(158, "wideBandEnabled");
    }
  }
}
