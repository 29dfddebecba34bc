/*
 * Draws a chart onto a Canvas one segment at a time, revealing segments up to the position held in
 * the latest AnimationValue. Segments before that position use the full end points from the
 * chart's draw data. The segment at that position ends at the value's x and y, and the ring at its
 * start uses the value's alpha. Construction sets the chart's radius, inner radius and height
 * offset and prepares the three paints. updateValue must run before draw, because nothing is drawn
 * while no value is set.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding.animations.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.px

class DrawController (
    private val context: Context,
    private val chart: Chart,
) {

    /**
     * Latest animation state, which stays null until updateValue is called.
     */
    private var value: AnimationValue? = null

    private var linePaint = Paint()
    private var strokePaint = Paint()
    private var fillPaint = Paint()

    init { init() }

    fun updateValue(value: AnimationValue) {
        this.value = value
    }

    fun draw(canvas: Canvas) {
        drawChart(canvas)
    }

    private fun drawChart(canvas: Canvas) {
        // With no value the position is -1 and nothing is drawn. For example, position 3 draws
        // segments 0, 1 and 2 in full, then segment 3 animated.
        val lastPosition = if(value != null) value!!.runningAnimationPosition else -1
        if(lastPosition > 0)
            for(i in 0 until lastPosition)
                drawChart(canvas, i, false)
        if(lastPosition > -1)
            drawChart(canvas, lastPosition, true)
    }

    private fun drawChart(canvas: Canvas, lastPosition: Int, isAnimation: Boolean) {
        val elements = chart.getDrawData()

        if(elements != null)
            // An animation position past the end of the draw data draws nothing for that index.
            if(lastPosition <= elements.size - 1) {
                val el = elements[lastPosition]
                // The value is read only for the animated segment, and that call is made only when
                // the value is non-null.
                val stopX = if(isAnimation) value!!.x else el.stopX
                val stopY = if(isAnimation) value!!.y else el.stopY
                val alpha = if(isAnimation) value!!.alpha else 255

                drawChart(canvas, el.startX, el.startY, stopX, stopY, alpha, lastPosition)
            }
    }

    private fun drawChart(canvas: Canvas, startX: Int, startY: Int, stopX: Int, stopY: Int, alpha: Int, position: Int) {
        val radius = chart.getRadius()
        val innerRadius = chart.getInerRadius()

        canvas.drawLine(startX.toFloat(), startY.toFloat(), stopX.toFloat(), stopY.toFloat(), linePaint)
        // Segment 0 gets no circle at its start, while each later segment gets a ring and a filled
        // dot there. The alpha changes only the ring's paint.
        if(position > 0) {
            strokePaint.alpha = alpha
            canvas.drawCircle(startX.toFloat(), startY.toFloat(), radius.toFloat(), strokePaint)
            canvas.drawCircle(startX.toFloat(), startY.toFloat(), innerRadius.toFloat(), fillPaint)
        }
    }

    private fun init() {
        val strokeWidth = 2.px(context)
        val radius = 3.px(context)
        val innerRadius = 2.px(context)
        // The offset is the converted radius plus the converted stroke width, cut to an Int.
        chart.setHeightOffset((radius + strokeWidth).toInt())
        chart.setRadius(radius.toInt())
        chart.setInerRadius(innerRadius.toInt())

        linePaint.isAntiAlias = true
        linePaint.strokeWidth = strokeWidth.toFloat()
        linePaint.color = context.getColorCompat(R.color.accent)

        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = strokeWidth.toFloat()
        strokePaint.color = context.getColorCompat(R.color.accent)

        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.color = context.getColorCompat(R.color.white)
    }

}
