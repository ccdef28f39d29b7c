/*
 * WebView that lets the normal WebView handling run on every touch event. It then always returns
 * true from both handlers, so it intercepts touches from its children and reports each one as
 * consumed.
 */
package com.PelviBex.RssLite.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class TestWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs){

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        super.onInterceptTouchEvent(ev)
        return true
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        super.onTouchEvent(ev)
        return true
    }
}
