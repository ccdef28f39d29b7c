/*
 * Adapter that is linked to its presenter only while it is attached to a RecyclerView. Attaching
 * sets presenter.adapter and calls onAdapterCreated, and detaching clears it.
 */
package com.PelviBex.RssLite.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelvibex.domain.mvp.base.adapter.BaseAdapterMvp

abstract class BaseRecyclerAdapterMvp <P :BaseAdapterMvp.BasePresenter<A>, A: BaseAdapterMvp.BaseAdapter, VB: ViewBinding> (val presenter: P) : BaseRecyclerAdapter<VB>(), BaseAdapterMvp.BaseAdapter {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A is erased at runtime, so this cast does not check that the adapter really implements
        // A.
        presenter.adapter = this as A
        presenter.onAdapterCreated()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        presenter.adapter = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

}
