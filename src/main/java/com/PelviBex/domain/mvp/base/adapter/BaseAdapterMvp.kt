package com.pelvibex.domain.mvp.base.adapter

/**
 * The contract of a list adapter driven by a presenter that holds it.
 */
interface BaseAdapterMvp {
    interface BaseAdapter {
        fun notifyDataSetChanged()
    }

    interface BasePresenter<A : BaseAdapter> {
        var adapter: A?
        fun onAdapterCreated()
    }
}
