/*
 * Binds the long-press dialog layout, exposing its two rows, dialog_open and dialog_share, as
 * LinearLayout fields on a LinearLayout root.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PelviBex.RssLite.R;

public final class DialogLongPressBinding implements ViewBinding {
    public final LinearLayout dialogOpen;
    public final LinearLayout dialogShare;
    private final LinearLayout rootView;

    private DialogLongPressBinding(LinearLayout rootView, LinearLayout dialogOpen, LinearLayout dialogShare) {
        this.rootView = rootView;
        this.dialogOpen = dialogOpen;
        this.dialogShare = dialogShare;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogLongPressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLongPressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only provides layout params; addView then
        // attaches explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_long_press, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLongPressBinding bind(View rootView) {
        // dialog_open is looked up first. If it is absent, dialog_share is never searched and the
        // error names dialog_open.
        int id = R.id.dialog_open;
        LinearLayout dialogOpen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (dialogOpen != null) {
            id = R.id.dialog_share;
            LinearLayout dialogShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogShare != null) {
                // Both rows and the root must be LinearLayouts for these casts to succeed.
                return new DialogLongPressBinding((LinearLayout) rootView, dialogOpen, dialogShare);
            }
        }
        // Reached when either lookup returned null; id holds the ID of that failed lookup, so the
        // message names the missing row.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
