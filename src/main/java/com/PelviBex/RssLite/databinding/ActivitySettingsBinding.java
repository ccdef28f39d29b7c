/*
 * Holds typed references to the settings screen's views: toolbar, menu icons, settings list, tab
 * strip and save button. The inflate overloads inflate activity_settings and hand the result to
 * bind, which can also be called on an existing tree. bind resolves eight required children in a
 * fixed order. It returns a holder only when all of them were found, and otherwise throws, naming
 * the first missing one.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PelviBex.RssLite.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySettingsBinding implements ViewBinding {
    public final Toolbar activityToolBar;
    /**
     * Declared as a TextView, so the view under button_settings must be a TextView or a subclass;
     * bind casts it without checking its type.
     */
    public final TextView buttonSettings;
    public final RecyclerView listSettings;
    public final ImageView menuButton;
    public final ImageView menuLogo;
    private final RelativeLayout rootView;
    public final Button settingsSave;
    public final LinearLayout settingsTabLayout;
    public final TabLayout tabs;

    private ActivitySettingsBinding(RelativeLayout rootView, Toolbar activityToolBar, TextView buttonSettings, RecyclerView listSettings, ImageView menuButton, ImageView menuLogo, Button settingsSave, LinearLayout settingsTabLayout, TabLayout tabs) {
        this.rootView = rootView;
        this.activityToolBar = activityToolBar;
        this.buttonSettings = buttonSettings;
        this.listSettings = listSettings;
        this.menuButton = menuButton;
        this.menuLogo = menuLogo;
        this.settingsSave = settingsSave;
        this.settingsTabLayout = settingsTabLayout;
        this.tabs = tabs;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent supplies only layout params; attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsBinding bind(View rootView) {
        // id is reassigned before each lookup. When the nested checks fall through to the throw,
        // it is left on the first view that came back null.
        int id = R.id.activity_tool_bar;
        Toolbar activityToolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (activityToolBar != null) {
            id = R.id.button_settings;
            TextView buttonSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonSettings != null) {
                id = R.id.list_settings;
                RecyclerView listSettings = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (listSettings != null) {
                    id = R.id.menu_button;
                    ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (menuButton != null) {
                        id = R.id.menu_logo;
                        ImageView menuLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (menuLogo != null) {
                            id = R.id.settings_save;
                            Button settingsSave = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (settingsSave != null) {
                                id = R.id.settings_tab_layout;
                                LinearLayout settingsTabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (settingsTabLayout != null) {
                                    id = R.id.tabs;
                                    // tabs is the last lookup; reaching the constructor below
                                    // means all eight views, from activity_tool_bar through tabs,
                                    // were found.
                                    TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (tabs != null) {
                                        // The root must itself be a RelativeLayout to match
                                        // getRoot's return type; otherwise the cast throws
                                        // ClassCastException.
                                        return new ActivitySettingsBinding((RelativeLayout) rootView, activityToolBar, buttonSettings, listSettings, menuButton, menuLogo, settingsSave, settingsTabLayout, tabs);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, when settings_save is absent, the five lookups before it succeed, id stays
        // R.id.settings_save, and the NullPointerException message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
