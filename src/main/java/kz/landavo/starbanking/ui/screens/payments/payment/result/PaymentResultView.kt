/*
 * Shows payment progress as a card at the bottom of a bottom sheet, then animates it into a result
 * layout. During setup the layout is inflated and the INIT state runs, which waits for the first
 * layout, slides the progress card up from below the bottom edge and then enters PROGRESS.
 * postResultView fills in the content and status, then records RESULT as a pending request in
 * userState. applyUserStateIfAllReady applies that request only once currentState is PROGRESS, so
 * the later of two events starts the result animation: the end of the intro slide, or the post
 * made by postResultView. onAttachedToWindow sets up the sheet so it cannot be dragged away before
 * RESULT, and collapsing or hiding it calls onCloseListener.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewExt
import kz.landavo.starbanking.ui.widgets.DynamicRowsFrameLayout
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.setOnGlobalLayoutListener
import kz.landavo.starbanking.utils.extension.visible

class PaymentResultView : DynamicRowsFrameLayout, StrongViewExt {

    companion object {
        const val BLUER_RADIUS = 10
        const val BLUER_TRANSPARENT_VALUE = .7f
        const val PROGRESS_START_SPEED_MS = 200L
        const val PROGRESS_RESULT_SPEED_MS = 300L
        const val STATUS_MARGIN_DP = 20
    }

    /**
     * Receives the sheet's slide offset while it is dragged, and also the animated fraction (0 to
     * 1) of the progress card's move during the result animation.
     */
    var onSlideListener: (Float) -> Unit = {}
    private val statusMarginPx by lazy { STATUS_MARGIN_DP.px(context) }
    private val statusRadiusPx by lazy { context.resources.getDimension(R.dimen.cards_radius) }

    /**
     * currentState is the last state passed to applyState. userState is a state waiting to be
     * applied, and NONE means nothing is waiting.
     */
    private var currentState = State.NONE
    private var userState = State.NONE

    /**
     * Target tint for the progress card at the end of the result animation; postResultView picks
     * it from the status.
     */
    private var resultBgColor = Color.WHITE
    private val successResultBgColor by lazy { context.getColorCompat(R.color.colorAccent) }
    private val failedResultBgColor by lazy { context.getColorCompat(R.color.colorError) }

    private enum class State {
        NONE, INIT, PROGRESS, RESULT
    }

    private val vProgressContainer: CardView
        get() = findViewById(R.id.result_operation_view_progress_container)
    private val vProgress: ProgressView
        get() = findViewById(R.id.result_operation_view_progress)
    private val vStatusContainer: LinearLayout
        get() = findViewById(R.id.result_operation_view_status)
    private val vStatusIcon: AppCompatImageView
        get() = findViewById(R.id.result_operation_view_status_icon)
    private val vStatusText: TextView
        get() = findViewById(R.id.result_operation_view_status_text)
    private val vContent: CardView
        get() = findViewById(R.id.result_operation_view_content)

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    val bottomSheet: BottomSheetBehavior<View>
        get() = BottomSheetBehavior.from<View>(this@PaymentResultView)

    private fun init(attrs: AttributeSet?) {
        // Inflated without attaching, then added through addView, so the inflated root becomes a
        // child of this view.
        LayoutInflater.from(context)
            .inflate(R.layout.result_openation_view, this, false)
            .run(::addView)

        vStatusIcon.alpha = 0.9f
        resultBgColor = successResultBgColor
        // Consume all touches so they don't reach views underneath
        setOnTouchListener { _, _ ->
            true
        }
        applyState(State.INIT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The getter calls BottomSheetBehavior.from on every access, which throws unless this
        // view's parent is a CoordinatorLayout and the view has a BottomSheetBehavior.
        bottomSheet.apply {
            isHideable = false
            // With a peek height of 0, the collapsed state leaves nothing visible, so collapsing
            // works as dismissing.
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED

            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Until RESULT is applied, any drag snaps the sheet back to expanded, so it
                    // cannot be dismissed while the payment is pending.
                    if (currentState != State.RESULT && newState == BottomSheetBehavior.STATE_DRAGGING) {
                        this@PaymentResultView.bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // Reached after a drag once RESULT is applied, or through closeView.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        onCloseListener()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    onSlideListener(slideOffset)
                }
            })
        }
    }

    fun postResultView(
        statusDvo: PaymentResultStatusDvo? = null,
        view: View
    ) {
        // Any earlier content is removed, so repeated calls replace the view instead of stacking
        // it.
        with(vContent) {
            removeAllViews()
            addView(view)
        }

        // A null status clears the icon and text and keeps the success color. Any status string
        // other than "SUCCESS", for example "FAILED", selects colorError.
        if (statusDvo == null) vStatusIcon.setImageBitmap(null)
        else vStatusIcon.setImageResource(statusDvo.icon)

        vStatusText.text = statusDvo?.statusMessage ?: ""

        resultBgColor =
            if (statusDvo != null && statusDvo.status != "SUCCESS") failedResultBgColor else successResultBgColor

        userState = State.RESULT
        // A null status hides the progress container with GONE; the RESULT animation applies this
        // value again.
        showProgressContainer = statusDvo?.visible ?: false
        vProgressContainer.visible(showProgressContainer, View.GONE)

        // Posted so vContent has been laid out with its new child before RESULT reads
        // vContent.height.
        vContent.post {
            applyUserStateIfAllReady()
        }
    }

    /**
     * Only takes effect if it is called before RESULT is applied. With false, the progress card
     * fades out in half the result duration (150 ms).
     */
    fun showStatus(show: Boolean) {
        showStatus = show
    }

    private var showStatus = true
    private var showProgressContainer = true

    var onCloseListener: () -> Unit = {}

    private fun applyUserStateIfAllReady() {
        // RESULT is applied only from PROGRESS. A result posted during the intro slide waits here
        // until the PROGRESS branch posts its own check.
        if (userState != State.NONE && userState != currentState && currentState == State.PROGRESS) {
            applyState(userState)
            userState = State.NONE
        }
    }

    private fun applyState(newState: State) {
        when (newState) {
            State.INIT -> {
                // Resets the card to the success color with no margins and square corners, which
                // the RESULT animation then grows.
                vProgressContainer.setCardBackgroundColor(successResultBgColor)
                changeCardPreference(0, 0f)

                vStatusContainer.visible(false)
                vProgress.visible(false)
                vProgressContainer.visible(false)
                vContent.visible(false)

                // Waits for layout so that this view's height and the card's height are known. The
                // card starts just below the bottom edge and slides up over 200 ms until its
                // bottom meets the view's bottom.
                setOnGlobalLayoutListener {
                    vProgressContainer.y = height.toFloat()
                    vProgressContainer.visible(true)
                    vProgress.visible(true)

                    vProgressContainer
                        .animate()
                        .setDuration(PROGRESS_START_SPEED_MS)
                        .y(height.toFloat() - vProgressContainer.height)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                applyState(State.PROGRESS)
                            }
                        })
                        .setInterpolator(AccelerateInterpolator())
                        .start()
                }
            }
            State.PROGRESS -> {
                // Posted rather than called directly, because currentState becomes PROGRESS only
                // at the end of applyState; a direct call would still see INIT and skip the
                // pending result.
                post {
                    applyUserStateIfAllReady()
                }
            }
            State.RESULT -> vProgressContainer.apply {
                visible(showProgressContainer, View.GONE)

                // Inside apply, a bare height means the progress card's height. cardY is the
                // content's top so that the content sits at the bottom. Example: view 1000,
                // content 600, card 200 gives cardY 400. If the content is 900 tall, cardY 100 is
                // at most 200, so cardY becomes 200 plus two margins.
                var cardY =
                    this@PaymentResultView.height.toFloat() - vContent.height
                if (cardY <= height)
                    cardY =
                        height.toFloat() + statusMarginPx + statusMarginPx

                vContent.requestLayout()
                vContent.visible(true)

                AnimatorSet().apply {
                    var animators = mutableListOf<Animator>()
                    // Moves the card to (cardY - cardHeight) / 2, which centers it above the
                    // content. Example: (400 - 200) / 2 = 100, so the card spans 100 to 300, with
                    // a 100 gap on each side.
                    animators.add(
                        ObjectAnimator.ofFloat(vProgressContainer, "y", ((cardY - height) / 2))
                            .apply {
                                repeatCount = 0
                                duration = PROGRESS_RESULT_SPEED_MS
                                addUpdateListener {
                                    onSlideListener(it.animatedFraction)
                                }
                            })

                    if (!showStatus) {
                        animators.add(
                            ObjectAnimator.ofFloat(vProgressContainer, "alpha", 0f).apply {
                                repeatCount = 0
                                duration = PROGRESS_RESULT_SPEED_MS/2
                            })
                    }

                    // The content's top margin runs from the full view height, which is
                    // off-screen, to cardY, so the content slides up into place.
                    animators.add(
                        ValueAnimator.ofInt(this@PaymentResultView.height, cardY.toInt()).apply {
                            repeatCount = 0
                            duration = PROGRESS_RESULT_SPEED_MS
                            addUpdateListener {
                                (vContent.layoutParams as FrameLayout.LayoutParams).topMargin =
                                    it.animatedValue as Int
                                vContent.requestLayout()
                            }
                        })
                    // Twenty integer steps scale the margin and the corner radius from 1/20 to
                    // their full size, over 300 / 1.2 = 250 ms.
                    animators.add(
                        ValueAnimator.ofInt(1, 20).apply {
                            repeatCount = 0
                            duration = (PROGRESS_RESULT_SPEED_MS / 1.2).toLong()
                            addUpdateListener {
                                val value = it.animatedValue as Int
                                changeCardPreference(
                                    statusMarginPx * value / 20,
                                    statusRadiusPx * value / 20
                                )
                            }
                        })
                    // Blends the card from the success color to resultBgColor; on success, start
                    // and end are equal and nothing visibly changes.
                    animators.add(
                        ValueAnimator
                            .ofObject(
                                ArgbEvaluator(),
                                successResultBgColor,
                                resultBgColor
                            )
                            .apply {
                                duration = PROGRESS_RESULT_SPEED_MS
                                addUpdateListener {
                                    vProgressContainer.setCardBackgroundColor(it.animatedValue as Int)
                                }
                            }
                    )

                    playTogether(animators)
                    // An interpolator set on the AnimatorSet is applied to every child animator.
                    interpolator = FastOutSlowInInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            vProgress.visible(false, View.GONE)
                            vStatusContainer.visible(true)

                            // Makes the sheet hideable only after the result is shown. Together
                            // with the drag guard, this makes the result the point where the user
                            // can dismiss it.
                            bottomSheet.isHideable = true
                        }
                    })
                    start()
                }
            }
            else -> {
            }
        }

        // Recorded after the branch runs, so the INIT listener and the PROGRESS post both see the
        // updated state when they fire later.
        currentState = newState
    }

    /**
     * Sets both the start/end and the left/right margins, so the value holds whichever pair the
     * layout uses.
     */
    private fun changeCardPreference(marginsPx: Int, radiusPx: Float) {
        vProgressContainer.run {
            (layoutParams as FrameLayout.LayoutParams).apply {
                marginEnd = marginsPx
                marginStart = marginsPx
                leftMargin = marginsPx
                rightMargin = marginsPx
            }
            radius = radiusPx
            requestLayout()
        }
    }

    /**
     * Collapsing to a peek height of 0 hides the sheet, and the callback then calls
     * onCloseListener. The drag guard reacts only to dragging, so this works even before RESULT.
     */
    fun closeView() {
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
