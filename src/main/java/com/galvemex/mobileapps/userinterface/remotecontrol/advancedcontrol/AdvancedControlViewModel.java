/*
 * Keeps the advanced control dialog in sync with four services: ambient balance, tinnitus noiser,
 * advanced control availability and program. Each service observer posts its work to the main
 * thread, stores the reported sides, ranges and can-execute states, and raises property changes so
 * the data-bound getters refresh. Slider listeners round the slider value to a byte step and send
 * it through setStepAsync, but only once sides are known and the setting is both supported and
 * available; they then update the local range straight away. initializeViews has to run before
 * start, which attaches slider listeners and service observers, and stop detaches them again.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol;

import android.databinding.Bindable;
import android.view.View;

import com.galvemex.mobileapps.application.AdvancedControlAvailabilityService;
import com.galvemex.mobileapps.application.AmbientBalanceService;
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection;
import com.galvemex.mobileapps.application.CanExecuteState;
import com.galvemex.mobileapps.application.DiscreteRange;
import com.galvemex.mobileapps.application.NotificationType;
import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.application.ProgramService;
import com.galvemex.mobileapps.application.TinnitusNoiserService;
import com.galvemex.mobileapps.audiologicalcore.ActionSide;
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection;
import com.galvemex.mobileapps.audiologicalcore.ActionSideExtensionsKt;
import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.audiologicalcore.SidesExtensionsKt;
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;
import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.BR;
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase;
import com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl;
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnControlValueChangedListener;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.serviceobservers.CanExecuteExtensionsKt;
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolFragmentBinding;

import java.util.ArrayList;

/**
 * ViewModel for the advanced control dialog.
 * This controls the tinnitus noiser visualization and listening to sliders for setting values,
 * as well as the ambient balance visualization and listening its sliders for setting values.
 */
public final class AdvancedControlViewModel extends ViewModelBase {

    private final PlatformLogger platformLogger;
    private final AmbientBalanceService ambientBalanceService;
    private final TinnitusNoiserService tinnitusNoiserService;
    private final AdvancedControlAvailabilityService advancedControlAvailabilityService;
    private final ProgramService programService;
    private final ProgramServiceObserver programServiceObserver = new ProgramServiceObserver();
    private final TranslationManager translationManager;
    private final KeyValueStore keyValueStore;

    /**
     * Set by initializeViews and checked when the view model starts.
     */
    private boolean areViewsInitialized = false;
    private HorizontalSliderControl tinnitusNoiserSlider;
    private HorizontalSliderControl ambientBalanceSlider;
    /**
     * Used to close the dialog, either from the close button or when neither side has advanced
     * control available.
     */
    private DialogFragmentBase<AdvancedControlViewModel> dialogFragment;
    /**
     * Label chosen from the active program's media type; it stays null until the first program
     * notification.
     */
    private String mediaString;

    /**
     * Fallback range with step 0, nominal 0, minimum -1 and maximum 1, following the argument
     * order the copies below use. It is used wherever a service reports no sides or a null range.
     */
    private DiscreteRange defaultDiscreteRange = new DiscreteRange(0, 0, -1, 1);

    private DiscreteRange ambientBalanceDiscreteRange = defaultDiscreteRange;
    private ActionSideCollection<DiscreteRange> tinnitusNoiserDiscreteRanges = new ActionSideCollection<>();
    /**
     * NOT_SET until the ambient balance service reports; while NOT_SET, slider moves are not sent.
     */
    private Sides ambientBalanceAvailableSides = Sides.NOT_SET;
    private Sides tinnitusNoiserAvailableSides = Sides.NOT_SET;
    /**
     * Starts as unsupported and unavailable, so nothing is sent until the first service
     * notification changes it.
     */
    private CanExecuteState setAmbientBalanceCanExecute = new CanExecuteState(false, false);
    /**
     * One state each for left, right and both. All three start unsupported and unavailable, so
     * tinnitus steps are ignored until the service reports.
     */
    private final ActionSideCollection<CanExecuteState> setTinnitusNoiserLevelCanExecute = new ActionSideCollection<>(
            new CanExecuteState(false, false),
            new CanExecuteState(false, false),
            new CanExecuteState(false, false)
    );

