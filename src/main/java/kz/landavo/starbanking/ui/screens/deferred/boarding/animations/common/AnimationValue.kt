/*
 * Mutable snapshot of the animated segment's end point, alpha and index.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding.animations.common

class AnimationValue(
    var x: Int = 0,
    var y: Int = 0,
    var alpha: Int = 0,
    var runningAnimationPosition: Int = 0
)
