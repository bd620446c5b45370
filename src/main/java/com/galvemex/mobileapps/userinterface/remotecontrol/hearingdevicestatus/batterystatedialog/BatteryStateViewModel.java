/*
 * Holds the title, message and warning flag that a battery-state dialog binds to, and dismisses
 * that dialog when OK is pressed. initializeViews must hand over the dialog fragment before start
 * is called, otherwise start throws a RuntimeException.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog;

import android.view.View;

import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;

public final class BatteryStateViewModel extends ViewModelBase {
    private String message;
    /**
     * Boxed, so it stays null until setShowWarning is called.
     */
    private Boolean showWarning;
    private String title;
    private ActivityManager activityManager;
    private boolean areViewsInitialized;
    private DialogFragmentBase<BatteryStateViewModel> dialogFragment;

    @Override
    public void start() {
        super.start();

        // This check ensures dialogFragment is set before onOKButtonClicked can dereference it.
        ensureViewsAreInitialized();
    }

    public void initializeViews(DialogFragmentBase<BatteryStateViewModel> dialogFragment) {
        this.dialogFragment = dialogFragment;

        areViewsInitialized = true;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getShowWarning() {
        return showWarning;
    }

    public void setShowWarning(Boolean showWarning) {
        this.showWarning = showWarning;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw new RuntimeException("initializeViews must be called before the viewModel is started");
        }
    }

    /**
     * Closes the fragment that was passed to initializeViews.
     */
    public void onOKButtonClicked(View view) {
        dialogFragment.dismiss();
    }
}