    /**
     * Listeners and observers are kept as fields so that the same instances can be unregistered in
     * stop.
     */
    private final AmbientBalanceSliderValueChangedListener ambientBalanceSliderValueChangedListener = new AmbientBalanceSliderValueChangedListener();
    private final TinnitusNoiserSliderValueChangedListener tinnitusNoiserSliderValueChangedListener = new TinnitusNoiserSliderValueChangedListener();

    private final AmbientBalanceServiceObserver ambientBalanceServiceObserver = new AmbientBalanceServiceObserver();
    private final TinnitusNoiserServiceObserver tinnitusNoiserServiceObserver = new TinnitusNoiserServiceObserver();
    private final AdvancedControlAvailabilityServiceObserver advancedControlAvailabilityServiceObserver = new AdvancedControlAvailabilityServiceObserver();

    public AdvancedControlViewModel(PlatformLogger platformLogger, AmbientBalanceService ambientBalanceService, TinnitusNoiserService tinnitusNoiserService, AdvancedControlAvailabilityService advancedControlAvailabilityService, ProgramService programService, TranslationManager translationManager, KeyValueStore keyValueStore) {
        this.platformLogger = platformLogger;
        this.ambientBalanceService = ambientBalanceService;
        this.tinnitusNoiserService = tinnitusNoiserService;
        this.advancedControlAvailabilityService = advancedControlAvailabilityService;
        this.programService = programService;
        this.translationManager = translationManager;
        this.keyValueStore = keyValueStore;

        // Seeds every side with the fallback range so the bindable getters return a range before
        // the first service notification.
        tinnitusNoiserDiscreteRanges.setSideItem(ActionSide.RIGHT, defaultDiscreteRange);
        tinnitusNoiserDiscreteRanges.setSideItem(ActionSide.LEFT, defaultDiscreteRange);
        tinnitusNoiserDiscreteRanges.setSideItem(ActionSide.BOTH, defaultDiscreteRange);
    }

    @Override
    public void start() {
        super.start();

        // registerObservers uses the sliders handed over by initializeViews.
        registerObservers();
        ensureViewsAreInitialized();
    }

    @Override
    public void stop() {
        super.stop();
        // Clears the slider listeners and removes the same observer instances that start
        // registered.
        unregisterObservers();
    }

    @Bindable
    public DiscreteRange getAmbientBalanceDiscreteRange() {
        return ambientBalanceDiscreteRange;
    }

    @Bindable
    public boolean getSetAmbientBalanceIsSupported() {
        return setAmbientBalanceCanExecute.getIsSupported();
    }

    @Bindable
    public boolean getSetAmbientBalanceIsAvailable() {
        return setAmbientBalanceCanExecute.getIsAvailable();
    }


    /**
     * Each per-side getter reads one entry of the shared collection. Data binding derives the BR
     * ids from these getter names, for example BR.rightTinnitusNoiserDiscreteRange, which the
     * update methods pass to notifyPropertyChanged.
     */
    @Bindable
    public DiscreteRange getRightTinnitusNoiserDiscreteRange() {
        return tinnitusNoiserDiscreteRanges.getSideItem(ActionSide.RIGHT);
    }

    @Bindable
    public DiscreteRange getLeftTinnitusNoiserDiscreteRange() {
        return tinnitusNoiserDiscreteRanges.getSideItem(ActionSide.LEFT);
    }

    @Bindable
    public DiscreteRange getBothTinnitusNoiserDiscreteRange() {
        return tinnitusNoiserDiscreteRanges.getSideItem(ActionSide.BOTH);
    }

    @Bindable
    public boolean getSetTinnitusNoiserLevelLeftIsSupported() {
        return setTinnitusNoiserLevelCanExecute.getSideItem(ActionSide.LEFT).getIsSupported();
    }

