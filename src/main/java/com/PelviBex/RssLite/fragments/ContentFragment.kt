/*
 * Screen that shows news categories as tabs over a ViewPager and opens a full-news pager on top of
 * itself. Its presenter is built lazily from the fragment arguments, a news item and a category
 * id. The presenter then calls back to set up the category adapter, select a page or open full
 * news. newInstance makes a fresh fragment with those arguments.
 */
package com.PelviBex.RssLite.fragments

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import com.PelviBex.RssLite.R
import com.PelviBex.RssLite.adapters.NewsCategoryAdapter
import com.PelviBex.RssLite.base.BaseFragmentMvp
import com.PelviBex.RssLite.databinding.FragmentContentBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvibex.domain.data.News
import com.pelvibex.domain.mvp.adapter.NewsAdapterMvp
import com.pelvibex.domain.mvp.ui.content_screen.ContentMvp
import com.pelvibex.domain.mvp.ui.content_screen.ContentPresenter

class ContentFragment :
    BaseFragmentMvp<ContentMvp.Presenter, ContentMvp.View, FragmentContentBinding>(),
    ContentMvp.View {

    companion object{
        private const val NEWS_TO_SHOW = "news_to_show"
        private const val CATEGORY_TO_SHOW = "category_to_show"
    }

    /**
     * The arguments are read when presenter is first used, so they must be set before that. With
     * no arguments, the presenter gets null and an empty string.
     */
    override val presenter: ContentPresenter by lazy{
        ContentPresenter(
            arguments?.let {
                // missing or unreadable news is treated as none
                try {
                    // Below API 33 the untyped result is cast, so a missing entry throws and the
                    // catch turns it into null. The typed call returns null for a missing entry.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        it.getSerializable(NEWS_TO_SHOW) as News
                    else
                        it.getSerializable(NEWS_TO_SHOW, News::class.java)
                } catch (e: Exception) {
                    null
                }
            },
            arguments?.getString(CATEGORY_TO_SHOW, "") ?: ""
        )
    }

    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContentBinding
        get() = FragmentContentBinding::inflate

    //inner adapter and view
    private lateinit var adapter: NewsCategoryAdapter
    override fun onAdapterCreated(presenter: NewsAdapterMvp.Presenter) {
        binding?.run {
            // The adapter is made once and kept across view recreations, then attached to the
            // current pager and tabs.
            if (!::adapter.isInitialized) adapter = NewsCategoryAdapter(presenter)
            viewPager.adapter = adapter
            TabLayoutMediator(tabs, viewPager) { tab, position ->
                tab.text = adapter.title(position)
            }.attach()
        }
    }

    override fun showCategoryPage(position: Int) {
        binding?.viewPager?.currentItem = position
    }

    //outer news pager
    override fun showFullNews(list: List<News>, position: Int) {
        // Adds the pager over this fragment without removing it and without a back stack entry.
        parentFragmentManager.beginTransaction()
            .add(
                R.id.activity_layout_container,
                NewsPagerFragment().newInstance(list, position)
            )
            .commit()
    }





    /**
     * Creates the fragment, passing news opened from a notification
     */
    fun newInstance(newsFromNotification: News?, categoryID: String): ContentFragment {
        val newInstance = ContentFragment()
        // Arguments are set only when news is given. With null news the category id is dropped as
        // well.
        newsFromNotification?.run {
            val args = Bundle()
            args.putSerializable(NEWS_TO_SHOW, newsFromNotification)
            args.putString(CATEGORY_TO_SHOW, categoryID)
            newInstance.arguments = args
        }
        return newInstance
    }

}
