package kz.landavo.starbanking.ui.widgets

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A vertical list of rows that are added and removed at run time; the changes animate.
 */
class DynamicRowsLinerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "orientation") == null) orientation = VERTICAL
        layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
