/*
 * Wraps an inflated item_load root for the ViewBinding contract. FragmentNewsWebBinding also uses
 * this class: it finds the included view and passes it to bind.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.PelviBex.RssLite.R;

/**
 * Binding for item_load, which exposes no child views. Only the root is kept.
 */
public final class ItemLoadBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ItemLoadBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemLoadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLoadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the add is done by hand below, and it throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLoadBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemLoadBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
