/*
 * Drives the expanded program list: it builds one item view model per available program, shows
 * them in a RecyclerView, and animates the list open on start and closed on request.
 * initializeViews must supply the RecyclerView and fade container from the binding before start
 * runs. start then registers for program-list changes, rebuilds the items and expands the list.
 * Collapsing ends by popping the activity's back stack. Item clicks come back here to set the
 * active program through the shared ProgramProviderViewModel.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistopenFragmentBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlActivity;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public final class ProgramListOpenViewModel extends ViewModelBase {

    /**
     * Milliseconds for the container fade-in; the height animations work out their own durations
     * from pixel height.
     */
    private static final int ANIMATION_TIME = 250;
    private final ProgramProviderViewModel programProviderViewModel;
    private final ProgramViewModelFactory factory;
    private final ActivityManager activityManager;

    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place and
     * never reassigned; a new list would leave the adapter showing stale items.
     */
    private List<ProgramListOpenItemViewModel> programListOpenItemViewModels = new ArrayList<>();
    private ProgramListOpenItemAdapter programListOpenItemAdapter = new ProgramListOpenItemAdapter(programListOpenItemViewModels);

    private final ProgramsChangedObserver programsChangedObserver = new ProgramsChangedObserver();

    /**
     * Only initializeViews sets this, and start checks it.
     */
    private boolean areViewsInitialized;

    @Nullable
    private RecyclerView recyclerView;

    /**
     * This is the view that fades to full opacity during expand; collapse does not touch it.
     */
    private RelativeLayout container;

    public ProgramListOpenViewModel(@NonNull ActivityManager activityManager, @NonNull ProgramViewModelFactory factory, @NonNull ProgramProviderViewModel programProviderViewModel) {

        this.activityManager = activityManager;
        this.factory = factory;
        this.programProviderViewModel = programProviderViewModel;
    }

    @Override
    public void start() {
        super.start();

        // The check comes first, so a missing initializeViews fails with a clear message rather
        // than with a null RecyclerView later in showPrograms.
        ensureViewsAreInitialized();
        registerObservers();
        // The observer is registered before the first build, so a change arriving between the two
        // still triggers a rebuild.
        initializeProgramDescriptors();
        showPrograms();
    }

    @Override
    public void stop() {
        super.stop();

        // Only the change notifications stop; the items and view references are kept.
        unregisterObservers();
    }

    public void onCloseProgramListClicked(View view) {
        // recyclerView is set by initializeViews, which start requires, so it is set once the
        // model has started.
        collapse(recyclerView);
    }

    public void initializeViews(@NonNull VolumecontrolProgramlistopenFragmentBinding binding) {
        this.recyclerView = binding.volumecontrolProgramlistPrograms;
        this.container = binding.volumecontrolContainer;
        areViewsInitialized = true;
    }

    public void setActiveProgram(Program program) {
        programProviderViewModel.setActiveProgram(program);
    }

    boolean getCanExecuteSetActiveProgram() {
        return programProviderViewModel.getCanExecuteSetActiveProgram();
    }

    private void ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw new RuntimeException("initializeViews must be called before the viewModel is started");
        }
    }

    private void registerObservers() {
        programProviderViewModel.registerProgramsChangedObserver(programsChangedObserver);
    }

    private void unregisterObservers() {
        programProviderViewModel.unregisterProgramsChangedObserver(programsChangedObserver);
    }

    public void dataChanged() {
        // Asks the attached adapter to rebind every row, which relies on showPrograms having
        // attached it.
        this.recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void showPrograms() {
        this.recyclerView.setAdapter(programListOpenItemAdapter);
        Activity currentActivity = this.activityManager.getCurrentActivity();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(currentActivity));

        expand(this.recyclerView);
    }

    private void initializeProgramDescriptors() {
        updateProgramDescriptors(programProviderViewModel.getAvailablePrograms());
    }

    /**
     * A null list leaves the current items unchanged, while an empty list removes them all; every
     * program gets a fresh item and the old item models are dropped.
     */
    private void updateProgramDescriptors(@Nullable List<Program> availablePrograms) {
        if (availablePrograms == null) {
            return;
        }

        this.programListOpenItemViewModels.clear();

        for (int i = 0; i < availablePrograms.size(); i++) {
            ProgramListOpenItemViewModel programListOpenItemViewModel = this.factory.createProgramListOpenItemViewModel(this, availablePrograms.get(i));
            this.programListOpenItemViewModels.add(programListOpenItemViewModel);
        }

        this.programListOpenItemAdapter.notifyDataSetChanged();
    }

    private void showPreviousFragment() {
        RemoteControlActivity selectionActivity = (RemoteControlActivity) this.activityManager.getCurrentActivity();
        selectionActivity.getSupportFragmentManager().popBackStack();
    }

    public void expand(@NonNull final View view) {
        // Measuring first gives the height the list wants, and that height becomes the target of
        // the animation.
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        // The height starts at 1 px and the view is made visible so the animation grows it from
        // almost nothing.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT so later content changes
                // can resize the list. For example, a 600 px target at time 0.5 gives 300 px.
                view.getLayoutParams().height = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        // Using the 1 dp per ms rate, 600 px at density 3.0 runs for 200 ms.
        view.startAnimation(a);
        // The fade runs for ANIMATION_TIME regardless of how long the height animation takes.
        container.animate().alpha(1.0f).setDuration(ANIMATION_TIME);
    }

    public void collapse(@NonNull final View view) {
        // The current measured height is the starting point. For example, 600 px at time 0.25
        // gives 600 - 150 = 450 px.
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden rather than left at a computed height.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Popping only after the animation ends lets the collapse finish playing before
                // the previous fragment takes the place of this one.
                showPreviousFragment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Collapse speed of 1dp/ms
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        // The duration follows the same rate as expand; for example, 300 px at density 2.0 lasts
        // 150 ms.
        view.startAnimation(a);
    }

    public final class ProgramsChangedObserver implements ProgramProviderViewModel.ProgramsChangedObserver {

        @Override
        public void onProgramsChanged(@NonNull List<Program> availablePrograms, @NonNull List<Program> selectablePrograms) {
            // Only availablePrograms is used; selectablePrograms does not affect this list.
            ProgramListOpenViewModel.this.updateProgramDescriptors(availablePrograms);
        }
    }
}
