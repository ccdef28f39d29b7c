/*
 * Shows a list of news rows in a RecyclerView and attaches one shared loading view to whichever
 * row is last. Each bind fills the title, relative date and image, and wires tap and long-press
 * callbacks that read the current list. updateNews adds a new page, or replaces everything, and
 * lets DiffUtil dispatch the row changes.
 */
package com.PelviBex.RssLite.adapters

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.PelviBex.RssLite.base.adapter.BaseRecyclerAdapter
import com.PelviBex.RssLite.databinding.ItemLoadBinding
import com.PelviBex.RssLite.databinding.ItemNewsBinding
import com.PelviBex.RssLite.util.load
import com.pelvibex.domain.data.News
import com.pelvibex.domain.util.secondsToMillis
import com.pelvibex.domain.util.toLongOrZero

class NewsAdapter(
    private val onItemClick: (List<News>, Int) -> Unit,
    private val onShowPopup: (View, List<News>, Int) -> Unit
) : BaseRecyclerAdapter<ItemNewsBinding>() {

    /**
     * Backing list. updateNews is its only writer, and both the diff and the click callbacks read
     * it at the time they run.
     */
    private val items = mutableListOf<News>()

    private var progressBarBinding: ItemLoadBinding? = null

    override fun getItemCount() = items.size

    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ItemNewsBinding =
        ItemNewsBinding::inflate

    override fun ItemNewsBinding.onCreateView(position: Int) {
        val news = items[position]

        itemNewsTitle.text = news.title

        val timeMillis = news.date?.timestamp.toLongOrZero.secondsToMillis
        itemNewsDate.text = DateUtils.getRelativeTimeSpanString(timeMillis)

        // The image view is shown only when the load reports success, so a failed or missing image
        // takes no space in the row.
        itemNewsImage.load(news.image) { isSuccess ->
            itemNewsImage.isVisible = isSuccess
        }

        // The callbacks get the live list and the shown news' position in it at the time of the
        // tap, since a diff can move a row without binding it again.
        root.setOnClickListener { onItemClick.invoke(items, items.indexOf(news)) }
        root.setOnLongClickListener {
            onShowPopup.invoke(root, items, items.indexOf(news))
            true
        }

        root.showProgressBar(position)
    }

    /**
     * First detaches the loading view from whatever row holds it, then attaches it again only when
     * position is the last index. With 10 items, only the row at position 9 gets it.
     */
    private fun ViewGroup.showProgressBar(position: Int) {
        progressBarBinding?.root?.also { loadingView ->
            (loadingView.parent as? ViewGroup)?.removeView(loadingView)
        }
        if (position < items.lastIndex) return

        progressBarBinding = progressBarBinding ?: run {
            ItemLoadBinding.inflate(layoutInflater())
        }

        addView(progressBarBinding!!.root)
    }

    fun updateNews(list: List<News>, isClear: Boolean) {
        val oldList = items.toList()
        if (isClear) items.clear()

        items.addAll(list)
        // Rebinding the former last row makes showProgressBar take the loading view off it once
        // that row is no longer last.
        if (oldList.isNotEmpty()) notifyItemChanged(oldList.lastIndex)

        object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = items.size

            // Rows match by idNews. Moves are detected because calculateDiff is called with
            // detectMoves set to true.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList.getOrNull(oldItemPosition)
                val newItem = items.getOrNull(newItemPosition)
                return oldItem?.idNews == newItem?.idNews
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList.getOrNull(oldItemPosition)
                val newItem = items.getOrNull(newItemPosition)
                return oldItem == newItem
            }
        }.run { DiffUtil.calculateDiff(this, true) }.dispatchUpdatesTo(this)

    }
}
