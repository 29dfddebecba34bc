/*
 * Button that, when inflated from XML, replaces android:text and android:hint that point to string
 * resources with strings from getStringLocalized. Each constructor lets the superclass apply the
 * attributes first, then onInit re-reads the same AttributeSet and overwrites text and hint.
 */
package kz.landavo.starbanking.uikit.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import kz.landavo.starbanking.uikit.R
import kz.landavo.startbanking.core.localization.getStringLocalized

class BccButton : AppCompatButton {

    constructor(context: Context) : super(context) {
        onInit(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onInit(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        onInit(attrs)
    }

    /**
     * Although declared after the constructors, this is initialized after super and before each
     * constructor body, so onInit can use it. Text and hint sit at indexes 0 and 1, ahead of the
     * BccButton attributes.
     */
    private val attrsStyleable = R.styleable.BccButton.toMutableList().apply {
        addAll(0, listOf(android.R.attr.text, android.R.attr.hint))
    }.toIntArray()

    fun onInit(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(it, attrsStyleable, 0, 0)

            try {
                val textIndex = attrsStyleable.indexOf(android.R.attr.text)
                val hintIndex = attrsStyleable.indexOf(android.R.attr.hint)

                // Only resource references yield an id. A literal such as android:text="Pay"
                // returns -1 and keeps the text the superclass set.
                val textId = typedArray.getResourceId(textIndex, -1)
                val hintId = typedArray.getResourceId(hintIndex, -1)

                if (textId != -1) text = context.getStringLocalized(textId)
                if (hintId != -1) hint = context.getStringLocalized(hintId)
            } finally {
                typedArray.recycle()
            }
        }
    }
}
