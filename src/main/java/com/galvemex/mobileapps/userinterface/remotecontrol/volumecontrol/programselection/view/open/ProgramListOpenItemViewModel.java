/*
 * Represents one row of the expanded program list. It exposes the program's icon, its displayed
 * and original names, whether it has a custom name and whether it is active. A click on an
 * inactive row asks the parent list view model to make that program active, if the parent allows
 * it. It then refreshes the rows and collapses the list, which returns to the previous screen when
 * the animation ends.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.ProgramUtilityKt;

public final class ProgramListOpenItemViewModel extends ViewModelBase {

    /**
     * The click handler treats a null program as a no-op.
     */
    @Nullable
    private final Program program;

    private final PlatformLogger platformLogger;

    @NonNull
    private ProgramNameTranslationManager programNameTranslationManager;

    @NonNull
    private final ProgramListOpenViewModel programListOpenViewModel;

    public ProgramListOpenItemViewModel(@NonNull ProgramListOpenViewModel programListOpenViewModel, @Nullable Program program, @NonNull PlatformLogger platformLogger, @NonNull ProgramNameTranslationManager programNameTranslationManager) {
        this.programListOpenViewModel = programListOpenViewModel;
        this.program = program;
        this.platformLogger = platformLogger;
        this.programNameTranslationManager = programNameTranslationManager;
    }

    @Bindable
    public int getProgramIcon() {
        return ProgramUtilityKt.toDrawable(program);
    }

    @Bindable
    public String getCustomProgramName() {
        return ProgramUtilityKt.getProgramNameWithInstanceNumber(program, programNameTranslationManager);
    }

    @Bindable
    public String getOriginalProgramName() {
        return ProgramUtilityKt.getOriginalProgramNameWithInstanceNumber(program, programNameTranslationManager);
    }

    @Bindable
    public boolean getIsProgramNameModified() {
        // This is true when the program carries a non-empty custom name, meaning it has been
        // renamed.
        return !program.getCustomName().isEmpty();
    }

    @Bindable
    public boolean getIsSelectedProgram() {
        return program.getIsActive();
    }

    public void onProgramClicked(View view) {
        // Clicking the program that is already active does nothing, and the list stays open.
        if (program == null || program.getIsActive()) {
            return;
        }

        // When the provider cannot set a program right now, the list still refreshes and
        // collapses, but the selection does not change.
        if (programListOpenViewModel.getCanExecuteSetActiveProgram()) {
            platformLogger.log(LogLevel.VERBOSE, "ProgramSelectionViewModel:  SettingActiveProgram: " + program.getCustomName());
            programListOpenViewModel.setActiveProgram(program);
        }

        // The rows re-read their bindings first; then the collapse animation starts, and the
        // back-stack pop happens only when it ends.
        programListOpenViewModel.dataChanged();
        programListOpenViewModel.onCloseProgramListClicked(view);
    }
}
