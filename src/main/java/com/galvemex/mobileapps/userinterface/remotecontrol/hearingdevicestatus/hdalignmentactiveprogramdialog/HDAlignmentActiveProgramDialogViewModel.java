/*
 * Backs the alignment dialog by tracking whether syncing the active program is allowed. When the
 * sync button is clicked, it closes the dialog and requests the sync only if that is allowed.
 * start first checks that initializeViews was called and then registers an observer with
 * ProgramService; stop unregisters the same observer. The observer posts each new sync state to
 * the main thread, so canExecuteSyncProgram is only written there.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignmentactiveprogramdialog;

import android.view.View;

import com.galvemex.mobileapps.application.CanExecuteState;
import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.application.ProgramService;
import com.galvemex.mobileapps.application.ProgramServiceObserver;
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.serviceobservers.CanExecuteExtensionsKt;
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper;

import java.util.ArrayList;

public final class HDAlignmentActiveProgramDialogViewModel extends ViewModelBase {
    private final ProgramService programService;
    /**
     * This is set only by initializeViews, and onSynchButtonClicked needs it to close the dialog.
     */
    private DialogFragmentBase<HDAlignmentActiveProgramDialogViewModel> dialogFragment;
    private boolean areViewsInitialized;
    /**
     * This stays false until the first state notification, so a click before then only dismisses
     * the dialog.
     */
    private boolean canExecuteSyncProgram = false;

    public HDAlignmentActiveProgramDialogViewModel(ProgramService programService) {
        this.programService = programService;
    }

    /**
     * A single instance is kept so that the object passed to unregisterObserverAsync is the same
     * one that was registered.
     */
    private final SyncProgramsObserver syncProgramsObserver = new SyncProgramsObserver();

    @Override
    public void start() {
        super.start();
        // The check runs before registering, so a model that never received its fragment fails at
        // start rather than later in the click handler.
        ensureViewsAreInitialized();
        registerObservers();
    }

    @Override
    public void stop() {
        super.stop();
        unregisterObservers();
    }

    public void initializeViews(DialogFragmentBase<HDAlignmentActiveProgramDialogViewModel> dialogFragment) {
        this.dialogFragment = dialogFragment;
        areViewsInitialized = true;
    }

    private void ensureViewsAreInitialized() {
        if(!areViewsInitialized) {
            throw new RuntimeException("initializeViews must be called before the viewModel is started");
        }
    }

    private void registerObservers() {
        programService.registerObserverAsync(syncProgramsObserver);
    }

    private void unregisterObservers() {
        programService.unregisterObserverAsync(syncProgramsObserver);
    }

    public void onSynchButtonClicked(View view) {
        // The dialog closes whether or not the sync is then requested.
        dialogFragment.dismiss();

        if(canExecuteSyncProgram) {
            programService.syncActiveProgramAsync();
        }
    }

    private final class SyncProgramsObserver extends ProgramServiceObserver {
        @Override
        public void onStateChanged(Program activeProgram, ArrayList<Program> availablePrograms, ArrayList<Program> filteredPrograms, CanExecuteState selectProgramByIdCanExecute, CanExecuteState syncActiveProgramCanExecute, CanExecuteState setVolumeCanExecute, CanExecuteState setVolumeInVolumeStepsCanExecute) {
            // ProgramService may report from another thread, so the write is moved to the main
            // thread, where the click handler reads the flag.
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Only the sync state is used, reduced to a boolean by
                    // isSupportedAndAvailable; the program lists and the other CanExecuteStates
                    // are ignored.
                    canExecuteSyncProgram = CanExecuteExtensionsKt.isSupportedAndAvailable(syncActiveProgramCanExecute);
                }
            });
        }
    }
}
