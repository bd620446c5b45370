/*
 * Holds nothing but int constants: _all, a run of ids from 1 to 158, and a second alphabetical run
 * from 159 to 215, together covering 0 to 215 with no gaps. Each field is a static final int with
 * a constant initializer, so javac copies the value into every class that reads it when that class
 * is compiled. A renumbered id therefore reaches only code compiled again against the new table.
 */
package com.galvemex.mobileapps.userinterface;

/**
 * The binding ids of the app's module: the same table as com.galvemex.logan.userinterface.android.BR,
 * which the main DataBinderMapperImpl uses.
 * Binding ids are consecutive ints assigned in alphabetical order of property name, so adding a
 * property shifts every id after it; always refer to these by name, never by number.
 */
public class BR {
  /**
   * Id 0 is reserved to mean that all bindable properties changed, not one named property.
   */
  public static final int _all = 0;

  /**
   * The remaining ids run from 1 to 158 with no gaps, one per bindable property name.
   */
  public static final int actionButtonVisibility = 1;

  /**
   * activated comes after actionButtonVisibility because the two tie on "acti" and then 'o' sorts
   * before 'v'.
   */
  public static final int activated = 2;

  public static final int adjustmentAvailableMessage = 3;

  public static final int advancedControlsAvailable = 4;

  public static final int advancedModeDrawableRes = 5;

  public static final int animationResourceId = 6;

  /**
   * applicationDate and applicationTime differ only in their last word, D before T, which puts
   * them at 7 and 8.
   */
  public static final int applicationDate = 7;

  public static final int applicationTime = 8;

  public static final int appliedBackgroundColor = 9;

  /**
   * A name that is a prefix of another sorts first, so appliedText takes 10 and appliedTextColor
   * takes 11.
   */
  public static final int appliedText = 10;

  public static final int appliedTextColor = 11;

  public static final int applyingFitting = 12;

  public static final int areDevicesReady = 13;

  public static final int availableSides = 14;

  public static final int backButtonVisibility = 15;

  public static final int batteryLevelText = 16;

  public static final int body = 17;

  public static final int bottomMenuVisibility = 18;

  public static final int buildCommitHashVisible = 19;

  /**
   * buildCommitHashVisible (19) comes before bulletOneText (20) because 'i' sorts before 'l' at
   * their third letter.
   */
  public static final int bulletOneText = 20;

  public static final int buttonOneText = 21;

  public static final int buttonText = 22;

  public static final int buttonTwoText = 23;

  /**
   * canExecutePreset, canExecuteSetDemoIsEnabled and canExecuteWideBand take 24 to 26 in P, S, W
   * order. canExecuteEqualizer would sort before all three, but it has id 173 in the later run, so
   * this run alone does not list every property in order.
   */
  public static final int canExecutePreset = 24;

  public static final int canExecuteSetDemoIsEnabled = 25;

  public static final int canExecuteWideBand = 26;

  public static final int classicModeDrawableRes = 27;

  public static final int codeCorrect = 28;

  public static final int comments = 29;

  public static final int commitHash = 30;

  public static final int confirmButtonVisibility = 31;

  public static final int connectionState = 32;

  public static final int creationDate = 33;

  public static final int creationTime = 34;

  public static final int currentAdjustmentAvailable = 35;

  /**
   * customProgramName (36) and programCustomName (114) are distinct names with distinct ids, and
   * neither stands for the other.
   */
  public static final int customProgramName = 36;

  public static final int daysFromInstallationOrUpdateToShowRating = 37;

  public static final int deactivationErrorMessage = 38;

  public static final int deactivationInProgress = 39;

  public static final int demoModeBarVisibility = 40;

  public static final int descriptionResourceId = 41;

  public static final int descriptionTextAlignment = 42;

  public static final int deviceImage = 43;

  public static final int deviceName = 44;

  public static final int deviceSide = 45;

  public static final int displaySecondaryClose = 46;

  public static final int displayUserControls = 47;

  public static final int displayViewTitle = 48;

  /**
   * Ordering is case-sensitive: "eMonitoringEnabled" and "eMonitoringVisible" sort before
   * "emonitoringSupported" because uppercase letters sort before lowercase.
   */
  public static final int eMonitoringEnabled = 49;

  public static final int eMonitoringVisible = 50;

  /**
   * emonitoringSupported is spelled with a lowercase m, so it is a different name from the
   * eMonitoring pair before it and gets its own id, 51.
   */
  public static final int emonitoringSupported = 51;

  public static final int endUserId = 52;

  public static final int environmentImageResourceId = 53;

  public static final int environmentName = 54;

  public static final int errorMessage = 55;

  public static final int failedConnection = 56;

  public static final int fittingSuccessfullyApplied = 57;

  public static final int generatedGtin = 58;

  public static final int generatedRef = 59;

  public static final int hasBeenApplied = 60;

  public static final int hasComments = 61;

  public static final int hasDetailedInfo = 62;

