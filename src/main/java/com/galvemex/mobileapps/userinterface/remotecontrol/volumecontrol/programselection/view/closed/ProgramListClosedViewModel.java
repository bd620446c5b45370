/*
 * Backs the collapsed program selector: it shows the selected program's icon and name, and it
 * opens the full list when tapped while connected. Between start and stop it listens to the
 * program provider for selection changes and to the connection service for connection-state
 * changes. Each event updates a field and notifies data binding, so the view re-reads the bindable
 * getters. Connection callbacks are posted to the main thread before they change any state, and
 * stop removes both observers.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.closed;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.ConnectionState;
import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.application.ProgramType;
import com.galvemex.mobileapps.audiologicalcore.SideCollection;
import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.userinterface.Application;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager;
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HIConnectionObserverKt;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper;
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlActivity;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.ProgramUtilityKt;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListOpenFragment;

public final class ProgramListClosedViewModel extends ViewModelBase {

    private final ProgramProviderViewModel programProviderViewModel;
    private final ActivityManager activityManager;
    private final ConnectionService connectionService;

    @NonNull
    private ProgramNameTranslationManager programNameTranslationManager;

    public ProgramListClosedViewModel(@NonNull ActivityManager activityManager, @NonNull ProgramProviderViewModel programProviderViewModel, @NonNull ConnectionService connectionService, @NonNull ProgramNameTranslationManager programNameTranslationManager) {
        this.activityManager = activityManager;
        this.programProviderViewModel = programProviderViewModel;
        this.connectionService = connectionService;
        this.programNameTranslationManager = programNameTranslationManager;
    }

    /**
     * This is null until start reads the provider, or while the provider reports no selection; the
     * getters then fall back to the icon and name of the AUTO program type.
     */
    @Nullable
    private Program selectedProgram = null;
    /**
     * It starts as NOT_SET, so the view reads as disconnected and the list cannot open until the
     * first connection callback arrives.
     */
    private Sides availableSides = Sides.NOT_SET;

    /**
     * These are kept as fields so that the same instances go to both register and unregister.
     */
    private final SelectedProgramChangedObserver selectedProgramChangedObserver = new SelectedProgramChangedObserver();
    private final HIConnectionObserver hiConnectionObserver = new HIConnectionObserver();

    @Override
    public void start() {
        super.start();

        registerObservers();
        // Observers are registered before the current selection is read, so a change made in
        // between is still delivered, and the read supplies the initial state.
        updateSelectedProgram(programProviderViewModel.getSelectedProgram());
    }

    @Override
    public void stop() {
        super.stop();

        unregisterObservers();
    }

    @Bindable
    public int getSelectedProgramIcon() {
        if (selectedProgram != null) {
            return ProgramUtilityKt.toDrawable(selectedProgram);
        }
        return ProgramUtilityKt.toDrawable(ProgramType.AUTO);
    }

    @Bindable
    public String getSelectedProgramName() {
        if (selectedProgram != null) {
            return ProgramUtilityKt.getProgramNameWithInstanceNumber(selectedProgram, programNameTranslationManager);
        }
        return programNameTranslationManager.getProgramName(ProgramType.AUTO);
    }

    @Bindable
    public boolean getIsConnected() {
        // Any value other than NOT_SET, whether one side or both, counts as connected.
        return availableSides != Sides.NOT_SET;
    }

    // The divider is hidden in the Optima flavor
    @Bindable
    public int getDividerVisibility() {
        if(Application.Companion.isOptimaHHFlavor()) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public void onShowProgramListButtonClicked(View view) {
        // Taps made while disconnected are ignored.
        if (!getIsConnected()) {
            return;
        }

        // The current activity must be a RemoteControlActivity; any other activity makes this cast
        // throw ClassCastException.
        RemoteControlActivity selectionActivity = (RemoteControlActivity) activityManager.getCurrentActivity();

        ProgramListOpenFragment selectionFragment = new ProgramListOpenFragment();
        // The back-stack entry is named after the fragment class, so the open list's popBackStack
        // returns to the earlier content. No transition is set because the open list animates its
        // own expansion.
        selectionActivity.getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE).replace(R.id.volumecontrol_viewprograms_fragmentcontainer, selectionFragment).addToBackStack(selectionFragment.getClass().getSimpleName()).commit();
    }

    private void registerObservers() {
        programProviderViewModel.registerSelectedProgramChangedObserver(selectedProgramChangedObserver);
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver);
    }

    private void unregisterObservers() {
        programProviderViewModel.unregisterSelectedProgramChangedObserver(selectedProgramChangedObserver);
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver);
    }

    private void updateSelectedProgram(@Nullable Program selectedProgram) {
        this.selectedProgram = selectedProgram;
        // Icon and name both depend on selectedProgram, so each bindable id tied to it is notified
        // and the view re-reads those getters on the next binding pass.
        this.notifyPropertyChanged(118);
        this.notifyPropertyChanged(117);
        this.notifyPropertyChanged(98);
    }

    private void updateIsConnected(Sides availableSides) {
        this.availableSides = availableSides;
        // Only the connection property is notified, because icon and name do not depend on
        // availableSides.
        this.notifyPropertyChanged(47);
    }

    public final class SelectedProgramChangedObserver implements ProgramProviderViewModel.SelectedProgramChangedObserver {

        @Override
        public void onSelectedProgramChanged(@Nullable Program selectedProgram) {
            ProgramListClosedViewModel.this.updateSelectedProgram(selectedProgram);
        }
    }

    public final class HIConnectionObserver extends com.galvemex.mobileapps.application.HiConnectionObserver {

        @Override
        public void onConnectionStateChanged(final ConnectionState leftConnectionState, final ConnectionState rightConnectionState, final boolean isWirelessLinkActive) {
            // Posting moves the field write and the binding notification onto the main thread,
            // whatever thread delivers the callback.
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The left and right states are paired and converted to connected sides;
                    // isWirelessLinkActive is not used.
                    SideCollection<ConnectionState> connectionStates = new SideCollection<ConnectionState>(leftConnectionState, rightConnectionState);
                    updateIsConnected(HIConnectionObserverKt.toConnectedSides(connectionStates));
                }
            });
        }
    }
}
