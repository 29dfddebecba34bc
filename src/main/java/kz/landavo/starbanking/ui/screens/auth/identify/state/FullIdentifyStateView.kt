/*
 * A three-step progress indicator for identification with the steps photo, document and card,
 * joined by two dividers. It inflates its layout into itself in `init`. `setState` then maps an
 * integer from 0 to 3 onto the step views: each step is shown as its number or as a white check
 * mark, with either the gray unselected shape or the selected shape, and each divider is gray or
 * green. Any other value leaves the views unchanged. Colors and drawables are resolved through
 * getters each time a state is applied.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.state

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.getDrawableCompat

class FullIdentifyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    StateView {

    /**
     * This is a one-character string whose single character is covered by an ImageSpan, so it
     * renders as the check-mark icon. It is built lazily once and shared by the photo and document
     * steps.
     */
    private val doneSpannable by lazy {
        SpannableStringBuilder(" ").apply {
            setSpan(
                ImageSpan(
                    context,
                    R.drawable.ic_check_mark_white
                ), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Each of these getters runs findViewById on every access, so they only work after `init` has
     * inflated the layout.
     */
    private val vStatePhoto get() = findViewById<AppCompatTextView>(R.id.identify_state_photo)
    private val vStateDocument get() = findViewById<AppCompatTextView>(R.id.identify_state_document)
    private val vStateCard get() = findViewById<AppCompatTextView>(R.id.identify_state_card)
    private val vStateDivider get() = findViewById<DividerView>(R.id.identify_state_divider)
    private val vStateDivider2 get() = findViewById<DividerView>(R.id.identify_state_divider2)

    private val colorGray get() = context.getColorCompat(R.color.colorEditTextSecondary)
    /**
     * This is a getter rather than a stored value, so every assignment asks getDrawableCompat
     * again.
     */
    private val stateUnselectedShape: Drawable
        get() = context.getDrawableCompat(
            R.drawable.identify_state_unselected_shape
        )

    private val stateSelectedShape: Drawable
        get() = context.getDrawableCompat(
            R.drawable.identify_state_selected_shape
        )
    private val dividerColorGray get() = context.getColorCompat(R.color.colorDivider)
    private val dividerColorGreen get() = context.getColorCompat(R.color.green)

    init {
        // The layout is attached to this FrameLayout itself, which is what the child lookups below
        // search.
        View.inflate(context, R.layout.full_identify_state_view, this)
    }

    override fun setState(state: Int) {
        updateViews(state)
    }

    private fun updateViews(state: Int) {
        when (state) {
            // State 0 means nothing is done. The photo step only gets its "1" text, so its color
            // and background stay as they are in the layout.
            0 -> {
                vStatePhoto.text = "1"
                vStateDocument.text = "2"
                vStateDocument.setTextColor(colorGray)
                vStateDocument.background = stateUnselectedShape
                vStateCard.text = "3"
                vStateCard.setTextColor(colorGray)
                vStateCard.background = stateUnselectedShape
                vStateDivider.setBackgroundColor(dividerColorGray)
                vStateDivider2.setBackgroundColor(dividerColorGray)
            }
            // State 1, for example, gives the photo step a check mark and marks the document step
            // as current with white text on the selected shape. Only the first divider turns
            // green.
            1 -> {
                vStatePhoto.setText(doneSpannable, TextView.BufferType.SPANNABLE)
                vStateDocument.text = "2"
                vStateDocument.setTextColor(Color.WHITE)
                vStateDocument.background = stateSelectedShape
                vStateCard.text = "3"
                vStateCard.setTextColor(colorGray)
                vStateCard.background = stateUnselectedShape
                vStateDivider.setBackgroundColor(dividerColorGreen)
                vStateDivider2.setBackgroundColor(dividerColorGray)
            }
            // State 2 differs from 1 only in that the document step shows a check mark. The card
            // step and the second divider stay gray.
            2 -> {
                vStatePhoto.setText(doneSpannable, TextView.BufferType.SPANNABLE)
                vStateDocument.setText(doneSpannable, TextView.BufferType.SPANNABLE)
                vStateDocument.setTextColor(Color.WHITE)
                vStateDocument.background = stateSelectedShape
                vStateCard.text = "3"
                vStateCard.setTextColor(colorGray)
                vStateCard.background = stateUnselectedShape
                vStateDivider.setBackgroundColor(dividerColorGreen)
                vStateDivider2.setBackgroundColor(dividerColorGray)
            }
            // State 3 selects the card step with white text and turns both dividers green. The
            // card step keeps its "3" and never shows a check mark.
            3 -> {
                vStatePhoto.setText(doneSpannable, TextView.BufferType.SPANNABLE)
                vStateDocument.setText(
                    doneSpannable,
                    TextView.BufferType.SPANNABLE
                )
                vStateDocument.setTextColor(Color.WHITE)
                vStateDocument.background = stateSelectedShape
                vStateCard.text = "3"
                vStateCard.setTextColor(Color.WHITE)
                vStateCard.background = stateSelectedShape
                vStateDivider.setBackgroundColor(dividerColorGreen)
                vStateDivider2.setBackgroundColor(dividerColorGreen)
            }
        }
    }

}
