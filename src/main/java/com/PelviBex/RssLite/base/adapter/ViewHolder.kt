/*
 * Holder that keeps an item's binding and uses its root as itemView.
 */
package com.PelviBex.RssLite.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolder <VB: ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
