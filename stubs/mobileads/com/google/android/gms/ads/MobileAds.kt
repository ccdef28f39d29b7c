// Stand-in for the ads SDK's MobileAds, which no served release has with this call: the app only
// registers its news web views, and here nothing is registered and no ads are shown.
package com.google.android.gms.ads

import android.webkit.WebView

object MobileAds {
    @JvmStatic
    fun registerWebView(webView: WebView) {
    }
}
