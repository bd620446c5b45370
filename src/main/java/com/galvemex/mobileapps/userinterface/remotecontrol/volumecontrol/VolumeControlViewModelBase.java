package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol;

import android.content.Context;
import android.databinding.Bindable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.galvemex.mobileapps.application.AdvancedControlAvailabilityService;
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection;
import com.galvemex.mobileapps.application.CanExecuteState;
import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.DiscreteRange;
import com.galvemex.mobileapps.application.MicAttenuationService;
import com.galvemex.mobileapps.application.NotificationType;
import com.galvemex.mobileapps.application.VolumeService;
import com.galvemex.mobileapps.audiologicalcore.ActionSide;
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection;
import com.galvemex.mobileapps.audiologicalcore.ActionSideExtensionsKt;
import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.audiologicalcore.SideCollection;
import com.galvemex.mobileapps.audiologicalcore.SideExtensionsKt;
import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.audiologicalcore.SidesExtensionsKt;
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;
import com.galvemex.mobileapps.patientinsights.PatientRatingService;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;
import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.Application;
import com.galvemex.mobileapps.userinterface.SideSelectionService;
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxDialogFragment;
import com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl;
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnControlValueChangedListener;
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnDiscreteRangeChangedListener;
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.UserActionListener;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.serviceobservers.CanExecuteExtensionsKt;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.common.utility.FragmentActivityExtensionKt;
import com.galvemex.mobileapps.userinterface.common.utility.SystemAudioManager;
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolFragmentBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlFragment;

/**
 * ViewModel for the VolumeControlFragment containing all business logic.
 */
public class VolumeControlViewModelBase extends ViewModelBase {

    // region private fields

    /**
     * Layout of the main view.
     */
    private View mainView;

    /**
     * Flag to determine if all sub-views are initialized.
     */
    private boolean areViewsInitialized = false;

    /**
     * Keeps track of which side(s) of the micAttenuation can be enabled.
     */
    private final ActionSideCollection<Boolean> enableMicAttenuationCanExecutes = new ActionSideCollection<>();

    /**
     * Keeps track of which side(s) of the setVolume can be set.
     */
    private final ActionSideCollection<Boolean> setVolumeCanExecutes = new ActionSideCollection<>();

    /**
     * The list of actionSideCollection which keep track of if the volume is currently attenuated or not.
     */
    private final ActionSideCollection<Boolean> isMicAttenuatedActionSideCollection = new ActionSideCollection<>();

    /**
     * The {@link VolumeSliderControl} collection.
     */
    private final ActionSideCollection<VolumeSliderControl> volumeSliderActionSideCollection = new ActionSideCollection<>();

    /**
     * ValueChangedListeners - one per side/action side.
     */
    private final ActionSideCollection<VolumeSliderValueChangedListener> volumeChangedListenerActionSideCollection = new ActionSideCollection<>();

    /**
     * RangeChangedListeners - one per side/action side.
     */
    private final ActionSideCollection<VolumeSliderRangeChangedListener> volumeRangeChangedListenerActionSideCollection = new ActionSideCollection<>();

    /**
     * UserActionListeners - one per side/action side.
     */
    private final ActionSideCollection<UserActionListener> volumeUserActionListenerActionSideCollection = new ActionSideCollection<>();

    /**
     * Flag indicating if the volume slider is split or not.
     */
    protected boolean isSliderSplit = false;

    /**
     * Discrete range for the VolumeSliderControls. One per actionSide.
     */
    private final ActionSideCollection<DiscreteRange> discreteRangeActionSideCollection = new ActionSideCollection<>();

    /**
     * Advanced control allowed.
     */
    private boolean isAdvancedControlAvailable = false;

    /**
     * Patient Rating allowed.
     */
    private boolean isPatientRatingsAvailable = false;
    // endregion

    // region private service observers fields

    /**
     * Observes the volumeService
     */
    private final VolumeServiceObserver volumeServiceObserver = new VolumeServiceObserver();

    /**
     * Observes the AvailableSides
     */
    private final AvailableSidesObserver availableSidesObserver = new AvailableSidesObserver();

    /**
     * Observes the AdvancedControlAvailability
     */
    private final AdvancedControlAvailabilityServiceObserver advancedControlAvailabilityServiceObserver = new AdvancedControlAvailabilityServiceObserver();

    /**
     * Observes the MicAttenuation
     */
    private final MicAttenuationServiceObserver micAttenuationServiceObserver = new MicAttenuationServiceObserver();

    /**
     * Observes SideSelectionService
     */
    private final SideSelectionServiceObserver sideSelectionServiceObserver = new SideSelectionServiceObserver();

    /**
     * Observes PatientRating
     */
    private final PatientRatingServiceObserver patientRatingServiceObserver = new PatientRatingServiceObserver();
    // endregion

    // region private available sides fields
    /**
     * Current available sides (side selection and connectivity - including streaming).
     */
    private Sides availableSides = Sides.NOT_SET;

    /**
     * Current available sides for attenuating the volume.
     */
    private Sides attenuatingVolumeAvailableSides = Sides.NOT_SET;
    // endregion

    // region private sidebar fields

    /**
     * Flag indicating whether or not the combine/split button is visible.
     */
    private boolean showCombineSplitButton = false;
    //endregion

    // region private welcome dialog fields

