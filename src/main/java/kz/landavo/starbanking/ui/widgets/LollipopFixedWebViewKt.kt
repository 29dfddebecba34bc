@file:JvmName("LollipopFixedWebViewKt")

package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.content.res.Configuration
import android.os.Build

// On API 21-22 the WebView gets a context created with a default configuration
internal fun getLollipopFixWebView(context: Context): Context {
    // Both bounds are inclusive. Any other API level gets the given context back unchanged.
    return if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
}
