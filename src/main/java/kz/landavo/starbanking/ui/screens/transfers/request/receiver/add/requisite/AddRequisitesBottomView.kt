/*
 * Drives the bottom bar of a multi-step requisite entry flow. A single string `state` decides the
 * next button's label and style, whether the back button shows, and how many of three progress
 * bars are full. Assigning `state` redraws the bar through `updateState`. The click handlers pass
 * the current state to callbacks supplied by the caller. The child views are looked up by id on
 * every access, so they exist only after `init` has inflated the layout.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer

class AddRequisitesBottomView : FrameLayout {

    var onNextClick: (state: String) -> Unit = {}
    var onBackClick: (state: String) -> Unit = {}

    /**
     * The setter redraws the bar. A string the `when` does not list still updates the label and
     * back visibility, but the progress bars and button style stay as they were.
     */
    var state: String = "INPUT_IBAN_STATE"
        set(value) {
            field = value
            updateState()
        }

    /**
     * Each read calls `findViewById` again, so these getters return nothing useful until the
     * layout is inflated.
     */
    private val nextBtn: Button get() = findViewById(R.id.add_requisite_next_button)
    private val backBtn: AppCompatImageView get() = findViewById(R.id.add_requisite_back_button)
    private val progressTwo: ProgressBar get() = findViewById(R.id.progress_two)
    private val progressThree: ProgressBar get() = findViewById(R.id.progress_three)
    private val progressFour: ProgressBar get() = findViewById(R.id.progress_four)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflation must come first, since the listeners and `updateState` below read the child
        // views through the getters.
        View.inflate(getContext(), R.layout.add_requisite_bottom_view, this)

        // `state` is read when the click happens, so the callback receives the current step, not
        // the step at setup.
        nextBtn.setOnClickListener {
            onNextClick(state)
        }

        backBtn.setOnClickListener {
            onBackClick(state)
        }

        // The property initializer sets the backing field without running the setter, so this call
        // is what draws the starting state.
        updateState()
    }

    private fun updateState() {
        nextBtn.text = nextBtnText()
        // The back button is hidden only on the first step.
        backBtn.isVisible = state != "INPUT_IBAN_STATE"
        // The number of full bars follows the step. For example, "REQUISITES_FILLED_GO_NEXT_STATE"
        // fills bars two and three and leaves four at 0.
        when (state) {
            "INPUT_IBAN_STATE" -> {
                progressTwo.progress = 0
                progressThree.progress = 0
                progressFour.progress = 0

                nextBtn.setTextColor(ContextCompat.getColor(context, R.color.textColorGreen))
                nextBtn.background = ContextCompat.getDrawable(context, R.drawable.button_green_border_selector)
            }
            "INPUT_IIN_STATE" -> {
                progressTwo.progress = 100
                progressThree.progress = 0
                progressFour.progress = 0

                nextBtn.setTextColor(ContextCompat.getColor(context, R.color.textColorGreen))
                nextBtn.background = ContextCompat.getDrawable(context, R.drawable.button_green_border_selector)
            }
            "REQUISITES_FILLED_GO_NEXT_STATE" -> {
                progressTwo.progress = 100
                progressThree.progress = 100
                progressFour.progress = 0

                nextBtn.setTextColor(ContextCompat.getColor(context, R.color.textColorGreen))
                nextBtn.background = ContextCompat.getDrawable(context, R.drawable.button_green_border_selector)
            }
            "REQUISITES_FILLED_READY_STATE" -> {
                progressTwo.progress = 100
                progressThree.progress = 100
                progressFour.progress = 100

                nextBtn.setTextColor(Color.WHITE)
                nextBtn.background = ContextCompat.getDrawable(context, R.drawable.button_green_selector)
            }
            "SELECT_KNP_KBE_STATE" -> {
                progressTwo.progress = 100
                progressThree.progress = 100
                progressFour.progress = 100

                nextBtn.setTextColor(Color.WHITE)
                nextBtn.background = ContextCompat.getDrawable(context, R.drawable.button_green_selector)
            }
        }
    }

    private fun nextBtnText(): String {
        // The same two states that get the filled button style show the "ready" label. Every other
        // value shows "next".
        return if (state == "REQUISITES_FILLED_READY_STATE" || state == "SELECT_KNP_KBE_STATE") {
            Localizer.getString(R.string.shared_ready)
        } else {
            Localizer.getString(R.string.shared_next)
        }
    }
}
