/*
 * Runs a one-time intro animation for a boarding page: it fades the whole layout in, plays the
 * chart's own animation, then fades in a check icon. The chart is fed points taken from the
 * current size and positions of guide-line views, so startAnimation must be called after layout
 * has placed them.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding.animations

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.deferred.boarding.animations.common.ChartView
import kz.landavo.starbanking.ui.screens.deferred.boarding.animations.common.InputData

class DeferredFirstPageBoadingView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs),
    DeferredPageBoadingAnimation {
    override fun startAnimation() {
        if (wasAnimate) return
        wasAnimate = true
        // Points are read here rather than at construction, because heights and y positions are
        // still zero before layout.
        vCharts.setData(createChartData())

        AnimatorSet().apply {
            playSequentially(
                listOf(
                    createAlphAnimator(400) { alpha = it },
                    vCharts.buildAnimation(),
                    createAlphAnimator(200) { vCheck.alpha = it }
                )
            )
        }.start()
    }

    private fun createAlphAnimator(
        duration: Long = 300,
        bloc: (Float) -> Unit
    ): ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = duration
        addUpdateListener {
            (it.animatedValue as? Float)?.let {
                bloc(it)
            }
        }
    }

    /**
     * Pairs 0, 20, 120 and 140 with the chart's height and then the y of the bottom, middle and
     * top lines, in that order.
     */
    private fun createChartData(): List<InputData> = mutableListOf(
        InputData(0, vCharts.height),
        InputData(20, vBottomLine.y.toInt()),
        InputData(120, vMidLine.y.toInt()),
        InputData(140, vTopLine.y.toInt())
    )

    // Ensures the animation runs only once
    private var wasAnimate = false
    /**
     * Each getter calls findViewById on every access rather than caching the view.
     */
    val vTopLine get() = findViewById<View>(R.id.item_deferred_boarding_1_top_line)
    val vMidLine get() = findViewById<View>(R.id.item_deferred_boarding_1_mid_line)
    val vBottomLine get() = findViewById<View>(R.id.item_deferred_boarding_1_bottom_line)
    val vCheck get() = findViewById<AppCompatImageView>(R.id.item_deferred_boarding_1_check)
    val vCharts get() = findViewById<ChartView>(R.id.charts)
}
