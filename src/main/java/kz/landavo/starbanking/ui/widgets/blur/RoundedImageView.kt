package kz.landavo.starbanking.ui.widgets.blur

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import kz.landavo.starbanking.R

/**
 * An image clipped to rounded corners (riv_cornerRadius; a circle when the attribute is absent).
 * setRoundedColoredBg puts a solid colour of the same shape behind the image.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Negative: round (half the smaller side). */
    private val cornerRadius: Float

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0)
        try {
            cornerRadius = typedArray.getDimension(R.styleable.RoundedImageView_riv_cornerRadius, -1f)
        } finally {
            typedArray.recycle()
        }
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius(view.width, view.height))
            }
        }
        clipToOutline = true
    }

    private fun radius(width: Int, height: Int): Float =
        if (cornerRadius < 0) minOf(width, height) / 2f else cornerRadius

    fun setRoundedColoredBg(@ColorInt color: Int) {
        val radius = cornerRadius
        background = GradientDrawable().apply {
            if (radius < 0) shape = GradientDrawable.OVAL else cornerRadius = radius
            setColor(color)
        }
    }
}
