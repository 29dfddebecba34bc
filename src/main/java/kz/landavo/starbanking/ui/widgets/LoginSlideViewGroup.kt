/*
 * Sizes a login screen made of a header and a form inside a ScrollView. On its first layout it
 * picks either a compact, non-animated arrangement or an animated one, and stores the measured
 * heights in a LoginSlideInitState. Once bind subscribes to keyboard status, each keyboard event
 * animates the form container to a new height. It may also fade and collapse the header buttons.
 * keyboardState reads the lateinit initState, so a layout pass must happen before the first
 * keyboard event.
 */
package kz.landavo.starbanking.ui.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import io.reactivex.disposables.Disposable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.util.HeightAnimation
import kz.landavo.starbanking.util.KeyboardManager
import kz.landavo.starbanking.util.UIUtils
import kz.landavo.starbanking.utils.extension.px

class LoginSlideViewGroup(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Each of these getters runs findViewById on every access, so the ids must exist among the
     * inflated children.
     */
    private val vHeaderContainer: RelativeLayout
        get() = findViewById(R.id.login_fragment_header_container)
    private val vHeaderSpaceContainer: RelativeLayout
        get() = findViewById(R.id.header_space)
    private val vRegistrationBtn: TextView
        get() = findViewById(R.id.text_registration)
    private val vHeaderBtnsContainer: LinearLayout
        get() = findViewById(R.id.top_panel)
    private val vFormContainer: FrameLayout
        get() = findViewById(R.id.login_fragment_form_container)
    private val vFormInputsContainer: LinearLayout
        get() = findViewById(R.id.login_fragment_form)
    private lateinit var initState: LoginSlideInitState

    /**
     * The activity lambda is invoked once here. Both subscribe callbacks are empty, so all work
     * happens in doOnNext, and the caller must dispose the result.
     */
    fun bind(activity: () -> Activity): Disposable {
        return KeyboardManager(activity.invoke()).status()
                .doOnNext { keyboardState(it.isOpened, it.keyboardHeight) }
                .subscribe({},{})
    }

    /**
     * With the keyboard open, the target is the inputs height plus the keyboard height (500 + 700
     * gives 1200). With it closed, the target is four screen parts.
     */
    private fun keyboardState(opened: Boolean, keyboardHeight: Int) {
        // Compact mode, chosen in onLayout, turns off every keyboard reaction.
        if (!initState.enableAnimation) {
            return
        }

        val desiredFromHeight: Int = if (opened) {
            initState.formInputsHeight + keyboardHeight
        } else {
            initState.formHeight()
        }

        // The space left above the form decides whether the header buttons must give way.
        val freeHeight = height - desiredFromHeight
        val freeOfButtons = freeHeight > vHeaderContainer.height

        // A zero height means the buttons were collapsed earlier, so closing the keyboard restores
        // them even when space is short.
        if (!freeOfButtons || vHeaderBtnsContainer.height == 0) {
            val animationSet = AnimationSet(true).apply {
                addAnimation(
                        AlphaAnimation(
                                if (opened) 1f else 0f,
                                if (opened) 0f else 1f).apply {
                            duration = 200
                            fillAfter = true
                        })
                // Opening shrinks the buttons to 0; closing grows them back to the height captured
                // in onLayout.
                addAnimation(HeightAnimation(vHeaderBtnsContainer, if (opened) 0 else initState.headerButtonsHeight)
                        .apply {
                            duration = 200
                            // fillAfter keeps the end state so the collapsed buttons do not spring
                            // back.
                            fillAfter = true
                        })
            }
            vHeaderBtnsContainer.startAnimation(animationSet)
        }

        // The form is animated on every event, whatever happened to the buttons.
        vFormContainer.startAnimation(HeightAnimation(vFormContainer, desiredFromHeight).apply {
            duration = 200
            fillAfter = true
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // initState is computed only once; later layouts keep the first decision.
        if (this::initState.isInitialized) {
            return
        }

        val inputsPadding = 96.px(context)
        // Casting the parent requires this view to sit directly inside a ScrollView.
        val parent = parent as ScrollView

        val btnFrom = vFormContainer.height + vRegistrationBtn.height
        val verticalMargin = UIUtils.dpToPx(context, 32)
        // If the form, the registration button, the header and the 32dp margin together exceed the
        // ScrollView height, the compact mode is used.
        if (btnFrom + vHeaderContainer.height + verticalMargin > parent.height) {
            initState = LoginSlideInitState(
                    false,
                    vHeaderBtnsContainer.height,
                    vFormInputsContainer.height + inputsPadding,
                    parent.height)

            // The header wraps its content and is no longer anchored above the form.
            val paramsHeader = vHeaderSpaceContainer.layoutParams as RelativeLayout.LayoutParams
            paramsHeader.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            paramsHeader.removeRule(ABOVE)

            val padding = verticalMargin.toInt() / 2
            setPadding(0, padding, 0, padding)

            val paramsForm = vFormContainer.layoutParams as RelativeLayout.LayoutParams
            // The form is placed below the header and fills the rest, so the content scrolls
            // rather than squeezing.
            paramsForm.addRule(BELOW, R.id.header_space)
            paramsForm.height = RelativeLayout.LayoutParams.MATCH_PARENT

            parent.isFillViewport = false

            // The parent relayout is posted 200 ms later, after the layout param changes.
            postDelayed({
                parent.requestLayout()
            }, 200)

        } else {
            // The content fits, so the form is fixed at four of six parts of the ScrollView
            // height.
            parent.isFillViewport = true
            initState = LoginSlideInitState(
                    true,
                    vHeaderBtnsContainer.height,
                    vFormInputsContainer.height + inputsPadding,
                    parent.height)

            val paramsForm = vFormContainer.layoutParams
            paramsForm.height = initState.formHeight()

            parent.requestLayout()
        }
    }

}
