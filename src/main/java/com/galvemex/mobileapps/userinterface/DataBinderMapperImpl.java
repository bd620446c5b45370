/*
 * Maps Android layout resource ids and view tags to the binding classes that wrap inflated views,
 * and maps numeric binding-property ids to their property names. A layout resource id is first
 * turned into a small private ordinal through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that ordinal, checks the root view's tag against the expected "layout/<name>_0"
 * string, and constructs the matching binding. getLayoutId runs the other way, from a tag string
 * back to the resource id, through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. All tables are static, filled once in static initializers and only read
 * afterwards, so the lookups need no call order; layouts this mapper does not know yield null or
 * 0, and collectDependencies names two further mappers.
 */
package com.galvemex.mobileapps.userinterface;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.databinding.AboutFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.ActivityNavigationBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentDialogFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentPreparationFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentResultFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentUnavailableFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorDeviceDisconnectedFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorLowBatteryBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorNetworkDisconnectedFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorResolutionDialogFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorUnsupportedObjectFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsInsightsNotEnabledFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsMessageAvailableDialogFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterListitemBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagedetailsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerPresetListitemBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolLauncherBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AllSinglefragmentActivityBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AnalyticsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AnalyticsResetConfirmationDialogBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AppModeHelpFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AppsettingsPrivacypolicyFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AutoOnFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.BatterystateDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DatasharingFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DemobarEmulationdatasetselectionFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DemobarFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DemomodeexitDialogBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DeveloperAnalyticsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DeveloperInsightsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DeveloperRatingsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DevelopermenuFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DisableAllWirelessProtocolsConfirmationDialogBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.EditProgramFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.ErrorDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.FdaWarningFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.FilesystemFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.FxDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HdalignmentSynchronizableDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusContainerBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusLeftBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusRightBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HistateFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HistateItemBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.IdleDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.InsightsActivationFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.InsightsActivationPrivacypolicyFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.InsightsPointBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.IntroductionPrivacypolicyFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.LocationErrorFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.LocationFdaWarningFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.LocationPermissionFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesListitemBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.MessageboxDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.MetricsListitemBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.NavigationToolbarBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.NoconnectionFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.NotificationsPermissionFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.OnboardingActivityNavigationBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.OnboardingFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.OptionalAppProgramPreviewFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingBluetoothinstructionsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingCompletedFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingConnectingFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingDiscoveryFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingDiscoveryhelpDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingEnablebluetoothFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingErrorFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingIncompatibledeviceDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingInstructionsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingIntroductionFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PrivacypolicyCommonBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.ProgramCustomisationFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.ProgramdetailsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.RatingdeactivationDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.RemotecontrolFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.SelectAppModeFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.SettingsSpinnerFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.SinglefragmentToolbarActivityBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.SinglefragmentToolbarBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.TapControlFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.TurnOnLocationFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.WidebandFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper whose overrides answer the library's
 * questions about this module's layouts; it has no instance fields, so every instance gives
 * identical answers and creating several costs only the object itself, while all shared tables
 * live in static fields and nested classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ordinals start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold;
   * getDataBinder treats any ordinal above 0 as an owned layout, so giving a layout the ordinal 0
   * would make it indistinguishable from an unknown one and it would never be bound.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  /**
   * Each ordinal must differ from every other one, because these constants are the case labels of
   * the switch statements below and Java rejects duplicate case labels at compile time, so a clash
   * surfaces as a build error instead of a binding of the wrong class.
   */
  private static final int LAYOUT_ACTIVITYNAVIGATION = 2;

  /**
   * The numbering follows the layout file names in character-code order, which is why
   * about_fragment takes 1 and activity_navigation 2 ("ab" sorts before "ac"); the code relies
   * only on the values being positive and distinct, so a new layout can take any unused positive
   * value.
   */
  private static final int LAYOUT_ADSAPPLYADJUSTMENTDIALOGFRAGMENT = 3;

  private static final int LAYOUT_ADSAPPLYADJUSTMENTPREPARATIONFRAGMENT = 4;

  private static final int LAYOUT_ADSAPPLYADJUSTMENTRESULTFRAGMENT = 5;

  private static final int LAYOUT_ADSAPPLYADJUSTMENTUNAVAILABLEFRAGMENT = 6;

  /**
   * The names beginning with ads_ occupy the contiguous block 3 to 16 purely because of that sort
   * order; no code tests ranges of ordinals, so the grouping carries no meaning for lookups.
   */
  private static final int LAYOUT_ADSAVAILABILITYERRORDEVICEDISCONNECTEDFRAGMENT = 7;

  private static final int LAYOUT_ADSAVAILABILITYERRORLOWBATTERY = 8;

  private static final int LAYOUT_ADSAVAILABILITYERRORNETWORKDISCONNECTEDFRAGMENT = 9;

  private static final int LAYOUT_ADSAVAILABILITYERRORRESOLUTIONDIALOGFRAGMENT = 10;

  private static final int LAYOUT_ADSAVAILABILITYERRORUNSUPPORTEDOBJECTFRAGMENT = 11;

  private static final int LAYOUT_ADSINSIGHTSNOTENABLEDFRAGMENT = 12;

  private static final int LAYOUT_ADSMESSAGEAVAILABLEDIALOGFRAGMENT = 13;

  private static final int LAYOUT_ADSMESSAGECENTERFRAGMENT = 14;

  private static final int LAYOUT_ADSMESSAGECENTERLISTITEM = 15;

  private static final int LAYOUT_ADSMESSAGEDETAILSFRAGMENT = 16;

  private static final int LAYOUT_ADVANCEDCONTROLEQUALIZERPRESETLISTITEM = 17;

  private static final int LAYOUT_ADVANCEDCONTROLLAUNCHER = 18;

  private static final int LAYOUT_ALLSINGLEFRAGMENTACTIVITY = 19;

  private static final int LAYOUT_ANALYTICSFRAGMENT = 20;

  private static final int LAYOUT_ANALYTICSRESETCONFIRMATIONDIALOG = 21;

  private static final int LAYOUT_APPMODEHELPFRAGMENT = 22;

  private static final int LAYOUT_APPSETTINGSPRIVACYPOLICYFRAGMENT = 23;

  private static final int LAYOUT_AUTOONFRAGMENT = 24;

  private static final int LAYOUT_BATTERYSTATEDIALOGFRAGMENT = 25;

  private static final int LAYOUT_DATASHARINGFRAGMENT = 26;

  private static final int LAYOUT_DEMOBAREMULATIONDATASETSELECTIONFRAGMENT = 27;

  private static final int LAYOUT_DEMOBARFRAGMENT = 28;

  private static final int LAYOUT_DEMOMODEEXITDIALOG = 29;

  private static final int LAYOUT_DEVELOPERANALYTICSFRAGMENT = 30;

  private static final int LAYOUT_DEVELOPERINSIGHTSFRAGMENT = 31;

  /**
   * developer_ratings_fragment gets 32 and developermenu_fragment 33 because the underscore (code
   * 0x5F) sorts before the letter m (code 0x6D) when "developer_" and "developerm" are compared
   * character by character.
   */
  private static final int LAYOUT_DEVELOPERRATINGSFRAGMENT = 32;

  private static final int LAYOUT_DEVELOPERMENUFRAGMENT = 33;

  private static final int LAYOUT_DISABLEALLWIRELESSPROTOCOLSCONFIRMATIONDIALOG = 34;

  private static final int LAYOUT_EDITPROGRAMFRAGMENT = 35;

  private static final int LAYOUT_ERRORDIALOGFRAGMENT = 36;

  private static final int LAYOUT_FDAWARNINGFRAGMENT = 37;

  private static final int LAYOUT_FILESYSTEMFRAGMENT = 38;

  private static final int LAYOUT_FXDIALOGFRAGMENT = 39;

  private static final int LAYOUT_HDALIGNMENTSYNCHRONIZABLEDIALOGFRAGMENT = 40;

  private static final int LAYOUT_HEARINGDEVICESTATUSCONTAINER = 41;

  private static final int LAYOUT_HEARINGDEVICESTATUSFRAGMENT = 42;

  private static final int LAYOUT_HEARINGDEVICESTATUSLEFT = 43;

  private static final int LAYOUT_HEARINGDEVICESTATUSRIGHT = 44;

  private static final int LAYOUT_HISTATEFRAGMENT = 45;

  private static final int LAYOUT_HISTATEITEM = 46;

  private static final int LAYOUT_IDLEDIALOGFRAGMENT = 47;

  private static final int LAYOUT_INSIGHTSACTIVATIONFRAGMENT = 48;

  private static final int LAYOUT_INSIGHTSACTIVATIONPRIVACYPOLICYFRAGMENT = 49;

  private static final int LAYOUT_INSIGHTSPOINT = 50;

  private static final int LAYOUT_INTRODUCTIONPRIVACYPOLICYFRAGMENT = 51;

  private static final int LAYOUT_LOCATIONERRORFRAGMENT = 52;

  private static final int LAYOUT_LOCATIONFDAWARNINGFRAGMENT = 53;

  private static final int LAYOUT_LOCATIONPERMISSIONFRAGMENT = 54;

  private static final int LAYOUT_MANAGEDEVICESFRAGMENT = 55;

  private static final int LAYOUT_MANAGEDEVICESLISTITEM = 56;

  private static final int LAYOUT_MESSAGEBOXDIALOGFRAGMENT = 57;

  private static final int LAYOUT_METRICSFRAGMENT = 58;

  private static final int LAYOUT_METRICSLISTITEM = 59;

  private static final int LAYOUT_NAVIGATIONTOOLBAR = 60;

  private static final int LAYOUT_NOCONNECTIONFRAGMENT = 61;

  private static final int LAYOUT_NOTIFICATIONSPERMISSIONFRAGMENT = 62;

  private static final int LAYOUT_ONBOARDINGACTIVITYNAVIGATION = 63;

  private static final int LAYOUT_ONBOARDINGFRAGMENT = 64;

  private static final int LAYOUT_OPTIONALAPPPROGRAMPREVIEWFRAGMENT = 65;

  private static final int LAYOUT_PAIRINGBLUETOOTHINSTRUCTIONSFRAGMENT = 66;

  private static final int LAYOUT_PAIRINGCOMPLETEDFRAGMENT = 67;

  private static final int LAYOUT_PAIRINGCONNECTINGFRAGMENT = 68;

  private static final int LAYOUT_PAIRINGDISCOVERYFRAGMENT = 69;

  private static final int LAYOUT_PAIRINGDISCOVERYHELPDIALOGFRAGMENT = 70;

  private static final int LAYOUT_PAIRINGENABLEBLUETOOTHFRAGMENT = 71;

  private static final int LAYOUT_PAIRINGERRORFRAGMENT = 72;

  private static final int LAYOUT_PAIRINGINCOMPATIBLEDEVICEDIALOGFRAGMENT = 73;

  private static final int LAYOUT_PAIRINGINSTRUCTIONSFRAGMENT = 74;

  private static final int LAYOUT_PAIRINGINTRODUCTIONFRAGMENT = 75;

  /**
   * This ordinal, 76, is the only one that also appears as a case in the View[] overload of
   * getDataBinder; every other layout here is bound only through the single-view overload.
   */
  private static final int LAYOUT_PRIVACYPOLICYCOMMON = 76;

  private static final int LAYOUT_PROGRAMCUSTOMISATIONFRAGMENT = 77;

  private static final int LAYOUT_PROGRAMDETAILSFRAGMENT = 78;

  private static final int LAYOUT_RATINGDEACTIVATIONDIALOGFRAGMENT = 79;

  private static final int LAYOUT_REMOTECONTROLFRAGMENT = 80;

  private static final int LAYOUT_SELECTAPPMODEFRAGMENT = 81;

  private static final int LAYOUT_SETTINGSSPINNERFRAGMENT = 82;

  /**
   * singlefragment_toolbar takes 83 and singlefragment_toolbar_activity 84 because a name that is
   * a prefix of another sorts first; their tags likewise differ only by the "_activity" part.
   */
  private static final int LAYOUT_SINGLEFRAGMENTTOOLBAR = 83;

  private static final int LAYOUT_SINGLEFRAGMENTTOOLBARACTIVITY = 84;

  private static final int LAYOUT_TAPCONTROLBUTTON = 85;

  private static final int LAYOUT_TAPCONTROLFRAGMENT = 86;

  private static final int LAYOUT_TURNONLOCATIONFRAGMENT = 87;

  /**
   * 88 is both the highest ordinal and the number of layouts, matching the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_WIDEBANDFRAGMENT = 88;

  /**
   * Keyed by R.layout resource id and valued by the ordinals above; SparseIntArray stores int keys
   * and values without boxing and finds keys by binary search over its sorted key array, and the
   * initial capacity of 88 equals the number of puts in the static block, so filling it need not
   * grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // Runs once, during class initialization, before any override of this class can read the
    // table; here R.layout.about_fragment is stored with ordinal 1, so a later
    // INTERNAL_LAYOUT_ID_LOOKUP.get of that id returns 1 and selects LAYOUT_ABOUTFRAGMENT in the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_apply_adjustment_dialog_fragment, LAYOUT_ADSAPPLYADJUSTMENTDIALOGFRAGMENT);
    // SparseIntArray.put replaces the value of an existing key, so two puts with the same resource
    // id would leave only the later ordinal; distinct layout files receive distinct R.layout ids,
    // so each of the 88 puts adds a new entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_apply_adjustment_preparation_fragment, LAYOUT_ADSAPPLYADJUSTMENTPREPARATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_apply_adjustment_result_fragment, LAYOUT_ADSAPPLYADJUSTMENTRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_apply_adjustment_unavailable_fragment, LAYOUT_ADSAPPLYADJUSTMENTUNAVAILABLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_availability_error_device_disconnected_fragment, LAYOUT_ADSAVAILABILITYERRORDEVICEDISCONNECTEDFRAGMENT);
    // A layout must appear here to be bound by this mapper at all: removing this put makes get
    // return 0 for R.layout.ads_availability_error_low_battery, and getDataBinder then returns
    // null for it without reading the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_availability_error_low_battery, LAYOUT_ADSAVAILABILITYERRORLOWBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_availability_error_network_disconnected_fragment, LAYOUT_ADSAVAILABILITYERRORNETWORKDISCONNECTEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_availability_error_resolution_dialog_fragment, LAYOUT_ADSAVAILABILITYERRORRESOLUTIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_availability_error_unsupported_object_fragment, LAYOUT_ADSAVAILABILITYERRORUNSUPPORTEDOBJECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_insights_not_enabled_fragment, LAYOUT_ADSINSIGHTSNOTENABLEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_message_available_dialog_fragment, LAYOUT_ADSMESSAGEAVAILABLEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_messagecenter_fragment, LAYOUT_ADSMESSAGECENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_messagecenter_listitem, LAYOUT_ADSMESSAGECENTERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_messagedetails_fragment, LAYOUT_ADSMESSAGEDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advancedcontrol_equalizer_preset_listitem, LAYOUT_ADVANCEDCONTROLEQUALIZERPRESETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advancedcontrol_launcher, LAYOUT_ADVANCEDCONTROLLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_singlefragment_activity, LAYOUT_ALLSINGLEFRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analytics_fragment, LAYOUT_ANALYTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analytics_reset_confirmation_dialog, LAYOUT_ANALYTICSRESETCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_mode_help_fragment, LAYOUT_APPMODEHELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appsettings_privacypolicy_fragment, LAYOUT_APPSETTINGSPRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_on_fragment, LAYOUT_AUTOONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.batterystate_dialogfragment, LAYOUT_BATTERYSTATEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.datasharing_fragment, LAYOUT_DATASHARINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.demobar_emulationdatasetselection_fragment, LAYOUT_DEMOBAREMULATIONDATASETSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.demobar_fragment, LAYOUT_DEMOBARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.demomodeexit_dialog, LAYOUT_DEMOMODEEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_analytics_fragment, LAYOUT_DEVELOPERANALYTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_insights_fragment, LAYOUT_DEVELOPERINSIGHTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_ratings_fragment, LAYOUT_DEVELOPERRATINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developermenu_fragment, LAYOUT_DEVELOPERMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disable_all_wireless_protocols_confirmation_dialog, LAYOUT_DISABLEALLWIRELESSPROTOCOLSCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_program_fragment, LAYOUT_EDITPROGRAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_dialogfragment, LAYOUT_ERRORDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fda_warning_fragment, LAYOUT_FDAWARNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filesystem_fragment, LAYOUT_FILESYSTEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fx_dialogfragment, LAYOUT_FXDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hdalignment_synchronizable_dialogfragment, LAYOUT_HDALIGNMENTSYNCHRONIZABLEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hearingdevicestatus_container, LAYOUT_HEARINGDEVICESTATUSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hearingdevicestatus_fragment, LAYOUT_HEARINGDEVICESTATUSFRAGMENT);
    // The left and right hearing-device status layouts are separate resources with separate
    // ordinals, 43 and 44, so each is checked against its own tag and built with its own binding
    // class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hearingdevicestatus_left, LAYOUT_HEARINGDEVICESTATUSLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hearingdevicestatus_right, LAYOUT_HEARINGDEVICESTATUSRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.histate_fragment, LAYOUT_HISTATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.histate_item, LAYOUT_HISTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idle_dialogfragment, LAYOUT_IDLEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insights_activation_fragment, LAYOUT_INSIGHTSACTIVATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insights_activation_privacypolicy_fragment, LAYOUT_INSIGHTSACTIVATIONPRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insights_point, LAYOUT_INSIGHTSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.introduction_privacypolicy_fragment, LAYOUT_INTRODUCTIONPRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_error_fragment, LAYOUT_LOCATIONERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_fda_warning_fragment, LAYOUT_LOCATIONFDAWARNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_permission_fragment, LAYOUT_LOCATIONPERMISSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.managedevices_fragment, LAYOUT_MANAGEDEVICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.managedevices_listitem, LAYOUT_MANAGEDEVICESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.messagebox_dialogfragment, LAYOUT_MESSAGEBOXDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metrics_fragment, LAYOUT_METRICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metrics_listitem, LAYOUT_METRICSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_toolbar, LAYOUT_NAVIGATIONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.noconnection_fragment, LAYOUT_NOCONNECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_permission_fragment, LAYOUT_NOTIFICATIONSPERMISSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_activity_navigation, LAYOUT_ONBOARDINGACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_fragment, LAYOUT_ONBOARDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.optional_app_program_preview_fragment, LAYOUT_OPTIONALAPPPROGRAMPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_bluetoothinstructions_fragment, LAYOUT_PAIRINGBLUETOOTHINSTRUCTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_completed_fragment, LAYOUT_PAIRINGCOMPLETEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_connecting_fragment, LAYOUT_PAIRINGCONNECTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_discovery_fragment, LAYOUT_PAIRINGDISCOVERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_discoveryhelp_dialogfragment, LAYOUT_PAIRINGDISCOVERYHELPDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_enablebluetooth_fragment, LAYOUT_PAIRINGENABLEBLUETOOTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_error_fragment, LAYOUT_PAIRINGERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_incompatibledevice_dialogfragment, LAYOUT_PAIRINGINCOMPATIBLEDEVICEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_instructions_fragment, LAYOUT_PAIRINGINSTRUCTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_introduction_fragment, LAYOUT_PAIRINGINTRODUCTIONFRAGMENT);
    // Mapping privacypolicy_common to 76 is what lets both getDataBinder overloads reach their
    // LAYOUT_PRIVACYPOLICYCOMMON case; the same table serves both, so there is no separate table
    // for multi-view layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacypolicy_common, LAYOUT_PRIVACYPOLICYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_customisation_fragment, LAYOUT_PROGRAMCUSTOMISATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.programdetails_fragment, LAYOUT_PROGRAMDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ratingdeactivation_dialogfragment, LAYOUT_RATINGDEACTIVATIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remotecontrol_fragment, LAYOUT_REMOTECONTROLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_app_mode_fragment, LAYOUT_SELECTAPPMODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_spinner_fragment, LAYOUT_SETTINGSSPINNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.singlefragment_toolbar, LAYOUT_SINGLEFRAGMENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.singlefragment_toolbar_activity, LAYOUT_SINGLEFRAGMENTTOOLBARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tap_control_button, LAYOUT_TAPCONTROLBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tap_control_fragment, LAYOUT_TAPCONTROLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.turn_on_location_fragment, LAYOUT_TURNONLOCATIONFRAGMENT);
    // The last of the 88 puts, giving R.layout.wideband_fragment the ordinal 88; after this block
    // the table is only read, never modified, by the code of this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wideband_fragment, LAYOUT_WIDEBANDFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is translated to an ordinal; 0
   * means this mapper does not own the layout, and null is returned so that another mapper can be
   * asked. For an owned layout the view's tag must be non-null and equal the exact tag string for
   * that layout, or an exception is thrown rather than null returned. For example, layoutId
   * R.layout.wideband_fragment gives ordinal 88, the tag "layout/wideband_fragment_0" passes, and
   * a new WidebandFragmentBindingImpl wrapping component and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table yields SparseIntArray's default of 0, which is the value
    // tested on the next line; a negative result cannot come back because every stored ordinal
    // lies between 1 and 88.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be owned here, so views of layouts
      // handled by other mappers pass through this method with no tag requirement and no
      // exception.
      final Object tag = view.getTag();
      // A null tag on an owned layout is a hard error: the method throws RuntimeException instead
      // of returning null, so the caller gets a failure rather than silently receiving no binding
      // for a layout this mapper should handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every ordinal from 1 to 88 has its own case here, so a value that passed the check above
      // always either returns a binding or throws inside the switch; the return null after the
      // switch is reached only for ordinal 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          // Each case accepts exactly one tag, "layout/" plus the layout name plus "_0"; calling
          // equals on the string literal means a tag of another type, such as an Integer, simply
          // fails the comparison and leads to the IllegalArgumentException below rather than a
          // ClassCastException.
          if ("layout/about_fragment_0".equals(tag)) {
            // The constructor receives the component and the root view and the result is returned
            // directly; nothing is cached in this mapper, so every call, even for the same view,
            // creates a new binding object.
            return new AboutFragmentBindingImpl(component, view);
          }
          // Reached when the layout id is owned but the tag names another layout; the message
          // builds in the received tag through string concatenation, which calls its toString, so
          // the tag that arrived can be read off the exception.
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_navigation gives ordinal 2, a view tagged
        // "layout/activity_navigation_0" returns an ActivityNavigationBindingImpl, and the same
        // view passed with R.layout.about_fragment would instead reach case 1 and throw, because
        // "layout/about_fragment_0" does not equal that tag.
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSAPPLYADJUSTMENTDIALOGFRAGMENT: {
          if ("layout/ads_apply_adjustment_dialog_fragment_0".equals(tag)) {
            return new AdsApplyAdjustmentDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_apply_adjustment_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSAPPLYADJUSTMENTPREPARATIONFRAGMENT: {
          if ("layout/ads_apply_adjustment_preparation_fragment_0".equals(tag)) {
            return new AdsApplyAdjustmentPreparationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_apply_adjustment_preparation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSAPPLYADJUSTMENTRESULTFRAGMENT: {
          if ("layout/ads_apply_adjustment_result_fragment_0".equals(tag)) {
            return new AdsApplyAdjustmentResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_apply_adjustment_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSAPPLYADJUSTMENTUNAVAILABLEFRAGMENT: {
          if ("layout/ads_apply_adjustment_unavailable_fragment_0".equals(tag)) {
            return new AdsApplyAdjustmentUnavailableFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_apply_adjustment_unavailable_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSAVAILABILITYERRORDEVICEDISCONNECTEDFRAGMENT: {
          if ("layout/ads_availability_error_device_disconnected_fragment_0".equals(tag)) {
            return new AdsAvailabilityErrorDeviceDisconnectedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_availability_error_device_disconnected_fragment is invalid. Received: " + tag);
        }
        // The layout name here has no "_fragment" suffix, and the expected tag follows the name
        // exactly as it stands, "layout/ads_availability_error_low_battery_0"; the tag is always
        // the resource file name with the fixed prefix and "_0" appended, whatever the name looks
        // like.
        case  LAYOUT_ADSAVAILABILITYERRORLOWBATTERY: {
          if ("layout/ads_availability_error_low_battery_0".equals(tag)) {
            return new AdsAvailabilityErrorLowBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_availability_error_low_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSAVAILABILITYERRORNETWORKDISCONNECTEDFRAGMENT: {
          if ("layout/ads_availability_error_network_disconnected_fragment_0".equals(tag)) {
            return new AdsAvailabilityErrorNetworkDisconnectedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_availability_error_network_disconnected_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSAVAILABILITYERRORRESOLUTIONDIALOGFRAGMENT: {
          if ("layout/ads_availability_error_resolution_dialog_fragment_0".equals(tag)) {
            return new AdsAvailabilityErrorResolutionDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_availability_error_resolution_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSAVAILABILITYERRORUNSUPPORTEDOBJECTFRAGMENT: {
          if ("layout/ads_availability_error_unsupported_object_fragment_0".equals(tag)) {
            return new AdsAvailabilityErrorUnsupportedObjectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_availability_error_unsupported_object_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSINSIGHTSNOTENABLEDFRAGMENT: {
          if ("layout/ads_insights_not_enabled_fragment_0".equals(tag)) {
            return new AdsInsightsNotEnabledFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_insights_not_enabled_fragment is invalid. Received: " + tag);
        }
        // Dialog layouts are handled exactly like fragment layouts: same tag rule, same
        // two-argument constructor, same exception on mismatch; nothing in this mapper
        // distinguishes the kinds of screen a layout is used for.
        case  LAYOUT_ADSMESSAGEAVAILABLEDIALOGFRAGMENT: {
          if ("layout/ads_message_available_dialog_fragment_0".equals(tag)) {
            return new AdsMessageAvailableDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_message_available_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSMESSAGECENTERFRAGMENT: {
          if ("layout/ads_messagecenter_fragment_0".equals(tag)) {
            return new AdsMessagecenterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_messagecenter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSMESSAGECENTERLISTITEM: {
          if ("layout/ads_messagecenter_listitem_0".equals(tag)) {
            return new AdsMessagecenterListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_messagecenter_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSMESSAGEDETAILSFRAGMENT: {
          if ("layout/ads_messagedetails_fragment_0".equals(tag)) {
            return new AdsMessagedetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_messagedetails_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVANCEDCONTROLEQUALIZERPRESETLISTITEM: {
          if ("layout/advancedcontrol_equalizer_preset_listitem_0".equals(tag)) {
            return new AdvancedcontrolEqualizerPresetListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for advancedcontrol_equalizer_preset_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVANCEDCONTROLLAUNCHER: {
          if ("layout/advancedcontrol_launcher_0".equals(tag)) {
            return new AdvancedcontrolLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for advancedcontrol_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLSINGLEFRAGMENTACTIVITY: {
          if ("layout/all_singlefragment_activity_0".equals(tag)) {
            return new AllSinglefragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_singlefragment_activity is invalid. Received: " + tag);
        }
        // analytics_fragment (20) and analytics_reset_confirmation_dialog (21) share a prefix but
        // have distinct tags; since equals compares the full strings, a view carrying one tag can
        // never satisfy the other case.
        case  LAYOUT_ANALYTICSFRAGMENT: {
          if ("layout/analytics_fragment_0".equals(tag)) {
            return new AnalyticsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for analytics_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANALYTICSRESETCONFIRMATIONDIALOG: {
          if ("layout/analytics_reset_confirmation_dialog_0".equals(tag)) {
            return new AnalyticsResetConfirmationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for analytics_reset_confirmation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_APPMODEHELPFRAGMENT: {
          if ("layout/app_mode_help_fragment_0".equals(tag)) {
            return new AppModeHelpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_mode_help_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSETTINGSPRIVACYPOLICYFRAGMENT: {
          if ("layout/appsettings_privacypolicy_fragment_0".equals(tag)) {
            return new AppsettingsPrivacypolicyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appsettings_privacypolicy_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOONFRAGMENT: {
          if ("layout/auto_on_fragment_0".equals(tag)) {
            return new AutoOnFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_on_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYSTATEDIALOGFRAGMENT: {
          if ("layout/batterystate_dialogfragment_0".equals(tag)) {
            return new BatterystateDialogfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for batterystate_dialogfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DATASHARINGFRAGMENT: {
          if ("layout/datasharing_fragment_0".equals(tag)) {
            return new DatasharingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for datasharing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMOBAREMULATIONDATASETSELECTIONFRAGMENT: {
          if ("layout/demobar_emulationdatasetselection_fragment_0".equals(tag)) {
            return new DemobarEmulationdatasetselectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for demobar_emulationdatasetselection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMOBARFRAGMENT: {
          if ("layout/demobar_fragment_0".equals(tag)) {
            return new DemobarFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for demobar_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMOMODEEXITDIALOG: {
          if ("layout/demomodeexit_dialog_0".equals(tag)) {
            return new DemomodeexitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for demomodeexit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVELOPERANALYTICSFRAGMENT: {
          if ("layout/developer_analytics_fragment_0".equals(tag)) {
            return new DeveloperAnalyticsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for developer_analytics_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVELOPERINSIGHTSFRAGMENT: {
          if ("layout/developer_insights_fragment_0".equals(tag)) {
            return new DeveloperInsightsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for developer_insights_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVELOPERRATINGSFRAGMENT: {
          if ("layout/developer_ratings_fragment_0".equals(tag)) {
            return new DeveloperRatingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for developer_ratings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVELOPERMENUFRAGMENT: {
          if ("layout/developermenu_fragment_0".equals(tag)) {
            return new DevelopermenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for developermenu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DISABLEALLWIRELESSPROTOCOLSCONFIRMATIONDIALOG: {
          if ("layout/disable_all_wireless_protocols_confirmation_dialog_0".equals(tag)) {
            return new DisableAllWirelessProtocolsConfirmationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for disable_all_wireless_protocols_confirmation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROGRAMFRAGMENT: {
          if ("layout/edit_program_fragment_0".equals(tag)) {
            return new EditProgramFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_program_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORDIALOGFRAGMENT: {
          if ("layout/error_dialogfragment_0".equals(tag)) {
            return new ErrorDialogfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_dialogfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FDAWARNINGFRAGMENT: {
          if ("layout/fda_warning_fragment_0".equals(tag)) {
            return new FdaWarningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fda_warning_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FILESYSTEMFRAGMENT: {
          if ("layout/filesystem_fragment_0".equals(tag)) {
            return new FilesystemFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filesystem_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FXDIALOGFRAGMENT: {
          if ("layout/fx_dialogfragment_0".equals(tag)) {
            return new FxDialogfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fx_dialogfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HDALIGNMENTSYNCHRONIZABLEDIALOGFRAGMENT: {
          if ("layout/hdalignment_synchronizable_dialogfragment_0".equals(tag)) {
            return new HdalignmentSynchronizableDialogfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hdalignment_synchronizable_dialogfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HEARINGDEVICESTATUSCONTAINER: {
          if ("layout/hearingdevicestatus_container_0".equals(tag)) {
            return new HearingdevicestatusContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hearingdevicestatus_container is invalid. Received: " + tag);
        }
        case  LAYOUT_HEARINGDEVICESTATUSFRAGMENT: {
          if ("layout/hearingdevicestatus_fragment_0".equals(tag)) {
            return new HearingdevicestatusFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hearingdevicestatus_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HEARINGDEVICESTATUSLEFT: {
          if ("layout/hearingdevicestatus_left_0".equals(tag)) {
            return new HearingdevicestatusLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hearingdevicestatus_left is invalid. Received: " + tag);
        }
        // A view tagged "layout/hearingdevicestatus_left_0" but passed with
        // R.layout.hearingdevicestatus_right reaches this case with ordinal 44, fails the
        // comparison and throws, the message naming hearingdevicestatus_right and showing the left
        // tag.
        case  LAYOUT_HEARINGDEVICESTATUSRIGHT: {
          if ("layout/hearingdevicestatus_right_0".equals(tag)) {
            return new HearingdevicestatusRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hearingdevicestatus_right is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTATEFRAGMENT: {
          if ("layout/histate_fragment_0".equals(tag)) {
            return new HistateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for histate_fragment is invalid. Received: " + tag);
        }
        // As with every case, the binding is created per call; binding several inflated copies of
        // this item layout yields several independent HistateItemBindingImpl objects, each
        // wrapping its own root view.
        case  LAYOUT_HISTATEITEM: {
          if ("layout/histate_item_0".equals(tag)) {
            return new HistateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for histate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IDLEDIALOGFRAGMENT: {
          if ("layout/idle_dialogfragment_0".equals(tag)) {
            return new IdleDialogfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for idle_dialogfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INSIGHTSACTIVATIONFRAGMENT: {
          if ("layout/insights_activation_fragment_0".equals(tag)) {
            return new InsightsActivationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insights_activation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INSIGHTSACTIVATIONPRIVACYPOLICYFRAGMENT: {
          if ("layout/insights_activation_privacypolicy_fragment_0".equals(tag)) {
            return new InsightsActivationPrivacypolicyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insights_activation_privacypolicy_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INSIGHTSPOINT: {
          if ("layout/insights_point_0".equals(tag)) {
            return new InsightsPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insights_point is invalid. Received: " + tag);
        }
        case  LAYOUT_INTRODUCTIONPRIVACYPOLICYFRAGMENT: {
          if ("layout/introduction_privacypolicy_fragment_0".equals(tag)) {
            return new IntroductionPrivacypolicyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for introduction_privacypolicy_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONERRORFRAGMENT: {
          if ("layout/location_error_fragment_0".equals(tag)) {
            return new LocationErrorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_error_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONFDAWARNINGFRAGMENT: {
          if ("layout/location_fda_warning_fragment_0".equals(tag)) {
            return new LocationFdaWarningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_fda_warning_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONPERMISSIONFRAGMENT: {
          if ("layout/location_permission_fragment_0".equals(tag)) {
            return new LocationPermissionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_permission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGEDEVICESFRAGMENT: {
          if ("layout/managedevices_fragment_0".equals(tag)) {
            return new ManagedevicesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for managedevices_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGEDEVICESLISTITEM: {
          if ("layout/managedevices_listitem_0".equals(tag)) {
            return new ManagedevicesListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for managedevices_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEBOXDIALOGFRAGMENT: {
          if ("layout/messagebox_dialogfragment_0".equals(tag)) {
            return new MessageboxDialogfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for messagebox_dialogfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_METRICSFRAGMENT: {
          if ("layout/metrics_fragment_0".equals(tag)) {
            return new MetricsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metrics_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_METRICSLISTITEM: {
          if ("layout/metrics_listitem_0".equals(tag)) {
            return new MetricsListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metrics_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONTOOLBAR: {
          if ("layout/navigation_toolbar_0".equals(tag)) {
            return new NavigationToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCONNECTIONFRAGMENT: {
          if ("layout/noconnection_fragment_0".equals(tag)) {
            return new NoconnectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for noconnection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSPERMISSIONFRAGMENT: {
          if ("layout/notifications_permission_fragment_0".equals(tag)) {
            return new NotificationsPermissionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_permission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGACTIVITYNAVIGATION: {
          if ("layout/onboarding_activity_navigation_0".equals(tag)) {
            return new OnboardingActivityNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_activity_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGFRAGMENT: {
          if ("layout/onboarding_fragment_0".equals(tag)) {
            return new OnboardingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONALAPPPROGRAMPREVIEWFRAGMENT: {
          if ("layout/optional_app_program_preview_fragment_0".equals(tag)) {
            return new OptionalAppProgramPreviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for optional_app_program_preview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGBLUETOOTHINSTRUCTIONSFRAGMENT: {
          if ("layout/pairing_bluetoothinstructions_fragment_0".equals(tag)) {
            return new PairingBluetoothinstructionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_bluetoothinstructions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGCOMPLETEDFRAGMENT: {
          if ("layout/pairing_completed_fragment_0".equals(tag)) {
            return new PairingCompletedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_completed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGCONNECTINGFRAGMENT: {
          if ("layout/pairing_connecting_fragment_0".equals(tag)) {
            return new PairingConnectingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_connecting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGDISCOVERYFRAGMENT: {
          if ("layout/pairing_discovery_fragment_0".equals(tag)) {
            return new PairingDiscoveryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_discovery_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGDISCOVERYHELPDIALOGFRAGMENT: {
          if ("layout/pairing_discoveryhelp_dialogfragment_0".equals(tag)) {
            return new PairingDiscoveryhelpDialogfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_discoveryhelp_dialogfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGENABLEBLUETOOTHFRAGMENT: {
          if ("layout/pairing_enablebluetooth_fragment_0".equals(tag)) {
            return new PairingEnablebluetoothFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_enablebluetooth_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGERRORFRAGMENT: {
          if ("layout/pairing_error_fragment_0".equals(tag)) {
            return new PairingErrorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_error_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGINCOMPATIBLEDEVICEDIALOGFRAGMENT: {
          if ("layout/pairing_incompatibledevice_dialogfragment_0".equals(tag)) {
            return new PairingIncompatibledeviceDialogfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_incompatibledevice_dialogfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGINSTRUCTIONSFRAGMENT: {
          if ("layout/pairing_instructions_fragment_0".equals(tag)) {
            return new PairingInstructionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_instructions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGINTRODUCTIONFRAGMENT: {
          if ("layout/pairing_introduction_fragment_0".equals(tag)) {
            return new PairingIntroductionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_introduction_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPOLICYCOMMON: {
          if ("layout/privacypolicy_common_0".equals(tag)) {
            // The only case here that passes a View array: the single root view is wrapped in a
            // one-element array, so the same PrivacypolicyCommonBindingImpl constructor serves
            // both this overload and the View[] overload, which passes its full array.
            return new PrivacypolicyCommonBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for privacypolicy_common is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMCUSTOMISATIONFRAGMENT: {
          if ("layout/program_customisation_fragment_0".equals(tag)) {
            return new ProgramCustomisationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_customisation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMDETAILSFRAGMENT: {
          if ("layout/programdetails_fragment_0".equals(tag)) {
            return new ProgramdetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for programdetails_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGDEACTIVATIONDIALOGFRAGMENT: {
          if ("layout/ratingdeactivation_dialogfragment_0".equals(tag)) {
            return new RatingdeactivationDialogfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ratingdeactivation_dialogfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTECONTROLFRAGMENT: {
          if ("layout/remotecontrol_fragment_0".equals(tag)) {
            return new RemotecontrolFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remotecontrol_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTAPPMODEFRAGMENT: {
          if ("layout/select_app_mode_fragment_0".equals(tag)) {
            return new SelectAppModeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_app_mode_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSPINNERFRAGMENT: {
          if ("layout/settings_spinner_fragment_0".equals(tag)) {
            return new SettingsSpinnerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_spinner_fragment is invalid. Received: " + tag);
        }
        // singlefragment_toolbar (83) and singlefragment_toolbar_activity (84) have tags differing
        // only in the "_activity" part; equals demands the whole string, so
        // "layout/singlefragment_toolbar_activity_0" fails this case even though it starts with
        // the accepted prefix.
        case  LAYOUT_SINGLEFRAGMENTTOOLBAR: {
          if ("layout/singlefragment_toolbar_0".equals(tag)) {
            return new SinglefragmentToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for singlefragment_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEFRAGMENTTOOLBARACTIVITY: {
          if ("layout/singlefragment_toolbar_activity_0".equals(tag)) {
            return new SinglefragmentToolbarActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for singlefragment_toolbar_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TAPCONTROLBUTTON: {
          if ("layout/tap_control_button_0".equals(tag)) {
            return new TapControlButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tap_control_button is invalid. Received: " + tag);
        }
        case  LAYOUT_TAPCONTROLFRAGMENT: {
          if ("layout/tap_control_fragment_0".equals(tag)) {
            return new TapControlFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tap_control_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNONLOCATIONFRAGMENT: {
          if ("layout/turn_on_location_fragment_0".equals(tag)) {
            return new TurnOnLocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for turn_on_location_fragment is invalid. Received: " + tag);
        }
        // The last case, ordinal 88; with it all 88 ordinals stored in INTERNAL_LAYOUT_ID_LOOKUP
        // are covered, which is why control can leave the switch only when no case matched, that
        // is, never for a positive ordinal.
        case  LAYOUT_WIDEBANDFRAGMENT: {
          if ("layout/wideband_fragment_0".equals(tag)) {
            return new WidebandFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wideband_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the ordinal is 0, because every positive ordinal returns or throws inside
    // the switch; null here tells the caller that layoutId is not one of this mapper's 88 layouts.
    return null;
  }

  /**
   * Variant for a binding whose root consists of several views. Only privacypolicy_common is
   * handled: an unknown layout id returns null, and any other owned layout still has its first
   * view's tag checked for null, then falls out of the switch and also returns null. For example,
   * R.layout.privacypolicy_common with views[0] tagged "layout/privacypolicy_common_0" returns a
   * PrivacypolicyCommonBindingImpl built from the whole array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before anything else is read, which guarantees that
    // views[0] below is a valid index; an array of length 1 is accepted and behaves like the
    // single-view call for this layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same rule as in the single-view overload: a missing resource id yields 0 and
    // skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked here; the tags of later views in the array are not
      // read by this method, and views[0] itself must be non-null or the getTag call throws
      // NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has a single case: ordinal 76 takes it, and any other positive ordinal, for
      // example 1 for about_fragment, drops through to the final return null without an exception,
      // once the tag passed the null check above.
      switch(localizedLayoutId) {
        case  LAYOUT_PRIVACYPOLICYCOMMON: {
          if ("layout/privacypolicy_common_0".equals(tag)) {
            // The whole array, not only views[0], is handed to the binding, so every view the
            // caller passed becomes part of it.
            return new PrivacypolicyCommonBindingImpl(component, views);
          }
          // Same failure rule as the single-view path: an owned layout with a non-matching tag
          // throws instead of returning null, and the message shows the tag found on views[0].
          throw new IllegalArgumentException("The tag for privacypolicy_common is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id and for every owned layout other than privacypolicy_common,
    // so null here does not by itself mean the layout id was unknown.
    return null;
  }

  /**
   * Reverse lookup from a view tag, such as "layout/histate_item_0", to its R.layout id, the same
   * id that getDataBinder would then accept for that tag. Null input and unknown tags both give 0,
   * so callers cannot tell them apart and must read 0 as "not a layout of this mapper".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null here, since no null key is ever stored, so both
    // routes end in 0; the explicit check just returns before the nested table is touched.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's initialization,
    // so its 88 entries are filled the first time any tag is resolved, separately from the outer
    // class's static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes the Integer only when an entry was found; unboxing a null Integer
    // would throw NullPointerException, so an unknown tag safely becomes 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric binding id: 156 gives "viewModel", 0 gives "_all". Ids
   * outside 0 to 158 give null, since SparseArray.get returns null for missing keys, and this
   * method adds no fallback or exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup on its own, apart from InnerLayoutIdLookup, so
    // resolving a property name never fills the tag table and resolving a tag never fills this
    // one.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers whose layouts and ids this one does not cover, in the order they
   * were added. Each call allocates a new list and new mapper instances; nothing is cached, so
   * callers that want to reuse the result must keep it themselves.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 equals the number of entries added below, so the list is filled without growing
    // its backing array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper from the androidx data binding library is added first; its fully
    // qualified name is needed because its simple name, DataBinderMapperImpl, is the same as this
    // class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from another module's userinterface package, again written with its fully qualified
    // name because it too is called DataBinderMapperImpl; it is the second and last entry, so the
    // returned list always holds exactly these two.
    result.add(new com.galvemex.logan.userinterface.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in its own nested class, so the table is built only when
   * convertBrIdToString first needs it. Keys run contiguously from 0 to 158, and names are in
   * character-code order, which places upper-case letters before lower-case ones.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps the int keys unboxed; the capacity of 159 equals the 159 entries put
     * below, keys 0 through 158, so filling the table need not grow it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(159);

    static {
      // Id 0 names "_all", which the data binding library uses to mean every property at once; the
      // underscore (0x5F) sorts before every lower-case letter, so it comes first in this
      // ordering.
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
      // "eMonitoringEnabled" and "eMonitoringVisible" (49, 50) precede "emonitoringSupported" (51)
      // because the upper-case M (0x4D) sorts before the lower-case m (0x6D); the two spellings
      // are distinct names with distinct ids.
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
      // "hiStateLeft" (70) and "hiStateRight" (71) come before "histate" (72) for the same reason,
      // upper-case S before lower-case s, so the three similar names map to three different ids.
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
      // "isVideoVisible" (85) precedes "issueName" (86) because upper-case V sorts before
      // lower-case s; the lookup only needs each id to map to one name, so this ordering has no
      // effect on results.
      sKeys.put(85, "isVideoVisible");
      sKeys.put(86, "issueName");
      sKeys.put(87, "lastVisitDate");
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
      // "leftSharedClientData"-style pairs, like "rightSharedClientData" (131) and
      // "rightSharedClientDataText" (132), sit next to each other because a name that is a prefix
      // of another sorts first.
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
      // The last entry, id 158; convertBrIdToString(159) or any higher id finds no key and returns
      // null.
      sKeys.put(158, "wideBandEnabled");
    }
  }

  /**
   * Tag-string to resource-id table used only by getLayoutId. It holds the same 88 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and each key equals the tag that the matching getDataBinder case
   * accepts, so a tag resolved here leads back to a layoutId whose case accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap is used because the keys are strings, with the resource ids stored as boxed
     * Integers; the initial capacity 88 is the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key is "layout/" plus the file name plus "_0", the same literal the matching
      // getDataBinder case compares with; about_fragment maps here to R.layout.about_fragment,
      // which the outer table maps to ordinal 1, closing the round trip from tag to binding.
      sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
      sKeys.put("layout/activity_navigation_0", R.layout.activity_navigation);
      sKeys.put("layout/ads_apply_adjustment_dialog_fragment_0", R.layout.ads_apply_adjustment_dialog_fragment);
      sKeys.put("layout/ads_apply_adjustment_preparation_fragment_0", R.layout.ads_apply_adjustment_preparation_fragment);
      sKeys.put("layout/ads_apply_adjustment_result_fragment_0", R.layout.ads_apply_adjustment_result_fragment);
      sKeys.put("layout/ads_apply_adjustment_unavailable_fragment_0", R.layout.ads_apply_adjustment_unavailable_fragment);
      sKeys.put("layout/ads_availability_error_device_disconnected_fragment_0", R.layout.ads_availability_error_device_disconnected_fragment);
      sKeys.put("layout/ads_availability_error_low_battery_0", R.layout.ads_availability_error_low_battery);
      sKeys.put("layout/ads_availability_error_network_disconnected_fragment_0", R.layout.ads_availability_error_network_disconnected_fragment);
      sKeys.put("layout/ads_availability_error_resolution_dialog_fragment_0", R.layout.ads_availability_error_resolution_dialog_fragment);
      sKeys.put("layout/ads_availability_error_unsupported_object_fragment_0", R.layout.ads_availability_error_unsupported_object_fragment);
      sKeys.put("layout/ads_insights_not_enabled_fragment_0", R.layout.ads_insights_not_enabled_fragment);
      sKeys.put("layout/ads_message_available_dialog_fragment_0", R.layout.ads_message_available_dialog_fragment);
      sKeys.put("layout/ads_messagecenter_fragment_0", R.layout.ads_messagecenter_fragment);
      sKeys.put("layout/ads_messagecenter_listitem_0", R.layout.ads_messagecenter_listitem);
      sKeys.put("layout/ads_messagedetails_fragment_0", R.layout.ads_messagedetails_fragment);
      sKeys.put("layout/advancedcontrol_equalizer_preset_listitem_0", R.layout.advancedcontrol_equalizer_preset_listitem);
      sKeys.put("layout/advancedcontrol_launcher_0", R.layout.advancedcontrol_launcher);
      sKeys.put("layout/all_singlefragment_activity_0", R.layout.all_singlefragment_activity);
      sKeys.put("layout/analytics_fragment_0", R.layout.analytics_fragment);
      sKeys.put("layout/analytics_reset_confirmation_dialog_0", R.layout.analytics_reset_confirmation_dialog);
      sKeys.put("layout/app_mode_help_fragment_0", R.layout.app_mode_help_fragment);
      sKeys.put("layout/appsettings_privacypolicy_fragment_0", R.layout.appsettings_privacypolicy_fragment);
      sKeys.put("layout/auto_on_fragment_0", R.layout.auto_on_fragment);
      sKeys.put("layout/batterystate_dialogfragment_0", R.layout.batterystate_dialogfragment);
      sKeys.put("layout/datasharing_fragment_0", R.layout.datasharing_fragment);
      sKeys.put("layout/demobar_emulationdatasetselection_fragment_0", R.layout.demobar_emulationdatasetselection_fragment);
      sKeys.put("layout/demobar_fragment_0", R.layout.demobar_fragment);
      sKeys.put("layout/demomodeexit_dialog_0", R.layout.demomodeexit_dialog);
      sKeys.put("layout/developer_analytics_fragment_0", R.layout.developer_analytics_fragment);
      sKeys.put("layout/developer_insights_fragment_0", R.layout.developer_insights_fragment);
      sKeys.put("layout/developer_ratings_fragment_0", R.layout.developer_ratings_fragment);
      sKeys.put("layout/developermenu_fragment_0", R.layout.developermenu_fragment);
      sKeys.put("layout/disable_all_wireless_protocols_confirmation_dialog_0", R.layout.disable_all_wireless_protocols_confirmation_dialog);
      sKeys.put("layout/edit_program_fragment_0", R.layout.edit_program_fragment);
      sKeys.put("layout/error_dialogfragment_0", R.layout.error_dialogfragment);
      sKeys.put("layout/fda_warning_fragment_0", R.layout.fda_warning_fragment);
      sKeys.put("layout/filesystem_fragment_0", R.layout.filesystem_fragment);
      sKeys.put("layout/fx_dialogfragment_0", R.layout.fx_dialogfragment);
      sKeys.put("layout/hdalignment_synchronizable_dialogfragment_0", R.layout.hdalignment_synchronizable_dialogfragment);
      sKeys.put("layout/hearingdevicestatus_container_0", R.layout.hearingdevicestatus_container);
      sKeys.put("layout/hearingdevicestatus_fragment_0", R.layout.hearingdevicestatus_fragment);
      sKeys.put("layout/hearingdevicestatus_left_0", R.layout.hearingdevicestatus_left);
      sKeys.put("layout/hearingdevicestatus_right_0", R.layout.hearingdevicestatus_right);
      sKeys.put("layout/histate_fragment_0", R.layout.histate_fragment);
      sKeys.put("layout/histate_item_0", R.layout.histate_item);
      sKeys.put("layout/idle_dialogfragment_0", R.layout.idle_dialogfragment);
      sKeys.put("layout/insights_activation_fragment_0", R.layout.insights_activation_fragment);
      sKeys.put("layout/insights_activation_privacypolicy_fragment_0", R.layout.insights_activation_privacypolicy_fragment);
      sKeys.put("layout/insights_point_0", R.layout.insights_point);
      sKeys.put("layout/introduction_privacypolicy_fragment_0", R.layout.introduction_privacypolicy_fragment);
      sKeys.put("layout/location_error_fragment_0", R.layout.location_error_fragment);
      sKeys.put("layout/location_fda_warning_fragment_0", R.layout.location_fda_warning_fragment);
      sKeys.put("layout/location_permission_fragment_0", R.layout.location_permission_fragment);
      sKeys.put("layout/managedevices_fragment_0", R.layout.managedevices_fragment);
      sKeys.put("layout/managedevices_listitem_0", R.layout.managedevices_listitem);
      sKeys.put("layout/messagebox_dialogfragment_0", R.layout.messagebox_dialogfragment);
      sKeys.put("layout/metrics_fragment_0", R.layout.metrics_fragment);
      sKeys.put("layout/metrics_listitem_0", R.layout.metrics_listitem);
      sKeys.put("layout/navigation_toolbar_0", R.layout.navigation_toolbar);
      sKeys.put("layout/noconnection_fragment_0", R.layout.noconnection_fragment);
      sKeys.put("layout/notifications_permission_fragment_0", R.layout.notifications_permission_fragment);
      sKeys.put("layout/onboarding_activity_navigation_0", R.layout.onboarding_activity_navigation);
      sKeys.put("layout/onboarding_fragment_0", R.layout.onboarding_fragment);
      sKeys.put("layout/optional_app_program_preview_fragment_0", R.layout.optional_app_program_preview_fragment);
      sKeys.put("layout/pairing_bluetoothinstructions_fragment_0", R.layout.pairing_bluetoothinstructions_fragment);
      sKeys.put("layout/pairing_completed_fragment_0", R.layout.pairing_completed_fragment);
      sKeys.put("layout/pairing_connecting_fragment_0", R.layout.pairing_connecting_fragment);
      sKeys.put("layout/pairing_discovery_fragment_0", R.layout.pairing_discovery_fragment);
      sKeys.put("layout/pairing_discoveryhelp_dialogfragment_0", R.layout.pairing_discoveryhelp_dialogfragment);
      sKeys.put("layout/pairing_enablebluetooth_fragment_0", R.layout.pairing_enablebluetooth_fragment);
      sKeys.put("layout/pairing_error_fragment_0", R.layout.pairing_error_fragment);
      sKeys.put("layout/pairing_incompatibledevice_dialogfragment_0", R.layout.pairing_incompatibledevice_dialogfragment);
      sKeys.put("layout/pairing_instructions_fragment_0", R.layout.pairing_instructions_fragment);
      sKeys.put("layout/pairing_introduction_fragment_0", R.layout.pairing_introduction_fragment);
      // Both getDataBinder overloads accept this tag, so
      // getLayoutId("layout/privacypolicy_common_0") returns an id usable with either the
      // single-view or the View[] call.
      sKeys.put("layout/privacypolicy_common_0", R.layout.privacypolicy_common);
      sKeys.put("layout/program_customisation_fragment_0", R.layout.program_customisation_fragment);
      sKeys.put("layout/programdetails_fragment_0", R.layout.programdetails_fragment);
      sKeys.put("layout/ratingdeactivation_dialogfragment_0", R.layout.ratingdeactivation_dialogfragment);
      sKeys.put("layout/remotecontrol_fragment_0", R.layout.remotecontrol_fragment);
      sKeys.put("layout/select_app_mode_fragment_0", R.layout.select_app_mode_fragment);
      sKeys.put("layout/settings_spinner_fragment_0", R.layout.settings_spinner_fragment);
      sKeys.put("layout/singlefragment_toolbar_0", R.layout.singlefragment_toolbar);
      sKeys.put("layout/singlefragment_toolbar_activity_0", R.layout.singlefragment_toolbar_activity);
      sKeys.put("layout/tap_control_button_0", R.layout.tap_control_button);
      sKeys.put("layout/tap_control_fragment_0", R.layout.tap_control_fragment);
      sKeys.put("layout/turn_on_location_fragment_0", R.layout.turn_on_location_fragment);
      // The last of the 88 entries; any tag not listed here, including one with a different suffix
      // such as "_1", makes getLayoutId return 0.
      sKeys.put("layout/wideband_fragment_0", R.layout.wideband_fragment);
    }
  }
}
