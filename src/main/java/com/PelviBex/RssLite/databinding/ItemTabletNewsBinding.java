/*
 * Binds an inflated item_tablet_news root by finding its two included layouts and binding each
 * with its own class, so one object reaches both the list views and the detail views. inflate
 * builds the tree and delegates to bind, which returns a full binding or throws.
 */
package com.PelviBex.RssLite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PelviBex.RssLite.R;

/**
 * Binding for item_tablet_news: the included list and the included detail side by side.
 */
public final class ItemTabletNewsBinding implements ViewBinding {
    public final ItemNewsCategoryBinding itemNewsCategory;
    public final ItemNewsDetailBinding itemNewsDetail;
    private final LinearLayout rootView;

    private ItemTabletNewsBinding(LinearLayout rootView, ItemNewsCategoryBinding itemNewsCategory, ItemNewsDetailBinding itemNewsDetail) {
        this.rootView = rootView;
        this.itemNewsCategory = itemNewsCategory;
        this.itemNewsDetail = itemNewsDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemTabletNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTabletNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the add is done by hand below, and it throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_tablet_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTabletNewsBinding bind(View rootView) {
        int id = R.id.item_news_category;
        View itemNewsCategory = ViewBindings.findChildViewById(rootView, id);
        if (itemNewsCategory != null) {
            // The list include is fully bound before the detail include is sought. A missing
            // rv_news inside it therefore throws from ItemNewsCategoryBinding.bind, naming that
            // view, before item_news_detail is ever checked.
            ItemNewsCategoryBinding binding_itemNewsCategory = ItemNewsCategoryBinding.bind(itemNewsCategory);
            id = R.id.item_news_detail;
            View itemNewsDetail = ViewBindings.findChildViewById(rootView, id);
            if (itemNewsDetail != null) {
                ItemNewsDetailBinding binding_itemNewsDetail = ItemNewsDetailBinding.bind(itemNewsDetail);
                return new ItemTabletNewsBinding((LinearLayout) rootView, binding_itemNewsCategory, binding_itemNewsDetail);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
