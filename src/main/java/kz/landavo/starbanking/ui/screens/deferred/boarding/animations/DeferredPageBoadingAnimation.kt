/*
 * Contract for boarding page views that start their animation on request.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding.animations

interface DeferredPageBoadingAnimation {
    fun startAnimation()
}
