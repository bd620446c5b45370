/*
 * Builds the per-row view models for two program lists and holds the collaborators they share, so
 * callers pass only the row-specific data. The expanded volume-control list gets items wired to
 * their parent list view model, the logger and the name translator. The settings programs list
 * gets items wired to the activity manager, the program provider and a row position.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view;

import android.support.annotation.NonNull;

import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListOpenItemViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListOpenViewModel;
import com.galvemex.mobileapps.userinterface.settings.programs.view.ProgramsItemViewModel;

public final class ProgramViewModelFactory {

    @NonNull
    private ActivityManager activityManager;

    @NonNull
    private PlatformLogger platformLogger;

    @NonNull
    private ProgramNameTranslationManager programNameTranslationManager;

    public ProgramViewModelFactory(@NonNull ActivityManager activityManager, @NonNull PlatformLogger platformLogger, @NonNull ProgramNameTranslationManager programNameTranslationManager) {
        this.activityManager = activityManager;
        this.platformLogger = platformLogger;
        this.programNameTranslationManager = programNameTranslationManager;
    }

    /**
     * Each call makes a new item. The parent is passed in so that, when the item is clicked, it
     * can ask the parent to set the active program, refresh the rows and collapse the list.
     */
    public ProgramListOpenItemViewModel createProgramListOpenItemViewModel(ProgramListOpenViewModel programListOpenViewModel, Program program) {
        return new ProgramListOpenItemViewModel(programListOpenViewModel, program, platformLogger, programNameTranslationManager);
    }

    /**
     * This item gets a position and the provider rather than a Program, so the caller decides
     * which entry of the provider's data the row stands for.
     */
    public ProgramsItemViewModel createProgramsItemViewModel(ProgramProviderViewModel programProviderViewModel, int index) {
        return new ProgramsItemViewModel(activityManager, programProviderViewModel, index, programNameTranslationManager);
    }
}
