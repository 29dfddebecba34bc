/*
 * Adds six dot-and-line views over a horse picture and a chart, then plays a one-time animation.
 * First the picture and chart fade in. Then each dot in turn fades in and rises to its target
 * height, with a line stretching beneath it. buildDots creates the views and their Dot records,
 * startAnimation attaches them and chains the animators, and the two factory methods wrap
 * ValueAnimator around a per-frame callback. It should run after layout, because it reads the
 * horse view's height and x.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding.animations

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat

import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.px

class DeferredThirdPageBoadingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), DeferredPageBoadingAnimation {

    /**
     * Durations in milliseconds for each dot's rise and fade.
     */
    companion object {
        const val DOT_Y_SPEED = 300L
        const val DOT_ALPHA_SPEED = 300L
    }
    /**
     * Looked up again on every access rather than cached.
     */
    val vHorse: AppCompatImageView
        get() = findViewById(R.id.item_deferred_boarding_horse)
    val vChart: AppCompatImageView
        get() = findViewById(R.id.item_deferred_boarding_chart)
    /**
     * Set on the first call so that later calls add no duplicate views.
     */
    private var wasAnimate = false
    val PICTURE_OFFSET by lazy { 12f.px(context) }

    override fun startAnimation() {
        //prevent repeat
        if (wasAnimate) return
        wasAnimate = true

        // Uses the horse's height, not its y, so dots start relative to this view's top.
        val topParent = vHorse.height.toFloat() - PICTURE_OFFSET
        //chart start offset + chart offset
        val itemX = vHorse.x + PICTURE_OFFSET

        val dots = buildDots(itemX, topParent)

        dots.forEach {
            // Lines are added before dots and get lower elevation (1 against 2), so each dot is
            // drawn over its line.
            addView(it.line)
            addView(it.dot)
        }

        AnimatorSet().apply {
            val alphaListener: (Float) -> Unit = { value ->
                vHorse.alpha = value
                vChart.alpha = value
            }

            // Played in sequence, the fade and six 300 ms dot sets last 2100 ms in total.
            val animators = listOf(createAlphaAnimator(bloc = alphaListener)) +
                    dots
                        .map {
                            AnimatorSet().apply {
                                playTogether(
                                    listOf(
                                        createAlphaAnimator(bloc = { value ->
                                            it.dot.alpha = value
                                        }),
                                        createYTransactAnimator(from = it.y, to = it.dstY, bloc = { y ->
                                            it.dot.y = y
                                            it.line.y =
                                                y + it.dot.height / 2
                                            it.line.layoutParams.height =
                                                ((it.y - y) + it.dot.height).toInt()
                                            requestLayout()
                                        })
                                    )
                                )
                                interpolator = AccelerateInterpolator()
                            }
                        }

            playSequentially(animators)
        }.start()
    }

    private fun buildDots(startX: Float, startY: Float): List<Dot> {
        val dotSize = 12.px(context)
        val lineWidth = 3.px(context)

        fun viewCreator(x: Int, dstY: Float, needBackground: Boolean): Dot {
            val dot = View(context).apply {
                id = View.generateViewId()
                layoutParams = FrameLayout.LayoutParams(dotSize, dotSize)

                // Near-invisible until the alpha animator takes over.
                alpha = .01f

                ViewCompat.setElevation(this, 2f.px(context))

                y = startY

                // The flag picks green over gold for the dot and green over gray for its line.
                if (needBackground) {
                    setBackgroundResource(R.drawable.green_circle_shape)
                } else {
                    setBackgroundResource(R.drawable.gold_circle_shape)
                }

                this.x = startX + x
            }

            val line = View(context).apply {
                id = View.generateViewId()
                ViewCompat.setElevation(this, 1f.px(context))
                layoutParams = FrameLayout.LayoutParams(lineWidth, 0)
                // Centres the line under the dot, shifted left by 2.
                this.x = startX + x + dotSize / 2 - 2.px(context)
                this.y = startY
                alpha = .3f
                if (needBackground) {
                    setBackgroundResource(R.drawable.green_line_stroke_shape)
                } else {
                    setBackgroundResource(R.drawable.gray_line_stroke_shape)
                }
            }

            // The last argument is the absolute target y, so the first dot ends 34f.px above where
            // it starts.
            return Dot(dot, line, dot.x, dot.y, dot.y - dstY)
        }

        // Only the fifth dot is green; the x offsets are relative to startX.
        return arrayOf(
            viewCreator(25.px(context), 34f.px(context), false),
            viewCreator(55.px(context), 60f.px(context), false),
            viewCreator(84.px(context), 78f.px(context), false),
            viewCreator(174.px(context), 117f.px(context), false),
            viewCreator(204.px(context), 128f.px(context), true),
            viewCreator(233.px(context), 191f.px(context), false)
        ).toList()
    }

    private fun createAlphaAnimator(duration: Long = DOT_ALPHA_SPEED, bloc: (Float) -> Unit): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            // The safe cast skips any frame whose value is not a Float.
            addUpdateListener {
                (it.animatedValue as? Float)?.let(bloc)
            }
        }
    }

    private fun createYTransactAnimator(from: Float, to: Float, duration: Long = DOT_Y_SPEED, bloc: (Float) -> Unit): ValueAnimator {
        return ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            addUpdateListener {
                (it.animatedValue as? Float)?.let(bloc)
            }
        }
    }
}
