/*
 * Finds the required list_menu RecyclerView in an inflated layuot_menu root and keeps it with the
 * root. inflate builds the tree and delegates to bind, which returns a binding or throws.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PelviBex.RssLite.R;

/**
 * Binding for layuot_menu, the overlay that holds the menu list.
 */
public final class LayuotMenuBinding implements ViewBinding {
    public final RecyclerView listMenu;
    private final FrameLayout rootView;

    private LayuotMenuBinding(FrameLayout rootView, RecyclerView listMenu) {
        this.rootView = rootView;
        this.listMenu = listMenu;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayuotMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayuotMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the add is done by hand below, and it throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.layuot_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayuotMenuBinding bind(View rootView) {
        int id = R.id.list_menu;
        RecyclerView listMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listMenu != null) {
            return new LayuotMenuBinding((FrameLayout) rootView, listMenu);
        }
        // Reached only when list_menu is absent; its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