    /**
     * Flag indicating whether or not the touchSoundsEnabled dialog has been shown.
     */
    private boolean wasTouchSoundsEnabledWarningShown = false;

    /**
     * The key for storing if the volume control welcome has been shown.
     */
    public static final String IS_VOLUME_CONTROL_WELCOME_SHOWN_KEY = "isVolumeControlWelcomeShown";

    /**
     * A manager helper for getting data about the current activity.
     */
    private ActivityManager activityManager;

    /**
     * A manager for accessing localization translations.
     */
    private TranslationManager translationManager;

    /**
     * Connection service.
     */
    private ConnectionService connectionService;

    /**
     * Volume service.
     */
    private VolumeService volumeService;

    /**
     * The mic attenuation service.
     */
    private MicAttenuationService micAttenuationService;

    /**
     * The advanced control availability service.
     */
    private AdvancedControlAvailabilityService advancedControlAvailabilityService;

    /**
     * Logging service.
     */
    private PlatformLogger platformLogger;
    //endregion

    // region private other
    /**
     * The storage driver for storing key - value pairs.
     */
    private KeyValueStore keyValueStore;

    /**
     * Patient rating service
     */
    private PatientRatingService patientRatingService;

    private final SideSelectionService sideSelectionService;
    private VolumeControlSliderAnimationUtility volumeControlSliderAnimationUtility;
    // endregion

    // region /* --- CONSTRUCTORS ---  */

    public VolumeControlViewModelBase(ActivityManager activityManager, TranslationManager translationManager,
                                      ConnectionService connectionService, VolumeService volumeService,
                                      MicAttenuationService micAttenuationService, AdvancedControlAvailabilityService advancedControlAvailabilityService,
                                      PlatformLogger platformLogger, KeyValueStore keyValueStore, PatientRatingService patientRatingService,
                                      SideSelectionService sideSelectionService, VolumeControlSliderAnimationUtility volumeControlSliderAnimationUtility) {

        this.activityManager = activityManager;
        this.translationManager = translationManager;
        this.connectionService = connectionService;
        this.volumeService = volumeService;
        this.micAttenuationService = micAttenuationService;
        this.advancedControlAvailabilityService = advancedControlAvailabilityService;
        this.platformLogger = platformLogger;
        this.keyValueStore = keyValueStore;
        this.patientRatingService = patientRatingService;
        this.sideSelectionService = sideSelectionService;
        this.volumeControlSliderAnimationUtility = volumeControlSliderAnimationUtility;
        // One listener of each kind is created per action side, once for the lifetime of the view
        // model. Each start attaches the same instances again, and each stop detaches them.
        for (ActionSide actionSide : ActionSide.values()) {
            this.volumeChangedListenerActionSideCollection.setSideItem(actionSide, new VolumeSliderValueChangedListener(actionSide));
            this.volumeRangeChangedListenerActionSideCollection.setSideItem(actionSide, new VolumeSliderRangeChangedListener(actionSide));
            this.volumeUserActionListenerActionSideCollection.setSideItem(actionSide, new VolumeUserActionListener(actionSide));
        }
    }
    // endregion

    // region /* --- ViewModel Methods --- */
    @Override
    public void start() {
        super.start();
        // Order matters. The views are checked first, then every collection is given a non-null
        // default, and only then are observers attached. This way no callback can reach a slider
        // or unbox a flag before it exists.
        ensureViewsAreInitialized();
        initializeControlStates();
        registerObservers();
    }

    @Override
    public void resume() {
        super.resume();
        showTouchSoundsEnabledDialog();
    }

    @Override
    public void stop() {
        super.stop();
        unregisterObservers();
    }
    //endregion

    // region /* --- BINDINGS --- */
    //region Pure Render (Ignores CanExecutes)
    @Bindable
    public boolean getAreBothNotAttenuated() {
        // A null entry counts as not attenuated, so this getter never throws before the first
        // service report.
        return (isMicAttenuatedActionSideCollection.getSideItem(ActionSide.BOTH) == null || !isMicAttenuatedActionSideCollection.getSideItem(ActionSide.BOTH));
    }

    @Bindable
    public boolean getIsLeftNotAttenuated() {
        return (isMicAttenuatedActionSideCollection.getSideItem(ActionSide.LEFT) == null || !isMicAttenuatedActionSideCollection.getSideItem(ActionSide.LEFT));
    }

    @Bindable
    public boolean getIsRightNotAttenuated() {
        return (isMicAttenuatedActionSideCollection.getSideItem(ActionSide.RIGHT) == null || !isMicAttenuatedActionSideCollection.getSideItem(ActionSide.RIGHT));
    }

