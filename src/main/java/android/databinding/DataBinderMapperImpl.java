/*
 * Turns an inflated layout's root view into its typed binding object for the Android data binding
 * library, and answers the library's reverse lookups. A layout resource id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local key. The switch in getDataBinder then checks the root
 * view's tag string and constructs the binding class for that layout. getLayoutId maps a tag
 * string back to a resource id through InnerLayoutIdLookup, and convertBrIdToString maps a binding
 * variable id to its name through the InnerBrLookup array. The constants, the two tables and the
 * switch must stay in step, because a layout present in one place but absent from another makes
 * the lookups return null or 0 instead of a binding.
 */
package android.databinding;

import android.view.View;

import com.galvemex.hansaton.rcapp.R;
import com.galvemex.mobileapps.userinterface.databinding.AboutFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.AllSinglefragmentActivityBinding;
import com.galvemex.mobileapps.userinterface.databinding.AnalyticsFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.AnalyticsResetConfirmationDialogBinding;
import com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.AppsettingsPrivacypolicyFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.AutoOnFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.BatterystateDialogfragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.DatasharingFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.DemobarEmulationdatasetselectionFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.DemobarFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.DemomodeexitDialogBinding;
import com.galvemex.mobileapps.userinterface.databinding.DeveloperAnalyticsFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.DevelopermenuFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.DisableAllWirelessProtocolsConfirmationDialogBinding;
import com.galvemex.mobileapps.userinterface.databinding.EditProgramFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.ErrorDialogfragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.FxresponseDialogfragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.HdalignmentActiveprogramDialogfragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.HearingaidsFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusLeftFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusRightFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.HistateFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.HistateItemBinding;
import com.galvemex.mobileapps.userinterface.databinding.IdleDialogfragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.IntroductionPrivacypolicyFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesDialogfragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesListitemBinding;
import com.galvemex.mobileapps.userinterface.databinding.MessageboxDialogfragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.MetricsListitemBinding;
import com.galvemex.mobileapps.userinterface.databinding.NoconnectionFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.OnboardingFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PairingBluetoothinstructionsFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PairingCompletedFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PairingConnectingFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PairingDiscoveryFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PairingDiscoveryhelpDialogfragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PairingEnablebluetoothFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PairingEnablelocationFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PairingErrorFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PairingIncompatibledeviceDialogfragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PairingInstructionsFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PairingIntroductionFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.PrivacypolicyCommonBinding;
import com.galvemex.mobileapps.userinterface.databinding.ProgramdetailsFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.ProgramsFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.ProgramsProgramlistListitemBinding;
import com.galvemex.mobileapps.userinterface.databinding.RemotecontrolFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.RemotecontrolToolbarBinding;
import com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.SettingsSpinnerFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.SinglefragmentToolbarActivityBinding;
import com.galvemex.mobileapps.userinterface.databinding.SinglefragmentToolbarBinding;
import com.galvemex.mobileapps.userinterface.databinding.TutorialFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.TutorialpageFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.UsageFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistclosedFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistopenFragmentBinding;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistopenListitemBinding;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolSildeselectionBinding;
import com.galvemex.mobileapps.userinterface.databinding.WidebandFragmentBinding;

