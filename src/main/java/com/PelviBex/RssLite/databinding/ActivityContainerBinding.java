/*
 * Binds the views of the activity_container layout to typed fields, so callers can reach the
 * toolbar, menu icons, title texts and fragment container without repeated lookups. Callers either
 * use an inflate overload, which ends in bind, or call bind on a view tree they already have. bind
 * looks up each required child in a fixed order and builds the holder only when every lookup found
 * a view, so no view field is ever null. The included menu section is wrapped by its own
 * LayuotMenuBinding, which is exposed as includeMenu.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PelviBex.RssLite.R;

public final class ActivityContainerBinding implements ViewBinding {
    public final FragmentContainerView activityLayoutContainer;
    public final Toolbar activityToolBar;
    public final LinearLayout containerMainMenu;
    public final LinearLayout containerMenuFullNews;
    /**
     * Holds the binding built from the view found under include_menu, not a plain view reference.
     */
    public final LayuotMenuBinding includeMenu;
    public final ImageView menuBack;
    public final ImageView menuButton;
    public final ImageView menuFavourites;
    public final ImageView menuLogo;
    /**
     * Private top-level RelativeLayout, reached only through getRoot.
     */
    private final RelativeLayout rootView;
    public final TextView toolbarTitle;
    public final TextView toolbarTitle1;

    private ActivityContainerBinding(RelativeLayout rootView, FragmentContainerView activityLayoutContainer, Toolbar activityToolBar, LinearLayout containerMainMenu, LinearLayout containerMenuFullNews, LayuotMenuBinding includeMenu, ImageView menuBack, ImageView menuButton, ImageView menuFavourites, ImageView menuLogo, TextView toolbarTitle, TextView toolbarTitle1) {
        this.rootView = rootView;
        this.activityLayoutContainer = activityLayoutContainer;
        this.activityToolBar = activityToolBar;
        this.containerMainMenu = containerMainMenu;
        this.containerMenuFullNews = containerMenuFullNews;
        this.includeMenu = includeMenu;
        this.menuBack = menuBack;
        this.menuButton = menuButton;
        this.menuFavourites = menuFavourites;
        this.menuLogo = menuLogo;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitle1 = toolbarTitle1;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, no layout params from a parent are applied and nothing is attached.
     */
    public static ActivityContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. Attaching is left to the addView below, so attachToParent true
        // with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityContainerBinding bind(View rootView) {
        // id always holds the ID of the most recent lookup. When a lookup returns null and the
        // nesting falls through, the error below names exactly that first missing view, and later
        // views are never searched.
        int id = R.id.activity_layout_container;
        FragmentContainerView activityLayoutContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (activityLayoutContainer != null) {
            id = R.id.activity_tool_bar;
            Toolbar activityToolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (activityToolBar != null) {
                id = R.id.container_main_menu;
                LinearLayout containerMainMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (containerMainMenu != null) {
                    id = R.id.container_menu_full_news;
                    LinearLayout containerMenuFullNews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (containerMenuFullNews != null) {
                        id = R.id.include_menu;
                        View includeMenu = ViewBindings.findChildViewById(rootView, id);
                        if (includeMenu != null) {
                            // The included view is handed to LayuotMenuBinding.bind as soon as it
                            // is found, before menu_back and the later views are looked up.
                            LayuotMenuBinding binding_includeMenu = LayuotMenuBinding.bind(includeMenu);
                            id = R.id.menu_back;
                            ImageView menuBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (menuBack != null) {
                                id = R.id.menu_button;
                                ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (menuButton != null) {
                                    id = R.id.menu_favourites;
                                    ImageView menuFavourites = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (menuFavourites != null) {
                                        id = R.id.menu_logo;
                                        ImageView menuLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (menuLogo != null) {
                                            id = R.id.toolbar_title;
                                            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (toolbarTitle != null) {
                                                id = R.id.toolbar_title1;
                                                TextView toolbarTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (toolbarTitle1 != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The root itself must be a RelativeLayout, or this
                                                    // cast throws ClassCastException.
                                                    return new ActivityContainerBinding((RelativeLayout) rootView, activityLayoutContainer, activityToolBar, containerMainMenu, containerMenuFullNews, binding_includeMenu, menuBack, menuButton, menuFavourites, menuLogo, toolbarTitle, toolbarTitle1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name for the message. For example, if menu_logo
        // is absent, the eight earlier lookups succeeded, id still equals R.id.menu_logo, and the
        // message ends with that view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
