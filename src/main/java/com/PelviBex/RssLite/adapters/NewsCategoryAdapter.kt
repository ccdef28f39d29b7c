/*
 * Binds a list of news categories, giving each category a row that holds a refreshable news list
 * or, on tablets, that list beside a WebView showing one article. Each category's href keys three
 * maps: the inner news adapter, a callback that drives the row's refresh spinner, and a callback
 * that loads an article into the detail pane. Binding a row registers those callbacks and asks the
 * presenter for pages through onPositionCreated. The presenter answers through updateNews and
 * showFullNews, which find the callbacks by href. Recycling a row removes its callbacks and scroll
 * listeners, and a long press opens a popup with open and share actions.
 */
package com.PelviBex.RssLite.adapters

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.PelviBex.RssLite.base.adapter.BaseRecyclerAdapterMvp
import com.PelviBex.RssLite.base.adapter.ViewHolder
import com.PelviBex.RssLite.databinding.DialogLongPressBinding
import com.PelviBex.RssLite.databinding.ItemNewsCategoryBinding
import com.PelviBex.RssLite.databinding.ItemNewsDetailBinding
import com.PelviBex.RssLite.databinding.ItemTabletNewsBinding
import com.PelviBex.RssLite.util.openUrl
import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.data.Category
import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.data.News
import com.pelvibex.domain.mvp.adapter.NewsAdapterMvp
import com.pelvibex.domain.util.getOrMinusOne
import com.pelvibex.domain.util.getOrZero