    @Bindable
    public boolean getSetTinnitusNoiserLevelBothIsSupported() {
        return setTinnitusNoiserLevelCanExecute.getSideItem(ActionSide.BOTH).getIsSupported();
    }

    @Bindable
    public boolean getSetTinnitusNoiserLevelRightIsSupported() {
        return setTinnitusNoiserLevelCanExecute.getSideItem(ActionSide.RIGHT).getIsSupported();
    }

    @Bindable
    public boolean getSetTinnitusNoiserLevelLeftIsAvailable() {
        return setTinnitusNoiserLevelCanExecute.getSideItem(ActionSide.LEFT).getIsAvailable();
    }

    @Bindable
    public boolean getSetTinnitusNoiserLevelRightIsAvailable() {
        return setTinnitusNoiserLevelCanExecute.getSideItem(ActionSide.RIGHT).getIsAvailable();
    }

    @Bindable
    public boolean getSetTinnitusNoiserLevelBothIsAvailable() {
        return setTinnitusNoiserLevelCanExecute.getSideItem(ActionSide.BOTH).getIsAvailable();
    }

    @Bindable
    public String getMediaString() {
        return mediaString;
    }

    /**
     * Only the both-side tinnitus slider and the balance slider are kept, and they are the sliders
     * that receive listeners in start.
     */
    public void initializeViews(AdvancedcontrolFragmentBinding binding, DialogFragmentBase<AdvancedControlViewModel> dialogFragment) {
        this.tinnitusNoiserSlider = binding.advancedcontrolBothTinnitusBar;
        this.ambientBalanceSlider = binding.advancedcontrolSeekbarBalanceBar;
        this.dialogFragment = dialogFragment;
        this.areViewsInitialized = true;
    }

