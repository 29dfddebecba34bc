/*
 * Renders a two-step progress indicator, a photo step and a document step joined by a divider,
 * from an integer state passed in through the StateView interface. The layout is inflated once in
 * init. Every view, color and drawable is then looked up again on each property access rather than
 * stored, so setState only works after construction has inflated the children. A finished step
 * shows a shared check-mark span in place of its number.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.state

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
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

class SelfieDocIdentifyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StateView {

    /**
     * This getter runs findViewById on every read, so reading it before the layout is inflated in
     * init would fail to find the child.
     */
    private val vStatePhoto: AppCompatTextView
        get() = findViewById(R.id.identify_state_photo)

    private val vStateDocument: AppCompatTextView
        get() = findViewById(R.id.identify_state_document)

    private val vStateDivider: DividerView
        get() = findViewById(R.id.identify_state_divider)

    private val textColorGray: Int
        get() = context.getColorCompat(R.color.colorEditTextSecondary)

    /**
     * The drawable is fetched through the Context on each read instead of being kept in a field.
     */
    private val unselectedShape: Drawable?
        get() = context.getDrawableCompat(R.drawable.identify_state_unselected_shape)

    private val selectedShape: Drawable?
        get() = context.getDrawableCompat(R.drawable.identify_state_selected_shape)

    private val dividerColorGray: Int
        get() = context.getColorCompat(R.color.colorDivider)

    private val dividerColorGreen: Int
        get() = context.getColorCompat(R.color.green)

    // Check mark shown in place of a completed step's number
    private val doneSpannable: SpannableStringBuilder by lazy {
        // The single space is the character that the ImageSpan over range 0..1 draws as the white
        // check mark. The builder is created once and reused by both step views.
        SpannableStringBuilder(" ").apply {
            setSpan(
                ImageSpan(context, R.drawable.ic_check_mark_white),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    init {
        View.inflate(context, R.layout.selfie_doc_identify_state_view, this)
    }

    /**
     * In state 0 both steps show their numbers and the document step and divider are gray. In
     * state 1 the photo step is marked done and the document step and divider turn green. In
     * states 2 and 3 both steps are marked done. Any other value matches no branch and leaves the
     * views as they were.
     */
    private fun updateViews(state: Int) {
        when (state) {
            // This branch sets only the photo step's text, not its color or background.
            0 -> {
                vStatePhoto.text = "1"
                vStateDocument.text = "2"
                vStateDocument.setTextColor(textColorGray)
                vStateDocument.background = unselectedShape
                vStateDivider.setBackgroundColor(dividerColorGray)
            }

            1 -> {
                vStatePhoto.setText(doneSpannable, TextView.BufferType.SPANNABLE)
                vStateDocument.text = "2"
                vStateDocument.setTextColor(Color.WHITE)
                vStateDocument.background = selectedShape
                vStateDivider.setBackgroundColor(dividerColorGreen)
            }

            2 -> {
                vStatePhoto.setText(doneSpannable, TextView.BufferType.SPANNABLE)
                vStateDocument.setText(doneSpannable, TextView.BufferType.SPANNABLE)
                vStateDocument.setTextColor(Color.WHITE)
                vStateDocument.background = selectedShape
                vStateDivider.setBackgroundColor(dividerColorGreen)
            }

            3 -> {
                vStatePhoto.setText(doneSpannable, TextView.BufferType.SPANNABLE)
                vStateDocument.setText(doneSpannable, TextView.BufferType.SPANNABLE)
                vStateDocument.setTextColor(Color.WHITE)
                vStateDocument.background = selectedShape
                vStateDivider.setBackgroundColor(dividerColorGreen)
            }
        }
    }

    /**
     * This is the only public entry point, and it hands the state straight to updateViews.
     */
    override fun setState(state: Int) {
        updateViews(state)
    }
}
