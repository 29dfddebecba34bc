/*
 * Plays a one-time boarding animation: a horse image fades in, then six money images fade in
 * together and keep wobbling in rotation and position, each with its own random range and a
 * staggered start delay. The running set is kept in animator so it is cancelled when the view
 * leaves the window and started again on reattach if it is not running. Positions for the wobble
 * are read when startAnimation is called, so the views must already be laid out.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding.animations

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import kotlin.random.Random

import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.px

class DeferredFourPageBoadingView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs),
    DeferredPageBoadingAnimation {
    override fun startAnimation() {
        if (wasAnimate) return
        wasAnimate = true

        animator = AnimatorSet().apply {
            playSequentially(
                listOf(
                    createAlphaAnimator { vHorse.alpha = it },
                    AnimatorSet().apply {
                        playTogether(
                            listOf(
                                danceAnimation(vMoney1, 0),
                                danceAnimation(vMoney2, 25),
                                danceAnimation(vMoney3, 50),
                                danceAnimation(vMoney4, 75),
                                danceAnimation(vMoney5, 100),
                                danceAnimation(vMoney6, 150)
                            )
                        )
                    }
                )
            )
        }
        // The set never finishes, because each money image's rotation and offset animators repeat
        // infinitely.
        animator?.start()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a cancel in onDetachedFromWindow, isStarted is false, so reattaching restarts the
        // whole sequence from the horse fade.
        animator?.takeIf { !it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Alpha starts at once while rotation and movement wait for startDelay; from and to are
     * captured here, so a view at y = 100 moves back and forth between 100 and 100 plus
     * random(8.px(context)).
     */
    private fun danceAnimation(view: View, startDelay: Long): Animator = AnimatorSet().apply {
        playTogether(
            createAlphaAnimator { view.alpha = it },
            createDanceAnimator(view, startDelay),
            createYTransactAnimator(view.y, view.y + random(8.px(context)), startDelay = startDelay) {
                view.y = it
            },
            createYTransactAnimator(view.x, view.x + random(8.px(context)), startDelay = startDelay) {
                view.x = it
            }
        )
    }

    private fun createAlphaAnimator(
        duration: Long = 300,
        bloc: (Float) -> Unit
    ): ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = duration
        addUpdateListener {
            (it.animatedValue as? Float)?.let { bloc(it) }
        }
    }

    private fun createDanceAnimator(
        view: View,
        startDelay: Long = 0
    ): ValueAnimator =
        ValueAnimator.ofFloat(0f, random(30).toFloat()).apply {
            this.duration = duration
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            this.startDelay = startDelay

            addUpdateListener {
                (it.animatedValue as? Float)?.let {
                    view.rotation = it
                }
            }
        }

    private fun createYTransactAnimator(
        from: Float,
        to: Float,
        duration: Long = 300,
        startDelay: Long = 0,
        bloc: (Float) -> Unit
    ): ValueAnimator =
        ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            this.startDelay = startDelay

            addUpdateListener {
                (it.animatedValue as? Float)?.let {
                    bloc(it)
                }
            }
        }

    /**
     * Returns a value from -max inclusive to max exclusive; Random.nextInt throws when max is not
     * positive, so max must be above zero.
     */
    fun random(max: Int): Int = Random.nextInt(-max, max)

    // Ensures the animation runs only once
    private var wasAnimate = false
    /**
     * Holds the outer set so that attach and detach can start or cancel it; it is null until
     * startAnimation runs.
     */
    private var animator: Animator? = null
    val vHorse get() = findViewById<AppCompatImageView>(R.id.item_deferred_boarding_horse)
    val vMoney1 get() = findViewById<AppCompatImageView>(R.id.ic_do_boarding_4_money_1)
    val vMoney2 get() = findViewById<AppCompatImageView>(R.id.ic_do_boarding_4_money_2)
    val vMoney3 get() = findViewById<AppCompatImageView>(R.id.ic_do_boarding_4_money_3)
    val vMoney4 get() = findViewById<AppCompatImageView>(R.id.ic_do_boarding_4_money_4)
    val vMoney5 get() = findViewById<AppCompatImageView>(R.id.ic_do_boarding_4_money_5)
    val vMoney6 get() = findViewById<AppCompatImageView>(R.id.ic_do_boarding_4_money_6)
}
