/*
 * Finds the icon and title children of an inflated item_menu row and keeps them with the root.
 * inflate builds the tree and delegates to bind, which returns a complete binding or throws
 * NullPointerException naming the first missing view.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PelviBex.RssLite.R;

/**
 * Binding for item_menu, one row of the menu list: an icon and a title.
 */
public final class ItemMenuBinding implements ViewBinding {
    public final ImageView itemMenuImage;
    public final TextView itemMenuTitle;
    private final LinearLayout rootView;

    private ItemMenuBinding(LinearLayout rootView, ImageView itemMenuImage, TextView itemMenuTitle) {
        this.rootView = rootView;
        this.itemMenuImage = itemMenuImage;
        this.itemMenuTitle = itemMenuTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the add is done by hand below, and it throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMenuBinding bind(View rootView) {
        // The lookups run image first, then title, and id is reassigned before each one. With the
        // image present and the title absent, the message names item_menu_title.
        int id = R.id.item_menu_image;
        ImageView itemMenuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (itemMenuImage != null) {
            id = R.id.item_menu_title;
            TextView itemMenuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemMenuTitle != null) {
                return new ItemMenuBinding((LinearLayout) rootView, itemMenuImage, itemMenuTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