  public static final int hasLeftBatteryStateOfCharge = 63;

  public static final int hasLeftHi = 64;

  public static final int hasPairingCompletedWithFailure = 65;

  public static final int hasPairingFailureOnAllSides = 66;

  public static final int hasRightBatteryStateOfCharge = 67;

  public static final int hasRightHi = 68;

  public static final int hearingDeviceViewModel = 69;

  public static final int hiStateLeft = 70;

  public static final int hiStateRight = 71;

  /**
   * histate (72) follows hiStateRight (71) by the same case rule: 'S' sorts before 's'.
   */
  public static final int histate = 72;

  public static final int iconBackgroundTint = 73;

  public static final int iconTint = 74;

  public static final int imageId = 75;

  public static final int imageVisible = 76;

  public static final int insightsPointText = 77;

  public static final int instructionResourceId = 78;

  public static final int isAdvancedAppModeEnabled = 79;

  public static final int isExpanded = 80;

  public static final int isImageCoverVisible = 81;

  public static final int isImageViewVisible = 82;

  /**
   * isInMoreScreen is 83 here, while inMoreScreen, a different name, is 176 in the later run.
   */
  public static final int isInMoreScreen = 83;

  public static final int isLottieVisible = 84;

  public static final int isVideoVisible = 85;

  /**
   * issueName lands after every isX property, such as isVideoVisible at 85, because each of their
   * capital third letters sorts before the lowercase 's'.
   */
  public static final int issueName = 86;

  public static final int lastVisitDate = 87;

  public static final int leftBatteryPercent = 88;

  public static final int leftConnecting = 89;

  public static final int leftConnectionState = 90;

  public static final int leftHiConnectionState = 91;

  public static final int leftHiName = 92;

  public static final int leftReconnectButtonVisible = 93;

  public static final int leftSharedClientData = 94;

  public static final int leftSharedClientDataText = 95;

  public static final int leftVisible = 96;

  public static final int menuActionButtonResourceId = 97;

  public static final int menuActionButtonVisible = 98;

  public static final int menuBackButtonVisible = 99;

  public static final int message = 100;

  public static final int messageCenterLoading = 101;

  public static final int messageDetailsLoading = 102;

  public static final int metricData = 103;

  public static final int metricType = 104;

  public static final int moreScreenDescriptionVisibility = 105;

  public static final int moreScreenTitleVisibility = 106;

  public static final int nameResourceId = 107;

  public static final int networkConnected = 108;

  public static final int onBoardingCardViewVisibility = 109;

  public static final int optOutDisabled = 110;

  /**
   * originalProgramName (111) and programOriginalName (116) are likewise separate names with
   * separate ids.
   */
  public static final int originalProgramName = 111;

  public static final int presetAssetSrc = 112;

  public static final int programAdded = 113;

  public static final int programCustomName = 114;

  public static final int programName = 115;

  public static final int programOriginalName = 116;

  public static final int programResId = 117;

  public static final int projectId = 118;

  public static final int queryActive = 119;

  public static final int queryCanExecute = 120;

  public static final int rechargeableHi = 121;

  public static final int reconnectButtonEnabled = 122;

  public static final int reconnecting = 123;

  public static final int remoteSessionsAvailable = 124;

  public static final int rightBatteryPercent = 125;

  public static final int rightConnecting = 126;

  public static final int rightConnectionState = 127;

  public static final int rightHiConnectionState = 128;

  public static final int rightHiName = 129;

  public static final int rightReconnectButtonVisible = 130;

  public static final int rightSharedClientData = 131;

  public static final int rightSharedClientDataText = 132;

  public static final int rightVisible = 133;

  public static final int sessionUuid = 134;

  /**
   * sessionsUnavailable (135) comes after sessionUuid (134) because 'U' sorts before 's' at their
   * eighth character.
   */
  public static final int sessionsUnavailable = 135;

  public static final int shouldShowLabel = 136;

  public static final int showAdjustmentsList = 137;

  public static final int showConnectedAnimationLeft = 138;

  public static final int showConnectedAnimationRight = 139;

  public static final int showCurrentAdjustment = 140;

  public static final int showFindYourPairInstructions = 141;

  public static final int showNoAdjustmentLayout = 142;

  public static final int showReadyText = 143;

  public static final int showRetryText = 144;

  public static final int showSpinner = 145;

  public static final int spinnerStatusDescription = 146;

  public static final int state = 147;

  public static final int subtitle = 148;

  public static final int title = 149;

  public static final int titleResourceId = 150;

  public static final int toolbarVisibility = 151;

  public static final int trackingId = 152;

  /**
   * version, versionCode and versionString run from 153 to 155: the bare prefix first, then C
   * before S.
   */
  public static final int version = 153;

  public static final int versionCode = 154;

  public static final int versionString = 155;

  /**
   * A layout variable named viewModel also gets an id here, the same as a bindable getter would.
   */
  public static final int viewModel = 156;

  public static final int wearingTimeDuration = 157;

