/*
 * Base click listener that passes clicks to onSafeClick unless AndroidUtils.clickPreventer flags
 * them as too quick. Flagged clicks are only logged.
 */
package kz.landavo.starbanking.utils

import android.view.View
import timber.log.Timber

abstract class MonkeySafeClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        if (!AndroidUtils.clickPreventer.preventDoubleClick()) {
            onSafeClick(v)
        } else {
            Timber.d("Click prevented %s", v)
        }
    }

    abstract fun onSafeClick(v: View)
}
