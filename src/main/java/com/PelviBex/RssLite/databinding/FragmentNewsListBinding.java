/*
 * Finds the required pager_news child of an inflated fragment_news_list root and keeps it with the
 * root. inflate builds the tree and delegates to bind, which returns a binding or throws.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.PelviBex.RssLite.R;

/**
 * Binding for fragment_news_list, which has a single required ViewPager.
 */
public final class FragmentNewsListBinding implements ViewBinding {
    public final ViewPager pagerNews;
    private final FrameLayout rootView;

    private FragmentNewsListBinding(FrameLayout rootView, ViewPager pagerNews) {
        this.rootView = rootView;
        this.pagerNews = pagerNews;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNewsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the add is done by hand below, and it throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewsListBinding bind(View rootView) {
        // The lookup searches the root's children; when pager_news is absent, its resource name
        // goes into the NullPointerException message.
        int id = R.id.pager_news;
        ViewPager pagerNews = (ViewPager) ViewBindings.findChildViewById(rootView, id);
        if (pagerNews != null) {
            return new FragmentNewsListBinding((FrameLayout) rootView, pagerNews);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
