/*
 * Places icelink video views into a given container and runs the library's main-thread callbacks
 * through a main-looper Handler. layout() reorders the views so that the local view ends up on
 * top.
 */
package com.galvemex.remotesupport.manager.ds.conference;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvemex.remotesupport.common.utils.Manager;

import fm.icelink.IAction2;

import java.util.List;

public class LayoutManager extends fm.icelink.LayoutManager<View> {

    private static final String TAG = LayoutManager.class.getSimpleName();
    private static final float LOCAL_VIEW_HEIGHT_RATIO = 0.25f;
    private static final Size videoSize = new Size(3, 4);
    private final ViewGroup container;
    private final Handler handler;

    public LayoutManager(final ViewGroup container) {
        this.container = container;
        // Bound to the main looper, so dispatchToMainThread runs actions on the UI thread whatever
        // thread calls it.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void addView(final View view) {
        Manager.Log.i(TAG, "addView() view=" + view);
        // Index 0 puts each new view first in drawing order, behind the views already in the
        // container.
        this.container.addView(view, 0);
    }

    @Override
    public void removeView(final View view) {
        Manager.Log.i(TAG, "removeView() view=" + view);
        this.container.removeView(view);
    }

    @Override
    protected void dispatchToMainThread(final IAction2<Object, Object> action, final Object sender, final Object param) {
        this.handler.post(() -> {
            Manager.Log.i(TAG, "dispatchToMainThread()");
            action.invoke(sender, param);
        });
    }

    /**
     * Brings the remote views (with margins reset) and then the local view to the front.
     */
    public void layout() {

        final List<View> remoteViews = this.getRemoteViews();
        if (remoteViews != null && remoteViews.size() > 0) {
            final int size = remoteViews.size();
            for (int i = 0; i < size; i++) {
                final View remoteView = remoteViews.get(i);
                // Expects the container to hand out RelativeLayout params; any other kind throws
                // ClassCastException here.
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) remoteView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                remoteView.setLayoutParams(layoutParams);
                // Each call moves the view to the end of the child order, so later remote views
                // end up above earlier ones.
                remoteView.bringToFront();
            }
        }

        final View localView = this.getLocalView();
        if (localView != null) {
            localView.bringToFront();
        }
    }
}
