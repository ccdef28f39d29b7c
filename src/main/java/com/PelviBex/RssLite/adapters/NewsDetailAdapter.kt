/*
 * Builds each news detail page of a ViewPager as a WebView, and asks the presenter to load its
 * content by news id and position. Each page shows a loading layout until the WebView reports that
 * the page has finished. Links to phys.org stay in the page, and any other link is passed to
 * onLinkClick. The share and open buttons report the page position to the presenter.
 */
package com.PelviBex.RssLite.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.PelviBex.RssLite.base.adapter.BasePagerAdapterMvp
import com.PelviBex.RssLite.databinding.ItemNewsDetailBinding
import com.google.android.gms.ads.MobileAds
import com.pelvibex.domain.data.News
import com.pelvibex.domain.mvp.adapter.NewsViewPagerAdapter

class NewsDetailAdapter(
    presenter: NewsViewPagerAdapter.Presenter,
    private val onLinkClick: (String) -> Unit
) : BasePagerAdapterMvp<NewsViewPagerAdapter.Presenter, NewsViewPagerAdapter.Adapter>(presenter),
    NewsViewPagerAdapter.Adapter {

    override val items: MutableList<News> = mutableListOf()

    /**
     * Returns an empty string for a position outside items.
     */
    fun title(position: Int) = items.getOrNull(position)?.title ?: ""

    override fun getCount() = items.size

    @SuppressLint("SetJavaScriptEnabled")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToParent set to true, so the page is already in the container. Its
        // root is returned as the page's key object.
        val binding = ItemNewsDetailBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            true
        )
        val news = items[position].apply {
            println("!!!!!!!! instantiateItem $position")
            binding.newsContent.tag = idNews.toString()

            binding.newsContent.settings.apply {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
            }
            binding.newsContent.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.layoutLoading.isGone = true
                    binding.newsContent.isVisible = true
                    binding.layoutNewsBottom.isVisible = true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val host = request?.url?.host
                    // Matches phys.org itself or any subdomain of it, ignoring case. A request
                    // without a host counts as outside.
                    val isPhys = host != null && (host.equals("phys.org", ignoreCase = true) ||
                        host.endsWith(".phys.org", ignoreCase = true))
                    if (!isPhys) onLinkClick.invoke(request?.url.toString())
                    // Returning true cancels loading in the WebView for outside links, so only
                    // phys.org pages open in place.
                    return !isPhys
                }
            }

            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.newsContent, true)
            MobileAds.registerWebView(binding.newsContent)
        }

        // Loading the page is left to the presenter. The click listeners capture this position,
        // not the news id.
        presenter.onLoadPage(news.idNews, position)
        binding.newsShare.setOnClickListener { presenter.onShareClick(position) }
        binding.newsOpen.setOnClickListener { presenter.onOpenClick(position) }
        return binding.root
    }
}
