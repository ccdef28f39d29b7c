/*
 * Wraps the inflated activity_splash root so callers reach it through the ViewBinding getRoot
 * contract. inflate builds the view tree, and bind only checks the root for null and casts it.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.PelviBex.RssLite.R;

/**
 * Binding for activity_splash, which exposes no child views. Only the root is kept.
 */
public final class ActivitySplashBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivitySplashBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout params without adding the view; the add is
        // done by hand below, and it throws NullPointerException if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        if (rootView != null) {
            return new ActivitySplashBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
