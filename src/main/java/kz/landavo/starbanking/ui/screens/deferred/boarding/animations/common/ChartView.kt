/*
 * Draws a line chart that grows one segment after another. setData turns the points into pixel
 * segments and stores them in the Chart owned by drawManager. buildAnimation reads those segments
 * back, so it must run after setData. Each animation frame sends drawManager an AnimationValue and
 * invalidates, and onDraw hands all painting to drawManager.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding.animations.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * A line chart that draws itself segment by segment: setData lays the points out in the view,
 * buildAnimation returns the animator that grows each segment in turn.
 */
class ChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val drawManager = DrawManager(context)

    fun setData(data: List<InputData>) {
        val chart = drawManager.chart()
        val offset = chart.getHeightOffset()
        // Falls back to 1 when data is empty or no x is above zero, so the division below never
        // divides by zero.
        val maxX = data.maxOfOrNull { it.x }?.takeIf { it > 0 } ?: 1
        val usableWidth = (width - 2 * offset).coerceAtLeast(0)
        val points = data.map {
            // Integer math: with offset 10, width 220 and maxX 4, x 2 lands at 10 + 2*200/4 = 110,
            // and y is clamped into offset..height - offset. Before layout the width is 0, so
            // every x lands at offset.
            Pair(
                offset + it.x * usableWidth / maxX,
                it.y.coerceIn(offset, (height - offset).coerceAtLeast(offset))
            )
        }
        // n points give n - 1 joined segments, and fewer than two points give none.
        chart.setDrawData(points.zipWithNext { start, stop ->
            DrawData(start.first, start.second, stop.first, stop.second)
        })
        invalidate()
    }

    fun buildAnimation(segmentDuration: Long = 250): Animator {
        val segments = drawManager.chart().getDrawData().orEmpty()
        return AnimatorSet().apply {
            playSequentially(segments.mapIndexed { position, segment ->
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = segmentDuration
                    addUpdateListener {
                        // As the fraction goes from 0 to 1, the tip moves from start to stop and
                        // alpha rises from 0 to 255.
                        val fraction = it.animatedValue as Float
                        drawManager.updateValue(
                            AnimationValue(
                                x = segment.startX + ((segment.stopX - segment.startX) * fraction).toInt(),
                                y = segment.startY + ((segment.stopY - segment.startY) * fraction).toInt(),
                                alpha = (255 * fraction).toInt(),
                                runningAnimationPosition = position
                            )
                        )
                        invalidate()
                    }
                }
            })
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawManager.draw(canvas)
    }
}