    @Bindable
    public float getCombinedVolumeCurrent() {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).getCurrentValue();
    }

    @Bindable
    public float getLeftVolumeCurrent() {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.LEFT).getCurrentValue();
    }

    @Bindable
    public float getRightVolumeCurrent() {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.RIGHT).getCurrentValue();
    }

    @Bindable
    public DiscreteRange getCombinedVolumeDiscreteRange() {
        return discreteRangeActionSideCollection.getSideItem(ActionSide.BOTH);
    }

    @Bindable
    public DiscreteRange getLeftVolumeDiscreteRange() {
        return discreteRangeActionSideCollection.getSideItem(ActionSide.LEFT);
    }

    @Bindable
    public DiscreteRange getRightVolumeDiscreteRange() {
        return discreteRangeActionSideCollection.getSideItem(ActionSide.RIGHT);
    }

    @Bindable
    public float getCombinedVolumeIndicatorPositionY() {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).getThumbStartPosition();
    }

    @Bindable
    public float getLeftVolumeIndicatorPositionY() {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.LEFT).getThumbStartPosition();
    }

    @Bindable
    public float getRightVolumeIndicatorPositionY() {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.RIGHT).getThumbStartPosition();
    }

    @Bindable
    public boolean getIsCombinedVolumePressed() {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).getIsThumbPressed();
    }

    @Bindable
    public boolean getIsLeftVolumePressed() {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.LEFT).getIsThumbPressed();
    }

    @Bindable
    public boolean getIsRightVolumePressed() {
        return volumeSliderActionSideCollection.getSideItem(ActionSide.RIGHT).getIsThumbPressed();
    }

    @Bindable
    public Sides getAvailableSides() {
        return availableSides;
    }

    @Bindable
    public boolean getShowCombineSplitButton() {
        return showCombineSplitButton;
    }

    @Bindable
    public boolean getIsSliderSplit() {
        return isSliderSplit;
    }

    @Bindable
    public boolean getIsPatientRatingsAvailable() {
        // Patient ratings are offered only in the Optima flavor, and only when the service allows
        // a rating to start.
        return Application.Companion_2.isOptimaFlavor() && isPatientRatingsAvailable;
    }
    //endregion

    //region One-Way Binding (CanExecute)
    @Bindable
    public boolean getCombinedSetVolumeCanExecute() {
        // This unboxes the stored flag. It relies on initializeControlStates having stored false
        // for every action side before the view binds.
        return setVolumeCanExecutes.getSideItem(ActionSide.BOTH);
    }

    @Bindable
    public boolean getLeftSetVolumeCanExecute() {
        return setVolumeCanExecutes.getSideItem(ActionSide.LEFT);
    }

    @Bindable
    public boolean getRightSetVolumeCanExecute() {
        return setVolumeCanExecutes.getSideItem(ActionSide.RIGHT);
    }

    @Bindable
    public boolean getIsAdvancedControlAvailable() {
        return isAdvancedControlAvailable;
    }

    @Bindable
    public boolean getMicAttenuationCombinedCanExecute() {
        return enableMicAttenuationCanExecutes.getSideItem(ActionSide.BOTH);
    }

    @Bindable
    public boolean getMicAttenuationLeftCanExecute() {
        return enableMicAttenuationCanExecutes.getSideItem(ActionSide.LEFT);
    }

    @Bindable
    public boolean getMicAttenuationRightCanExecute() {
        return enableMicAttenuationCanExecutes.getSideItem(ActionSide.RIGHT);
    }

    @Bindable
    public boolean getCanExecuteEnableSliderSplit() {
        // Mirrors the visibility of the combine/split button.
        return showCombineSplitButton;
    }


    // endregion
    //endregion /*  --- BINDINGS ---  */

    // region /* --- METHODS to be used as data-binding targets --- */
    public void onSplitCombineVolumeButtonClicked(View v) {
        // The split state must not change while sliders are animating. It also must not change
        // before the volume service has reported any side, because the join path needs to know
        // which side to target.
        if (volumeControlSliderAnimationUtility.areAnimationsRunning() || attenuatingVolumeAvailableSides == Sides.NOT_SET) {
            // Don't change split state while animating or while no side is active
            return;
        }

        boolean previousIsSliderSplit = isSliderSplit;
        boolean isSliderSplit = !previousIsSliderSplit;


        // No update to (this viewModel's) isSliderSplit as the side selection service updates that and calls us back with new state.
        sideSelectionService.enableSliderSplitAsync(isSliderSplit);

        if (!isSliderSplit) {
            // Join: Sets volume to lower slider value
            syncToLowestVolumeLevel();
        } else {
            // Split: Adjusts both side values to current both value
            for (Side side : Side.values()) {
                // The combined value is rounded to a whole step before it is copied to each side.
                // For example, a combined value of 4.6 becomes 5 on both LEFT and RIGHT. The
                // combined slider is not changed inside the loop, so every side gets the same
                // value.
                int syncedVolume = Math.round(volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).getCurrentValue());
                volumeSliderActionSideCollection.getSideItem(SideExtensionsKt.toActionSide(side)).setCurrentValue(syncedVolume, false);
                notifyPropertyChanged(side, 84, 114);

            }
        }

    }

    public void onJoinVolumeButtonClicked(View view) {
    }

    public void onSplitVolumeButtonClicked(View view) {
    }

    public void onShowAdvancedControlClicked(View v) {
        AdvancedControlFragment advancedControlFragment = new AdvancedControlFragment();
        AppCompatActivity activity = (AppCompatActivity) activityManager.getCurrentActivity();

        // Nothing is shown when there is no current activity or it is no longer valid, because
        // showing a dialog fragment then would fail.
        if (activity == null || !FragmentActivityExtensionKt.isValid(activity)) {
            return;
        }

        advancedControlFragment.show(activity.getSupportFragmentManager(), AdvancedControlFragment.class.getSimpleName());
    }

    public void onAttenuateButtonClicked(View v) {
        setMicAttenuation(ActionSide.BOTH, !Boolean.TRUE.equals(isMicAttenuatedActionSideCollection.getSideItem(ActionSide.BOTH)));
    }

    public void onLeftAttenuateButtonClicked(View v) {
        setMicAttenuation(ActionSide.LEFT, !Boolean.TRUE.equals(isMicAttenuatedActionSideCollection.getSideItem(ActionSide.LEFT)));
    }

    public void onRightAttenuateButtonClicked(View v) {
        setMicAttenuation(ActionSide.RIGHT, !Boolean.TRUE.equals(isMicAttenuatedActionSideCollection.getSideItem(ActionSide.RIGHT)));


    }
    // endregion /* --- METHODS to be used as data-binding targets --- */

    // region /* --- INITIALIZERS --- */

    /**
     * Initializes views and animations.
     */
    public void initializeViews(VolumecontrolFragmentBinding volumecontrolFragmentBinding) {
        volumeSliderActionSideCollection.setSideItem(ActionSide.BOTH, volumecontrolFragmentBinding.volumecontrolSinglevolumeSlider);
        volumeSliderActionSideCollection.setSideItem(ActionSide.LEFT, volumecontrolFragmentBinding.volumecontrolLeftvolumeSlider);
        volumeSliderActionSideCollection.setSideItem(ActionSide.RIGHT, volumecontrolFragmentBinding.volumecontrolRighttvolumeSlider);
        mainView = volumecontrolFragmentBinding.getRoot();
        volumeControlSliderAnimationUtility.initializeViews(volumecontrolFragmentBinding);
        // start checks this flag, so this method must be called before start.
        areViewsInitialized = true;
    }

    /**
     * Ensures all views are initialized.
     */
    private void ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw new RuntimeException("initializeViews must be called before the viewModel is started");
        }
    }
    // endregion /* --- INITIALIZERS --- */

    // region /* --- OBSERVER register/unregister --- */

    /**
     * Registers all observers.
     */
    private void registerObservers() {
        // Attach the listeners to their views.
        for (ActionSide actionSide : ActionSide.values()) {
            // This requires initializeViews to have filled a slider for every action side, which
            // ensureViewsAreInitialized guarantees.
            VolumeSliderControl volumeSliderControl = volumeSliderActionSideCollection.getSideItem(actionSide);
            volumeSliderControl.setValueChangedListener(volumeChangedListenerActionSideCollection.getSideItem(actionSide));
            volumeSliderControl.setDiscreteRangeChangedListener(volumeRangeChangedListenerActionSideCollection.getSideItem(actionSide));
            volumeSliderControl.setUserActionListener(volumeUserActionListenerActionSideCollection.getSideItem(actionSide));
        }

        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver);
        advancedControlAvailabilityService.registerObserverAsync(advancedControlAvailabilityServiceObserver);
        patientRatingService.registerObserverAsync(patientRatingServiceObserver);

        // Only notifications marked THEIRS are requested from the volume and mic attenuation
        // services.
        volumeService.registerObserverAsync(volumeServiceObserver, NotificationType.THEIRS);
        micAttenuationService.registerObserverAsync(micAttenuationServiceObserver, NotificationType.THEIRS);

        sideSelectionService.registerObserverAsync(sideSelectionServiceObserver);



        // Let the animation utility respond to global layout events so it can align and initialize the new slider
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This listener runs on every global layout pass while the animation utility still
                // reports its initial update, and keeps re-aligning the sliders. The first pass
                // after that removes the listener, so later layouts no longer cost a slider
                // update.
                if (volumeControlSliderAnimationUtility.isInitialUpdate()) {
                    volumeControlSliderAnimationUtility.updateSliders(availableSides, isSliderSplit);
                } else {
                    ViewTreeObserver viewTreeObserver = mainView.getViewTreeObserver();
                    // A ViewTreeObserver can be replaced when the view is re-attached. Removing a
                    // listener from one that is no longer alive throws, so it is checked first.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });

    }

    /**
     * Un-registers all observers.
     */
    private void unregisterObservers() {
        for (ActionSide actionSide : ActionSide.values()) {
            VolumeSliderControl volumeSliderControl = volumeSliderActionSideCollection.getSideItem(actionSide);
            // The listeners are detached so that slider events after stop cannot send volume steps
            // or raise notifications.
            volumeSliderControl.setValueChangedListener(null);
            volumeSliderControl.setDiscreteRangeChangedListener(null);
            volumeSliderControl.setUserActionListener(null);
        }


        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver);
        advancedControlAvailabilityService.unregisterObserverAsync(advancedControlAvailabilityServiceObserver);
        patientRatingService.unregisterObserverAsync(patientRatingServiceObserver);
        volumeService.unregisterObserverAsync(volumeServiceObserver);
        micAttenuationService.unregisterObserverAsync(micAttenuationServiceObserver);
        sideSelectionService.unregisterObserverAsync(sideSelectionServiceObserver);
    }



    /**
     * Shows dialog warning to the user that touch sounds are enabled.
     */
    private void showTouchSoundsEnabledDialog() {
        // Both "don't show" conditions are checked before the current activity is touched. Once
        // either one holds, the dialog is never built.
        if (wasTouchSoundsEnabledWarningShown || keyValueStore.retrieveBool("doNotShowTouchSoundsWarningAgain", false)) {
            return;
        }

        Context context = activityManager.getCurrentActivity().getBaseContext();

        // The warning is needed only if touch sounds or lock-screen sounds are on. It returns when
        // both are off.
        if (!SystemAudioManager.areTouchSoundsEnabled(context) && !SystemAudioManager.areLockScreenSoundsEnabled(context)) {
            return;
        }

        String dialogTitle = translationManager.translate("touchsoundsenableddialog_title");
        String dialogMessage = translationManager.translate("touchsoundsenableddialog_message");
        String buttonOne = translationManager.translate("touchsoundsenableddialog_button1");
        String buttonTwo = translationManager.translate("touchsoundsenableddialog_button2");

        MessageBoxDialogFragment messageBoxDialogFragment = MessageBoxDialogFragment.Companion.newInstance(dialogMessage, dialogTitle, buttonOne, buttonTwo);
        messageBoxDialogFragment.setDialogObserver(new TouchSoundsEnabledDialogObserver());

        AppCompatActivity activity = ((AppCompatActivity) activityManager.getCurrentActivity());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // The flag is set only when the dialog is actually shown. If the activity is not valid,
        // the next resume tries again.
        if (FragmentActivityExtensionKt.isValid(activity)) {
            messageBoxDialogFragment.show(fragmentManager, MessageBoxDialogFragment.class.getSimpleName());
            wasTouchSoundsEnabledWarningShown = true;
        }
    }
    // endregion /* --- OBSERVER register/unregister --- */

    // region /* --- OBSERVERS --- */

    /**
     * Observer for when the user closes the touch sound dialog with either the "okay" or the "don't display again" option.
     * When the "don't display again" option is chosen, then that flag is set to true.
     */
    private final class TouchSoundsEnabledDialogObserver implements MessageBoxDialogFragment.MessageBoxDialogObserver {
        @Override
        public void onButtonClicked(MessageBoxDialogFragment.MessageBoxButton messageBoxButton) {
            // Only the second button stores the persistent opt-out. Any other button just closes
            // the dialog for this view-model instance.
            if (messageBoxButton == MessageBoxDialogFragment.MessageBoxButton.BUTTON_TWO) {
                keyValueStore.storeBool("doNotShowTouchSoundsWarningAgain", true);
            }
        }
    }

    /**
     * Observes state changes of the volume service.
     */
    private final class VolumeServiceObserver extends com.galvemex.mobileapps.application.VolumeServiceObserver {
        @Override
        public void onStateChanged(Sides sides, DiscreteRange leftRange, DiscreteRange rightRange, DiscreteRange bothRange, CanExecuteActionSideCollection setStep, CanExecuteState uncompensatedState, CanExecuteState compensatedState) {
            // Service callbacks are re-posted to the main thread before they touch fields or raise
            // binding notifications, so all view-model state is changed from a single thread.
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    platformLogger.log(LogLevel.DEBUGGING, "VolumeControlViewModelBase: onStateChanged - VolumeService");
                    platformLogger.log(LogLevel.VERBOSE, "VolumeControlViewModelBase: Received new available sides (Volume): " + String.valueOf(sides));
                    updateAttenuatingVolumeAvailableSides(sides);
                    ActionSideCollection<DiscreteRange> discreteRanges = new ActionSideCollection<>(leftRange, rightRange, bothRange);
                    platformLogger.log(LogLevel.VERBOSE, "VolumeControlViewModelBase: Received new VolumeStatus: LEFT=" + String.valueOf(leftRange) + " RIGHT=" + String.valueOf(rightRange) + " setStepCanExecute: " + String.valueOf(setStep));
                    updateVolumeStatus(discreteRanges, setStep);
                }
            });

        }
    }

    /**
     * Observes changes of the available sides reported by the connection service.
     */
    public final class AvailableSidesObserver extends com.galvemex.mobileapps.application.AvailableSidesObserver {
        @Override
        public void onAvailableSidesChanged(Sides availableSides) {
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    updateAvailableSides(availableSides);
                }
            });
        }
    }

    /**
     * Observes changes of the advanced control availability.
     */
    private final class AdvancedControlAvailabilityServiceObserver extends com.galvemex.mobileapps.application.AdvancedControlAvailabilityServiceObserver {
        @Override
        public void onStateChanged(boolean isAvailableLeft, boolean isAvailableRight) {
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    platformLogger.log(LogLevel.VERBOSE, "VolumeControlViewModelBase: Received new isAdvancedControlAvailable LEFT=" + isAvailableLeft + " RIGHT=" + isAvailableRight);
                    SideCollection<Boolean> isAdvancedControlAvailableSides = new SideCollection<>(isAvailableLeft, isAvailableRight);
                    updateIsAdvancedControlAvailable(isAdvancedControlAvailableSides);
                }
            });
        }
    }

    /**
     * Observes changes of the mic attenuation state of the sides.
     */
    private final class MicAttenuationServiceObserver extends com.galvemex.mobileapps.application.MicAttenuationServiceObserver {
        @Override
        public void onStateChanged(Boolean isAttenuatedLeftResult, Boolean isAttenuatedRightResult, Boolean isAttenuatedBothResult, CanExecuteActionSideCollection enableCanExecutes, CanExecuteState syncCanExecute) {
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    platformLogger.log(LogLevel.VERBOSE, "VolumeControlViewModelBase: Received MicAttenuationServiceObserver - onStateChanged : leftResult=" + String.valueOf(isAttenuatedLeftResult) + " rightResult=" + String.valueOf(isAttenuatedRightResult) + " bothResult=" + String.valueOf(isAttenuatedBothResult) + " enableCanExecute=" + String.valueOf(enableCanExecutes) + "syncCanExecute=" + String.valueOf(syncCanExecute));
                    ActionSideCollection<Boolean> isAttenuated = new ActionSideCollection<>(isAttenuatedLeftResult, isAttenuatedRightResult, isAttenuatedBothResult);
                    updateIsMicAttenuated(isAttenuated, enableCanExecutes);
                }
            });
        }
    }

    private final class SideSelectionServiceObserver extends com.galvemex.mobileapps.userinterface.SideSelectionServiceObserver {
        @Override
        public void onStateChanged(boolean isEnabled, boolean isSplit, boolean canEnable, boolean canSplit) {
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    platformLogger.log(LogLevel.VERBOSE, "VolumeControlViewModelBase: SideSelectionServiceObserver - onStateChanged isEnabled: " + isEnabled + ", " +
                            "isSliderSplit: " + isSplit + ", enableCanExecute: " + canEnable + ", sliderSplitCanExecute: " + canSplit);
                    updateCombineSplit(isEnabled, isSplit, canEnable);
                }
            });
        }
    }

    private final class PatientRatingServiceObserver extends com.galvemex.mobileapps.patientinsights.PatientRatingServiceObserver {

        @Override
        public void onStateChanged(boolean isEnabled, boolean isSliderSplit, boolean canStartRating, int ratingCount, boolean isRatingInProgress, boolean isRatingComplete, boolean isRatingDismissed, String message) {
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Only canStartRating is used from this callback. Every other reported value
                    // is ignored.
                    isPatientRatingsAvailable = canStartRating;
                    notifyPropertyChanged(63);
                }
            });
        }
    }
    // endregion /* --- OBSERVERS --- */

    // region /* --- METHODS --- */
    /**
     * Initializes the control property states to their current values.
     */
    private void initializeControlStates() {
        for (ActionSide actionSide : ActionSide.values()) {
            // This is a placeholder range, with current 0, nominal 0, minimum -1 and maximum 1,
            // used until the volume service reports real ranges. The argument order is current,
            // nominal, minimum, maximum, as used in updateVolumeSlider.
            discreteRangeActionSideCollection.setSideItem(actionSide, new DiscreteRange(0, 0, -1, 1));
            notifyPropertyChanged(actionSide, 85, 115, 16);

            // All can-execute flags start as false, so no control is usable until a service
            // reports that it is supported and available.
            enableMicAttenuationCanExecutes.setSideItem(actionSide, false);
            notifyPropertyChanged(actionSide, 92, 93, 91);

            setVolumeCanExecutes.setSideItem(actionSide, false);
            notifyPropertyChanged(actionSide, 81, 111, 14);

            isMicAttenuatedActionSideCollection.setSideItem(actionSide, false);
            notifyPropertyChanged(actionSide, 56, 68, 4);

        }

        // The sides are reset on every start, so stale values from a previous session are not used
        // until the services report again.
        availableSides = Sides.NOT_SET;
        attenuatingVolumeAvailableSides = Sides.NOT_SET;

        notifyPropertyChanged(6);
    }



    /**
     * Update both sliders after new volume and discrete range values got fetched.
     * @param discreteRanges the object that holds the discrete range values of all sides, both, left and right.
     * @param setStep        the can-execute states for setting the volume step per side.
     */
    private void updateVolumeStatus(ActionSideCollection<DiscreteRange> discreteRanges, CanExecuteActionSideCollection setStep) {
        // Update canExecutes
        ActionSideCollection<CanExecuteState> canExecutes = new ActionSideCollection<>(setStep.getLeft(), setStep.getRight(), setStep.getBoth());

        for (ActionSide actionSide : ActionSide.values()) {
            // A side whose range is null is skipped. That slider keeps its previous range and
            // can-execute state.
            if (discreteRanges.getSideItem(actionSide) != null) {
                updateVolumeSlider(actionSide, discreteRanges.getSideItem(actionSide), canExecutes.getSideItem(actionSide));
            }
        }
    }

    /**
     * Update individual slider
     * @param actionSide    the side of the slider
     * @param discreteRange the new discrete range of the slider
     * @param setVolume     the can-execute state for setting the volume
     */
    private void updateVolumeSlider(ActionSide actionSide, DiscreteRange discreteRange, CanExecuteState setVolume) {
        // A new range is built from the reported values rather than storing the reported instance.
        DiscreteRange modifiedDiscreteRange = new DiscreteRange(
                discreteRange.getCurrent(),
                discreteRange.getNominal(),
                discreteRange.getMinimum(),
                discreteRange.getMaximum()
        );

        discreteRangeActionSideCollection.setSideItem(actionSide, modifiedDiscreteRange);
        notifyPropertyChanged(actionSide, 85, 115, 16);


        // A slider is enabled only when the state is both supported and available.
        setVolumeCanExecutes.setSideItem(actionSide, CanExecuteExtensionsKt.isSupportedAndAvailable(setVolume));
        notifyPropertyChanged(actionSide, 81, 111, 14);

    }




    /**
     * Updates the available sides and the layout of the sliders accordingly.
     *
     * @param availableSides the new available sides
     */
    private void updateAvailableSides(Sides availableSides) {
        this.availableSides = availableSides;
        notifyPropertyChanged(6);

        // The sliders are re-laid out with the current split state on every change of the
        // available sides.
        volumeControlSliderAnimationUtility.updateSliders(this.availableSides, this.isSliderSplit);
    }

    private void updateAttenuatingVolumeAvailableSides(Sides attenuatingVolumeAvailableSides) {
        // Be aware this is not the availability of the gui sliders but of the attenuating volume services
        this.attenuatingVolumeAvailableSides = attenuatingVolumeAvailableSides;
    }

    private void updateIsAdvancedControlAvailable(SideCollection<Boolean> isAdvancedControlAvailableCollection) {

        boolean isAdvancedControlAvailable = false;
        // Advanced control is available if at least one side reports true. Null values count as
        // unavailable.
        for (Boolean isAdvancedControlAvailableOfSide : isAdvancedControlAvailableCollection) {
            if (isAdvancedControlAvailableOfSide != null && isAdvancedControlAvailableOfSide) {
                isAdvancedControlAvailable = true;
                break;
            }
        }

        // A notification is raised only when the aggregated value actually changes.
        if (this.isAdvancedControlAvailable != isAdvancedControlAvailable) {
            this.isAdvancedControlAvailable = isAdvancedControlAvailable;
            notifyPropertyChanged(42);
        }


    }

    /**
     * Set all volumes to the lowest value, used when combining the volume controls.
     */
    private void syncToLowestVolumeLevel() {
        // The search starts at Byte.MAX_VALUE, so any side level of 127 or below replaces it. The
        // final value is the smaller of the two rounded side levels, for example LEFT 6 and RIGHT
        // 4 gives 4.
        byte lowestVolumeLevel = Byte.MAX_VALUE;
        // Get the lowest volume value
        for (Side side : Side.values()) {
            byte volumeLevel = (byte) Math.round(volumeSliderActionSideCollection.getSideItem(SideExtensionsKt.toActionSide(side)).getCurrentValue());
            if (volumeLevel < lowestVolumeLevel) {
                lowestVolumeLevel = volumeLevel;
            }
        }

        platformLogger.log(LogLevel.VERBOSE, "VolumeControlViewModelBase: Executing SyncToLowestVolume, volume=" + lowestVolumeLevel);
        ActionSide actionSide = ActionSide.BOTH;
        // When only one side is available there is no combined selector on the device side. In
        // that case the step is sent to that single side instead of BOTH.
        if (SidesExtensionsKt.isSingleSide(attenuatingVolumeAvailableSides)) {
            // because the single side view has no "both" selector, we need to apply correct targeting here!
            actionSide = SidesExtensionsKt.toActionSide(attenuatingVolumeAvailableSides);
        }
        volumeService.setStepAsync(actionSide, lowestVolumeLevel);             // Set hw to lowest volume level
        DiscreteRange discreteRange = discreteRangeActionSideCollection.getSideItem(ActionSide.BOTH);// Get the current both-discreteRange
        // Only the current value of the combined range changes. Nominal, minimum and maximum are
        // kept from the range already stored for BOTH.
        DiscreteRange modifiedDiscreteRange = new DiscreteRange(             // Modify only current value
                lowestVolumeLevel,
                discreteRange.getNominal(),
                discreteRange.getMinimum(),
                discreteRange.getMaximum()
        );
        discreteRangeActionSideCollection.setSideItem(ActionSide.BOTH, modifiedDiscreteRange);
        volumeSliderActionSideCollection.getSideItem(ActionSide.BOTH).setCurrentValue(lowestVolumeLevel, false);

        // Update the combined discrete range and the combined current value bindings
        notifyPropertyChanged(16);
        notifyPropertyChanged(15);
        // After a join, the combined control is attenuated if either side was attenuated, so
        // joining never silently removes an attenuation. A null side flag counts as not
        // attenuated.
        boolean isMicAttenuate = isOneSideAttenuated();
        setMicAttenuation(ActionSide.BOTH, isMicAttenuate);
    }

    private boolean isOneSideAttenuated() {
        return Boolean.TRUE.equals(isMicAttenuatedActionSideCollection.getSideItem(ActionSide.LEFT)) || Boolean.TRUE.equals(isMicAttenuatedActionSideCollection.getSideItem(ActionSide.RIGHT));
    }

    /**
     * Set new MicAttenuation property
     *
     * @param actionSide    The side (left, right or both) that is attenuated
     * @param isAttenuation The new attenuation property
     */
    private void setMicAttenuation(ActionSide actionSide, boolean isAttenuation) {
        // The request is sent, and the local flags are then updated straight away for
        // responsiveness. The next MicAttenuationServiceObserver callback overwrites them with the
        // reported state.
        micAttenuationService.setEnabledAsync(actionSide, isAttenuation);

        // While attenuated, the volume of the affected sides cannot be set.
        for (ActionSide side : ActionSide.values()) {
            // The flags change only for the action sides covered by actionSide. Attenuating BOTH
            // updates every entry, while LEFT or RIGHT updates just that side.
            if (ActionSideExtensionsKt.contains(actionSide, side)) {
                // Volume setting is disabled exactly while a side is attenuated, and enabled again
                // when the attenuation is cleared.
                setVolumeCanExecutes.setSideItem(side, !isAttenuation);
                isMicAttenuatedActionSideCollection.setSideItem(side, isAttenuation);

                notifyPropertyChanged(side, 81, 111, 14);
                notifyPropertyChanged(side, 56, 68, 4);
            }
        }
    }

    /**
     * Update the mic attenuation property
     *
     * @param attenuatedCollection the attenuation state per side
     * @param enableCanExecutes    the can-execute states for enabling the mic attenuation per side
     */
    private void updateIsMicAttenuated(ActionSideCollection<Boolean> attenuatedCollection, CanExecuteActionSideCollection enableCanExecutes) {
        for (ActionSide actionSide : ActionSide.values()) {
            // The reported values may be null. The NotAttenuated getters, the click handlers and
            // isOneSideAttenuated treat null as not attenuated.
            isMicAttenuatedActionSideCollection.setSideItem(actionSide, attenuatedCollection.getSideItem(actionSide));
            notifyPropertyChanged(actionSide, 56, 68, 4);
        }

        // Update canExecutes
        ActionSideCollection<CanExecuteState> canExecutes = new ActionSideCollection<>(enableCanExecutes.getLeft(), enableCanExecutes.getRight(), enableCanExecutes.getBoth());
        for (ActionSide actionSide : ActionSide.values()) {
            enableMicAttenuationCanExecutes.setSideItem(actionSide, CanExecuteExtensionsKt.isSupportedAndAvailable(canExecutes.getSideItem(actionSide)));
            notifyPropertyChanged(actionSide, 92, 93, 91);

        }
    }

    private void updateCombineSplit(boolean enableSliderSplit, boolean isSliderSplit, boolean canExecuteEnable) {
        // The button is shown only when splitting is enabled and the enable action can execute.
        // The split-state can-execute binding returns the same value.
        this.showCombineSplitButton = enableSliderSplit && canExecuteEnable;
        notifyPropertyChanged(127);
        updateIsSliderSplit(isSliderSplit);
    }

    private void updateIsSliderSplit(boolean isSliderSplit) {
        this.isSliderSplit = isSliderSplit;
        // Every reported split state is passed to the animation utility, even when it equals the
        // current state.
        volumeControlSliderAnimationUtility.splitOrJoinSlidersAnimated(this.isSliderSplit);
        notifyPropertyChanged(74);
    }
    // endregion /* --- METHODS --- */

    //region /* --- INNER CLASSES --- */

    /**
     * Sends the new slider value to the volume service.
     */
    private class VolumeSliderValueChangedListener implements OnControlValueChangedListener {
        private final ActionSide actionSide;

        private VolumeSliderValueChangedListener(ActionSide actionSide) {
            this.actionSide = actionSide;
        }

        @Override
        public void onValueChanged(float currentValue) {
            // The slider value is rounded before the narrowing cast, so 4.4 gives step 4 and 4.5
            // gives step 5.
            byte volume = (byte) Math.round(currentValue);
            ActionSide targetActionSide = this.actionSide;

            // The same single-side rule applies as when joining. A change on the combined slider
            // is sent to the one available side when only one side is present.
            if (ActionSideExtensionsKt.isBoth(this.actionSide) && SidesExtensionsKt.isSingleSide(attenuatingVolumeAvailableSides)) {
                // because the single side view has no "both" selector, we need to apply correct targeting here!
                targetActionSide = SidesExtensionsKt.toActionSide(attenuatingVolumeAvailableSides);
            }
            platformLogger.log(LogLevel.VERBOSE, "VolumeControlViewModelBase: Setting volume: " + targetActionSide + "=" + volume);
            volumeService.setStepAsync(targetActionSide, volume);

            // Also update the current value binding of the slider's side
            notifyPropertyChanged(this.actionSide, 84, 114, 15);
        }
    }

    /**
     * Propagates discrete range changes of a slider to the ViewModel properties.
     */
    private class VolumeSliderRangeChangedListener implements OnDiscreteRangeChangedListener {
        private ActionSide actionSide;

        public VolumeSliderRangeChangedListener(ActionSide actionSide) {
            this.actionSide = actionSide;
        }

        @Override
        public void onDiscreteRangeChanged(DiscreteRange discreteRange) {
            notifyPropertyChanged(actionSide, 84, 114, 15);
            notifyPropertyChanged(actionSide, 86, 116, 17);
        }
    }

    /**
     * Propagates user actions on a slider to the ViewModel properties.
     */
    private class VolumeUserActionListener implements UserActionListener {
        private ActionSide actionSide;

        public VolumeUserActionListener(ActionSide actionSide) {
            this.actionSide = actionSide;
        }

        @Override
        public boolean onUserAction(int action) {
            // Action 2 refreshes one group of slider bindings and every other action refreshes a
            // different group. The listener always reports the action as handled.
            if (action == 2) {
                notifyPropertyChanged(actionSide, 86, 116, 17);

            } else {
                notifyPropertyChanged(actionSide, 60, 72, 46);
            }
            return true;
        }
    }
    //endregion
}
