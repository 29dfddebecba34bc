/*
 * A RelativeLayout that plays a one-shot entrance animation on child views looked up by id.
 * startAnimation chains three stages in one sequential AnimatorSet: a 400 ms horse fade-in, then
 * both legs together, then both currency labels together. Each leg or label stage pairs a fade
 * with a short slide back to the view's current y. The wasAnimate flag is the only state shared
 * between calls.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding.animations

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.px

class DeferredSecondPageBoadingView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), DeferredPageBoadingAnimation {

    /**
     * Never reset in this class, so the sequence plays at most once per view instance.
     */
    private var wasAnimate = false

    /**
     * Slide offset in px, converted from 15 through the px extension on first use.
     */
    val LEG_DISTANCE_DP by lazy { 15.px(context) }

    val Y_SPEED = 75L

    val ALPHA_SPEED = 150L

    /**
     * The view is looked up again on each read rather than cached.
     */
    val vHorse get() = findViewById<AppCompatImageView>(R.id.item_deferred_boarding_horse)

    val vLeftLeg get() =
        findViewById<AppCompatImageView>(R.id.item_deferred_boarding_horse_leg_l)

    val vRightLeg get() =
        findViewById<AppCompatImageView>(R.id.item_deferred_boarding_horse_leg_r)

    val vUsd get() = findViewById<AppCompatTextView>(R.id.item_deferred_boarding_usd)

    val vKzt get() = findViewById<AppCompatTextView>(R.id.item_deferred_boarding_kzt)

    // Runs only once: fades the horse in, then the legs, then the currency labels.
    override fun startAnimation() {
        if (wasAnimate) return
        wasAnimate = true

        AnimatorSet().apply {
            // Each nested stage ends when its longest child ends, so the legs stage and the
            // currencies stage each take 150 ms after the horse finishes.
            playSequentially(
                listOf(
                    createAlphaAnimator(400L) { vHorse.alpha = it },
                    legsAnimation(),
                    currenciesAnimation()
                )
            )
        }.start()
    }

    private fun createAlphaAnimator(duration: Long = 300L, bloc: (Float) -> Unit) =
        ValueAnimator.ofFloat(0f, 1f).apply {
            setDuration(duration)
            // A non-Float animated value skips the callback instead of throwing.
            addUpdateListener { (it.animatedValue as? Float ?: return@addUpdateListener).let(bloc) }
        }

    private fun createYTransactAnimator(
        from: Float,
        to: Float,
        duration: Long = 300L,
        bloc: (Float) -> Unit
    ) = ValueAnimator.ofFloat(from, to).apply {
        setDuration(duration)
        addUpdateListener { (it.animatedValue as? Float ?: return@addUpdateListener).let(bloc) }
    }

    private fun legsAnimation() = AnimatorSet().apply {
        playTogether(arrayOf(vLeftLeg, vRightLeg).map { leg ->
            AnimatorSet().apply {
                playTogether(
                    listOf(
                        createAlphaAnimator(ALPHA_SPEED) { leg.alpha = it },
                        createYTransactAnimator(
                            leg.y + LEG_DISTANCE_DP,
                            leg.y,
                            Y_SPEED
                        ) { leg.y = it }
                    )
                )
                // Set on the nested AnimatorSet, this interpolator applies to both its fade and
                // its slide.
                setInterpolator(AccelerateInterpolator())
            }
        })
    }

    private fun currenciesAnimation() = AnimatorSet().apply {
        playTogether(arrayOf(vUsd, vKzt).map { curr ->
            AnimatorSet().apply {
                playTogether(
                    listOf(
                        createAlphaAnimator(ALPHA_SPEED) { curr.alpha = it },
                        createYTransactAnimator(
                            curr.y - LEG_DISTANCE_DP,
                            curr.y,
                            Y_SPEED
                        ) { curr.y = it }
                    )
                )
                setInterpolator(AccelerateInterpolator())
            }
        })
    }
}
