/*
 * Binds the dialog_menu layout, whose only required child is the item_menu_subscription TextView
 * under a LinearLayout root.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PelviBex.RssLite.R;

public final class DialogMenuBinding implements ViewBinding {
    public final TextView itemMenuSubscription;
    private final LinearLayout rootView;

    private DialogMenuBinding(LinearLayout rootView, TextView itemMenuSubscription) {
        this.rootView = rootView;
        this.itemMenuSubscription = itemMenuSubscription;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the addView call, so
        // attachToParent true requires a parent.
        View root = inflater.inflate(R.layout.dialog_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMenuBinding bind(View rootView) {
        // With a single lookup, id never changes, so a failure message always names
        // item_menu_subscription.
        int id = R.id.item_menu_subscription;
        TextView itemMenuSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (itemMenuSubscription != null) {
            // Returned only when the TextView was found; a root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new DialogMenuBinding((LinearLayout) rootView, itemMenuSubscription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
