/*
 * A WebView built on the context returned by getLollipopFixWebView, which differs only on API
 * 21-22.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class LollipopFixedWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WebView(getLollipopFixWebView(context), attrs, defStyleAttr)
