/*
 * Shows one card page with a front face and a CVV back face, and flips between them using two
 * animator sets inflated from resources. bind resets the flip state, fills the name, number,
 * payment-system icon and background, and sets the edit button to navigate to the card design
 * screen. When a dynamic CVV exists, tapping the front flips the card. mIsBackVisible is the flip
 * state shared by the click handler and restoreCardState, which turns the card back to its front.
 * The background load result decides whether the payment-system icon shows and which text color is
 * used.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.cards

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign.CardDesignLauncher
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.newShortMask
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.startbanking.core.navigation.Router

/**
 * View for ViewPager containing card front & back side.
 */
class CardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without attaching and then added, so it becomes this frame's only
     * child; the frame itself gets match-parent LinearLayout params.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.cards_pager_item, this, false)
            .also { addView(it) }
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The router is resolved from the injector at construction and is used only by the edit
     * button.
     */
    private val router: Router = getInjector().router

    /**
     * Each of these getters calls findViewById on every access, so the child views are looked up
     * again each time rather than cached.
     */
    private val vCardName: AppCompatTextView
        get() = findViewById(R.id.tv_card_name)
    private val vCardNumber: AppCompatTextView
        get() = findViewById(R.id.tv_card_number)
    private val vPaySys: AppCompatImageView
        get() = findViewById(R.id.card_paysys)
    private val vCardMain: AppCompatTextView
        get() = findViewById(R.id.tv_card_main)
    private val vBackground: IconView
        get() = findViewById(R.id.card_background)
    private val vFront: FrameLayout
        get() = findViewById(R.id.card_details_item_container)
    private val vBack: CardItemBackSideCvvView
        get() = findViewById(R.id.card_details_item_container_back)
    private val vEdit: AppCompatImageView
        get() = findViewById(R.id.cards_pager_item_edit)

    /**
     * This is true while the back face is showing. The click handler toggles it, and bind and
     * restoreCardState clear it.
     */
    private var mIsBackVisible = false
    /**
     * The radius is computed on first use and passed for both corner arguments of each background
     * request.
     */
    private val radius by lazy { 12f.dp }

    fun bind(data: HomeItemDvo) {
        vEdit.visibility =
            if (data.isCardCard && FeatureToggle.changeCardDesign.isEnable()) View.VISIBLE else View.GONE
        vEdit.setOnClickListener { router.navigateTo(Screens.CardDesign(CardDesignLauncher(data.id))) }

        // bind can run again on a live page when the adapter updates items, so the front is forced
        // unrotated and opaque and the back transparent, starting from the front even if the card
        // was flipped.
        mIsBackVisible = false
        vFront.rotationY = 0f
        vFront.alpha = 1f
        vBack.alpha = 0f
        vCardName.text = data.title
        vCardMain.visible(data.isDirectCredit, View.GONE)

        // This runs only when cardItem is present; otherwise the number, icon and background are
        // left untouched.
        data.cardItem?.run {
            vCardNumber.text = cardNumber.newShortMask()
            icon?.builder?.into(vPaySys)
            // If the main background fails, detailOldBackground is loaded instead. The callback
            // hides the payment-system icon when loading succeeds and picks text colors from the
            // same result.
            detailBackground
                .placeholder(R.drawable.card_details_item_white_shape)
                .error(detailOldBackground)
                .corners(radius, radius)
                .into(vBackground.vIcon) { isSuccess ->
                    vPaySys.visible(!isSuccess)
                    updateTextColor(isSuccess, this)
                }
        }

        // The listener is cleared so a flip handler from an earlier bind with a CVV does not
        // survive on a card without one.
        if (data.dynamicCvv == null) {
            vFront.setOnClickListener(null)
        } else {
            data.cardItem?.run {
                // The back face gets the same background request chain as the front, so both sides
                // match.
                vBack.setImageBg(
                    detailBackground
                        .placeholder(R.drawable.card_details_item_white_shape)
                        .error(detailOldBackground)
                        .corners(radius, radius)
                )
            }

            mIsBackVisible = false
            // Each tap inflates fresh animator sets. mIsBackVisible picks the direction: front out
            // and back in when it is false, the reverse when it is true.
            vFront.setOnClickListener {
                // The camera distance is set before the rotation starts, so both faces animate
                // with it.
                changeCameraDistance()
                val outAnimSet = AnimatorInflater.loadAnimator(
                    vBack.context,
                    R.animator.out_animation
                ) as AnimatorSet
                val inAnimSet = AnimatorInflater.loadAnimator(
                    vBack.context,
                    R.animator.in_animation
                ) as AnimatorSet

                if (!mIsBackVisible) {
                    outAnimSet.setTarget(vFront)
                    inAnimSet.setTarget(vBack)
                    inAnimSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                    outAnimSet.start()
                    inAnimSet.start()
                    mIsBackVisible = true
                    // The CVV is bound after the flip starts. dynamicCvv was non-null when this
                    // listener was installed.
                    vBack.bind(data.dynamicCvv!!)
                } else {
                    outAnimSet.setTarget(vBack)
                    inAnimSet.setTarget(vFront)
                    outAnimSet.start()
                    inAnimSet.start()
                    mIsBackVisible = false
                }
            }
        }
    }

    /**
     * This does nothing when the front is already showing; otherwise it runs the same
     * back-to-front animation as the click handler.
     */
    fun restoreCardState() {
        if (mIsBackVisible) {
            val outAnimSet = AnimatorInflater.loadAnimator(
                vBack.context,
                R.animator.out_animation
            ) as AnimatorSet
            val inAnimSet = AnimatorInflater.loadAnimator(
                vBack.context,
                R.animator.in_animation
            ) as AnimatorSet

            outAnimSet.setTarget(vBack)
            inAnimSet.setTarget(vFront)
            outAnimSet.start()
            inAnimSet.start()
            mIsBackVisible = false
        }
    }

    /**
     * On success the card's hex color gets a leading "#", so "FFFFFF" is parsed as "#FFFFFF";
     * Color.parseColor throws on a malformed value. On failure the text is black if
     * additionalIconBuilder exists and white otherwise. The color applies to the number, the name
     * and the back face.
     */
    private fun updateTextColor(isSuccess: Boolean, it: HomeItemDvo.CardItem) {
        val color = if (isSuccess) {
            Color.parseColor("#" + it.cardTextColor)
        } else if (it.additionalIconBuilder != null) {
            Color.BLACK
        } else {
            Color.WHITE
        }
        vCardNumber.setTextColor(color)
        vCardName.setTextColor(color)
        vBack.setTextColor(color)
    }

    // To change default camera distance (zoom in/out)
    private fun changeCameraDistance() {
        val distance = 6000
        // The distance scales with screen density; for example, density 2.0 gives 2.0 × 6000 =
        // 12000.
        val scale: Float = resources.displayMetrics.density * distance
        vFront.cameraDistance = scale
        vBack.cameraDistance = scale
    }
}
