/*
 * Finds the rv_news list inside an inflated item_news_category root and keeps both; the root is
 * the SwipeRefreshLayout. ItemTabletNewsBinding also binds this class for its included list.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PelviBex.RssLite.R;

/**
 * Binding for item_news_category: a SwipeRefreshLayout around the news list.
 */
public final class ItemNewsCategoryBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final RecyclerView rvNews;

    private ItemNewsCategoryBinding(SwipeRefreshLayout rootView, RecyclerView rvNews) {
        this.rootView = rootView;
        this.rvNews = rvNews;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static ItemNewsCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewsCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the add is done by hand below, and it throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_news_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewsCategoryBinding bind(View rootView) {
        int id = R.id.rv_news;
        RecyclerView rvNews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvNews != null) {
            // The root cast throws ClassCastException unless the layout's root is a
            // SwipeRefreshLayout, so getRoot can return that type directly.
            return new ItemNewsCategoryBinding((SwipeRefreshLayout) rootView, rvNews);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
