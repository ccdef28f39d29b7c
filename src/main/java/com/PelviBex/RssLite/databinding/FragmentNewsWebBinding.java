/*
 * Binds an inflated fragment_news_web root, keeping the WebView as a field and the included
 * loading layout as a nested ItemLoadBinding. inflate builds the tree and delegates to bind, which
 * returns a full binding or throws.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PelviBex.RssLite.R;

/**
 * Binding for fragment_news_web: the WebView and the included item_load progress view.
 */
public final class FragmentNewsWebBinding implements ViewBinding {
    public final ItemLoadBinding includeLoading;
    public final WebView newsContent;
    private final FrameLayout rootView;

    private FragmentNewsWebBinding(FrameLayout rootView, ItemLoadBinding includeLoading, WebView newsContent) {
        this.rootView = rootView;
        this.includeLoading = includeLoading;
        this.newsContent = newsContent;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNewsWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewsWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the add is done by hand below, and it throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.fragment_news_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewsWebBinding bind(View rootView) {
        int id = R.id.include_loading;
        View includeLoading = ViewBindings.findChildViewById(rootView, id);
        if (includeLoading != null) {
            // The include is bound before the WebView is sought, so an include whose root is not a
            // FrameLayout fails with ClassCastException from ItemLoadBinding.bind before
            // news_content is checked.
            ItemLoadBinding binding_includeLoading = ItemLoadBinding.bind(includeLoading);
            id = R.id.news_content;
            WebView newsContent = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (newsContent != null) {
                return new FragmentNewsWebBinding((FrameLayout) rootView, binding_includeLoading, newsContent);
            }
        }
        // id still holds the last id tried, so the message names include_loading when the include
        // is absent, and otherwise names news_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