    /**
     * Click handler bound from the layout. dismissAllowingStateLoss closes the dialog without
     * throwing even if the fragment's state has already been saved.
     */
    public void onCloseButtonClicked(View view) {
        dialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Throws a RuntimeException when initializeViews has not run for this instance.
     */
    private void ensureViewsAreInitialized() {
        if (!areViewsInitialized)
            throw new RuntimeException("initializeViews must be called before the viewModel is started");
    }

    private void registerObservers() {
        tinnitusNoiserSlider.setValueChangedListener(tinnitusNoiserSliderValueChangedListener);
        ambientBalanceSlider.setValueChangedListener(ambientBalanceSliderValueChangedListener);

        // Both step services are registered with NotificationType.THEIRS; availability and program
        // use the overload without a type.
        ambientBalanceService.registerObserverAsync(ambientBalanceServiceObserver, NotificationType.THEIRS);
        tinnitusNoiserService.registerObserverAsync(tinnitusNoiserServiceObserver, NotificationType.THEIRS);
        advancedControlAvailabilityService.registerObserverAsync(advancedControlAvailabilityServiceObserver);
        programService.registerObserverAsync(programServiceObserver);
    }

    private void unregisterObservers() {
        // Passing null detaches the listeners so slider moves stop reaching this view model.
        tinnitusNoiserSlider.setValueChangedListener(null);
        ambientBalanceSlider.setValueChangedListener(null);

        ambientBalanceService.unregisterObserverAsync(ambientBalanceServiceObserver);
        tinnitusNoiserService.unregisterObserverAsync(tinnitusNoiserServiceObserver);
        advancedControlAvailabilityService.unregisterObserverAsync(advancedControlAvailabilityServiceObserver);
        programService.unregisterObserverAsync(programServiceObserver);
    }

    /**
     * Tinnitus noiser.
     */

    private void setTinnitusNoiserStep(ActionSide side, final byte step) {
        // A step is sent only when that side is both supported and available. The stored range is
        // then rebuilt with the new step and its old nominal, minimum and maximum. For example, a
        // BOTH range of step 0, nominal 0, min -1, max 1 with a new step of 1 becomes step 1,
        // nominal 0, min -1, max 1.
        if (CanExecuteExtensionsKt.isSupportedAndAvailable(setTinnitusNoiserLevelCanExecute.getSideItem(side))) {
            tinnitusNoiserService.setStepAsync(side, step);

            DiscreteRange oldRange = tinnitusNoiserDiscreteRanges.getSideItem(side);
            tinnitusNoiserDiscreteRanges.setSideItem(side, new DiscreteRange(step, oldRange.getNominal(), oldRange.getMinimum(), oldRange.getMaximum()));

            // When a single side is set, the BOTH entry takes the same step so the two stay in
            // line.
            if (ActionSideExtensionsKt.isLeftOrRight(side)) {
                DiscreteRange oldRange2 = tinnitusNoiserDiscreteRanges.getSideItem(ActionSide.BOTH);
                tinnitusNoiserDiscreteRanges.setSideItem(ActionSide.BOTH, new DiscreteRange(step, oldRange2.getNominal(), oldRange2.getMinimum(), oldRange2.getMaximum()));
            }
        }
    }

    /**
     * Ambient balance.
     */

    private void setAmbientBalanceStep(ActionSide activeActionSide, final byte step) {
        // Ambient balance keeps one range for all sides; the step goes to whatever side the caller
        // derived from the reported sides.
        if (CanExecuteExtensionsKt.isSupportedAndAvailable(setAmbientBalanceCanExecute)) {
            ambientBalanceService.setStepAsync(activeActionSide, step);
            ambientBalanceDiscreteRange = new DiscreteRange(step, ambientBalanceDiscreteRange.getNominal(), ambientBalanceDiscreteRange.getMinimum(), ambientBalanceDiscreteRange.getMaximum());
        }
    }

    private void updateAmbientBalanceStatus(Sides availableSides, DiscreteRange discreteRange) {
        ambientBalanceAvailableSides = availableSides;

        // With NOT_SET, the reported range is replaced by the fallback range, so the slider shows
        // step 0 within -1 to 1.
        ambientBalanceDiscreteRange = ambientBalanceAvailableSides != Sides.NOT_SET ?
                discreteRange : defaultDiscreteRange;

        notifyPropertyChanged(BR.ambientBalanceDiscreteRange);
    }

    private void updateSetAmbientBalanceCanExecuteStep(CanExecuteState canExecuteState) {
        setAmbientBalanceCanExecute = canExecuteState;
        notifyPropertyChanged(BR.setAmbientBalanceIsSupported);
        notifyPropertyChanged(BR.setAmbientBalanceIsAvailable);
    }

    private void updateTinnitusNoiserStatus(ActionSideCollection<DiscreteRange> steps) {
        // Walks every ActionSide value and replaces a null range with the fallback. After each
        // side it passes that side and the three per-side property ids to the base helper.
        for (ActionSide actionSide : ActionSide.values()) {
            DiscreteRange step = steps.getSideItem(actionSide);
            if (step == null) {
                tinnitusNoiserDiscreteRanges.setSideItem(actionSide, defaultDiscreteRange);
            } else {
                tinnitusNoiserDiscreteRanges.setSideItem(actionSide, step);
            }

            notifyPropertyChanged(actionSide, BR.leftTinnitusNoiserDiscreteRange, BR.rightTinnitusNoiserDiscreteRange, BR.bothTinnitusNoiserDiscreteRange);
        }
    }

    /**
     * Copies all three sides and then raises all six supported and available properties, so every
     * bound state refreshes together.
     */
    private void updateSetTinnitusCanExecuteStep(CanExecuteActionSideCollection canExecuteState) {
        setTinnitusNoiserLevelCanExecute.setSideItem(ActionSide.LEFT, canExecuteState.getLeft());
        setTinnitusNoiserLevelCanExecute.setSideItem(ActionSide.RIGHT, canExecuteState.getRight());
        setTinnitusNoiserLevelCanExecute.setSideItem(ActionSide.BOTH, canExecuteState.getBoth());

        notifyPropertyChanged(BR.setTinnitusNoiserLevelLeftIsAvailable);
        notifyPropertyChanged(BR.setTinnitusNoiserLevelRightIsAvailable);
        notifyPropertyChanged(BR.setTinnitusNoiserLevelLeftIsSupported);
        notifyPropertyChanged(BR.setTinnitusNoiserLevelRightIsSupported);
        notifyPropertyChanged(BR.setTinnitusNoiserLevelBothIsSupported);
        notifyPropertyChanged(BR.setTinnitusNoiserLevelBothIsAvailable);
    }

    private void updateMediaString(Program activeProgram) {
        // The A2DP media type selects the "advancedcontrol_audio" text. Any other type, a missing
        // program or a null media type falls back to "advancedcontrol_tv".
        if (activeProgram != null && activeProgram.getProgramInstanceKey().getMediaSenseOsType() != null) {
            switch (activeProgram.getProgramInstanceKey().getMediaSenseOsType()) {
                case A2DP:
                    mediaString = translationManager.translate("advancedcontrol_audio");
                    break;

                default:
                    mediaString = translationManager.translate("advancedcontrol_tv");
                    break;
            }
        } else {
            mediaString = translationManager.translate("advancedcontrol_tv");
        }

        notifyPropertyChanged(BR.mediaString);
    }

    /**
     * Observers
     */

    private final class AdvancedControlAvailabilityServiceObserver extends com.galvemex.mobileapps.application.AdvancedControlAvailabilityServiceObserver {
        @Override
        public void onStateChanged(final boolean leftIsAvailable, final boolean rightIsAvailable) {

            // Work is posted to the main thread before it logs or touches the dialog.
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    platformLogger.log(LogLevel.VERBOSE, "VolumeControlViewModel: Received new isAdvancedControlAvailable LEFT=" + leftIsAvailable + " RIGHT=" + rightIsAvailable);

                    // The dialog closes only when both sides report that advanced control is
                    // unavailable; one available side keeps it open.
                    if (!leftIsAvailable && !rightIsAvailable) {
                        dialogFragment.dismissAllowingStateLoss();
                    }
                }
            });
        }
    }

    private final class AmbientBalanceServiceObserver extends com.galvemex.mobileapps.application.AmbientBalanceServiceObserver {
        @Override
        public void onStateChanged(final Sides availableSides, final DiscreteRange ambientBalanceDiscreteRange, final CanExecuteState setStepCanExecute) {
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    platformLogger.log(LogLevel.VERBOSE, "AdvancedControlViewModel: AmbientBalanceServiceObserver Received new available sides for AmbientBalance: " + availableSides);
                    platformLogger.log(LogLevel.VERBOSE, "AdvancedControlViewModel: AmbientBalanceServiceObserver Received setStepCanExecute.isAvailable: " + setStepCanExecute.getIsAvailable());
                    platformLogger.log(LogLevel.VERBOSE, "AdvancedControlViewModel: AmbientBalanceServiceObserver Received setStepCanExecute.isSupported: " + setStepCanExecute.getIsSupported());
                    // The range is updated first and the can-execute state second, and each call
                    // raises its own property changes.
                    updateAmbientBalanceStatus(availableSides, ambientBalanceDiscreteRange);

                    updateSetAmbientBalanceCanExecuteStep(setStepCanExecute);
                }
            });
        }
    }

    private final class TinnitusNoiserServiceObserver extends com.galvemex.mobileapps.application.TinnitusNoiserServiceObserver {
        @Override
        public void onStateChanged(final Sides availableSides, final DiscreteRange leftTinnitusDiscreteRange, final
        DiscreteRange rightTinnitusDiscreteRange, final DiscreteRange bothTinnitusDiscreteRange, final CanExecuteActionSideCollection setStepCanExecute) {
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    platformLogger.log(LogLevel.VERBOSE, "AdvancedControlViewModel: Received new available sides for Noiser: " + availableSides);

                    // Stored for the tinnitus slider listener, which turns these sides into the
                    // action side it sends to; NOT_SET makes the listener ignore moves.
                    tinnitusNoiserAvailableSides = availableSides;

                    platformLogger.log(LogLevel.VERBOSE, "AdvancedControlViewModel: Received setTinnitusNoiserLevelCanExecute.isAvailable:  LEFT=" + setStepCanExecute.getLeft().getIsAvailable() + " RIGHT=" + setStepCanExecute.getRight().getIsAvailable() + " BOTH= " + setStepCanExecute.getBoth().getIsAvailable());
                    platformLogger.log(LogLevel.VERBOSE, "AdvancedControlViewModel: Received setTinnitusNoiserLevelCanExecute.isSupported:  LEFT=" + setStepCanExecute.getLeft().getIsSupported() + " RIGHT=" + setStepCanExecute.getRight().getIsSupported() + " BOTH= " + setStepCanExecute.getBoth().getIsSupported());

                    // Can-execute states are stored before the ranges. The ranges are wrapped in
                    // left, right, both order to match the per-side collection.
                    updateSetTinnitusCanExecuteStep(setStepCanExecute);
                    platformLogger.log(LogLevel.VERBOSE, "AdvancedControlViewModel: Received new TinnitusNoiserStatus: LEFT=" + leftTinnitusDiscreteRange + " RIGHT=" + rightTinnitusDiscreteRange + " BOTH=" + bothTinnitusDiscreteRange);
                    updateTinnitusNoiserStatus(new ActionSideCollection<>(leftTinnitusDiscreteRange, rightTinnitusDiscreteRange, bothTinnitusDiscreteRange));
                }
            });
        }
    }

    private final class ProgramServiceObserver extends com.galvemex.mobileapps.application.ProgramServiceObserver {
        @Override
        public void onStateChanged(final Program activeProgram, ArrayList<Program> automaticPrograms, ArrayList<Program> manualPrograms, CanExecuteState canExecuteSetAutomaticProgram, CanExecuteState canExecuteIncrementAutomaticProgram, CanExecuteState canExecuteDecrementAutomaticProgram, CanExecuteState canExecuteSetManualProgram) {
            // Only the active program is used, to pick the media label; the program lists and
            // program can-execute states are ignored.
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    updateMediaString(activeProgram);
                }
            });
        }
    }

    /**
     * Slider listener for tinnitus noiser.
     */
    private class TinnitusNoiserSliderValueChangedListener implements OnControlValueChangedListener {
        @Override
        public void onValueChanged(float value) {
            // Moves are sent only after the service has reported sides other than NOT_SET.
            if (tinnitusNoiserDiscreteRanges != null && tinnitusNoiserAvailableSides != Sides.NOT_SET) {
                // Math.round on a float rounds to the nearest int, with halves rounding up, before
                // the byte cast. For example, 1.4 gives 1, 1.5 gives 2 and -0.5 gives 0; values
                // outside -128 to 127 wrap in the cast.
                byte newTinnitusStep = (byte) Math.round(value);
                platformLogger.log(LogLevel.VERBOSE, "AdvancedControlViewModel: Setting tinnitus noiser: " + tinnitusNoiserAvailableSides + "=" + newTinnitusStep);
                setTinnitusNoiserStep(SidesExtensionsKt.toActionSide(tinnitusNoiserAvailableSides), newTinnitusStep);
            }
        }
    }

    /**
     * Slider listener for ambient balance.
     */
    private class AmbientBalanceSliderValueChangedListener implements OnControlValueChangedListener {
        @Override
        public void onValueChanged(float value) {
            // Same gating as the tinnitus listener: nothing is sent until the ambient balance
            // service reports sides other than NOT_SET.
            if (ambientBalanceDiscreteRange != null && ambientBalanceAvailableSides != Sides.NOT_SET) {
                byte newAmbienceBalanceStep = (byte) Math.round(value);
                platformLogger.log(LogLevel.VERBOSE, "AdvancedControlViewModel: Setting ambient balance: " + ambientBalanceAvailableSides + "=" + newAmbienceBalanceStep);

                // The target side comes from the sides the service last reported, converted
                // through toActionSide.
                setAmbientBalanceStep(SidesExtensionsKt.toActionSide(ambientBalanceAvailableSides), newAmbienceBalanceStep);
            }
        }
    }
}
