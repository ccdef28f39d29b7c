/*
 * Backs a menu list in which each enum entry chooses its row layout through viewType. Type 1 rows
 * inflate a checkable binding tied to the stored notification preference. Any other type gets an
 * icon-and-title row that reports clicks through onMenuItemClick. The adapter only reads the
 * preference; changes go out through onShowNotificationClick.
 */
package com.PelviBex.RssLite.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.PelviBex.RssLite.R
import com.PelviBex.RssLite.base.adapter.BaseRecyclerAdapter
import com.PelviBex.RssLite.base.context
import com.PelviBex.RssLite.databinding.ItemMenuBinding
import com.PelviBex.RssLite.databinding.ItemMenuRbBinding
import com.PelviBex.RssLite.util.load
import com.PelviBex.RssLite.util.string
import com.pelvibex.domain.component.ComponentProvider

class CustomMenuAdapter(
    private val items: List<MenuItem>,
    private val onMenuItemClick: (MenuItem) -> Unit,
    private val onShowNotificationClick: (Boolean) -> Unit
) : BaseRecyclerAdapter<ViewBinding>()
{
    /**
     * A getter rather than a stored value, so each check reads the current preference.
     */
    private val isShowNotifications: Boolean
        get() = ComponentProvider.instance.preferences.isShowNotifications()

    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (viewType)
    {
        // For example, SHOW_NOTIFICATION (viewType 1) gets ItemMenuRbBinding, while ABOUT
        // (viewType 0) gets ItemMenuBinding.
        1 -> { inflater, parent, attach -> ItemMenuRbBinding.inflate(inflater, parent, attach) }
        else -> { inflater, parent, attach -> ItemMenuBinding.inflate(inflater, parent, attach) }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun ViewBinding.onCreateView(position: Int)
    {
        val item = items[position]
        // The binding's runtime type picks the matching init overload.
        when (this)
        {
            is ItemMenuBinding -> init(this, item)
            is ItemMenuRbBinding -> init(this, item)
        }
    }

    private fun init(binding: ItemMenuRbBinding, item: MenuItem)
    {
        binding.apply {
            when (item.viewType)
            {
                1 -> {
                    root.text = context.string(item.title)
                    // The checked state is set to the stored value, so any listener still attached
                    // from a recycled row hits the equality guard and does nothing.
                    root.isChecked = ComponentProvider.instance.preferences.isShowNotifications()
                    root.setOnCheckedChangeListener { _, isChecked ->
                        if (isShowNotifications == isChecked) return@setOnCheckedChangeListener
                        onShowNotificationClick(isChecked)
                    }
                }
            }
        }
    }

    private fun init(binding: ItemMenuBinding, item: MenuItem)
    {
        binding.apply {
            itemMenuImage.load(item.icon)
            itemMenuTitle.text = context.string(item.title)
            root.setOnClickListener { onMenuItemClick(item) }
        }
    }

    enum class MenuItem(
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        val viewType: Int
    ) {
        ABOUT(R.drawable.ic_about, R.string.about, 0),
        WEBSITE(R.drawable.ic_website, R.string.website, 0),
        SHARE(R.drawable.ic_share, R.string.share, 0),
        OPEN(R.drawable.ic_open_in_browser, R.string.open, 0),
        /**
         * The -1 icon is never loaded because viewType 1 rows bind only the title and checked
         * state.
         */
        SHOW_NOTIFICATION(-1, R.string.notification_switch, 1),
    }
}
