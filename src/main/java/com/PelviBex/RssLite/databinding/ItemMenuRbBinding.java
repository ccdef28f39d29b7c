/*
 * Wraps an inflated item_menu_rb root, typed as SwitchCompat, so callers can read and set the
 * switch through getRoot. inflate builds the tree, and bind checks the root and casts it.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.PelviBex.RssLite.R;

/**
 * Binding for item_menu_rb, whose root is itself the switch. Only the root is kept.
 */
public final class ItemMenuRbBinding implements ViewBinding {
    private final SwitchCompat rootView;

    private ItemMenuRbBinding(SwitchCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    public SwitchCompat getRoot() {
        return this.rootView;
    }

    public static ItemMenuRbBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMenuRbBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent here only supplies layout params; the view is added by hand below.
        View root = inflater.inflate(R.layout.item_menu_rb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMenuRbBinding bind(View rootView) {
        if (rootView != null) {
            // The cast throws ClassCastException if the layout's root is not a SwitchCompat. A
            // null root is reported with the message rootView.
            return new ItemMenuRbBinding((SwitchCompat) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
