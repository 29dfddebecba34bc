/*
 * Holds one chart segment's start and end coordinates as integers.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding.animations.common

class DrawData(
    var startX: Int = 0,
    var startY: Int = 0,
    var stopX: Int = 0,
    var stopY: Int = 0
)
