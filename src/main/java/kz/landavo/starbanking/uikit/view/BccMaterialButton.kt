/*
 * Material button that swaps string-resource text and hint for localized strings after the
 * superclass has applied the XML attributes. @JvmOverloads exposes one-, two- and three-argument
 * constructors, with the style defaulting to materialButtonStyle, and each of them runs onInit.
 */
package kz.landavo.starbanking.uikit.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import kz.landavo.starbanking.uikit.R
import kz.landavo.startbanking.core.localization.getStringLocalized

class BccMaterialButton : MaterialButton {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
    ) : super(context, attrs, defStyleAttr) {
        onInit(attrs)
    }

    /**
     * This is initialized after super and before the constructor body calls onInit. Text and hint
     * are prepended at indexes 0 and 1.
     */
    private val attrsStyleable = R.styleable.BccMaterialButton.toMutableList().apply {
        addAll(0, listOf(android.R.attr.text, android.R.attr.hint))
    }.toIntArray()


    private fun onInit(attrs: AttributeSet?) {
        attrs?.let { it ->
            val typedArray: TypedArray =
                context.obtainStyledAttributes(it, attrsStyleable, 0, 0)

            try {

                val textIndex = attrsStyleable.indexOf(android.R.attr.text)
                val hintIndex = attrsStyleable.indexOf(android.R.attr.hint)
                // With android:text="@string/pay", textId is that resource id and the text is
                // replaced. A literal string gives -1 and is left as the superclass set it.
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
