package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kz.landavo.starbanking.R

/**
 * A thin line between rows. Without a background of its own it takes the divider colour, and
 * without an exact height it is one dividerHeight high.
 */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val lineHeight = resources.getDimensionPixelSize(R.dimen.widgets_divider_height)

    init {
        if (background == null) setBackgroundColor(ContextCompat.getColor(context, R.color.widgets_divider))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            lineHeight
        }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }
}
