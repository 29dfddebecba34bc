/*
 * Localizes text set in layout XML once each view has been inflated. The interceptor lets the
 * chain inflate the view first, then reads the text and hint attributes from the same attribute
 * set and replaces them with Localizer strings looked up by resource id. A TextView gets both its
 * text and its hint replaced, while a TextInputLayout gets only its hint.
 */
package kz.landavo.starbanking.utils.localizer.interceptors

import android.content.Context
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.obtainStyledAttributes

internal class CustomTextViewInterceptor : Interceptor {

    private val context: Context
        get() = getInjector().context()

    private val attrsArray = intArrayOf(
        android.R.attr.text,
        android.R.attr.hint,
    )

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val request = chain.request();
        // Inflation runs first, so the view exists and the localized strings overwrite whatever
        // inflation already set.
        val result = chain.proceed(request)

        if (result.view is TextView) {
            ((request.attrs))?.let {
                it.obtainStyledAttributes(request.context, attrsArray) {
                    // Indexes 0 and 1 follow the order of attrsArray, and -1 means the attribute
                    // is absent or is not a resource reference, so a literal string is left as
                    // inflated.
                    val text = it.getResourceId(0, -1)
                    val hint = it.getResourceId(1, -1)
                    if (text != -1) {
                        (result.view as? TextView)?.apply {
                            setText(Localizer.getString(text))
                        }
                    }
                    if (hint != -1) {
                        (result.view as? TextView)?.apply {
                            setHint(Localizer.getString(hint))
                        }
                    }
                }
            }
        }

        // TextInputLayout is not a TextView, so it needs its own branch, which reads only the hint
        // index.
        if (result.view is TextInputLayout) {
            ((request.attrs))?.let {
                it.obtainStyledAttributes(request.context, attrsArray) {
                    val hint = it.getResourceId(1, -1)
                    if (hint != -1) {
                        (result.view as? TextInputLayout)?.apply {
                            setHint(Localizer.getString(hint))
                        }
                    }
                }
            }
        }

        return result
    }

}
