/*
 * Finds the date, image and title children of an inflated item_news row and holds them as fields,
 * so each row can be filled without lookups. inflate builds the tree and delegates to bind, which
 * either returns all three or throws.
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
 * Binding for item_news, one news row: image, title and date.
 */
public final class ItemNewsBinding implements ViewBinding {
    public final TextView itemNewsDate;
    public final ImageView itemNewsImage;
    public final TextView itemNewsTitle;
    private final LinearLayout rootView;

    private ItemNewsBinding(LinearLayout rootView, TextView itemNewsDate, ImageView itemNewsImage, TextView itemNewsTitle) {
        this.rootView = rootView;
        this.itemNewsDate = itemNewsDate;
        this.itemNewsImage = itemNewsImage;
        this.itemNewsTitle = itemNewsTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the add is done by hand below, and it throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewsBinding bind(View rootView) {
        // The lookups run date, image, title, setting id before each one, so the message names the
        // first absent view. With the date found and the image absent, it names item_news_image
        // even if the title is also absent.
        int id = R.id.item_news_date;
        TextView itemNewsDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (itemNewsDate != null) {
            id = R.id.item_news_image;
            ImageView itemNewsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemNewsImage != null) {
                id = R.id.item_news_title;
                TextView itemNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (itemNewsTitle != null) {
                    return new ItemNewsBinding((LinearLayout) rootView, itemNewsDate, itemNewsImage, itemNewsTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
