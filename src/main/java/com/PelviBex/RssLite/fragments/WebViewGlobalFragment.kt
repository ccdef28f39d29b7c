/*
 * Shows one URL, taken from the arguments, full-screen in a WebView. A loading overlay stays
 * visible until the first page finishes. Back pops the back-stack entry that added this fragment.
 */
package com.PelviBex.RssLite.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.PelviBex.RssLite.base.BaseFragmentMvp
import com.PelviBex.RssLite.databinding.FragmentNewsWebBinding
import com.pelvibex.domain.mvp.ui.tablet_news_screen.WebViewGlobalMvp
import com.pelvibex.domain.mvp.ui.tablet_news_screen.WebViewGlobalPresenter

class WebViewGlobalFragment : BaseFragmentMvp<
        WebViewGlobalMvp.Presenter, WebViewGlobalMvp.View, FragmentNewsWebBinding
        >(), WebViewGlobalMvp.View {

    override val presenter by lazy { WebViewGlobalPresenter() }

    override val inflate: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentNewsWebBinding
        get() = FragmentNewsWebBinding::inflate

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the WebView is asked to load an empty string.
        val url = arguments?.getString(URL) ?: ""

        binding?.apply {

            newsContent.webViewClient = object : WebViewClient() {
                // This runs on every finished page load, including links followed inside the view;
                // hiding views that are already hidden has no effect.
                override fun onPageFinished(view: WebView?, url: String?) {
                    includeLoading.root.visibility = View.GONE
                    newsContent.visibility = View.VISIBLE
                }
            }

            newsContent.settings.apply {
                // A wide viewport together with overview mode makes the page start zoomed out to
                // fit the screen width.
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                setSupportZoom(true)
                // Pinch zoom works, but no on-screen zoom buttons are shown.
                builtInZoomControls = true
                displayZoomControls = false
            }

            newsContent.loadUrl(url)
        }

        val onBackPressedCallback = object : OnBackPressedCallback(/* enabled = */ true) {
            override fun handleOnBackPressed() {
                // Popping undoes the adding transaction, which went on the back stack.
                parentFragmentManager.popBackStack()
            }
        }

        // The dispatcher calls the most recently added enabled callback first. This one is
        // registered after the pager's, so back closes this page before reaching the pager.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    fun newInstance(url: String): WebViewGlobalFragment {
        val webViewGlobalFragment = WebViewGlobalFragment()
        webViewGlobalFragment.arguments = Bundle().apply { putString(URL, url) }
        return webViewGlobalFragment
    }

    companion object {
        const val URL = "url"
    }
}