  /**
   * wideBandEnabled is 158, the last id of the first run; the next field starts alphabetical order
   * again at activationState with 159.
   */
  public static final int wideBandEnabled = 158;

  /**
   * Bindable properties of view models whose layouts no generated binding of this table reads;
   * they follow the table, in alphabetical order.
   */
  public static final int activationState = 159;

  public static final int advancedModeEnabled = 160;

  /**
   * ambientBalanceDiscreteRange sorts under a at 161, while setAmbientBalanceIsAvailable and
   * setAmbientBalanceIsSupported sort under s at 200 and 201.
   */
  public static final int ambientBalanceDiscreteRange = 161;

  /**
   * The both, left and right groups each hold the same eleven suffixes in the same order, from
   * CurrentVolume to VolumePressed: both runs from 162 to 172, left from 177 to 187 and right from
   * 189 to 199.
   */
  public static final int bothCurrentVolume = 162;

  public static final int bothIsAvailable = 163;

  public static final int bothIsSupported = 164;

  public static final int bothMicAttenuationCanExecute = 165;

  public static final int bothMicNotAttenuated = 166;

  public static final int bothRange = 167;

  public static final int bothTinnitusNoiserDiscreteRange = 168;

  public static final int bothVolumeCanExecute = 169;

  public static final int bothVolumeDiscreteRange = 170;

  public static final int bothVolumeIndicatorPositionY = 171;

  public static final int bothVolumePressed = 172;

  /**
   * canExecuteEqualizer, errorVisible, hintVisible and inMoreScreen (173 to 176) sit between the
   * both and left groups. As a result a left id is the matching both id plus 15, e.g. bothRange
   * 167 and leftRange 182, but that offset holds only until a name is added in between.
   */
  public static final int canExecuteEqualizer = 173;

  public static final int errorVisible = 174;

  public static final int hintVisible = 175;

  public static final int inMoreScreen = 176;

  public static final int leftCurrentVolume = 177;

  public static final int leftIsAvailable = 178;

  public static final int leftIsSupported = 179;

  public static final int leftMicAttenuationCanExecute = 180;

  public static final int leftMicNotAttenuated = 181;

  public static final int leftRange = 182;

  public static final int leftTinnitusNoiserDiscreteRange = 183;

  public static final int leftVolumeCanExecute = 184;

  public static final int leftVolumeDiscreteRange = 185;

  public static final int leftVolumeIndicatorPositionY = 186;

  public static final int leftVolumePressed = 187;

  /**
   * mediaString (188) separates the left and right groups, so right ids are left ids plus 12, e.g.
   * leftVolumePressed 187 and rightVolumePressed 199. Code that derives one id from the other
   * breaks as soon as a name sorts between them.
   */
  public static final int mediaString = 188;

  public static final int rightCurrentVolume = 189;

  public static final int rightIsAvailable = 190;

  public static final int rightIsSupported = 191;

  public static final int rightMicAttenuationCanExecute = 192;

  public static final int rightMicNotAttenuated = 193;

  public static final int rightRange = 194;

  public static final int rightTinnitusNoiserDiscreteRange = 195;

  public static final int rightVolumeCanExecute = 196;

  public static final int rightVolumeDiscreteRange = 197;

  public static final int rightVolumeIndicatorPositionY = 198;

  public static final int rightVolumePressed = 199;

  /**
   * The setAmbientBalance and setTinnitusNoiserLevel names run from 200 to 207. Each has
   * IsAvailable before IsSupported, and the tinnitus ones go Both, Left, Right in that order.
   */
  public static final int setAmbientBalanceIsAvailable = 200;

  public static final int setAmbientBalanceIsSupported = 201;

  public static final int setTinnitusNoiserLevelBothIsAvailable = 202;

  public static final int setTinnitusNoiserLevelBothIsSupported = 203;

  public static final int setTinnitusNoiserLevelLeftIsAvailable = 204;

  public static final int setTinnitusNoiserLevelLeftIsSupported = 205;

  public static final int setTinnitusNoiserLevelRightIsAvailable = 206;

  public static final int setTinnitusNoiserLevelRightIsSupported = 207;

  /**
   * showSplitJoin (208) comes before sliderSplit (209) and splitJoinEnabled (210): 'h' before 'l'
   * before 'p' at the second letter.
   */
  public static final int showSplitJoin = 208;

  public static final int sliderSplit = 209;

  public static final int splitJoinEnabled = 210;

  /**
   * By name, titleVisible sorts beside title (149) and titleResourceId (150), yet its id is 211
   * because it belongs to the second run.
   */
  public static final int titleVisible = 211;

  public static final int volumeControlToolbarTitle = 212;

  public static final int volumeSliderSplit = 213;

  public static final int waitingForData = 214;

  /**
   * waitingForEqualizerData holds 215, the highest id, and comes after waitingForData because 'D'
   * sorts before 'E'. A new name sorting after it would take 216.
   */
  public static final int waitingForEqualizerData = 215;
}
