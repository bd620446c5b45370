/*
 * Inflates a discovered-device list item into this layout and briefly highlights its inner item
 * layout. changeBackgroundColor paints the accent color, cancels any reset still pending, and
 * posts a new reset to white 500 ms later. Because of this, rapid repeated calls keep the item
 * highlighted until 500 ms after the last call.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.controls;

import android.content.Context;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvemex.mobileapps.userinterface.R;

public final class DiscoveredItemLinearLayout extends LinearLayout {
    /**
     * Delay in milliseconds, as postDelayed expects, before the highlight returns to white.
     */
    private static final int DELAY = 500;
    /**
     * Bound to the looper of the thread that constructs the view, so the reset runs on that
     * thread.
     */
    private final Handler handler = new Handler();
    private LinearLayout child;
    /**
     * Holds the last posted reset so that a new highlight can cancel it.
     */
    private Runnable setBackgroundWhiteRunnable;
    private int selectedColor;
    private int whiteColor;

    public DiscoveredItemLinearLayout(Context context) {
        super(context);
        // Inflation has to come before the lookup below; otherwise child would be null and
        // changeBackgroundColor would throw.
        initialize(context);

        this.selectedColor = ContextCompat.getColor(getContext(), R.color.colorAccentDark);
        this.whiteColor = ContextCompat.getColor(getContext(), R.color.white);
        child = findViewById(R.id.pairing_doverdevice_listitemlayout);
    }

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pairing_discovereddevice_listitem, this);
    }

    public void changeBackgroundColor() {
        child.setBackgroundColor(selectedColor);

        if (setBackgroundWhiteRunnable != null)
            handler.removeCallbacks(setBackgroundWhiteRunnable);

        setBackgroundWhiteRunnable = new Runnable() {
            @Override
            public void run() {
                child.setBackgroundColor(whiteColor);
            }
        };

        handler.postDelayed(setBackgroundWhiteRunnable, DELAY);
    }
}
