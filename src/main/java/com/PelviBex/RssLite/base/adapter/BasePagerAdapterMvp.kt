package com.PelviBex.RssLite.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelvibex.domain.mvp.base.adapter.BaseAdapterMvp

/**
 * A PagerAdapter whose pages are views; it hands itself to its presenter as it is created.
 */
abstract class BasePagerAdapterMvp<P : BaseAdapterMvp.BasePresenter<A>, A : BaseAdapterMvp.BaseAdapter>(
    val presenter: P
) : PagerAdapter(), BaseAdapterMvp.BaseAdapter {

    init {
        // Unchecked cast, so subclasses must implement A.
        @Suppress("UNCHECKED_CAST", "LeakingThis")
        presenter.adapter = this as A
    }

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
