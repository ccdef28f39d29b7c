/*
 * Looks up the two required children of an inflated fragment_content root and holds them as
 * fields, so callers reach the tabs and the pager without their own lookups. inflate builds the
 * tree and hands the root to bind, which either returns a complete binding or throws.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.PelviBex.RssLite.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_content: the category tabs and the pager under them.
 */
public final class FragmentContentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    private FragmentContentBinding(LinearLayout rootView, TabLayout tabs, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the add is done by hand below, and it throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.fragment_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContentBinding bind(View rootView) {
        // id is reassigned before each lookup, so a failure names the view that was being sought:
        // with tabs found but view_pager absent, the message names view_pager.
        int id = R.id.tabs;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabs != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                // The root cast throws ClassCastException if the layout's root is not a
                // LinearLayout.
                return new FragmentContentBinding((LinearLayout) rootView, tabs, viewPager);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
