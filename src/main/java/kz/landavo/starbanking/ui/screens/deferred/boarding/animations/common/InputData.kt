package kz.landavo.starbanking.ui.screens.deferred.boarding.animations.common

/**
 * One chart point: x on the chart's own scale (the largest x spans the view's width), y in pixels
 * from the chart's top.
 */
class InputData(
    val x: Int,
    val y: Int
)
