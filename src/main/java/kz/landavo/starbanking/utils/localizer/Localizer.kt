/*
 * Singleton that serves localized text to the app and to LocalizationProvider users. Lookups go to
 * a lazily created LocalizationMapper, and the result is formatted only when arguments are passed.
 * It also routes view inflation through ViewPump: init registers the text view interceptor, and
 * getDelegate wraps the activity delegate.
 */
package kz.landavo.starbanking.utils.localizer

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import dev.b3nedikt.viewpump.ViewPump
import java.util.Locale
import kz.landavo.starbanking.utils.extension.orDef
import kz.landavo.starbanking.utils.localizer.interceptors.CustomTextViewInterceptor
import kz.landavo.startbanking.core.localization.LocalizationProvider

object Localizer : LocalizationProvider {
    private val mapper by lazy { LocalizationMapper() }

    fun init() = run {
        ViewPump.init(CustomTextViewInterceptor())
    }

    /**
     * Returns the context unchanged and applies no locale.
     */
    fun wrap(context: Context) = run {
        context
    }

    fun getDelegate(delegate: AppCompatDelegate, context: Context): AppCompatDelegate = run {
        ViewPumpAppCompatDelegate(delegate, context)
    }

    /**
     * Without args, the text is returned verbatim, placeholders included. With args, "%@ items"
     * and "5" give "5 items".
     */
    fun getString(@StringRes resId: Int, vararg args: String): String = mapper.getString(resId).let {
        if (args.isNotEmpty()) it.map(args = args) else it
    }

    override fun getLocalizedText(key: String, vararg args: String): String = mapper.getString(key).let {
        if (args.isNotEmpty()) it.map(args = args) else it
    }
}

// Converts "%@" placeholders to "%s" and formats; falls back to the raw text on failure.
private fun String.map(vararg args: String): String {
    return try {
        String.format(Locale.getDefault(), replace("%@", "%s"), *args)
    } catch (e: Exception) {
        e.printStackTrace()
        // A formatting failure, such as too few args, leads orDef to return the original receiver,
        // which still contains "%@".
        null
    }.orDef(this)
}
