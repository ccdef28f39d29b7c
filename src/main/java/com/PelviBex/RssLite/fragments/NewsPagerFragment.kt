/*
 * Shows a list of news items as swipeable pages and links the pager to its presenter. The
 * presenter is built lazily from the fragment arguments that newInstance stores, so those
 * arguments must be set before the presenter is first read. The presenter then calls back through
 * the view methods: adapterCreate sets up the pager, setPagerPosition jumps to a page, and
 * inAdapterItemChanged fills in a page's HTML. Links open in a WebViewGlobalFragment added on top,
 * and back removes this fragment.
 */
package com.PelviBex.RssLite.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.ViewPager
import com.PelviBex.RssLite.R
import com.PelviBex.RssLite.adapters.NewsDetailAdapter
import com.PelviBex.RssLite.base.BaseFragmentMvp
import com.PelviBex.RssLite.databinding.FragmentNewsListBinding
import com.PelviBex.RssLite.util.openUrl
import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.Screens
import com.pelvibex.domain.mvp.adapter.NewsViewPagerAdapter
import com.pelvibex.domain.mvp.ui.news_pager_screen.NewsPagerMvp
import com.pelvibex.domain.mvp.ui.news_pager_screen.NewsPagerPresenter
import com.pelvibex.domain.util.isMinusOne
import java.io.Serializable

class NewsPagerFragment : BaseFragmentMvp<
        NewsPagerMvp.Presenter, NewsPagerMvp.View, FragmentNewsListBinding
        >(), NewsPagerMvp.View {

    override val presenter by lazy {
        // Any failure to read the list, or missing arguments, leaves this null. The list then
        // falls back to empty below.
        val serializable: Any? = arguments?.let { args ->
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    @Suppress("DEPRECATION")
                    args.getSerializable(LIST_NEWS)
                } else {
                    args.getSerializable(LIST_NEWS, Serializable::class.java)
                }
            } catch (e: Exception) {
                null
            }
        }

        @Suppress("UNCHECKED_CAST")
        val listNews: List<News> = serializable as List<News>? ?: emptyList()

        // The -1 applies only when there are no arguments at all. With arguments present but no
        // POSITION key, getInt returns 0.
        val position = arguments?.getInt(POSITION) ?: -1

        // The presenter gets its own mutable copy, so it never changes the list held in the
        // arguments.
        NewsPagerPresenter(listNews.toMutableList(), position)
    }

    override val inflate: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentNewsListBinding
        get() = FragmentNewsListBinding::inflate

    companion object {
        private const val LIST_NEWS = "listNews"
        private const val POSITION = "position"
    }

    // This is an instance method, but it builds and returns a new fragment and does not touch the
    // receiver.
    fun newInstance(
        listNews: List<News>,
        position: Int
    ): NewsPagerFragment {
        val args = Bundle()
        // The cast requires the list passed in to be Serializable at runtime.
        args.putSerializable(LIST_NEWS, listNews as Serializable)
        args.putInt(POSITION, position)
        val fragment = NewsPagerFragment()
        fragment.arguments = args
        return fragment
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val onBackPressedCallback = object : OnBackPressedCallback(/* enabled = */ true) {
            override fun handleOnBackPressed() {
                // Back removes this fragment directly, with no back-stack entry, and marks the
                // news list as the current screen. The callback unregisters itself first so it
                // cannot fire a second time.
                this.remove()
                ComponentProvider.instance.appListeners.currentScreen = Screens.NEWS
                parentFragmentManager.beginTransaction().remove(this@NewsPagerFragment)
                    .commit()
            }
        }

        // Tying the callback to viewLifecycleOwner unregisters it when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    // The presenter parameter belongs to the adapter and hides the fragment's own presenter inside
    // this method.
    override fun adapterCreate(presenter: NewsViewPagerAdapter.Presenter, position: Int) {
        binding?.apply {

            val adapterPager = NewsDetailAdapter(presenter) {
                openWebView(it)
            }

            pagerNews.adapter = adapterPager

            pagerNews.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    //NOP
                }

                override fun onPageSelected(position: Int) {
                    // Each newly selected page is reported to the adapter's presenter by that
                    // page's title.
                    presenter.onNewsOpened(adapterPager.title(position))
                }

                override fun onPageScrollStateChanged(state: Int) {
                    //NOP
                }
            })
        }
    }

    override fun setPagerPosition(position: Int) {
        binding?.pagerNews?.setCurrentItem(position, false)
    }

    override fun inAdapterItemChanged(item: FullNews) {
        if (item.idNews.isMinusOne()) return
        // The WebView is found by a tag equal to the news id as a string. If no page for that item
        // currently exists, nothing is loaded.
        binding?.pagerNews?.findViewWithTag<WebView>(item.idNews.toString())?.apply {
            // Using the item's URL as the base lets relative links and resources in the HTML
            // resolve against the article's address.
            loadDataWithBaseURL(item.url, item.html ?: "", "text/html; charset=utf-8", "UTF-8", null)
        }
    }

    // Adds the browser fragment above this one on the back stack and returns the commit id from
    // commit().
    private fun openWebView(url: String): Int {
        return parentFragmentManager.beginTransaction()
            .add(R.id.activity_layout_container, WebViewGlobalFragment().newInstance(url))
            .addToBackStack(null).commit()
    }

    override fun shareNews(url: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(sendIntent, "Share using"))
    }

    override fun openNews(url: String) {
        requireContext().openUrl(url)
    }


}
