/*
 * Pairs one Chart with its DrawController. Callers reach the chart through chart(), pass animation
 * values with updateValue, then call draw with a Canvas.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding.animations.common

import android.content.Context
import android.graphics.Canvas

class DrawManager(context: Context) {

    private val chart = Chart()

    private val controller = DrawController(context, chart)

    fun chart(): Chart = chart

    fun draw(canvas: Canvas) {
        controller.draw(canvas)
    }

    fun updateValue(value: AnimationValue) {
        controller.updateValue(value)
    }

}