/**
 * Holds no instance state: every lookup reads static tables that are filled once during class
 * initialization, so any instance gives the same answers. It extends DataBinderMapper and
 * overrides four of its lookup methods, two of them overloads of getDataBinder.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * Local case keys for the switch in getDataBinder, numbered upward from 1. They start at 1, not
   * 0, because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0
   * as an unknown layout; a constant equal to 0 would make its layout unreachable. Each value must
   * be distinct, since two equal case labels in one switch do not compile.
   */
  private static final int LAYOUT_DATASHARINGFRAGMENT = 1;
  private static final int LAYOUT_DEMOMODEEXITDIALOG = 2;
  private static final int LAYOUT_ABOUTFRAGMENT = 3;
  private static final int LAYOUT_ADVANCEDCONTROLFRAGMENT = 4;
  private static final int LAYOUT_ALLSINGLEFRAGMENTACTIVITY = 5;
  private static final int LAYOUT_ANALYTICSFRAGMENT = 6;
  private static final int LAYOUT_ANALYTICSRESETCONFIRMATIONDIALOG = 7;
  private static final int LAYOUT_APPSETTINGSFRAGMENT = 8;
  private static final int LAYOUT_APPSETTINGSPRIVACYPOLICYFRAGMENT = 9;
  private static final int LAYOUT_AUTOONFRAGMENT = 10;
  private static final int LAYOUT_BATTERYSTATEDIALOGFRAGMENT = 11;
  /**
   * The constants, the puts in the static block and the cases in the switch list the layouts in
   * the same sequence. Comparing the three lists side by side therefore shows quickly when one of
   * them is missing an entry.
   */
  private static final int LAYOUT_DEMOBAREMULATIONDATASETSELECTIONFRAGMENT = 12;
  private static final int LAYOUT_DEMOBARFRAGMENT = 13;
  private static final int LAYOUT_DEVELOPERANALYTICSFRAGMENT = 14;
  private static final int LAYOUT_DEVELOPERMENUFRAGMENT = 15;
  /**
   * A long layout name only lengthens the constant's identifier; the key itself is just the next
   * number, 16, and takes part in no string comparison.
   */
  private static final int LAYOUT_DISABLEALLWIRELESSPROTOCOLSCONFIRMATIONDIALOG = 16;
  private static final int LAYOUT_EDITPROGRAMFRAGMENT = 17;
  private static final int LAYOUT_ERRORDIALOGFRAGMENT = 18;
  private static final int LAYOUT_FXRESPONSEDIALOGFRAGMENT = 19;
  private static final int LAYOUT_HDALIGNMENTACTIVEPROGRAMDIALOGFRAGMENT = 20;
  private static final int LAYOUT_HEARINGAIDSFRAGMENT = 21;
  private static final int LAYOUT_HEARINGDEVICESTATUSLEFTFRAGMENT = 22;
  private static final int LAYOUT_HEARINGDEVICESTATUSRIGHTFRAGMENT = 23;
  private static final int LAYOUT_HISTATEFRAGMENT = 24;
  private static final int LAYOUT_HISTATEITEM = 25;
  private static final int LAYOUT_IDLEDIALOGFRAGMENT = 26;
  private static final int LAYOUT_INTRODUCTIONPRIVACYPOLICYFRAGMENT = 27;
  private static final int LAYOUT_MANAGEDEVICESDIALOGFRAGMENT = 28;
  private static final int LAYOUT_MANAGEDEVICESFRAGMENT = 29;
  private static final int LAYOUT_MANAGEDEVICESLISTITEM = 30;
  private static final int LAYOUT_MESSAGEBOXDIALOGFRAGMENT = 31;
  private static final int LAYOUT_METRICSFRAGMENT = 32;
  private static final int LAYOUT_METRICSLISTITEM = 33;
  private static final int LAYOUT_NOCONNECTIONFRAGMENT = 34;
  private static final int LAYOUT_ONBOARDINGFRAGMENT = 35;
  private static final int LAYOUT_PAIRINGBLUETOOTHINSTRUCTIONSFRAGMENT = 36;
  private static final int LAYOUT_PAIRINGCOMPLETEDFRAGMENT = 37;
  private static final int LAYOUT_PAIRINGCONNECTINGFRAGMENT = 38;
  private static final int LAYOUT_PAIRINGDISCOVERYFRAGMENT = 39;
  private static final int LAYOUT_PAIRINGDISCOVERYHELPDIALOGFRAGMENT = 40;
  private static final int LAYOUT_PAIRINGENABLEBLUETOOTHFRAGMENT = 41;
  private static final int LAYOUT_PAIRINGENABLELOCATIONFRAGMENT = 42;
  private static final int LAYOUT_PAIRINGERRORFRAGMENT = 43;
  private static final int LAYOUT_PAIRINGINCOMPATIBLEDEVICEDIALOGFRAGMENT = 44;
  private static final int LAYOUT_PAIRINGINSTRUCTIONSFRAGMENT = 45;
  private static final int LAYOUT_PAIRINGINTRODUCTIONFRAGMENT = 46;
  /**
   * privacypolicy_common is the only layout whose binding class is built from a View array, and
   * that holds in both getDataBinder overloads; its switch case wraps the single root view before
   * constructing the binding.
   */
  private static final int LAYOUT_PRIVACYPOLICYCOMMON = 47;
  private static final int LAYOUT_PROGRAMDETAILSFRAGMENT = 48;
  private static final int LAYOUT_PROGRAMSFRAGMENT = 49;
  private static final int LAYOUT_PROGRAMSPROGRAMLISTLISTITEM = 50;
  private static final int LAYOUT_REMOTECONTROLFRAGMENT = 51;
  private static final int LAYOUT_REMOTECONTROLTOOLBAR = 52;
  private static final int LAYOUT_SETTINGSFRAGMENT = 53;
  private static final int LAYOUT_SETTINGSSPINNERFRAGMENT = 54;
  private static final int LAYOUT_SINGLEFRAGMENTTOOLBAR = 55;
  private static final int LAYOUT_SINGLEFRAGMENTTOOLBARACTIVITY = 56;
  private static final int LAYOUT_TUTORIALFRAGMENT = 57;
  private static final int LAYOUT_TUTORIALPAGEFRAGMENT = 58;
  private static final int LAYOUT_USAGEFRAGMENT = 59;
  private static final int LAYOUT_VOLUMECONTROLFRAGMENT = 60;
  private static final int LAYOUT_VOLUMECONTROLPROGRAMLISTCLOSEDFRAGMENT = 61;
  private static final int LAYOUT_VOLUMECONTROLPROGRAMLISTOPENFRAGMENT = 62;
  private static final int LAYOUT_VOLUMECONTROLPROGRAMLISTOPENLISTITEM = 63;
  private static final int LAYOUT_VOLUMECONTROLSILDESELECTION = 64;
  /**
   * The highest key, 65, equals the number of layouts and the initial capacity given to both
   * lookup tables. A new layout needs a constant 66, a put in the static block, a switch case and
   * a tag entry in InnerLayoutIdLookup; if any one of these is missing, that layout resolves to
   * null or 0.
   */
  private static final int LAYOUT_WIDEBANDFRAGMENT = 65;

  // Maps generated layout resource ids to the local case constants above.
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(65);

  static {
    // Filled once when the class is initialized, before any method can run. Keys are the app's
    // R.layout resource ids, which are large and not contiguous, so a SparseIntArray is used
    // rather than an array indexed by id. Example: when getDataBinder receives
    // R.layout.datasharing_fragment, this entry makes the lookup yield 1, and the switch takes the
    // LAYOUT_DATASHARINGFRAGMENT case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.datasharing_fragment, LAYOUT_DATASHARINGFRAGMENT);
    // The order of the puts has no effect on lookups. The only requirement is that each resource
    // id maps to its own constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.demomodeexit_dialog, LAYOUT_DEMOMODEEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.advancedcontrol_fragment, LAYOUT_ADVANCEDCONTROLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.all_singlefragment_activity, LAYOUT_ALLSINGLEFRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.analytics_fragment, LAYOUT_ANALYTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.analytics_reset_confirmation_dialog, LAYOUT_ANALYTICSRESETCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.app_settings_fragment, LAYOUT_APPSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.appsettings_privacypolicy_fragment, LAYOUT_APPSETTINGSPRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.auto_on_fragment, LAYOUT_AUTOONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.batterystate_dialogfragment, LAYOUT_BATTERYSTATEDIALOGFRAGMENT);
    // A resource id paired with the wrong constant would make getDataBinder expect another
    // layout's tag. A correctly tagged view of this layout would then be rejected with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.demobar_emulationdatasetselection_fragment, LAYOUT_DEMOBAREMULATIONDATASETSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.demobar_fragment, LAYOUT_DEMOBARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.developer_analytics_fragment, LAYOUT_DEVELOPERANALYTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.developermenu_fragment, LAYOUT_DEVELOPERMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.disable_all_wireless_protocols_confirmation_dialog, LAYOUT_DISABLEALLWIRELESSPROTOCOLSCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.edit_program_fragment, LAYOUT_EDITPROGRAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.error_dialogfragment, LAYOUT_ERRORDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.fxresponse_dialogfragment, LAYOUT_FXRESPONSEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.hdalignment_activeprogram_dialogfragment, LAYOUT_HDALIGNMENTACTIVEPROGRAMDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.hearingaids_fragment, LAYOUT_HEARINGAIDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.hearingdevicestatus_left_fragment, LAYOUT_HEARINGDEVICESTATUSLEFTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.hearingdevicestatus_right_fragment, LAYOUT_HEARINGDEVICESTATUSRIGHTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.histate_fragment, LAYOUT_HISTATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.histate_item, LAYOUT_HISTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.idle_dialogfragment, LAYOUT_IDLEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.introduction_privacypolicy_fragment, LAYOUT_INTRODUCTIONPRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.managedevices_dialogfragment, LAYOUT_MANAGEDEVICESDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.managedevices_fragment, LAYOUT_MANAGEDEVICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.managedevices_listitem, LAYOUT_MANAGEDEVICESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.messagebox_dialogfragment, LAYOUT_MESSAGEBOXDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.metrics_fragment, LAYOUT_METRICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.metrics_listitem, LAYOUT_METRICSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.noconnection_fragment, LAYOUT_NOCONNECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.onboarding_fragment, LAYOUT_ONBOARDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.pairing_bluetoothinstructions_fragment, LAYOUT_PAIRINGBLUETOOTHINSTRUCTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.pairing_completed_fragment, LAYOUT_PAIRINGCOMPLETEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.pairing_connecting_fragment, LAYOUT_PAIRINGCONNECTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.pairing_discovery_fragment, LAYOUT_PAIRINGDISCOVERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.pairing_discoveryhelp_dialogfragment, LAYOUT_PAIRINGDISCOVERYHELPDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.pairing_enablebluetooth_fragment, LAYOUT_PAIRINGENABLEBLUETOOTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.pairing_enablelocation_fragment, LAYOUT_PAIRINGENABLELOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.pairing_error_fragment, LAYOUT_PAIRINGERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.pairing_incompatibledevice_dialogfragment, LAYOUT_PAIRINGINCOMPATIBLEDEVICEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.pairing_instructions_fragment, LAYOUT_PAIRINGINSTRUCTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.pairing_introduction_fragment, LAYOUT_PAIRINGINTRODUCTIONFRAGMENT);
    // privacypolicy_common is registered here as well, so a single root view of that layout goes
    // through the switch. The View[] overload below does not consult this table and compares the
    // resource id directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.privacypolicy_common, LAYOUT_PRIVACYPOLICYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.programdetails_fragment, LAYOUT_PROGRAMDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.programs_fragment, LAYOUT_PROGRAMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.programs_programlist_listitem, LAYOUT_PROGRAMSPROGRAMLISTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.remotecontrol_fragment, LAYOUT_REMOTECONTROLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.remotecontrol_toolbar, LAYOUT_REMOTECONTROLTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.settings_spinner_fragment, LAYOUT_SETTINGSSPINNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.singlefragment_toolbar, LAYOUT_SINGLEFRAGMENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.singlefragment_toolbar_activity, LAYOUT_SINGLEFRAGMENTTOOLBARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.tutorial_fragment, LAYOUT_TUTORIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.tutorialpage_fragment, LAYOUT_TUTORIALPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.usage_fragment, LAYOUT_USAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.volumecontrol_fragment, LAYOUT_VOLUMECONTROLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.volumecontrol_programlistclosed_fragment, LAYOUT_VOLUMECONTROLPROGRAMLISTCLOSEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.volumecontrol_programlistopen_fragment, LAYOUT_VOLUMECONTROLPROGRAMLISTOPENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.volumecontrol_programlistopen_listitem, LAYOUT_VOLUMECONTROLPROGRAMLISTOPENLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.volumecontrol_sildeselection, LAYOUT_VOLUMECONTROLSILDESELECTION);
    // If two puts used the same resource id, SparseIntArray would keep only the later value, and
    // the first layout could never reach its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvemex.hansaton.rcapp.R.layout.wideband_fragment, LAYOUT_WIDEBANDFRAGMENT);
  }

    /**
     * There are no fields to set up; the static tables are filled during class initialization,
     * which finishes before any constructor runs.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Builds the binding for a layout with a single root view. The method translates layoutId to a
     * local key and returns null if the key is unknown. For a known key it requires a tag on the
     * root view, then lets that layout's case compare the tag with the expected string and
     * construct the binding. An unknown layout yields null, while a known layout whose view has a
     * missing or mismatched tag throws instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // SparseIntArray.get yields 0 for a resource id that is not in the table, and that 0 is how
      // layouts outside this mapper are recognized. Example: a layout id never put into
      // INTERNAL_LAYOUT_ID_LOOKUP gives 0, the if below is skipped, and the method returns null
      // without reading the view at all.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      // The greater-than-zero test relies on every LAYOUT_ constant being positive. A negative
      // layoutId, or any other id not in the table, also reads as 0 and goes straight to the final
      // return.
      if(localizedLayoutId > 0) {
        // The tag is read once from the root view and reused by whichever case runs. Each case
        // expects a String of the form layout/<layout name>_0, for example layout/about_fragment_0
        // for about_fragment.
        final Object tag = view.getTag();
        // For a layout this mapper knows, a missing tag is treated as an error rather than as an
        // unknown layout, so a RuntimeException is thrown instead of returning null. The check
        // comes before the switch, so no case ever sees a null tag.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
          // Each case follows one pattern: compare the tag with that layout's expected string and
          // construct the layout's binding, or throw IllegalArgumentException naming the layout
          // and the tag actually found. The string literal sits on the left of equals, so a tag
          // that is not a String, such as an Integer, fails the comparison and reaches the throw
          // rather than causing a cast error.
          switch(localizedLayoutId) {
            // Example trace: layoutId R.layout.datasharing_fragment maps to 1, the tag must equal
            // layout/datasharing_fragment_0, and the method returns a new
            // DatasharingFragmentBinding built from bindingComponent and the view.
            case  LAYOUT_DATASHARINGFRAGMENT: {
              if ("layout/datasharing_fragment_0".equals(tag)) {
                return new DatasharingFragmentBinding(bindingComponent, view);
              }
              // A view tagged for another layout, such as layout/about_fragment_0, lands here if
              // it is passed with this layout's id. The message includes the tag that was actually
              // received, so the two layouts involved can be told apart.
              throw new IllegalArgumentException("The tag for datasharing_fragment is invalid. Received: " + tag);
            }
            // Example of the failure path: a view tagged layout/demomodeexit_dialog_1 does not
            // equal layout/demomodeexit_dialog_0. This case therefore throws
            // IllegalArgumentException with that tag in its message instead of returning a
            // binding.
            case  LAYOUT_DEMOMODEEXITDIALOG: {
              if ("layout/demomodeexit_dialog_0".equals(tag)) {
                return new DemomodeexitDialogBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for demomodeexit_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_ABOUTFRAGMENT: {
              if ("layout/about_fragment_0".equals(tag)) {
                return new AboutFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_ADVANCEDCONTROLFRAGMENT: {
              if ("layout/advancedcontrol_fragment_0".equals(tag)) {
                return new AdvancedcontrolFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for advancedcontrol_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_ALLSINGLEFRAGMENTACTIVITY: {
              if ("layout/all_singlefragment_activity_0".equals(tag)) {
                return new AllSinglefragmentActivityBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for all_singlefragment_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_ANALYTICSFRAGMENT: {
              if ("layout/analytics_fragment_0".equals(tag)) {
                return new AnalyticsFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for analytics_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_ANALYTICSRESETCONFIRMATIONDIALOG: {
              if ("layout/analytics_reset_confirmation_dialog_0".equals(tag)) {
                return new AnalyticsResetConfirmationDialogBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for analytics_reset_confirmation_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_APPSETTINGSFRAGMENT: {
              if ("layout/app_settings_fragment_0".equals(tag)) {
                return new AppSettingsFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for app_settings_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_APPSETTINGSPRIVACYPOLICYFRAGMENT: {
              if ("layout/appsettings_privacypolicy_fragment_0".equals(tag)) {
                return new AppsettingsPrivacypolicyFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for appsettings_privacypolicy_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_AUTOONFRAGMENT: {
              if ("layout/auto_on_fragment_0".equals(tag)) {
                return new AutoOnFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for auto_on_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_BATTERYSTATEDIALOGFRAGMENT: {
              if ("layout/batterystate_dialogfragment_0".equals(tag)) {
                return new BatterystateDialogfragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for batterystate_dialogfragment is invalid. Received: " + tag);
            }
            case  LAYOUT_DEMOBAREMULATIONDATASETSELECTIONFRAGMENT: {
              if ("layout/demobar_emulationdatasetselection_fragment_0".equals(tag)) {
                return new DemobarEmulationdatasetselectionFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for demobar_emulationdatasetselection_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_DEMOBARFRAGMENT: {
              if ("layout/demobar_fragment_0".equals(tag)) {
                return new DemobarFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for demobar_fragment is invalid. Received: " + tag);
            }
            // developer_analytics_fragment and analytics_fragment have unrelated keys, 14 and 6.
            // Because the tag check is an exact match, neither case accepts the other's tag, even
            // though one layout name contains the other.
            case  LAYOUT_DEVELOPERANALYTICSFRAGMENT: {
              if ("layout/developer_analytics_fragment_0".equals(tag)) {
                return new DeveloperAnalyticsFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for developer_analytics_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_DEVELOPERMENUFRAGMENT: {
              if ("layout/developermenu_fragment_0".equals(tag)) {
                return new DevelopermenuFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for developermenu_fragment is invalid. Received: " + tag);
            }
            // Long layout names are kept in full inside the tag literal. String.equals compares
            // character for character, letter case included, so a tag differing only in case is
            // rejected.
            case  LAYOUT_DISABLEALLWIRELESSPROTOCOLSCONFIRMATIONDIALOG: {
              if ("layout/disable_all_wireless_protocols_confirmation_dialog_0".equals(tag)) {
                return new DisableAllWirelessProtocolsConfirmationDialogBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for disable_all_wireless_protocols_confirmation_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_EDITPROGRAMFRAGMENT: {
              if ("layout/edit_program_fragment_0".equals(tag)) {
                return new EditProgramFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for edit_program_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_ERRORDIALOGFRAGMENT: {
              if ("layout/error_dialogfragment_0".equals(tag)) {
                return new ErrorDialogfragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for error_dialogfragment is invalid. Received: " + tag);
            }
            case  LAYOUT_FXRESPONSEDIALOGFRAGMENT: {
              if ("layout/fxresponse_dialogfragment_0".equals(tag)) {
                return new FxresponseDialogfragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fxresponse_dialogfragment is invalid. Received: " + tag);
            }
            case  LAYOUT_HDALIGNMENTACTIVEPROGRAMDIALOGFRAGMENT: {
              if ("layout/hdalignment_activeprogram_dialogfragment_0".equals(tag)) {
                return new HdalignmentActiveprogramDialogfragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for hdalignment_activeprogram_dialogfragment is invalid. Received: " + tag);
            }
            case  LAYOUT_HEARINGAIDSFRAGMENT: {
              if ("layout/hearingaids_fragment_0".equals(tag)) {
                return new HearingaidsFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for hearingaids_fragment is invalid. Received: " + tag);
            }
            // The left and right device status layouts have separate keys and separate tags. A
            // view tagged for the left layout but passed with the right layout's id is rejected by
            // the right layout's case and is not bound with the wrong class.
            case  LAYOUT_HEARINGDEVICESTATUSLEFTFRAGMENT: {
              if ("layout/hearingdevicestatus_left_fragment_0".equals(tag)) {
                return new HearingdevicestatusLeftFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for hearingdevicestatus_left_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_HEARINGDEVICESTATUSRIGHTFRAGMENT: {
              if ("layout/hearingdevicestatus_right_fragment_0".equals(tag)) {
                return new HearingdevicestatusRightFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for hearingdevicestatus_right_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_HISTATEFRAGMENT: {
              if ("layout/histate_fragment_0".equals(tag)) {
                return new HistateFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for histate_fragment is invalid. Received: " + tag);
            }
            // A new binding object is constructed on every call and nothing is cached. Calling
            // this twice for the same view therefore returns two distinct binding instances.
            case  LAYOUT_HISTATEITEM: {
              if ("layout/histate_item_0".equals(tag)) {
                return new HistateItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for histate_item is invalid. Received: " + tag);
            }
            case  LAYOUT_IDLEDIALOGFRAGMENT: {
              if ("layout/idle_dialogfragment_0".equals(tag)) {
                return new IdleDialogfragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for idle_dialogfragment is invalid. Received: " + tag);
            }
            case  LAYOUT_INTRODUCTIONPRIVACYPOLICYFRAGMENT: {
              if ("layout/introduction_privacypolicy_fragment_0".equals(tag)) {
                return new IntroductionPrivacypolicyFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for introduction_privacypolicy_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_MANAGEDEVICESDIALOGFRAGMENT: {
              if ("layout/managedevices_dialogfragment_0".equals(tag)) {
                return new ManagedevicesDialogfragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for managedevices_dialogfragment is invalid. Received: " + tag);
            }
            // The three managedevices layouts each have their own key and tag. The shared name
            // prefix has no effect in the switch, which matches only on the local key and the full
            // tag literal.
            case  LAYOUT_MANAGEDEVICESFRAGMENT: {
              if ("layout/managedevices_fragment_0".equals(tag)) {
                return new ManagedevicesFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for managedevices_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_MANAGEDEVICESLISTITEM: {
              if ("layout/managedevices_listitem_0".equals(tag)) {
                return new ManagedevicesListitemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for managedevices_listitem is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGEBOXDIALOGFRAGMENT: {
              if ("layout/messagebox_dialogfragment_0".equals(tag)) {
                return new MessageboxDialogfragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for messagebox_dialogfragment is invalid. Received: " + tag);
            }
            case  LAYOUT_METRICSFRAGMENT: {
              if ("layout/metrics_fragment_0".equals(tag)) {
                return new MetricsFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for metrics_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_METRICSLISTITEM: {
              if ("layout/metrics_listitem_0".equals(tag)) {
                return new MetricsListitemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for metrics_listitem is invalid. Received: " + tag);
            }
            case  LAYOUT_NOCONNECTIONFRAGMENT: {
              if ("layout/noconnection_fragment_0".equals(tag)) {
                return new NoconnectionFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for noconnection_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_ONBOARDINGFRAGMENT: {
              if ("layout/onboarding_fragment_0".equals(tag)) {
                return new OnboardingFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for onboarding_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAIRINGBLUETOOTHINSTRUCTIONSFRAGMENT: {
              if ("layout/pairing_bluetoothinstructions_fragment_0".equals(tag)) {
                return new PairingBluetoothinstructionsFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for pairing_bluetoothinstructions_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAIRINGCOMPLETEDFRAGMENT: {
              if ("layout/pairing_completed_fragment_0".equals(tag)) {
                return new PairingCompletedFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for pairing_completed_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAIRINGCONNECTINGFRAGMENT: {
              if ("layout/pairing_connecting_fragment_0".equals(tag)) {
                return new PairingConnectingFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for pairing_connecting_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAIRINGDISCOVERYFRAGMENT: {
              if ("layout/pairing_discovery_fragment_0".equals(tag)) {
                return new PairingDiscoveryFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for pairing_discovery_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAIRINGDISCOVERYHELPDIALOGFRAGMENT: {
              if ("layout/pairing_discoveryhelp_dialogfragment_0".equals(tag)) {
                return new PairingDiscoveryhelpDialogfragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for pairing_discoveryhelp_dialogfragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAIRINGENABLEBLUETOOTHFRAGMENT: {
              if ("layout/pairing_enablebluetooth_fragment_0".equals(tag)) {
                return new PairingEnablebluetoothFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for pairing_enablebluetooth_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAIRINGENABLELOCATIONFRAGMENT: {
              if ("layout/pairing_enablelocation_fragment_0".equals(tag)) {
                return new PairingEnablelocationFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for pairing_enablelocation_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAIRINGERRORFRAGMENT: {
              if ("layout/pairing_error_fragment_0".equals(tag)) {
                return new PairingErrorFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for pairing_error_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAIRINGINCOMPATIBLEDEVICEDIALOGFRAGMENT: {
              if ("layout/pairing_incompatibledevice_dialogfragment_0".equals(tag)) {
                return new PairingIncompatibledeviceDialogfragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for pairing_incompatibledevice_dialogfragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAIRINGINSTRUCTIONSFRAGMENT: {
              if ("layout/pairing_instructions_fragment_0".equals(tag)) {
                return new PairingInstructionsFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for pairing_instructions_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAIRINGINTRODUCTIONFRAGMENT: {
              if ("layout/pairing_introduction_fragment_0".equals(tag)) {
                return new PairingIntroductionFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for pairing_introduction_fragment is invalid. Received: " + tag);
            }
            // privacypolicy_common is the one case that wraps the single view in a one-element
            // array, because its binding class is constructed from View[]. The object built here
            // is the same kind that the View[] overload below returns for this layout.
            case  LAYOUT_PRIVACYPOLICYCOMMON: {
              if ("layout/privacypolicy_common_0".equals(tag)) {
                // The array holds exactly this root view, at index 0.
                return new PrivacypolicyCommonBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for privacypolicy_common is invalid. Received: " + tag);
            }
            case  LAYOUT_PROGRAMDETAILSFRAGMENT: {
              if ("layout/programdetails_fragment_0".equals(tag)) {
                return new ProgramdetailsFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for programdetails_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PROGRAMSFRAGMENT: {
              if ("layout/programs_fragment_0".equals(tag)) {
                return new ProgramsFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for programs_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PROGRAMSPROGRAMLISTLISTITEM: {
              if ("layout/programs_programlist_listitem_0".equals(tag)) {
                return new ProgramsProgramlistListitemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for programs_programlist_listitem is invalid. Received: " + tag);
            }
            case  LAYOUT_REMOTECONTROLFRAGMENT: {
              if ("layout/remotecontrol_fragment_0".equals(tag)) {
                return new RemotecontrolFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for remotecontrol_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_REMOTECONTROLTOOLBAR: {
              if ("layout/remotecontrol_toolbar_0".equals(tag)) {
                return new RemotecontrolToolbarBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for remotecontrol_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_SETTINGSFRAGMENT: {
              if ("layout/settings_fragment_0".equals(tag)) {
                return new SettingsFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_SETTINGSSPINNERFRAGMENT: {
              if ("layout/settings_spinner_fragment_0".equals(tag)) {
                return new SettingsSpinnerFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for settings_spinner_fragment is invalid. Received: " + tag);
            }
            // singlefragment_toolbar and singlefragment_toolbar_activity differ only by the
            // _activity suffix. Each tag literal holds the full layout name followed by _0, so
            // layout/singlefragment_toolbar_activity_0 never matches the shorter layout's literal.
            case  LAYOUT_SINGLEFRAGMENTTOOLBAR: {
              if ("layout/singlefragment_toolbar_0".equals(tag)) {
                return new SinglefragmentToolbarBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for singlefragment_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_SINGLEFRAGMENTTOOLBARACTIVITY: {
              if ("layout/singlefragment_toolbar_activity_0".equals(tag)) {
                return new SinglefragmentToolbarActivityBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for singlefragment_toolbar_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_TUTORIALFRAGMENT: {
              if ("layout/tutorial_fragment_0".equals(tag)) {
                return new TutorialFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for tutorial_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_TUTORIALPAGEFRAGMENT: {
              if ("layout/tutorialpage_fragment_0".equals(tag)) {
                return new TutorialpageFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for tutorialpage_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_USAGEFRAGMENT: {
              if ("layout/usage_fragment_0".equals(tag)) {
                return new UsageFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for usage_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_VOLUMECONTROLFRAGMENT: {
              if ("layout/volumecontrol_fragment_0".equals(tag)) {
                return new VolumecontrolFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for volumecontrol_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_VOLUMECONTROLPROGRAMLISTCLOSEDFRAGMENT: {
              if ("layout/volumecontrol_programlistclosed_fragment_0".equals(tag)) {
                return new VolumecontrolProgramlistclosedFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for volumecontrol_programlistclosed_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_VOLUMECONTROLPROGRAMLISTOPENFRAGMENT: {
              if ("layout/volumecontrol_programlistopen_fragment_0".equals(tag)) {
                return new VolumecontrolProgramlistopenFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for volumecontrol_programlistopen_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_VOLUMECONTROLPROGRAMLISTOPENLISTITEM: {
              if ("layout/volumecontrol_programlistopen_listitem_0".equals(tag)) {
                return new VolumecontrolProgramlistopenListitemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for volumecontrol_programlistopen_listitem is invalid. Received: " + tag);
            }
            // volumecontrol_sildeselection is spelled the same way in the constant, the resource
            // id, the tag literal and the binding class. Renaming only one of these would break
            // the match between them.
            case  LAYOUT_VOLUMECONTROLSILDESELECTION: {
              if ("layout/volumecontrol_sildeselection_0".equals(tag)) {
                return new VolumecontrolSildeselectionBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for volumecontrol_sildeselection is invalid. Received: " + tag);
            }
            case  LAYOUT_WIDEBANDFRAGMENT: {
              if ("layout/wideband_fragment_0".equals(tag)) {
                return new WidebandFragmentBinding(bindingComponent, view);
              }
              // The switch has no default branch. A key present in INTERNAL_LAYOUT_ID_LOOKUP but
              // without a case here would fall out of the switch and reach the return null below.
              throw new IllegalArgumentException("The tag for wideband_fragment is invalid. Received: " + tag);
            }
        }
      }
      // This line is reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, or for a
      // mapped key that has no case; every case that runs either returns a binding or throws.
      return null;
    }

    /**
     * Handles a layout whose binding spans several root views. Only privacypolicy_common is
     * accepted, and any other layoutId yields null. Unlike the single-view overload, this path
     * reads no tags and does not inspect the array, so views is passed to the binding constructor
     * as given.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // Compares the resource id directly instead of going through INTERNAL_LAYOUT_ID_LOOKUP,
      // since only one layout is recognized here. Example: R.layout.about_fragment is not equal to
      // it, so this returns null even though the single-view overload knows about_fragment.
      if (layoutId != R.layout.privacypolicy_common) {
        return null;
      }
      // No tag check happens on this path, so the caller is responsible for passing views that
      // belong to this layout.
      return new PrivacypolicyCommonBinding(bindingComponent, views);
    }

  /**
   * Works in the opposite direction from the tag check: it turns a root tag string such as
   * layout/about_fragment_0 into R.layout.about_fragment. A result of 0 means unknown, both for a
   * null tag and for a tag not in the map, which matches the 0 that getDataBinder's table returns
   * for unknown ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so answering it never triggers
    // that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys here runs the static initializer of InnerLayoutIdLookup, so the
    // map is built only when a tag lookup is actually needed. An unknown tag gets null from
    // HashMap.get; for example, every key ends in _0, so a tag ending in _1 misses.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before the Integer is unboxed, because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name by using the id as an index into InnerBrLookup.sKeys,
   * so an id keeps its meaning only while the array keeps its order. Ids outside the array give
   * null instead of an ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Example: id 0 passes the check and returns _all, and id 1 returns
    // ambientBalanceDiscreteRange, while -1 or sKeys.length fails the check and yields null.
    // Reading sKeys.length here is also what first initializes InnerBrLookup.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Every entry is a string literal, so none is null; a null result therefore always comes from
    // the bounds check above, and a non-null result always means the id was in range.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder class for the variable-name table. Nesting it delays building the array until
   * convertBrIdToString first reads it, and getDataBinder never reads it.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position in this array is its variable id. Inserting a name in the middle shifts
     * every later id by one, so a numeric id kept from before such a change would then resolve to
     * a different name. Names that differ only in letter case, such as animationResourceID at
     * index 2 and animationResourceId at index 3, are separate entries with separate ids.
     */
    static String[] sKeys = new String[] {
        "_all"
      , "ambientBalanceDiscreteRange"
      , "animationResourceID"
      , "animationResourceId"
      , "areBothNotAttenuated"
      , "autoOnEnabled"
      , "availableSides"
      , "bothTinnitusNoiserDiscreteRange"
      , "buttonOneText"
      , "buttonTwoText"
      , "canExecuteEnableSliderSplit"
      , "canExecuteSetAutoOn"
      , "canExecuteSetDemoIsEnabled"
      , "canExecuteWideBand"
      , "combinedSetVolumeCanExecute"
      , "combinedVolumeCurrent"
      , "combinedVolumeDiscreteRange"
      , "combinedVolumeIndicatorPositionY"
      , "commitHash"
      , "connectionState"
      , "continueButtonEnabled"
      , "customProgramName"
      , "deviceName"
      , "dividerVisibility"
      , "emonitoringSupported"
      , "enableBluetoothButtonVisible"
      , "errorMessage"
      , "hasAdaptiveBluetooth"
      , "hasAutoOnOutOfCharger"
      , "hasDetailedInfo"
      , "hasLeftBatteryStateOfCharge"
      , "hasLeftHi"
      , "hasPairingCompletedWithFailure"
      , "hasPairingFailureOnAllSides"
      , "hasRightBatteryStateOfCharge"
      , "hasRightHi"
      , "hearingDeviceStatusViewModel"
      , "hearingDeviceViewModel"
      , "hiStateLeft"
      , "hiStateRight"
      , "histate"
      , "htmlBody"
      , "isAdvancedControlAvailable"
      , "isBackActionMenuVisible"
      , "isBuildCommitHashVisible"
      , "isCloseActionMenuVisible"
      , "isCombinedVolumePressed"
      , "isConnected"
      , "isDetailsVisible"
      , "isEMonitoringEnabled"
      , "isEmonitoringVisible"
      , "isExpanded"
      , "isFirstScreen"
      , "isImageViewVisible"
      , "isLastScreen"
      , "isLeftConnectionStatusVisible"
      , "isLeftNotAttenuated"
      , "isLeftReconnectButtonVisible"
      , "isLeftSideConnected"
      , "isLeftVisible"
      , "isLeftVolumePressed"
      , "isLoading"
      , "isLottieVisible"
      , "isPatientRatingsAvailable"
      , "isProgramNameModified"
      , "isReconnectButtonEnabled"
      , "isRecyclerViewEmpty"
      , "isRightConnectionStatusVisible"
      , "isRightNotAttenuated"
      , "isRightReconnectButtonVisible"
      , "isRightSideConnected"
      , "isRightVisible"
      , "isRightVolumePressed"
      , "isSelectedProgram"
      , "isSliderSplit"
      , "lastVisitDate"
      , "leftBatteryPercent"
      , "leftConnectionState"
      , "leftConnectionStatus"
      , "leftHiConnectionState"
      , "leftHiName"
      , "leftSetVolumeCanExecute"
      , "leftTinnitusNoiserDiscreteRange"
      , "leftVisible"
      , "leftVolumeCurrent"
      , "leftVolumeDiscreteRange"
      , "leftVolumeIndicatorPositionY"
      , "mediaString"
      , "message"
      , "metricData"
      , "metricType"
      , "micAttenuationCombinedCanExecute"
      , "micAttenuationLeftCanExecute"
      , "micAttenuationRightCanExecute"
      , "nameResourceID"
      , "optOutDisabled"
      , "originalProgramName"
      , "programCustomName"
      , "programIcon"
      , "programName"
      , "programNameModified"
      , "projectId"
      , "queryActive"
      , "queryCanExecute"
      , "rechargeableHi"
      , "remoteControlToolbarViewModel"
      , "rightBatteryPercent"
      , "rightConnectionState"
      , "rightConnectionStatus"
      , "rightHiConnectionState"
      , "rightHiName"
      , "rightSetVolumeCanExecute"
      , "rightTinnitusNoiserDiscreteRange"
      , "rightVisible"
      , "rightVolumeCurrent"
      , "rightVolumeDiscreteRange"
      , "rightVolumeIndicatorPositionY"
      , "selectedProgramIcon"
      , "selectedProgramName"
      , "setAmbientBalanceIsAvailable"
      , "setAmbientBalanceIsSupported"
      , "setTinnitusNoiserLevelBothIsAvailable"
      , "setTinnitusNoiserLevelBothIsSupported"
      , "setTinnitusNoiserLevelLeftIsAvailable"
      , "setTinnitusNoiserLevelLeftIsSupported"
      , "setTinnitusNoiserLevelRightIsAvailable"
      , "setTinnitusNoiserLevelRightIsSupported"
      , "showCombineSplitButton"
      , "sliderSplit"
      , "spinnerStatusDescription"
      , "spinnerVisible"
      , "title"
      , "trackingId"
      , "version"
      , "versionCode"
      , "versionString"
      , "viewModel"
      , "volumeControlToolbarTitle"
      , "wearingTimeDuration"
      , "wideBandEnabled"
    };
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. Like InnerBrLookup, it is
   * initialized on first access rather than when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 65 matches the 65 entries put below. HashMap rounds it up to 128
     * buckets, and with the default load factor of 0.75 the resize threshold is 96, so filling the
     * map never triggers a rehash.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(65);

    static {
      // Keys are the exact tag strings that the switch in getDataBinder compares against, and
      // values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag resolved
      // by getLayoutId and passed on to getDataBinder with the same view therefore reaches the
      // matching case. Example: layout/datasharing_fragment_0 maps to
      // R.layout.datasharing_fragment, which INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/datasharing_fragment_0", com.galvemex.hansaton.rcapp.R.layout.datasharing_fragment);
      sKeys.put("layout/demomodeexit_dialog_0", com.galvemex.hansaton.rcapp.R.layout.demomodeexit_dialog);
      sKeys.put("layout/about_fragment_0", com.galvemex.hansaton.rcapp.R.layout.about_fragment);
      sKeys.put("layout/advancedcontrol_fragment_0", com.galvemex.hansaton.rcapp.R.layout.advancedcontrol_fragment);
      sKeys.put("layout/all_singlefragment_activity_0", com.galvemex.hansaton.rcapp.R.layout.all_singlefragment_activity);
      sKeys.put("layout/analytics_fragment_0", com.galvemex.hansaton.rcapp.R.layout.analytics_fragment);
      sKeys.put("layout/analytics_reset_confirmation_dialog_0", com.galvemex.hansaton.rcapp.R.layout.analytics_reset_confirmation_dialog);
      sKeys.put("layout/app_settings_fragment_0", com.galvemex.hansaton.rcapp.R.layout.app_settings_fragment);
      sKeys.put("layout/appsettings_privacypolicy_fragment_0", com.galvemex.hansaton.rcapp.R.layout.appsettings_privacypolicy_fragment);
      sKeys.put("layout/auto_on_fragment_0", com.galvemex.hansaton.rcapp.R.layout.auto_on_fragment);
      sKeys.put("layout/batterystate_dialogfragment_0", com.galvemex.hansaton.rcapp.R.layout.batterystate_dialogfragment);
      sKeys.put("layout/demobar_emulationdatasetselection_fragment_0", com.galvemex.hansaton.rcapp.R.layout.demobar_emulationdatasetselection_fragment);
      sKeys.put("layout/demobar_fragment_0", com.galvemex.hansaton.rcapp.R.layout.demobar_fragment);
      sKeys.put("layout/developer_analytics_fragment_0", com.galvemex.hansaton.rcapp.R.layout.developer_analytics_fragment);
      sKeys.put("layout/developermenu_fragment_0", com.galvemex.hansaton.rcapp.R.layout.developermenu_fragment);
      sKeys.put("layout/disable_all_wireless_protocols_confirmation_dialog_0", com.galvemex.hansaton.rcapp.R.layout.disable_all_wireless_protocols_confirmation_dialog);
      sKeys.put("layout/edit_program_fragment_0", com.galvemex.hansaton.rcapp.R.layout.edit_program_fragment);
      sKeys.put("layout/error_dialogfragment_0", com.galvemex.hansaton.rcapp.R.layout.error_dialogfragment);
      sKeys.put("layout/fxresponse_dialogfragment_0", com.galvemex.hansaton.rcapp.R.layout.fxresponse_dialogfragment);
      sKeys.put("layout/hdalignment_activeprogram_dialogfragment_0", com.galvemex.hansaton.rcapp.R.layout.hdalignment_activeprogram_dialogfragment);
      sKeys.put("layout/hearingaids_fragment_0", com.galvemex.hansaton.rcapp.R.layout.hearingaids_fragment);
      sKeys.put("layout/hearingdevicestatus_left_fragment_0", com.galvemex.hansaton.rcapp.R.layout.hearingdevicestatus_left_fragment);
      sKeys.put("layout/hearingdevicestatus_right_fragment_0", com.galvemex.hansaton.rcapp.R.layout.hearingdevicestatus_right_fragment);
      sKeys.put("layout/histate_fragment_0", com.galvemex.hansaton.rcapp.R.layout.histate_fragment);
      sKeys.put("layout/histate_item_0", com.galvemex.hansaton.rcapp.R.layout.histate_item);
      sKeys.put("layout/idle_dialogfragment_0", com.galvemex.hansaton.rcapp.R.layout.idle_dialogfragment);
      sKeys.put("layout/introduction_privacypolicy_fragment_0", com.galvemex.hansaton.rcapp.R.layout.introduction_privacypolicy_fragment);
      sKeys.put("layout/managedevices_dialogfragment_0", com.galvemex.hansaton.rcapp.R.layout.managedevices_dialogfragment);
      sKeys.put("layout/managedevices_fragment_0", com.galvemex.hansaton.rcapp.R.layout.managedevices_fragment);
      sKeys.put("layout/managedevices_listitem_0", com.galvemex.hansaton.rcapp.R.layout.managedevices_listitem);
      sKeys.put("layout/messagebox_dialogfragment_0", com.galvemex.hansaton.rcapp.R.layout.messagebox_dialogfragment);
      sKeys.put("layout/metrics_fragment_0", com.galvemex.hansaton.rcapp.R.layout.metrics_fragment);
      sKeys.put("layout/metrics_listitem_0", com.galvemex.hansaton.rcapp.R.layout.metrics_listitem);
      sKeys.put("layout/noconnection_fragment_0", com.galvemex.hansaton.rcapp.R.layout.noconnection_fragment);
      sKeys.put("layout/onboarding_fragment_0", com.galvemex.hansaton.rcapp.R.layout.onboarding_fragment);
      sKeys.put("layout/pairing_bluetoothinstructions_fragment_0", com.galvemex.hansaton.rcapp.R.layout.pairing_bluetoothinstructions_fragment);
      sKeys.put("layout/pairing_completed_fragment_0", com.galvemex.hansaton.rcapp.R.layout.pairing_completed_fragment);
      sKeys.put("layout/pairing_connecting_fragment_0", com.galvemex.hansaton.rcapp.R.layout.pairing_connecting_fragment);
      sKeys.put("layout/pairing_discovery_fragment_0", com.galvemex.hansaton.rcapp.R.layout.pairing_discovery_fragment);
      sKeys.put("layout/pairing_discoveryhelp_dialogfragment_0", com.galvemex.hansaton.rcapp.R.layout.pairing_discoveryhelp_dialogfragment);
      sKeys.put("layout/pairing_enablebluetooth_fragment_0", com.galvemex.hansaton.rcapp.R.layout.pairing_enablebluetooth_fragment);
      sKeys.put("layout/pairing_enablelocation_fragment_0", com.galvemex.hansaton.rcapp.R.layout.pairing_enablelocation_fragment);
      sKeys.put("layout/pairing_error_fragment_0", com.galvemex.hansaton.rcapp.R.layout.pairing_error_fragment);
      sKeys.put("layout/pairing_incompatibledevice_dialogfragment_0", com.galvemex.hansaton.rcapp.R.layout.pairing_incompatibledevice_dialogfragment);
      sKeys.put("layout/pairing_instructions_fragment_0", com.galvemex.hansaton.rcapp.R.layout.pairing_instructions_fragment);
      sKeys.put("layout/pairing_introduction_fragment_0", com.galvemex.hansaton.rcapp.R.layout.pairing_introduction_fragment);
      // privacypolicy_common has a tag entry like every other layout here, so getLayoutId resolves
      // its tag even though its bindings are built from a View array.
      sKeys.put("layout/privacypolicy_common_0", com.galvemex.hansaton.rcapp.R.layout.privacypolicy_common);
      sKeys.put("layout/programdetails_fragment_0", com.galvemex.hansaton.rcapp.R.layout.programdetails_fragment);
      sKeys.put("layout/programs_fragment_0", com.galvemex.hansaton.rcapp.R.layout.programs_fragment);
      sKeys.put("layout/programs_programlist_listitem_0", com.galvemex.hansaton.rcapp.R.layout.programs_programlist_listitem);
      sKeys.put("layout/remotecontrol_fragment_0", com.galvemex.hansaton.rcapp.R.layout.remotecontrol_fragment);
      sKeys.put("layout/remotecontrol_toolbar_0", com.galvemex.hansaton.rcapp.R.layout.remotecontrol_toolbar);
      sKeys.put("layout/settings_fragment_0", com.galvemex.hansaton.rcapp.R.layout.settings_fragment);
      sKeys.put("layout/settings_spinner_fragment_0", com.galvemex.hansaton.rcapp.R.layout.settings_spinner_fragment);
      sKeys.put("layout/singlefragment_toolbar_0", com.galvemex.hansaton.rcapp.R.layout.singlefragment_toolbar);
      sKeys.put("layout/singlefragment_toolbar_activity_0", com.galvemex.hansaton.rcapp.R.layout.singlefragment_toolbar_activity);
      sKeys.put("layout/tutorial_fragment_0", com.galvemex.hansaton.rcapp.R.layout.tutorial_fragment);
      sKeys.put("layout/tutorialpage_fragment_0", com.galvemex.hansaton.rcapp.R.layout.tutorialpage_fragment);
      sKeys.put("layout/usage_fragment_0", com.galvemex.hansaton.rcapp.R.layout.usage_fragment);
      sKeys.put("layout/volumecontrol_fragment_0", com.galvemex.hansaton.rcapp.R.layout.volumecontrol_fragment);
      sKeys.put("layout/volumecontrol_programlistclosed_fragment_0", com.galvemex.hansaton.rcapp.R.layout.volumecontrol_programlistclosed_fragment);
      sKeys.put("layout/volumecontrol_programlistopen_fragment_0", com.galvemex.hansaton.rcapp.R.layout.volumecontrol_programlistopen_fragment);
      sKeys.put("layout/volumecontrol_programlistopen_listitem_0", com.galvemex.hansaton.rcapp.R.layout.volumecontrol_programlistopen_listitem);
      sKeys.put("layout/volumecontrol_sildeselection_0", com.galvemex.hansaton.rcapp.R.layout.volumecontrol_sildeselection);
      // Putting a duplicate key would replace the earlier value, leaving that tag resolved to the
      // later layout. Each key must stay unique and end in _0, like the literals in the switch.
      sKeys.put("layout/wideband_fragment_0", com.galvemex.hansaton.rcapp.R.layout.wideband_fragment);
    }
  }
}
