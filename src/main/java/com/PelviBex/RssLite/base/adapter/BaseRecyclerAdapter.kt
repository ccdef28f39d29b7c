/*
 * Generic RecyclerView adapter. Subclasses choose a binding inflater for each view type and fill
 * the binding for each position. Holders wrap the inflated binding, and binding calls the
 * subclass's onCreateView on it.
 */
package com.PelviBex.RssLite.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRecyclerAdapter <VB: ViewBinding> : RecyclerView.Adapter<ViewHolder<VB>>() {

    //Context
    protected fun ViewBinding.getContext(): Context = root.context
    //LayoutInflater
    protected fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)






    //Recycler
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        // Inflates with attachToParent false, because RecyclerView adds the item view to the
        // parent itself.
        return ViewHolder(parent.layout(viewType)(parent.layoutInflater(), parent, false))
    }
    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        holder.binding.onCreateView(position)
    }

    protected abstract fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> VB
    abstract fun VB.onCreateView(position: Int)
}
