/*
 * A rounded CardView that creates a single full-size ImageView in code. Its defaults are a radius
 * of 8f passed through toPx, centered scaling and a white card. XML attributes can override the
 * padding, icon, backdrop color, tint, scale type and radius. The backdrop comes from the
 * setRoundedColoredBg extension applied to the inner image view. The public methods forward to
 * that image view or to the card radius.
 */
package kz.landavo.starbanking.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.withStyledAttributes
import kz.landavo.starbanking.common.exts.toPx

class IconView : CardView {
    lateinit var vIcon: ImageView

    /**
     * These values match the integers read from ivScaleType. setScaleType treats every value
     * except CENTER_CROP as CENTER.
     */
    companion object {
        const val CENTER = 0
        const val CENTER_CROP = 1
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun init(attrs: AttributeSet? = null) {
        vIcon = AppCompatImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        addView(vIcon)

        // The defaults are set before the attributes are read, so ivRadius falls back to this
        // radius and ivScaleType falls back to CENTER.
        radius = 8f.toPx(context)
        setScaleType(CENTER)
        setCardBackgroundColor(Color.WHITE)

        if (attrs != null) context.withStyledAttributes(attrs, R.styleable.IconView) {
            val padding = getDimensionPixelOffset(R.styleable.IconView_ivImagePadding, 0)
            val iconRes = getResourceId(R.styleable.IconView_ivSrc, 0)
            val bgColor = getColor(R.styleable.IconView_ivBackgroundColor, Color.WHITE)
            val tintColor = getColor(R.styleable.IconView_ivColorFilter, 0)
            setScaleType(getInt(R.styleable.IconView_ivScaleType, CENTER))
            radius = getDimension(R.styleable.IconView_ivRadius, radius)
            setIconPadding(padding)
            vIcon.setPadding(padding, padding, padding, padding)
            vIcon.setRoundedColoredBg(bgColor)
            // A tint of 0 counts as unset, so fully transparent tinting cannot be requested here.
            // A source id of 0 likewise leaves the image empty.
            if(tintColor != 0) vIcon.setColorFilter(tintColor)
            if(iconRes != 0) vIcon.setImageResource(iconRes)
        }
    }

    fun setRoundedColoredBg(@ColorInt color: Int) {
        vIcon.setRoundedColoredBg(color)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        vIcon.setImageBitmap(bitmap)
    }

    /**
     * Passes the inner ImageView to the block, for callers that load images into it themselves.
     */
    fun loadImage(block: (ImageView) -> Unit) {
        block.invoke(vIcon)
    }

    fun setIconPadding(padding: Int) {
        vIcon.setPadding(padding, padding, padding, padding)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setContentPadding(left, top, right, bottom)
    }

    fun setCornerRadius(cornerRadius: Float) {
        radius = cornerRadius
    }

    fun setScaleType(scaleType: Int) {
        if(scaleType == CENTER_CROP) {
            vIcon.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            vIcon.scaleType = ImageView.ScaleType.CENTER
        }
    }
}