class NewsCategoryAdapter(
    presenter: NewsAdapterMvp.Presenter
) : BaseRecyclerAdapterMvp<NewsAdapterMvp.Presenter, NewsAdapterMvp.Adapter, ViewBinding>(presenter),
    NewsAdapterMvp.Adapter {

    /**
     * Inner adapters are added on the first bind of a href and are not removed on recycling, so
     * the news a category has loaded outlives its row.
     */
    private val newsAdapters = mutableMapOf<String, NewsAdapter>()
    /**
     * Each bind replaces the callback for its href with one tied to the newly bound row, and
     * onViewRecycled removes it.
     */
    private val onRefreshListeners = mutableMapOf<String, (Boolean) -> Unit>()

    /**
     * Only tablet rows register here, so on phones showFullNews finds nothing to call.
     */
    private val onLoadDataListeners = mutableMapOf<String, (FullNews) -> Unit>()

    override val items = mutableListOf<Category>()

    /**
     * Asked of the component provider on each access rather than stored.
     */
    private val isTablet: Boolean
        get() = ComponentProvider.instance.isTablet()

    /**
     * Returns an empty title for a position outside items.
     */
    fun title(position: Int): String {
        return items.getOrNull(position)?.title ?: ""
    }

    /**
     * The binding type picked here decides which init overload onCreateView runs.
     */
    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        if (isTablet.not()) ItemNewsCategoryBinding::inflate else ItemTabletNewsBinding::inflate

    override fun getItemCount() = items.size

    /**
     * Binding types other than the two row layouts are left untouched.
     */
    override fun ViewBinding.onCreateView(position: Int) {
        val category = items[position]

        when (this) {
            is ItemNewsCategoryBinding -> {
                init(this, category, position)
            }

            is ItemTabletNewsBinding -> {
                init(this, category, position)
            }
        }
    }

    private fun init(
        binding: ItemNewsCategoryBinding,
        item: Category,
        categoryPosition: Int
    ) {
        val path = item.href

        // A reused row view may still show the spinner of its previous category, so it is reset
        // before the first-bind check can turn it on again.
        binding.root.isRefreshing = false

        onRefreshListeners[path] = { isRefreshing ->
            binding.root.isRefreshing = isRefreshing
        }

        // Each category href keeps one NewsAdapter for the whole life of this adapter. Only the
        // first bind of a href shows the refresh spinner and requests page 0. Later binds reuse
        // the stored adapter and its list without loading again, so a long press takes the layout
        // manager of the list that holds the pressed row.
        val adapter = newsAdapters[path] ?: NewsAdapter(
            { newsList, position ->
                presenter.onItemClick(newsList, position, categoryPosition, path)
            },
            { root, items, position ->
                val manager = (root.parent as RecyclerView).layoutManager as LinearLayoutManager
                showPopup(root, items, position, categoryPosition, manager, path)
            }
        ).also {
            binding.root.isRefreshing = true
            presenter.onPositionCreated(0, path)
            newsAdapters[path] = it
        }

        binding.rvNews.adapter = adapter
        // At the bottom of the list, the current item count is requested as the next position, so
        // 20 loaded rows ask for position 20. A negative value from getOrMinusOne is dropped by
        // takeIf, and then no request is made.
        binding.rvNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.canScrollVertically(1).not()) {
                    recyclerView.adapter?.itemCount.getOrMinusOne()
                        .takeIf { count ->
                            count >= 0
                        }?.let { newPosition ->
                            presenter.onPositionCreated(newPosition, path)
                        }
                }
            }
        })

        // Pull-to-refresh asks again for position 0 of this href.
        binding.root.setOnRefreshListener {
            presenter.onPositionCreated(0, path)
        }
    }

    private fun init(
        binding: ItemTabletNewsBinding,
        item: Category,
        categoryPosition: Int
    ) {
        // The list and the detail pane share the category's href, so news and article updates for
        // one category reach the same tablet row.
        init(binding.itemNewsCategory, item, categoryPosition)
        init(binding.itemNewsDetail, item.fullNews, item.href)
    }

    private fun init(
        binding: ItemNewsDetailBinding,
        item: FullNews?,
        path: String
    ) {
        // Stored so showFullNews can push an article later; it is also run below for an article
        // the category already holds. A null html or url becomes an empty string.
        onLoadDataListeners[path] = { news ->
            binding.newsContent.loadDataWithBaseURL(null, news.html ?: "", "text/html; charset=utf-8", "UTF-8", null)
            binding.newsOpen.setOnClickListener {
                binding.newsOpen.context.openUrl(news.url ?: "")
            }
            binding.newsShare.setOnClickListener {
                binding.newsShare.context.share(news.url ?: "")
            }
        }

        // JavaScript is enabled for the article HTML, and the cache mode is set to the default.
        binding.newsContent.settings.javaScriptEnabled = true
        binding.newsContent.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // The loading overlay is shown when a page starts loading and hidden when it finishes.
        binding.newsContent.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.layoutLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.layoutLoading.visibility = View.GONE
            }
        }

        // Without an article, the overlay stays visible until showFullNews delivers one.
        val isLoaded = item != null
        binding.layoutLoading.visibility = if (isLoaded) View.GONE else View.VISIBLE

        item ?: return

        onLoadDataListeners[path]?.invoke(item)
    }

    override fun onViewRecycled(holder: ViewHolder<ViewBinding>) {
        // If the holder's position is no longer in items, the fallback key is used instead of a
        // category href.
        val path = items.getOrNull(holder.adapterPosition)?.href ?: ""
        val binding = holder.binding
        when (binding) {
            is ItemNewsCategoryBinding -> binding
            is ItemTabletNewsBinding -> binding.itemNewsCategory
            else -> null
        }?.apply {
            // Without this, a reused list would keep requesting pages for the category it showed
            // before.
            rvNews?.clearOnScrollListeners()
        }

        onRefreshListeners -= path
        onLoadDataListeners -= path

        super.onViewRecycled(holder)
    }

    /**
     * isClear is handed to the inner adapter. If the row is not bound, only the adapter is
     * updated, because no refresh callback is registered.
     */
    override fun updateNews(list: List<News>, path: String, isClear: Boolean) {
        newsAdapters[path]?.updateNews(list, isClear)
        onRefreshListeners[path]?.invoke(false)
    }

    /**
     * Does nothing when no detail pane is bound for this path.
     */
    override fun showFullNews(item: FullNews, path: String) {
        onLoadDataListeners[path]?.invoke(item)
    }

    private fun showPopup(
        root: View,
        items: List<News>,
        position: Int,
        categoryPosition: Int,
        manager: LinearLayoutManager,
        path: String
    ) {
        val inflater =
            root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding = DialogLongPressBinding.inflate(inflater)
        // The popup starts without a size; width and height are set after measuring.
        val mPopupWindow = PopupWindow(
            binding.root
        ).apply {
            // Each action dismisses the popup first. Open takes the same presenter path as a
            // normal tap on the row.
            binding.dialogOpen.setOnClickListener {
                dismiss()
                presenter.onItemClick(items, position, categoryPosition, path)
            }
            binding.dialogShare.setOnClickListener {
                dismiss()
                root.context.share(items[position].url ?: "")
            }
        }
        // Measuring with UNSPECIFIED gives the content its natural size, so show can read
        // measuredWidth before the popup is ever laid out.
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(widthMeasureSpec, heightMeasureSpec)

        mPopupWindow.isFocusable = true
        mPopupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        mPopupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT

        mPopupWindow.show(position, manager)
    }

    private fun PopupWindow.show(
        position: Int,
        manager: LinearLayoutManager
    ) {
        // The system display metrics give the full screen width, so the popup is centred on the
        // screen, not on the list.
        val metrics = Resources.getSystem().displayMetrics
        val widthPopup = contentView.measuredWidth

        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()

        // The popup is anchored on the pressed row. If that row is the first or the last visible
        // one, it anchors on the row below or above instead. For example, a press on row 7 with
        // lastVisible 7 anchors on row 6.
        val newPosition =
            if (position != firstVisible && position != lastVisible) position
            else if (position == lastVisible) lastVisible - 1
            else firstVisible + 1

        val view = manager.find(newPosition)

        // For example, a 1080 px screen and a 400 px popup give 540 - 200 = 340.
        val xOffset = metrics.widthPixels.wrapContentWidth(widthPopup)
        // Unary minus applies before the division, so a 200 px anchor row gives -100 and the popup
        // overlaps the middle of that row.
        val yOffset = -view?.height.getOrZero() / 2

        showAsDropDown(view, xOffset, yOffset)
    }

    private fun LinearLayoutManager.find(id: Int) = findViewByPosition(id)

    // X offset that centres a popup of the given width on a screen of this width
    private fun Int.wrapContentWidth(
        widthPopup: Int
    ): Int {
        // Each half is taken with integer division, so 1081 and 401 give 540 - 200 = 340.
        return this / 2 - widthPopup / 2
    }

    private fun Context.share(url: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        sendIntent.type = "text/plain"

        // The send intent is wrapped in a chooser, so the user picks the target app each time.
        val shareIntent = Intent.createChooser(sendIntent, "Share using")
        startActivity(shareIntent)
    }
}
