/*
 * Finds the five required children of an inflated item_news_detail root and holds them as fields:
 * the loading cover, the bottom bar with its two text actions, and the WebView. inflate builds the
 * tree and hands the root to bind, which returns a complete binding or throws.
 * ItemTabletNewsBinding also binds this class as an included view.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PelviBex.RssLite.R;

/**
 * Binding for item_news_detail: the WebView, its bottom bar and the loading cover.
 */
public final class ItemNewsDetailBinding implements ViewBinding {
    public final FrameLayout layoutLoading;
    public final LinearLayout layoutNewsBottom;
    public final WebView newsContent;
    public final TextView newsOpen;
    public final TextView newsShare;
    private final FrameLayout rootView;

    private ItemNewsDetailBinding(FrameLayout rootView, FrameLayout layoutLoading, LinearLayout layoutNewsBottom, WebView newsContent, TextView newsOpen, TextView newsShare) {
        this.rootView = rootView;
        this.layoutLoading = layoutLoading;
        this.layoutNewsBottom = layoutNewsBottom;
        this.newsContent = newsContent;
        this.newsOpen = newsOpen;
        this.newsShare = newsShare;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemNewsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the add is done by hand below, and it throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewsDetailBinding bind(View rootView) {
        // The lookups run in field order, and id is set before each one, so the message names the
        // first absent view. For example, with layoutLoading and layout_news_bottom found but
        // news_content absent, it names news_content, and news_open and news_share are never
        // sought.
        int id = R.id.layoutLoading;
        FrameLayout layoutLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutLoading != null) {
            id = R.id.layout_news_bottom;
            LinearLayout layoutNewsBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNewsBottom != null) {
                id = R.id.news_content;
                WebView newsContent = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (newsContent != null) {
                    id = R.id.news_open;
                    TextView newsOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (newsOpen != null) {
                        id = R.id.news_share;
                        TextView newsShare = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (newsShare != null) {
                            // The root cast throws ClassCastException unless the layout's root is
                            // a FrameLayout.
                            return new ItemNewsDetailBinding((FrameLayout) rootView, layoutLoading, layoutNewsBottom, newsContent, newsOpen, newsShare);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
